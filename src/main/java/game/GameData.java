/*
 * Built once, GameData parses the definitions file into Definitions, then links bestiary entries
 * to monsters, then loads three icon sheets as textures. Loading a texture needs a live GL
 * context, so GameData must be created on the render thread after the app starts, as create does.
 * The prize list is indexed by tier number, so its order in the file must match the enum.
 */
package game;

import atlas.IconAtlas;

import bestiary.Bestiary;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;

import content.ItemRewards;
import content.Monsters;

import creatures.MonsterRewards;

import proto.PremiumProto;

import rewards.CurrencyRewards;
import rewards.EffectRewards;
import rewards.EquipmentRewards;

/** The game's definitions from data/definitions.json and its icon sheets. */
public class GameData {

    private final Definitions definitions;
    private final Assets assets = new Assets();

    public GameData() {
        // libGDX Json fills the private fields by reflection, so field names must match the file's
        // keys.
        definitions = new Json().fromJson(Definitions.class, Gdx.files.internal("data/definitions.json"));
        // Linking needs both the bestiary and the monsters loaded, so it must follow the parse.
        definitions.bestiary.link(definitions.monsters);
    }

    public Definitions getDefinitions() {
        return definitions;
    }

    public Assets getAssets() {
        return assets;
    }

    public static class Definitions {
        private Monsters monsters;
        private Bestiary bestiary;
        /** One entry per premium tier, in the order of the tier numbers. */
        private Array<Prizes> prizes;

        public Monsters getMonsters() {
            return monsters;
        }

        public Bestiary getBestiary() {
            return bestiary;
        }

        public Prizes getPrizes(PremiumProto.Premium.Tier tier) {
            // Example: the tier numbered 2 reads the third entry; a tier past the list's end
            // throws.
            return prizes.get(tier.getNumber());
        }
    }

    public static class Prizes {
        /**
         * The lists start empty, so a tier whose file entry leaves out a kind of prize still
         * yields an empty array rather than null.
         */
        public Array<ItemRewards.ItemReward> items = new Array<>();
        public Array<EquipmentRewards.EquipmentReward> equipment = new Array<>();
        public Array<CurrencyRewards.CurrencyReward> currencies = new Array<>();
        public Array<EffectRewards.EffectReward> effects = new Array<>();
        public Array<MonsterRewards.MonsterReward> monsters = new Array<>();
    }

    public static class Assets {
        /**
         * Each sheet is cut into 32-pixel square cells when Assets is built.
         */
        private final IconAtlas itemIcons = new IconAtlas(new Texture("data/items.png"), 32);
        private final IconAtlas monsterIcons = new IconAtlas(new Texture("data/monsters.png"), 32);
        private final IconAtlas monsterAnimations =
            new IconAtlas(new Texture("data/monster_animations.png"), 32);

        public IconAtlas getItemIcons() {
            return itemIcons;
        }

        public IconAtlas getMonsterIcons() {
            return monsterIcons;
        }

        /** One row of frames per monster id; the sheet has one variant, so the flag changes nothing. */
        public IconAtlas getMonsterAnimations(boolean variant) {
            return monsterAnimations;
        }
    }
}

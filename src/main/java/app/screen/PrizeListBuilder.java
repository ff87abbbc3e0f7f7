/*
 * Collects display names and icon widgets for a premium tier's rewards into two parallel arrays.
 * populate walks five reward kinds from PremiumPrizes in a fixed order: items, equipment,
 * currencies, effects and monsters. It adds exactly one label and one widget per reward, so index
 * i of labels always matches index i of widgets. The scale and padding setters return the builder
 * for chaining and must be called before populate, which reads them once to create the previews. A
 * second populate call appends a second copy of every entry, because the arrays are not cleared.
 */
package app.screen;

import atlas.IconAtlas;

import base.Language;

import bestiary.Bestiary;

import character.CharacterProto;

import client.CurrencyTypes;
import client.IconKeys;
import client.Images;
import client.Translations;
import client.UserSettings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntIntMap;

import content.ItemRewards;

import creatures.MonsterRewards;

import game.GameData;

import proto.CurrencyProto;
import proto.PremiumProto;

import rewards.CurrencyRewards;
import rewards.EffectRewards;
import rewards.EquipmentRewards;

import scene.CurrencyPreview;
import scene.EquipmentPreview;

public class PrizeListBuilder {

    private final GameData gameData;
    private final UserSettings settings;
    private final PremiumProto.Premium.Tier tier;
    /**
     * The arrays are returned directly, not copied, so callers see anything populate adds later.
     */
    private final Array<String> labels;
    private final Array<WidgetGroup> widgets;
    private float iconScale;
    private float iconPadding;

    public PrizeListBuilder(
        GameData gameData, UserSettings settings, PremiumProto.Premium.Tier tier) {

        this.gameData = gameData;
        this.settings = settings;
        this.tier = tier;
        this.labels = new Array<>();
        this.widgets = new Array<>();
        // The default icon scale is 0.5 and the default padding is 1.
        this.iconScale = 0.5F;
        this.iconPadding = 1.0F;
    }

    public Array<WidgetGroup> getWidgets() {
        return widgets;
    }

    public Array<String> getLabels() {
        return labels;
    }

    public PrizeListBuilder setIconScale(float iconScale) {
        this.iconScale = iconScale;
        return this;
    }

    public PrizeListBuilder setIconPadding(float iconPadding) {
        this.iconPadding = iconPadding;
        return this;
    }

    public void populate() {
        Language language = settings.getLanguage();
        boolean showAds = settings.isShowAds();
        EquipmentPreview equipmentPreview =
            new EquipmentPreview(gameData, iconScale, showAds);
        CurrencyPreview currencyPreview =
            new CurrencyPreview(gameData, iconPadding, showAds);
        IconAtlas itemIcons = gameData.getAssets().getItemIcons();
        IconAtlas monsterIcons = gameData.getAssets().getMonsterIcons();
        // Maps each monster id to its bestiary icon index, but only for entries that have an icon;
        // the map is rebuilt on every populate.
        IntIntMap monsterMap = new IntIntMap();
        for (Bestiary.Entry entry : gameData.getDefinitions().getBestiary().getAll()) {
            if (entry.hasIcon()) {
                monsterMap.put(entry.getMonster().getId(), entry.getIconIndex());
            }
        }
        for (ItemRewards.ItemReward r : PremiumPrizes.itemRewards(gameData, tier)) {
            labels.add(Translations.get(language, r.getNameKey()));
            Image img = Images.fromDrawable(
                itemIcons.getDrawable(
                    IconKeys.resolve(r.getIconId(), false)));
            // Item icons are wrapped in a Stack, so every entry in widgets is a WidgetGroup.
            widgets.add(new Stack(img));
        }
        for (EquipmentRewards.EquipmentReward r : PremiumPrizes.equipmentRewards(gameData, tier)) {
            labels.add(
                Translations.get(language, r.getNameKey()));
            widgets.add(
                equipmentPreview.create(
                    r, CharacterProto.Character.Vocation.WARRIOR));
        }
        for (CurrencyRewards.CurrencyReward r : PremiumPrizes.currencyRewards(gameData, tier)) {
            labels.add(Translations.get(language, r.getNameKey()));
            CurrencyProto.Currency currency =
                CurrencyTypes.fromCurrencyId(r.getCurrencyId());
            widgets.add(currencyPreview.create(currency));
        }
        for (EffectRewards.EffectReward r : PremiumPrizes.effectRewards(gameData, tier)) {
            labels.add(Translations.get(language, r.getNameKey()));
            // Effects are shown with the currency preview: CurrencyTypes maps the effect id to a
            // Currency value.
            CurrencyProto.Currency currency =
                CurrencyTypes.fromEffectId(r.getEffectId());
            widgets.add(currencyPreview.create(currency));
        }
        for (MonsterRewards.MonsterReward r : PremiumPrizes.monsterRewards(gameData, tier)) {
            labels.add(Translations.get(language, r.getNameKey()));
            // A monster with no bestiary icon falls back to icon index 0 through the map default,
            // so it still gets an image.
            TextureRegion icon = monsterIcons.getRegion(monsterMap.get(r.getMonsterId(), 0));
            widgets.add(new Stack(new Image(icon)));
        }
    }
}

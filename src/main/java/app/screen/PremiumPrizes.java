/*
 * Returns each kind of prize for a premium tier by looking up the tier's Prizes entry in the
 * loaded definitions and reading one of its lists. The arrays come straight from the definitions,
 * not copied, so changing one changes the data every later caller sees. A tier whose number is
 * past the end of the prize list makes Array.get throw.
 */
package app.screen;

import com.badlogic.gdx.utils.Array;

import content.ItemRewards;

import creatures.MonsterRewards;

import game.GameData;

import proto.PremiumProto;

import rewards.CurrencyRewards;
import rewards.EffectRewards;
import rewards.EquipmentRewards;

/** The prizes of one premium tier, from the game's definitions. */
public class PremiumPrizes {

    public static Array<ItemRewards.ItemReward> itemRewards(
        GameData data, PremiumProto.Premium.Tier tier) {
        return data.getDefinitions().getPrizes(tier).items;
    }

    public static Array<EquipmentRewards.EquipmentReward> equipmentRewards(
        GameData data, PremiumProto.Premium.Tier tier) {
        return data.getDefinitions().getPrizes(tier).equipment;
    }

    public static Array<CurrencyRewards.CurrencyReward> currencyRewards(
        GameData data, PremiumProto.Premium.Tier tier) {
        return data.getDefinitions().getPrizes(tier).currencies;
    }

    public static Array<EffectRewards.EffectReward> effectRewards(
        GameData data, PremiumProto.Premium.Tier tier) {
        return data.getDefinitions().getPrizes(tier).effects;
    }

    public static Array<MonsterRewards.MonsterReward> monsterRewards(
        GameData data, PremiumProto.Premium.Tier tier) {
        return data.getDefinitions().getPrizes(tier).monsters;
    }
}

/*
 * An effect reward from the definitions: a name key and a numeric effect id.
 */
package rewards;

public class EffectRewards {

    public static class EffectReward {
        private String nameKey;
        private int effectId;

        public String getNameKey() {
            return nameKey;
        }

        public int getEffectId() {
            return effectId;
        }
    }
}

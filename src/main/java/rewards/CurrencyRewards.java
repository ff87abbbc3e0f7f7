/*
 * A currency reward from the definitions: a name key and a numeric currency id.
 */
package rewards;

public class CurrencyRewards {

    public static class CurrencyReward {
        private String nameKey;
        private int currencyId;

        public String getNameKey() {
            return nameKey;
        }

        public int getCurrencyId() {
            return currencyId;
        }
    }
}

/*
 * A reward item from the definitions: a text key for its name and an item icon id.
 */
package content;

public class ItemRewards {

    public static class ItemReward {
        private String nameKey;
        private int iconId;

        public String getNameKey() {
            return nameKey;
        }

        public int getIconId() {
            return iconId;
        }
    }
}

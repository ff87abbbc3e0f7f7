/*
 * A monster reward from the definitions: a text key for its name and a monster id.
 */
package creatures;

public class MonsterRewards {

    public static class MonsterReward {
        private String nameKey;
        private int monsterId;

        public String getNameKey() {
            return nameKey;
        }

        public int getMonsterId() {
            return monsterId;
        }
    }
}

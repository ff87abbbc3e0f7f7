/*
 * An equipment reward from the definitions whose icon depends on the character's vocation.
 */
package rewards;

import character.CharacterProto;

public class EquipmentRewards {

    public static class EquipmentReward {
        private String nameKey;
        /** The item icon id for each vocation, by vocation number. */
        private int[] iconIds;

        public String getNameKey() {
            return nameKey;
        }

        public int getIconId(CharacterProto.Character.Vocation vocation) {
            // A vocation number past the array's end throws.
            return iconIds[vocation.getNumber()];
        }
    }
}

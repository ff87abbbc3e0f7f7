/*
 * The monster list from the definitions, searched by id.
 */
package content;

import com.badlogic.gdx.utils.Array;

public class Monsters {

    private Array<Monster> all;

    /**
     * Scans the whole list in order, so a lookup costs linear time, the first monster with a
     * repeated id wins, and an unknown id gives null.
     */
    public Monster get(int id) {
        for (Monster m : all) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    public Array<Monster> getAll() {
        return all;
    }

    public static class Monster {
        private int id;
        private String nameKey;
        /** A hidden monster is never offered as a captcha decoy. */
        private boolean hidden;

        public int getId() {
            return id;
        }

        public String getNameKey() {
            return nameKey;
        }

        public boolean isHidden() {
            return hidden;
        }
    }
}

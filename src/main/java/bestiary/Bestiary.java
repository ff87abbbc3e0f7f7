/*
 * Holds bestiary entries read from the definitions and, once link has run, each entry's monster
 * object.
 */
package bestiary;

import com.badlogic.gdx.utils.Array;

import content.Monsters;

public class Bestiary {

    private Array<Entry> all;

    public Array<Entry> getAll() {
        return all;
    }

    /** Points each entry at the monster of the id it names. */
    public void link(Monsters monsters) {
        for (Entry e : all) {
            // An id with no matching monster leaves the entry's monster null.
            e.monster = monsters.get(e.monsterId);
        }
    }

    public static class Entry {
        private int monsterId;
        /**
         * Stays -1, meaning no icon, when the data gives no index.
         */
        private int iconIndex = -1;
        /**
         * transient keeps it out of serialization; only link fills it.
         */
        private transient Monsters.Monster monster;

        public Monsters.Monster getMonster() {
            return monster;
        }

        public boolean hasIcon() {
            return iconIndex >= 0;
        }

        public int getIconIndex() {
            return iconIndex;
        }
    }
}

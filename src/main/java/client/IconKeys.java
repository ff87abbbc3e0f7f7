/*
 * Maps icon ids to cells in the item icon sheet.
 */
package client;

public class IconKeys {

    /** The item icon sheet's cell for an icon id; the sheet holds one variant, so the flag changes nothing. */
    public static int resolve(int iconId, boolean variant) {
        return iconId;
    }
}

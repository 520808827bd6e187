/*
 * Holds three fixed integer arrays, named for sections, items and cards, built once when the class
 * loads and shared through static fields.
 */
package app.launcher;

public abstract class ThemeAttrs {
    public static final int[] CARD_ATTRS;
    public static final int[] ITEM_ATTRS;
    public static final int[] SECTION_ATTRS;

    static {
        int[] arr = new int[]{2130968993, 2130968994, 2130968995, 2130968996};
        SECTION_ATTRS = arr;
        int[] arr2 = new int[]{2130969626, 2130969627};
        ITEM_ATTRS = arr2;
        int[] arr3 = new int[]{2130968933, 2130969607};
        CARD_ATTRS = arr3;
    }
}

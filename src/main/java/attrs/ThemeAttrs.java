/*
 * A fixed array of attribute ids built once in a static block. Any index into it depends on this
 * order, so entries must not be reordered.
 */
package attrs;

public abstract class ThemeAttrs {
    public static final int[] THEME_ATTRS;

    static {
        THEME_ATTRS = new int[]{
                16842948,
                16842987,
                16842993,
                2130969061,
                2130969062,
                2130969063,
                2130969064,
                2130969065,
                2130969222, 2130969536,
                2130969601,
                2130969616};
    }

}

/*
 * Holds one shared static array of three integers and nothing else.
 */
package app.theme;

public abstract class ThemeAttrs {

    // Attribute resource ids
    public static final int[] themeAttrs = {
            2130968734,
            2130968870,
            2130969548
    };
}

package ua.norteren.android.ui.attrs;

/**
 * Colour theme of screens and custom views. getInt() is the value of the XML enum attributes
 * (color_theme, general_color_theme, card_color_theme, decorator_color_theme, image_color_theme)
 * and of the theme int put in a Bundle. GOOGLE_PAY is used from code only.
 */
public enum ColorTheme {
    RED(0), YELLOW(1), GREEN(2), EMPTY(3), GOOGLE_PAY(4);

    private final int id;

    ColorTheme(int id) {
        this.id = id;
    }

    public int getInt() {
        return id;
    }

    // An unknown id gives EMPTY.
    public static ColorTheme fromId(int id) {
        for (ColorTheme theme : values()) {
            if (theme.id == id) return theme;
        }
        return EMPTY;
    }
}

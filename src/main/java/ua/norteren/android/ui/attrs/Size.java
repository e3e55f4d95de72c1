package ua.norteren.android.ui.attrs;

/**
 * Size of the SumDecorator ("sum_decorator_size" attr).
 */
public enum Size {
    TINY(0), SMALL(1), BIG(2);

    private final int id;

    Size(int id) {
        this.id = id;
    }

    public int getInt() {
        return id;
    }

    // An unknown id gives BIG.
    public static Size fromId(int id) {
        for (Size size : values()) {
            if (size.id == id) return size;
        }
        return BIG;
    }
}

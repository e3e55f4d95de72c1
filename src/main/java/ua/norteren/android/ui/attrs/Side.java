package ua.norteren.android.ui.attrs;

/**
 * Side of the SumDecorator ("sum_decorator_side" attr).
 */
public enum Side {
    LEFT(0), RIGHT(1);

    private final int id;

    Side(int id) {
        this.id = id;
    }

    public int getInt() {
        return id;
    }

    // An unknown id gives LEFT.
    public static Side fromId(int id) {
        for (Side side : values()) {
            if (side.id == id) return side;
        }
        return LEFT;
    }
}

package ua.norteren.android.ui.attrs;

/**
 * Hint position of the PinInputField ("hint_position" attr).
 */
public enum Position {
    TOP(0), BOTTOM(1);

    private final int id;

    Position(int id) {
        this.id = id;
    }

    public int getInt() {
        return id;
    }

    // An unknown id gives BOTTOM.
    public static Position fromId(int id) {
        for (Position position : values()) {
            if (position.id == id) return position;
        }
        return BOTTOM;
    }
}

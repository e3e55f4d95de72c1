/*
 * Refuel modes, each tied to a fixed integer id that getInt returns and fromId maps back by
 * scanning values().
 */
package ua.norteren.android.model;

public enum RefuelMode {

    QR (0),
    GEOLOCATION (1),
    FRIEND (2);

    private int mMode;

    RefuelMode(int mode) {
        mMode = mode;
    }

    public static RefuelMode fromId(int id) {
        for (RefuelMode mode : values()) {
            if (mode.mMode == id) {
                return mode;
            }
        }
        // Any id other than 0, 1 or 2 throws.
        throw new IllegalArgumentException();
    }

    public int getInt() {
        return mMode;
    }

}

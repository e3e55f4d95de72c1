package ua.norteren.android.ui.attrs;

/**
 * Role of the PaymentCard view ("card_type" attr): a common card, or the sender or receiver card
 * of a transfer.
 */
public enum CardRole {
    COMMON(0), SENDER(1), RECEIVER(2);

    private final int id;

    CardRole(int id) {
        this.id = id;
    }

    public int getInt() {
        return id;
    }

    // An unknown id gives COMMON.
    public static CardRole fromId(int id) {
        for (CardRole role : values()) {
            if (role.id == id) return role;
        }
        return COMMON;
    }
}

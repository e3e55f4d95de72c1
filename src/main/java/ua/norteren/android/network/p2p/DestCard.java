package ua.norteren.android.network.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The card a transfer goes to, by its number.
 */
public class DestCard {
    @Expose
    @SerializedName("cardNumber")
    private String cardNumber;

    public DestCard(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}

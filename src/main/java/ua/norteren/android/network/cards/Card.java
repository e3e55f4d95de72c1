package ua.norteren.android.network.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A saved card. isBankCard is set locally for the cards kept from the card list.
 */
public class Card extends RealmObject {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("cardNumberMask")
    private String cardNumberMask;

    private boolean isBankCard;

    public String getId() {
        return id;
    }

    public String getCardNumberMask() {
        return cardNumberMask;
    }

    /**
     * The first digit of the card number, '0' when there is none.
     */
    public char getFirstDigit() {
        return cardNumberMask != null && !cardNumberMask.isEmpty() ? cardNumberMask.charAt(0) : '0';
    }

    public void setIsBankCard(boolean isBankCard) {
        this.isBankCard = isBankCard;
    }
}

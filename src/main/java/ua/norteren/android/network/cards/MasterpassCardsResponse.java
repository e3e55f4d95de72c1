package ua.norteren.android.network.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The client's cards and the account status ("BLOCKED" for a blocked account).
 */
public class MasterpassCardsResponse {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("cardList")
    private List<Card> cardList;

    public String getStatus() {
        return status;
    }

    public List<Card> getCardList() {
        return cardList;
    }
}

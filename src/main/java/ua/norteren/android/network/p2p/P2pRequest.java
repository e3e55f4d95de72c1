/*
 * Builds the body of a transfer request: an amount, a currency, and source and destination card
 * objects that Gson writes as nested JSON objects under srcCard and destCard.
 */
package ua.norteren.android.network.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class P2pRequest {

    @SerializedName("amount")
    @Expose
    private Integer amount;
    /**
     * The field initializer makes every new instance start with "UAH"; after setCurrency(null) the
     * key is dropped from default Gson output.
     */
    @SerializedName("currency")
    @Expose
    private String currency = "UAH";
    @SerializedName("srcCard")
    @Expose
    private SrcCard srcCard;
    @SerializedName("destCard")
    @Expose
    private DestCard destCard;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public SrcCard getSrcCard() {
        return srcCard;
    }

    public void setSrcCard(SrcCard srcCard) {
        this.srcCard = srcCard;
    }

    public DestCard getDestCard() {
        return destCard;
    }

    public void setDestCard(DestCard destCard) {
        this.destCard = destCard;
    }


}

/*
 * Identifies the source card of a P2pRequest by a string cardId and a nested SrcContractRef, which
 * Gson writes under srcCard as cardId and contractReference; a null one is omitted under default
 * Gson settings.
 */
package ua.norteren.android.network.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ua.norteren.android.network.SrcContractRef;

public class SrcCard {

    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("contractReference")
    @Expose
    private SrcContractRef contractReference;

    public SrcContractRef getContractReference() {
        return contractReference;
    }

    public void setContractReference(SrcContractRef contractReference) {
        this.contractReference = contractReference;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}

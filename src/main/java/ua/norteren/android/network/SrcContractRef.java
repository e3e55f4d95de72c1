/*
 * Reference to a payment contract, stored by Realm and exchanged as JSON through Gson, that pairs
 * a contract id with a provider id. The constructors choose the provider from an isGooglePay flag
 * and fall back to PROVIDER_MASTERPASS when no flag is given.
 */
package ua.norteren.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SrcContractRef extends RealmObject {

    @Expose
    @SerializedName("contractId")
    private String contractId;

    @Expose
    @SerializedName("providerId")
    private String providerId;

    public static final String PROVIDER_MASTERPASS = "masterpass";
    public static final String PROVIDER_GOOGLE_PAY = "gpip";

    /**
     * No-argument constructor used by Realm and Gson when they create instances.
     */
    public SrcContractRef() {
    }

    public SrcContractRef(String contractId) {
        this.contractId = contractId;
        this.providerId = PROVIDER_MASTERPASS;
    }

    /**
     * isGooglePay is unboxed, so it must not be null.
     */
    public SrcContractRef(String contractId, Boolean isGooglePay) {
        this.contractId = contractId;
        this.providerId = isGooglePay ? PROVIDER_GOOGLE_PAY : PROVIDER_MASTERPASS;
    }

    /**
     * Leaves contractId null until setContractId is called.
     */
    public SrcContractRef(boolean isGooglePay) {
        this.providerId = isGooglePay ? PROVIDER_GOOGLE_PAY : PROVIDER_MASTERPASS;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

}

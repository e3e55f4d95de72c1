/*
 * Describes the JSON target of a payment: three string fields, each written under the key its
 * @SerializedName gives, and read back through plain getters and setters.
 */
package ua.norteren.android.network.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Destination {

    private static final String BILLER_ID = "autodetect";
    private static final String PROVIDER_ID = "ipay";

    @Expose
    @SerializedName("billerId")
    private String billerId;
    @Expose
    @SerializedName("providerId")
    private String providerId;
    @Expose
    @SerializedName("billerAccount")
    private String billerAccount;

    /**
     * Leaves all three fields null until setters or deserialization fill them.
     */
    public Destination() {
    }

    /**
     * Pairs the caller's account with the two fixed class constants, so only the account varies
     * between objects built this way.
     */
    public Destination(String billerAccount) {
        billerId = BILLER_ID;
        providerId = PROVIDER_ID;
        this.billerAccount = billerAccount;
    }

    public String getBillerId() {
        return billerId;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getBillerAccount() {
        return billerAccount;
    }

    public void setBillerAccount(String billerAcccount) {
        this.billerAccount = billerAcccount;
    }

}

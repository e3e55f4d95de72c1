/*
 * Holds the data sent to confirm a payment: a card alias, a one-time password, a 3DS pareq and md
 * pair, and three 3DS data strings keyed separately. Each constructor fills one set of values, and
 * the setters add the others. Fields left unset stay null.
 */
package ua.norteren.android.network.refuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentConfirmRequest {

    /**
     * Set only through setCardAlias, since no constructor takes it.
     */
    @SerializedName("cardAlias")
    @Expose
    private String cardAlias;

    @SerializedName("masterpassOtpValue")
    @Expose
    private String masterpassOtpValue;

    @SerializedName("masterpass3dsPareq")
    @Expose
    private String masterpass3dsPareq;

    @SerializedName("masterpass3dsMd")
    @Expose
    private String masterpass3dsMd;

    /**
     * Three separate data fields exist, each sent under its own JSON key; threedsData,
     * gp_3ds_threeds_data and mp_3ds_threeds_data are distinct slots, and filling the wrong one
     * sends the value under the wrong key.
     */
    @SerializedName("threedsData")
    @Expose
    private String googlePayThreedsData;

    @SerializedName("gp_3ds_threeds_data")
    @Expose
    private String googlePayThreeds2Data;

    @SerializedName("mp_3ds_threeds_data")
    @Expose
    private String masterPassPayThreeds2Data;

    /**
     * Leaves every field null, for callers that fill values through setters.
     */
    public PaymentConfirmRequest() {
    }

    /**
     * Sets only the one-time password; the other six fields stay null.
     */
    public PaymentConfirmRequest(String masterpassOtpValue) {
        this.masterpassOtpValue = masterpassOtpValue;
    }

    /**
     * Sets the pareq and md pair together, with pareq first and md second; swapping the arguments
     * puts each value under the other JSON key.
     */
    public PaymentConfirmRequest(String masterpass3dsPareq, String masterpass3dsMd) {
        this.masterpass3dsPareq = masterpass3dsPareq;
        this.masterpass3dsMd = masterpass3dsMd;
    }

    public String getMasterpassOtpValue() {
        return masterpassOtpValue;
    }

    public void setMasterpassOtpValue(String masterpassOtpValue) {
        this.masterpassOtpValue = masterpassOtpValue;
    }


    public String getMasterpass3dsPareq() {
        return masterpass3dsPareq;
    }

    public void setMasterpass3dsPareq(String masterpass3dsPareq) {
        this.masterpass3dsPareq = masterpass3dsPareq;
    }

    public String getMasterpass3dsMd() {
        return masterpass3dsMd;
    }

    public void setMasterpass3dsMd(String masterpass3dsMd) {
        this.masterpass3dsMd = masterpass3dsMd;
    }

    public String getGooglePayThreedsData() {
        return googlePayThreedsData;
    }

    public void setGooglePayThreedsData(String googlePayThreedsData) {
        this.googlePayThreedsData = googlePayThreedsData;
    }

    public String getGooglePayThreeds2Data() {
        return googlePayThreeds2Data;
    }

    public void setGooglePayThreeds2Data(String googlePayThreeds2Data) {
        this.googlePayThreeds2Data = googlePayThreeds2Data;
    }

    public void setMasterPassPayThreeds2Data(String masterPassPayThreeds2Data) {
        this.masterPassPayThreeds2Data = masterPassPayThreeds2Data;
    }

    public String getMasterPassPayThreeds2Data() {
        return masterPassPayThreeds2Data;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public String getCardAlias() {
        return cardAlias;
    }

}

/*
 * Carries four optional strings for a confirmation call, sent under the JSON keys
 * enrolledOperationId, md, paRes and otp. Each starts null, and with Gson's default settings a
 * null field is left out of the output, so the body holds only the keys that were set.
 */
package ua.norteren.android.network.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class P2pConfirmRequest {

    @SerializedName("enrolledOperationId")
    @Expose
    private String enrolledOperationId;
    @SerializedName("md")
    @Expose
    private String md;

    @SerializedName("paRes")
    @Expose
    private String paRes;
    @SerializedName("otp")
    @Expose
    private String otp;

    public String getEnrolledOperationId() {
        return enrolledOperationId;
    }

    public void setEnrolledOperationId(String enrolledOperationId) {
        this.enrolledOperationId = enrolledOperationId;
    }

    public String getMd() {
        return md;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public String getPaRes() {
        return paRes;
    }

    public void setPaRes(String paRes) {
        this.paRes = paRes;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}

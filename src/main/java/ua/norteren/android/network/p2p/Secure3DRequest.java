package ua.norteren.android.network.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the 3-D Secure page of a transfer is opened with.
 */
public class Secure3DRequest {
    @Expose
    @SerializedName("acsUrl")
    private String acsUrl;
    @Expose
    @SerializedName("paReq")
    private String paReq;
    @Expose
    @SerializedName("md")
    private String md;

    public String getAcsUrl() {
        return acsUrl;
    }

    public String getPaReq() {
        return paReq;
    }

    public String getMd() {
        return md;
    }
}

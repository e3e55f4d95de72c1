/*
 * Holds a transfer reply as Gson reads it: an id, a status, an external operation id, a list of
 * Attribute objects, a nested Secure3DRequest, an otpRequired flag and a payment amount. Any field
 * whose key is missing stays null, and nothing here chooses a follow-up step.
 */
package ua.norteren.android.network.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.norteren.android.network.Attribute;

public class P2pResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("externalOperationId")
    @Expose
    private String externalOperationId;
    /**
     * Starts null and stays null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("attributes")
    @Expose
    private List<Attribute> attributes = null;
    @SerializedName("secure3DRequest")
    @Expose
    private Secure3DRequest secure3DRequest;
    /**
     * Boxed Boolean that can be null; using it directly in a condition unboxes it and throws
     * NullPointerException when the key was missing, so compare it with Boolean.TRUE.
     */
    @SerializedName("otpRequired")
    @Expose
    private Boolean otpRequired;
    /**
     * Kept as text, unlike the Integer amount in P2pRequest.
     */
    @SerializedName("paymentAmount")
    @Expose
    private String paymentAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExternalOperationId() {
        return externalOperationId;
    }

    public void setExternalOperationId(String externalOperationId) {
        this.externalOperationId = externalOperationId;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public Secure3DRequest getSecure3DRequest() {
        return secure3DRequest;
    }

    public void setSecure3DRequest(Secure3DRequest secure3DRequest) {
        this.secure3DRequest = secure3DRequest;
    }

    public Boolean getOtpRequired() {
        return otpRequired;
    }

    public void setOtpRequired(Boolean otpRequired) {
        this.otpRequired = otpRequired;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

}

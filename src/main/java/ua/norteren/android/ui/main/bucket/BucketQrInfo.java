/*
 * Holds the three ids Gson reads from a bucket QR code's JSON keys azs_id, pos_id and order_id;
 * BucketPresenter wraps this in a PaymentRequest.
 */
package ua.norteren.android.ui.main.bucket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BucketQrInfo {

    @SerializedName("azs_id")
    @Expose
    private Integer azsId;

    @SerializedName("pos_id")
    @Expose
    private Long posId;

    @SerializedName("order_id")
    @Expose
    private Long orderId;

    /**
     * The getters never return null: a missing key reads as 0, so a caller cannot tell a missing
     * id from a real zero.
     */
    public Integer getAzsId() {
        return azsId == null ? 0 : azsId;
    }

    public void setAzsId(Integer azsId) {
        this.azsId = azsId;
    }

    public Long getPosId() {
        return posId == null ? 0L : posId;
    }

    public void setPosId(Long posId) {
        this.posId = posId;
    }

    public Long getOrderId() {
        return orderId == null ? 0L : orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

}

package ua.norteren.android.network.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of a REFUEL push: the order to rate, its criteria and the tip choices.
 */
public class RefuelPushBody {
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("rateParams")
    private List<RateParam> rateParams;
    @Expose
    @SerializedName("tips")
    private List<Integer> tips;

    public String getOrderId() {
        return orderId;
    }

    public List<RateParam> getRateParams() {
        return rateParams;
    }

    public List<Integer> getTips() {
        return tips;
    }
}

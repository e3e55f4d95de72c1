/*
 * Filled through its setters and written by Gson; it has no getters.
 */
package ua.norteren.android.network.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.norteren.android.network.Attribute;

/**
 * Rating (one attribute per criterion) and tip for an order.
 */
public class FeedbackRequest {
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("attributes")
    private List<Attribute> attributes;
    /**
     * A primitive int, so Gson always writes it, as 0 when setTips was never called; orderId and
     * attributes instead stay null and are left out.
     */
    @Expose
    @SerializedName("tips")
    private int tips;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public void setTips(int tips) {
        this.tips = tips;
    }
}

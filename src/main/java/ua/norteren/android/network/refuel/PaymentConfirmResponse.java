package ua.norteren.android.network.refuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.norteren.android.network.Attribute;

/**
 * Answer of a payment confirmation: a payment answer plus attributes such as nozzleStatus.
 */
public class PaymentConfirmResponse extends PaymentResponse {
    @Expose
    @SerializedName("attributes")
    private List<Attribute> attributes;

    public List<Attribute> getAttributes() {
        return attributes;
    }
}

/*
 * Holder filled only by Gson. Name, quantity and amount stay strings exactly as the server sent
 * them, so no number parsing or formatting happens here.
 */
package ua.norteren.android.network.bucket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a shop order, shown as text.
 */
public class BucketGoods {
    @Expose
    @SerializedName("productName")
    private String productName;
    @Expose
    @SerializedName("productQuantity")
    private String productQuantity;
    @Expose
    @SerializedName("productAmount")
    private String productAmount;

    public String getProductName() {
        return productName;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public String getProductAmount() {
        return productAmount;
    }
}

/*
 * Conditions the server sends for an operation: whether external authentication is required, the
 * minimum and maximum amount, and a commission. Every field is boxed and filled by Gson, so each
 * one is null when the JSON leaves it out, and callers must null-check before unboxing.
 */
package ua.norteren.android.network.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperationConditions {

    @Expose
    @SerializedName("extAuthRequired")
    private Boolean extAuthRequired;

    @Expose
    @SerializedName("minAmount")
    private Integer minAmount;

    @Expose
    @SerializedName("maxAmount")
    private Integer maxAmount;

    @Expose
    @SerializedName("commission")
    private Integer commission;

    public Boolean getExtAuthRequired() {
        return extAuthRequired;
    }

    public void setExtAuthRequired(Boolean extAuthRequired) {
        this.extAuthRequired = extAuthRequired;
    }

    public Integer getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Integer minAmount) {
        this.minAmount = minAmount;
    }

    public Integer getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(Integer maxAmount) {
        this.maxAmount = maxAmount;
    }

    public Integer getCommission() {
        return commission;
    }

    public void setCommission(Integer commission) {
        this.commission = commission;
    }

}

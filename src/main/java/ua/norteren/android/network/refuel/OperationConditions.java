/*
 * Holds the limits and flags of an operation as read from JSON: whether extra authorization is
 * needed, the minimum and maximum amount, and a commission. All four use boxed types, so a key
 * missing from the JSON leaves null rather than false or zero, and callers must check for null
 * before unboxing.
 */
package ua.norteren.android.network.refuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperationConditions {

    @Expose
    @SerializedName("extAuthRequired")
    private Boolean extAuthRequired;
    @Expose
    @SerializedName("minAmount")
    private Integer minAmount;
    /**
     * Long, unlike minAmount's Integer, so the maximum can exceed the int range of 2147483647.
     */
    @Expose
    @SerializedName("maxAmount")
    private Long maxAmount;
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

    public Long getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(Long maxAmount) {
        this.maxAmount = maxAmount;
    }

    public Integer getCommission() {
        return commission;
    }

    public void setCommission(Integer commission) {
        this.commission = commission;
    }

}

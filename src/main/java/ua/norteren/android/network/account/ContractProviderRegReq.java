/*
 * Request body holding only the attribute list, which Gson writes under "attributes"; a list never
 * set stays null.
 */
package ua.norteren.android.network.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.norteren.android.network.Attribute;

/**
 * Registration with a contract provider (NG club or Masterpass).
 */
public class ContractProviderRegReq {
    @Expose
    @SerializedName("attributes")
    private List<Attribute> attributes;

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }
}

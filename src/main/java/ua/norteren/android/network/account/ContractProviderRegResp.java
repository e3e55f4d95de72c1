package ua.norteren.android.network.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.norteren.android.network.Attribute;

/**
 * Answer of a contract-provider registration and of adding a card. The NG club registration is
 * read both as attributes and as sessionAttributes, so both keys are kept.
 */
public class ContractProviderRegResp {
    @Expose
    @SerializedName("successful")
    private boolean successful;
    @Expose
    @SerializedName("attributes")
    private List<Attribute> attributes;
    @Expose
    @SerializedName("sessionAttributes")
    private List<Attribute> sessionAttributes;
    @Expose
    @SerializedName("roles")
    private List<Role> roles;

    public boolean isSuccessful() {
        return successful;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public List<Attribute> getSessionAttributes() {
        return sessionAttributes;
    }

    public List<Role> getRoles() {
        return roles;
    }
}

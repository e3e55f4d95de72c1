package ua.norteren.android.network.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A role of the client, e.g. "registered_in_masterpass".
 */
public class Role {
    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}

/*
 * Gson reads only the sessionAttributes list and ignores the answer's other keys; the getter
 * returns null when that key was absent.
 */
package ua.norteren.android.network.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.norteren.android.network.Attribute;

/**
 * Answer of registration, authentication and e-mail confirmation.
 */
public class RegistrationExecuteResponse {
    @Expose
    @SerializedName("sessionAttributes")
    private List<Attribute> sessionAttributes;

    public List<Attribute> getSessionAttributes() {
        return sessionAttributes;
    }
}

/*
 * Request body serialized by Gson. It carries a login, an auth value, the challenge being
 * answered, a device description and a list of Attribute entries.
 */
package ua.norteren.android.network.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ua.norteren.android.network.Attribute;

public class RegistrationExecuteRequest {
    @Expose
    @SerializedName("authValue")
    private String authValue;
    @Expose
    @SerializedName("challenge")
    private Challenge challenge;

    @Expose
    @SerializedName("login")
    private String login;
    @Expose
    @SerializedName("deviceDescription")
    private String deviceDescription;
    /**
     * Starts as an empty list so callers can add through getAttributes(), and it serializes as an
     * empty array unless replaced.
     */
    @Expose
    @SerializedName("attributes")
    private List<Attribute> attributes = new ArrayList<>();

    public String getLogin() {
        return login;
    }

    /**
     * Stores the argument in the login field.
     */
    public void setLogin(String phoneNumber) {
        this.login = phoneNumber;
    }

    public String getAuthValue() {
        return authValue;
    }

    /**
     * Stores the argument in the authValue field.
     */
    public void setAuthValue(String otp) {
        this.authValue = otp;
    }

    public Challenge getChallenge() {
        return challenge;
    }

    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;
    }

    /**
     * Wraps a bare challenge id in a new Challenge object, replacing any challenge set earlier.
     */
    public void setChallenge(String challengeId) {
        this.challenge = new Challenge(challengeId);
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }


    public String getDeviceDescription() {
        return deviceDescription;
    }

    public void setDeviceDescription(String deviceDescription) {
        this.deviceDescription = deviceDescription;
    }
}

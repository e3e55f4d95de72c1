/*
 * Request body sent through Gson with an auth type, a phone number, a date and an encrypted field.
 * authType defaults to AUTH_TYPE_OTP_SMS, and date and encrypted start out empty until setDate and
 * setEncrypted fill them.
 */
package ua.norteren.android.network.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationPrepareRequest {

    public static final String ATTRIBUTE_KEY_PHONE_NUMBER = "phoneNumber";
    private static final String AUTH_TYPE_OTP_SMS = "otp_sms";

    @Expose
    @SerializedName("authType")
    private String authType = AUTH_TYPE_OTP_SMS;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("encrypted")
    private String encrypted;

    /**
     * date and encrypted are set to empty strings rather than left null, so Gson writes them
     * instead of omitting them.
     */
    public RegistrationPrepareRequest(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        this.date = "";
        this.encrypted = "";
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setEncrypted(String encrypted) {
        this.encrypted = encrypted;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEncrypted() {
        return encrypted;
    }

    public String getDate() {
        return date;
    }
}

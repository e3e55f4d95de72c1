/*
 * Filled once through its constructor and written by Gson as a JSON object under the three keys.
 * It has no getters, so it is only ever written out, never read back.
 */
package ua.norteren.android.network.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registers the device's push token with the backend.
 */
public class FcmRegistrationRequest {
    @Expose
    @SerializedName("pushToken")
    private String pushToken;
    @Expose
    @SerializedName("osType")
    private String osType;
    @Expose
    @SerializedName("osVersion")
    private String osVersion;

    public FcmRegistrationRequest(String pushToken, String osType, String osVersion) {
        this.pushToken = pushToken;
        this.osType = osType;
        this.osVersion = osVersion;
    }
}

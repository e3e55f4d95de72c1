/*
 * Filled through its setters and turned into JSON by Gson under the @SerializedName keys. Brand,
 * device model, app version and device id have setters but no getters, so they are written out and
 * never read back through this class. A field that is never set stays null, and by default Gson
 * leaves null fields out of its output.
 */
package ua.norteren.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sent as JSON text in deviceDescription.
 */
public class DeviceInfo {
    @Expose
    @SerializedName("osType")
    private String osType;
    @Expose
    @SerializedName("osVersion")
    private String osVersion;
    @Expose
    @SerializedName("brand")
    private String brand;
    @Expose
    @SerializedName("deviceModel")
    private String deviceModel;
    @Expose
    @SerializedName("appVersion")
    private String appVersion;
    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}

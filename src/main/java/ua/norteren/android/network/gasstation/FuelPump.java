package ua.norteren.android.network.gasstation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A fuelling point of a station, chosen by its number.
 */
public class FuelPump {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("number")
    private Integer number;

    public long getId() {
        return id;
    }

    public Integer getNumber() {
        return number;
    }
}

/*
 * Holder filled by Gson: id identifies the criterion, and title is its text.
 */
package ua.norteren.android.network.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One criterion to rate after a refuel.
 */
public class RateParam {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

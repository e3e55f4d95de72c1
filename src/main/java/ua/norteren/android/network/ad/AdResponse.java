/*
 * Mirrors the two-level JSON nesting, so callers reach the banners through
 * getPictures().getPicture(); either level may be null when its key is missing.
 */
package ua.norteren.android.network.ad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the ad request: {"pictures": {"picture": [...]}}.
 */
public class AdResponse {
    @Expose
    @SerializedName("pictures")
    private Pictures pictures;

    public Pictures getPictures() {
        return pictures;
    }

    public static class Pictures {
        @Expose
        @SerializedName("picture")
        private List<Picture> picture;

        public List<Picture> getPicture() {
            return picture;
        }
    }
}

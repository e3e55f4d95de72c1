/*
 * Gson fills the push fields from the JSON payload, and because this is a RealmObject the same
 * instance type is stored in Realm. Because it is also an Item, a recycler list can show stored
 * pushes next to other entries.
 */
package ua.norteren.android.network.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import ua.norteren.android.model.list.Item;

/**
 * A received push, stored with its local receipt time.
 */
public class PushMessage extends RealmObject implements Item {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Also mapped to the "time" key, so a payload carrying a time fills it; setTime replaces
     * whatever value was parsed.
     */
    @Expose
    @SerializedName("time")
    private long time;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int getRecyclerItemType() {
        return TYPE_MESSAGE;
    }
}

package ua.norteren.android.network.ad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An ad banner: image address and the link to open per language.
 */
public class Picture {
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("urlRu")
    private String urlRu;
    @Expose
    @SerializedName("urlUa")
    private String urlUa;

    public String getSource() {
        return source;
    }

    public String getUrlRu() {
        return urlRu;
    }

    public String getUrlUa() {
        return urlUa;
    }
}

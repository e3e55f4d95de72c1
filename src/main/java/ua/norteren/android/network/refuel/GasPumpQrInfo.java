/*
 * Holds a station id and a fueling point number; as a RealmObject it can be stored by Realm, and
 * Gson fills it from JSON.
 */
package ua.norteren.android.network.refuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class GasPumpQrInfo extends RealmObject {

    @SerializedName("azs_id")
    @Expose
    private String azsId;

    /**
     * The JSON key fueling_point_number is read into gasPump, so renaming either side breaks the
     * mapping.
     */
    @SerializedName("fueling_point_number")
    @Expose
    private String gasPump;

    public String getAzsId() {
        return azsId;
    }

    public void setAzsId(String azsId) {
        this.azsId = azsId;
    }

    public String getGasPump() {
        return gasPump;
    }

    public void setGasPump(String gasPump) {
        this.gasPump = gasPump;
    }
}

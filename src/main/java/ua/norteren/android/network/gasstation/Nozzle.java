package ua.norteren.android.network.gasstation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A nozzle lifted at a pump, with the fuel (goods) it gives.
 */
public class Nozzle {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("goodsId")
    private long goodsId;

    public long getId() {
        return id;
    }

    public long getGoodsId() {
        return goodsId;
    }
}

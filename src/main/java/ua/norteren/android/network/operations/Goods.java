/*
 * Holds one goods line as four strings under the keys goodsPrice, goodsAmount, goodsSum and
 * goodsName, with no parsing or arithmetic. HistoryOperationItem.getGoods builds lists of these by
 * parsing its own goods text with Gson.
 */
package ua.norteren.android.network.operations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Goods {

    @SerializedName("goodsPrice")
    @Expose
    private String goodsPrice;
    @SerializedName("goodsAmount")
    @Expose
    private String goodsAmount;
    @SerializedName("goodsSum")
    @Expose
    private String goodsSum;
    @SerializedName("goodsName")
    @Expose
    private String goodsName;

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    /**
     * goodsSum is stored on its own; nothing here checks it against price times amount.
     */
    public String getGoodsSum() {
        return goodsSum;
    }

    public void setGoodsSum(String goodsSum) {
        this.goodsSum = goodsSum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

}

/*
 * A named account counter, persisted by Realm and read from JSON, whose value arrives as a string.
 * NgClubAccount picks out the fuel and product bonus counters by the ids below and reads their
 * numbers through getFloatValue.
 */
package ua.norteren.android.network.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Counter extends RealmObject {

    private static final int ID_PRODUCT_BONUSES = 1;
    private static final int ID_FUEL_BONUSES = 3;

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private String value;

    public Counter() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * id is unboxed for the comparison, so it must be set before this or isProductBonuses is
     * called.
     */
    public boolean isFuelsBonuses() {
        return id == ID_FUEL_BONUSES;
    }

    public boolean isProductBonuses() {
        return id == ID_PRODUCT_BONUSES;
    }

    /**
     * Commas become dots before parsing, so "12,5" gives 12.5. A null or unparsable value gives 0.
     */
    public float getFloatValue() {
        float result = 0f;

        try {
            result = Float.parseFloat(value.replaceAll(",", "."));
        } catch (NumberFormatException | NullPointerException e) {}

        return result;
    }
}

/*
 * Models one entry of an operation history as Gson reads it: most fields are strings copied
 * straight from the JSON, with amounts as Integer and dates as Long. It implements Item, so a list
 * can ask for its row kind through getRecyclerItemType, which returns the itemType field that the
 * caller sets through setItemType. The goods list arrives as a JSON string and becomes Goods
 * objects only when getGoods is called. Most getters pass null through, but getCardAlias and
 * getType return an empty string instead.
 */
package ua.norteren.android.network.operations;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import ua.norteren.android.model.list.Item;
import ua.norteren.android.utils.TextFormatManager;

public class HistoryOperationItem implements Item {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Boxed Integer: when the key is missing Gson leaves it null, so unboxing it into an int
     * without a check throws NullPointerException; localAmountInCents behaves the same.
     */
    @SerializedName("amountInCents")
    @Expose
    private Integer amountInCents;
    /**
     * Kept apart from amountInCents; nothing in this class relates the two values.
     */
    @SerializedName("localAmountInCents")
    @Expose
    private Integer localAmountInCents;
    /**
     * Both dates are epoch milliseconds, read as Long.
     */
    @SerializedName("operationDate")
    @Expose
    private Long operationDate;
    @SerializedName("finalizationDate")
    @Expose
    private Long finalizationDate;
    @SerializedName("statusDescription")
    @Expose
    private String statusDescription;
    /**
     * state, statusCode and statusDescription are stored independently; this class derives none of
     * them from the others.
     */
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("gasStationAddress")
    @Expose
    private String gasStationAddress;
    @SerializedName("fuelType")
    @Expose
    private String fuelType;
    /**
     * Fuel price, discounts and amount stay as the JSON strings; unlike filledProductQuantity, no
     * numeric conversion is done for them.
     */
    @SerializedName("fuelPrice")
    @Expose
    private String fuelPrice;
    @SerializedName("fuelDiscountAmount")
    @Expose
    private String fuelDiscountAmount;
    @SerializedName("fuelDiscountPerL")
    @Expose
    private String fuelDiscountPerL;
    @SerializedName("fuelAmount")
    @Expose
    private String fuelAmount;
    @SerializedName("numCheck")
    @Expose
    private String numCheck;
    @SerializedName("currentStep")
    @Expose
    private String currentStep;
    @SerializedName("azsName")
    @Expose
    private String azsName;
    @SerializedName("loyaltyCardNumber")
    @Expose
    private String loyaltyCardNumber;
    @SerializedName("cardAlias")
    @Expose
    private String cardAlias;
    @SerializedName("azsAddress")
    @Expose
    private String azsAddress;
    @SerializedName("filledProductQuantity")
    @Expose
    private String filledProductQuantity;
    @SerializedName("discountAmount")
    @Expose
    private String discountAmount;
    @SerializedName("historyType")
    @Expose
    private String historyType;
    @SerializedName("transactionType")
    @Expose
    private String transactionType;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productPrice")
    @Expose
    private String productPrice;
    @SerializedName("kasuOrderId")
    @Expose
    private String kasuOrderId;
    /**
     * loyalityCard and loyaltyCardNumber read different JSON keys; each is filled only from its
     * own key and neither is copied to the other.
     */
    @SerializedName("loyalityCard")
    @Expose
    private String loyalityCard;
    @SerializedName("discountCard")
    @Expose
    private String discountCard;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("transactionTypeIcon")
    @Expose
    private String transactionTypeIcon;

    /**
     * Holds the goods list as raw JSON text, not as a parsed array; a payload whose goods value is
     * a JSON array instead of a string does not fit this String field, and Gson fails to read the
     * whole item.
     */
    @SerializedName("goods")
    @Expose
    private String goods;

    /**
     * Carries no Gson annotations; it is 0 until setItemType is called, and both
     * getRecyclerItemType and getItemType return it.
     */
    private int itemType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getAmountInCents() {
        return amountInCents;
    }

    public void setAmountInCents(Integer amountInCents) {
        this.amountInCents = amountInCents;
    }

    public Integer getLocalAmountInCents() {
        return localAmountInCents;
    }

    public void setLocalAmountInCents(Integer localAmountInCents) {
        this.localAmountInCents = localAmountInCents;
    }

    public Long getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Long operationDate) {
        this.operationDate = operationDate;
    }

    public Long getFinalizationDate() {
        return finalizationDate;
    }

    public void setFinalizationDate(Long finalizationDate) {
        this.finalizationDate = finalizationDate;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * A missing alias becomes "", so callers can concatenate or compare without a null check;
     * setCardAlias(null) gives the same result.
     */
    public String getCardAlias() {
        return cardAlias == null ? "" : cardAlias;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public String getAzsName() {
        return azsName;
    }

    public void setAzsName(String azsName) {
        this.azsName = azsName;
    }

    public String getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(String currentStep) {
        this.currentStep = currentStep;
    }

    /**
     * Converts the stored text through TextFormatManager.parseInt on every call; the field stays a
     * string, so this getter returns int while setFilledProductQuantity takes a String.
     */
    public int getFilledProductQuantity() {
        return TextFormatManager.parseInt(filledProductQuantity);
    }

    public void setFilledProductQuantity(String filledProductQuantity) {
        this.filledProductQuantity = filledProductQuantity;
    }

    public String getAzsAddress() {
        return azsAddress;
    }

    public void setAzsAddress(String azsAddress) {
        this.azsAddress = azsAddress;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Same null-to-empty rule as getCardAlias; getHistoryType below has no such default and can
     * return null.
     */
    public String getType() {
        return type==null ? "" : type;
    }

    public String getHistoryType() {
        return historyType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getKasuOrderId() {
        return kasuOrderId;
    }

    public void setKasuOrderId(String kasuOrderId) {
        this.kasuOrderId = kasuOrderId;
    }

    public String getLoyalityCard() {
        return loyalityCard;
    }

    public void setLoyalityCard(String loyalityCard) {
        this.loyalityCard = loyalityCard;
    }

    public String getDiscountCard() {
        return discountCard;
    }

    public void setDiscountCard(String discountCard) {
        this.discountCard = discountCard;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Satisfies Item by returning the caller-set itemType, the same value getItemType gives.
     */
    @Override
    public int getRecyclerItemType() {
        return itemType;
    }

    public void setHistoryType(String historyType) {
        this.historyType = historyType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLoyaltyCardNumber() {
        return loyaltyCardNumber;
    }

    public void setLoyaltyCardNumber(String loyaltyCardNumber) {
        this.loyaltyCardNumber = loyaltyCardNumber;
    }

    /**
     * Parses the stored text on each call with a new Gson, so every call returns a fresh list and
     * edits to it are not kept. Null or empty text returns null, not an empty list, so callers
     * must check. Example: [{"goodsName":"A","goodsPrice":"10"}] yields one Goods with name A and
     * price 10, while amount and sum stay null. Malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public List<Goods> getGoods() {
        if (goods != null && !goods.isEmpty()) {
            // The anonymous TypeToken subclass keeps the List<Goods> element type at runtime; with
            // a plain List type Gson would build maps instead of Goods objects.
            Type founderSetType = new TypeToken<List<Goods>>() {
            }.getType();
            // The new local shadows the field and is already in scope inside its own initializer,
            // so this.goods is needed to pass the stored JSON text.
            List<Goods> goods = new Gson().fromJson(this.goods, founderSetType);
            return goods;
        }
        return null;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getFuelAmount() {
        return fuelAmount;
    }

    public void setFuelAmount(String fuelAmount) {
        this.fuelAmount = fuelAmount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getFuelPrice() {
        return fuelPrice;
    }

    public void setFuelPrice(String fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

    public String getFuelDiscountAmount() {
        return fuelDiscountAmount;
    }

    public void setFuelDiscountAmount(String fuelDiscountAmount) {
        this.fuelDiscountAmount = fuelDiscountAmount;
    }

    public String getNumCheck() {
        return numCheck;
    }

    public void setNumCheck(String numCheck) {
        this.numCheck = numCheck;
    }

    public String getGasStationAddress() {
        return gasStationAddress;
    }

    public void setGasStationAddress(String gasStationAddress) {
        this.gasStationAddress = gasStationAddress;
    }

    public String getFuelDiscountPerL() {
        return fuelDiscountPerL;
    }

    public void setFuelDiscountPerL(String fuelDiscountPerL) {
        this.fuelDiscountPerL = fuelDiscountPerL;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTransactionTypeIcon() {
        return transactionTypeIcon;
    }

    public void setTransactionTypeIcon(String transactionTypeIcon) {
        this.transactionTypeIcon = transactionTypeIcon;
    }
}

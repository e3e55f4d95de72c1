/*
 * Holds one refuel order as a plain data object that Gson fills from, or writes to, JSON, using
 * the key named in each @SerializedName annotation. There is no logic: every getter returns its
 * field as stored and every setter replaces it. Integer fields are boxed, so a key that is missing
 * or JSON null leaves them null rather than zero. Fields typed Object keep whatever structure Gson
 * builds for that key, so callers must check the runtime type before using them.
 */
package ua.norteren.android.network.refuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson sets the fields by reflection rather than through the setters, so many accessors may have
 * no direct caller; this annotation keeps the IDE from flagging them.
 */
@SuppressWarnings("unused")
public class RefuelOrderInfo {

    /**
     * Declared as Object, so Gson picks the Java type from the JSON itself: a string, a Double for
     * any number, a map for an object, a list for an array, or null.
     */
    @SerializedName("loyalityCard")
    @Expose
    private Object loyalityCard;
    /**
     * Like every Integer field here, this stays null when the key is absent or null. Unboxing it
     * into an int without a null check throws NullPointerException.
     */
    @SerializedName("mpHoldAmount")
    @Expose
    private Integer mpHoldAmount;
    @SerializedName("productQuantity")
    @Expose
    private Integer productQuantity;
    @SerializedName("payerId")
    @Expose
    private String payerId;
    @SerializedName("discountCard")
    @Expose
    private String discountCard;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("ngAmount")
    @Expose
    private Integer ngAmount;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("kasuAmount")
    @Expose
    private Integer kasuAmount;
    @SerializedName("mpPaymentAmount")
    @Expose
    private Integer mpPaymentAmount;
    @SerializedName("providerId")
    @Expose
    private String providerId;
    @SerializedName("processingCurrentStep")
    @Expose
    private String processingCurrentStep;
    @SerializedName("payerPhone")
    @Expose
    private String payerPhone;
    @SerializedName("nozzleStatus")
    @Expose
    private String nozzleStatus;
    @SerializedName("balance")
    @Expose
    private Integer balance;
    @SerializedName("payerCard")
    @Expose
    private String payerCard;
    @SerializedName("nozzleId")
    @Expose
    private Integer nozzleId;
    /**
     * Also typed Object, so the value may be a string, a map or null, depending on what the JSON
     * carries under this key.
     */
    @SerializedName("errorMessage")
    @Expose
    private Object errorMessage;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("fuelingPointId")
    @Expose
    private Integer fuelingPointId;
    /**
     * Gson runs the default constructor first, so this initializer applies, and it is overwritten
     * only when the key is present. Its elements are Gson's generic structures, such as maps,
     * strings and Doubles, not typed objects.
     */
    @SerializedName("attributes")
    @Expose
    private List<Object> attributes = null;
    @SerializedName("filledProductQuantity")
    @Expose
    private Integer filledProductQuantity;
    @SerializedName("azsId")
    @Expose
    private Integer azsId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public List<Object> getAttributes() {
        return attributes;
    }

    /**
     * Keeps the caller's list by reference and makes no copy.
     */
    public void setAttributes(List<Object> attributes) {
        this.attributes = attributes;
    }

    public Integer getFilledProductQuantity() {
        return filledProductQuantity;
    }

    public void setFilledProductQuantity(Integer filledProductQuantity) {
        this.filledProductQuantity = filledProductQuantity;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getAzsId() {
        return azsId;
    }

    public void setAzsId(Integer azsId) {
        this.azsId = azsId;
    }

    public String getDiscountCard() {
        return discountCard;
    }

    public void setDiscountCard(String discountCard) {
        this.discountCard = discountCard;
    }

    public Integer getMpHoldAmount() {
        return mpHoldAmount;
    }

    public void setMpHoldAmount(Integer mpHoldAmount) {
        this.mpHoldAmount = mpHoldAmount;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public String getPayerPhone() {
        return payerPhone;
    }

    public void setPayerPhone(String payerPhone) {
        this.payerPhone = payerPhone;
    }

    public String getNozzleStatus() {
        return nozzleStatus;
    }

    public void setNozzleStatus(String nozzleStatus) {
        this.nozzleStatus = nozzleStatus;
    }

    public Integer getKasuAmount() {
        return kasuAmount;
    }

    public void setKasuAmount(Integer kasuAmount) {
        this.kasuAmount = kasuAmount;
    }

    public String getPayerCard() {
        return payerCard;
    }

    public void setPayerCard(String payerCard) {
        this.payerCard = payerCard;
    }

    public Integer getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(Integer productQuantity) {
        this.productQuantity = productQuantity;
    }

    public Integer getNgAmount() {
        return ngAmount;
    }

    public void setNgAmount(Integer ngAmount) {
        this.ngAmount = ngAmount;
    }

    public String getProcessingCurrentStep() {
        return processingCurrentStep;
    }

    public void setProcessingCurrentStep(String processingCurrentStep) {
        this.processingCurrentStep = processingCurrentStep;
    }

    public Object getLoyalityCard() {
        return loyalityCard;
    }

    public void setLoyalityCard(Object loyalityCard) {
        this.loyalityCard = loyalityCard;
    }

    public Integer getFuelingPointId() {
        return fuelingPointId;
    }

    public void setFuelingPointId(Integer fuelingPointId) {
        this.fuelingPointId = fuelingPointId;
    }

    public Integer getNozzleId() {
        return nozzleId;
    }

    public void setNozzleId(Integer nozzleId) {
        this.nozzleId = nozzleId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getMpPaymentAmount() {
        return mpPaymentAmount;
    }

    public void setMpPaymentAmount(Integer mpPaymentAmount) {
        this.mpPaymentAmount = mpPaymentAmount;
    }
}

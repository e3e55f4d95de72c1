/*
 * Carries the fields of a payment request as strings. Gson serializes it to JSON under the
 * @SerializedName keys, and it is a Realm object so it can also be stored locally. Each
 * constructor fills it from a different source: a plain refuel, a refuel for a friend, or a bucket
 * order given as IDs or as a BucketQrInfo. Fields marked @Ignore are skipped by Realm but still
 * reach Gson, and setBrowserParams fills them all in one call. setGooglePayCardToken keeps
 * srcContractRef in step with the token, so callers should set the token last or not touch
 * srcContractRef afterwards.
 */
package ua.norteren.android.network.refuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import ua.norteren.android.model.common.BrowserParams;
import ua.norteren.android.network.SrcContractRef;
import ua.norteren.android.ui.main.bucket.BucketQrInfo;

public class PaymentRequest extends RealmObject {
    @SerializedName("azsId")
    @Expose
    private String azsId;

    @SerializedName("user_ip")
    @Expose
    private String userIp;

    @SerializedName("bucketSumInCents")
    @Expose
    private String bucketSumInCents;

    /**
     * Realm does not persist this field or the six that follow. A copy read back from Realm has
     * them unset until setBrowserParams is called again. They have getters but no individual
     * setters.
     */
    @Ignore
    @SerializedName("browser_user_agent")
    @Expose
    private String browserUserAgent;
    @Ignore
    @SerializedName("browser_accept_header")
    @Expose
    private String browserAcceptHeader;
    @Ignore
    @SerializedName("browser_tz")
    @Expose
    private String browserTz;
    @Ignore
    @SerializedName("browser_screen_width")
    @Expose
    private String browserScreenWidth;
    @Ignore
    @SerializedName("browser_screen_height")
    @Expose
    private String  browserScreenHeight;
    @Ignore
    @SerializedName("browser_language")
    @Expose
    private String  browserLanguage;
    @Ignore
    @SerializedName("browser_color_depth")
    @Expose
    private String browserColorDepth;


    /**
     * Set as a side effect of setGooglePayCardToken. A direct call to setSrcContractRef afterwards
     * replaces what that method chose.
     */
    @SerializedName("srcContractRef")
    @Expose
    private
    SrcContractRef srcContractRef;

    @SerializedName("bucket_id")
    @Expose
    private String bucketId;

    @SerializedName("orderBucket")
    @Expose
    private String orderBucket;

    @SerializedName("pos_id")
    @Expose
    private String posId;

    @SerializedName("nozzleId")
    @Expose
    private String nozzleId;

    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productQuantity")
    @Expose
    private String productQuantity;
    @SerializedName("fullTankProductQuantity")
    @Expose
    private String fullTankProductQuantity;
    @SerializedName("fuelingPointId")
    @Expose
    private String fuelingPointId;
    @SerializedName("payerCard")
    @Expose
    private String payerCard;
    @SerializedName("devicePushToken")
    @Expose
    private String devicePushToken;
    @SerializedName("deviceDescription")
    @Expose
    private String deviceDescription;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productPrice")
    @Expose
    private String productPrice;
    @SerializedName("productPriceDiscount")
    @Expose
    private String productPriceDiscount;

    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("friendPhone")
    @Expose
    private String friendPhone;

    @SerializedName("productAmount")
    @Expose
    private String productAmount;

    @SerializedName("providerId")
    @Expose
    private String providerId;


    /**
     * The JSON key "psdt" differs from the field name, so other serializers keyed on field names
     * will not match the server field.
     */
    @SerializedName("psdt")
    @Expose
    private String googlePayCardToken;

    private String fuelingPointNumber;

    @SerializedName("isCheckOrder")
    @Expose
    private String isCheckOrder;

    @SerializedName("isShouldSkipNozzleValidation")
    @Expose
    private String isShouldSkipNozzleValidation;



    /**
     * Realm needs a public no-argument constructor to create instances. This one also sets the
     * default provider "amic" and leaves every other field null.
     */
    public PaymentRequest() {
        super();
        setProviderId("amic");
    }

    /**
     * The provider comes from refuelInfo rather than the fixed "amic" used by the other
     * constructors. Price, discount, payer card and device fields stay null until their setters
     * are called.
     */
    public PaymentRequest(RefuelInfo refuelInfo) {
        super();
        setProviderId(refuelInfo.getProviderId());

        setAzsId(refuelInfo.getAzsId());
        setNozzleId(refuelInfo.getNozzleId());
        setProductId(refuelInfo.getProductId());
        setFuelingPointId(refuelInfo.getFuelingPointId());
        setProductName(refuelInfo.getProductName());
        setProductQuantity(refuelInfo.getProductQuantity());
        setProductAmount(refuelInfo.getProductAmount());
    }


    /**
     * Numeric-looking values pass through String.valueOf. If one of these getters returns a null
     * object, the field holds the text "null" rather than null. The friend request's requester id
     * becomes clientId.
     */
    public PaymentRequest(RefuelInfoFriend refuelInfoFriend) {
        super();
        setProviderId("amic");
        setProductQuantity(String.valueOf(refuelInfoFriend.getProductQuantity()));
        setAzsId(String.valueOf(refuelInfoFriend.getAzsId()));
        setNozzleId(String.valueOf(refuelInfoFriend.getNozzleId()));
        setProductId(String.valueOf(refuelInfoFriend.getProductId()));
        setFuelingPointId(String.valueOf(refuelInfoFriend.getFuelingPointId()));
        setProductName(refuelInfoFriend.getProductTitle());
        setClientId(refuelInfoFriend.getRequesterId());
    }

    /**
     * The single bucketName value is copied into fuelingPointId, nozzleId, productId and bucketId.
     * For example, bucketName "42" puts "42" in all four. The two flags are stored as the text
     * "true" because every field here is a String. The product quantity and amount are left null.
     */
    public PaymentRequest(String azsId, String posId, String bucketName) {
        super();
        setProviderId("amic");
        setAzsId(azsId);
        setFuelingPointId(bucketName);
        setIsCheckOrder(String.valueOf(true));
        setIsShouldSkipNozzleValidation(String.valueOf(true));
        setNozzleId(bucketName);
        setProductId(bucketName);
        setBucketId(bucketName);
        setPosId(posId);
    }

    /**
     * Delegates to the three-string constructor, passing the order id as bucketName. Each getter
     * result is converted with toString, so a null azs, pos or order id throws a
     * NullPointerException before any field is set.
     */
    public PaymentRequest(BucketQrInfo bucketQrInfo) {
        this(bucketQrInfo.getAzsId().toString(), bucketQrInfo.getPosId().toString(), bucketQrInfo.getOrderId().toString());
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getAzsId() {
        return azsId;
    }

    public void setAzsId(String azsId) {
        this.azsId = azsId;
    }

    public String getNozzleId() {
        return nozzleId;
    }

    public void setNozzleId(String nozzleId) {
        this.nozzleId = nozzleId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public String getFuelingPointId() {
        return fuelingPointId;
    }

    public void setFuelingPointId(String fuelingPointId) {
        this.fuelingPointId = fuelingPointId;
    }

    public String getPayerCard() {
        return payerCard;
    }

    public void setPayerCard(String payerCard) {
        this.payerCard = payerCard;
    }

    public String getDevicePushToken() {
        return devicePushToken;
    }

    public void setDevicePushToken(String devicePushToken) {
        this.devicePushToken = devicePushToken;
    }

    public String getDeviceDescription() {
        return deviceDescription;
    }

    public void setDeviceDescription(String deviceDescription) {
        this.deviceDescription = deviceDescription;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getFriendPhone() {
        return friendPhone;
    }

    public void setFriendPhone(String friendPhone) {
        this.friendPhone = friendPhone;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getFuelingPointNumber() {
        return fuelingPointNumber;
    }

    public void setFuelingPointNumber(String fuelingPointNumber) {
        this.fuelingPointNumber = fuelingPointNumber;
    }

    public String getGooglePayCardToken() {
        return googlePayCardToken;
    }

    /**
     * A null token clears srcContractRef, and any non-null token replaces it with a fresh
     * SrcContractRef(true). Because of this, the reference and the token always change together
     * when this method is used.
     */
    public void setGooglePayCardToken(String mGooglePayCardToken) {
        if(mGooglePayCardToken == null) {
            setSrcContractRef(null);
        } else {
            setSrcContractRef(new SrcContractRef(true));
        }
        this.googlePayCardToken = mGooglePayCardToken;
    }

    public SrcContractRef getSrcContractRef() {
        return srcContractRef;
    }

    public void setSrcContractRef(SrcContractRef srcContractRef) {
        this.srcContractRef = srcContractRef;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductPriceDiscount() {
        return productPriceDiscount;
    }

    public void setProductPriceDiscount(String productPriceDiscount) {
        this.productPriceDiscount = productPriceDiscount;
    }

    public String getFullTankProductQuantity() {
        return fullTankProductQuantity;
    }

    public void setFullTankProductQuantity(String fullTankProductQuantity) {
        this.fullTankProductQuantity = fullTankProductQuantity;
    }

    public String getIsCheckOrder() {
        return isCheckOrder;
    }

    public void setIsCheckOrder(String isCheckOrder) {
        this.isCheckOrder = isCheckOrder;
    }

    /**
     * No getter exists for this flag in the class, so its value only leaves the object through
     * serialization.
     */
    public void setIsShouldSkipNozzleValidation(String isShouldSkipNozzleValidation) {
        this.isShouldSkipNozzleValidation = isShouldSkipNozzleValidation;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getOrderBucket() {
        return orderBucket;
    }

    public void setOrderBucket(String orderBucket) {
        this.orderBucket = orderBucket;
    }

    public String getBucketSumInCents() {
        return bucketSumInCents;
    }

    public void setBucketSumInCents(String bucketSumInCents) {
        this.bucketSumInCents = bucketSumInCents;
    }

    public String getBrowserColorDepth() {
        return browserColorDepth;
    }

    public String getBrowserLanguage() {
        return browserLanguage;
    }

    public String getBrowserScreenHeight() {
        return browserScreenHeight;
    }

    public String getBrowserScreenWidth() {
        return browserScreenWidth;
    }

    public String getBrowserTz() {
        return browserTz;
    }

    public String getBrowserAcceptHeader() {
        return browserAcceptHeader;
    }

    public String getBrowserUserAgent() {
        return browserUserAgent;
    }

    /**
     * Overwrites all seven browser fields and userIp from mBrowserParams, including with nulls if
     * that object holds nulls. A null argument throws a NullPointerException on the first line,
     * after no fields have changed. Of the eight values, only userIp survives a Realm round trip.
     */
    public void setBrowserParams(BrowserParams mBrowserParams) {
        this.browserUserAgent = mBrowserParams.getBrowserUserAgent();
        this.browserAcceptHeader = mBrowserParams.getBrowserAcceptHeader();
        this.browserTz = mBrowserParams.getBrowserTz();
        this.browserScreenWidth = mBrowserParams.getBrowserScreenWidth();
        this.browserScreenHeight = mBrowserParams.getBrowserScreenHeight();
        this.browserLanguage = mBrowserParams.getBrowserLanguage();
        this.browserColorDepth = mBrowserParams.getBrowserColorDepth();
        this.userIp = mBrowserParams.getUserIp();

    }
}

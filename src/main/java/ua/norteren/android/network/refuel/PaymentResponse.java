/*
 * Maps a JSON payment reply onto one mutable object through Gson. Each field is bound to its wire
 * key by @SerializedName and marked @Expose, so it is kept even when Gson is set to exclude
 * unexposed fields. Most accessors return the raw field, but a few add logic. Two getters
 * substitute defaults for null, one parses a list stored as JSON text, and two pairs of
 * alternative keys are merged by preferring the gp_ key and falling back to the mp_ key. Nothing
 * is validated or cached, so every getter reflects the last parse or setter call.
 */
package ua.norteren.android.network.refuel;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import ua.norteren.android.network.bucket.BucketGoods;

public class PaymentResponse {

  @SerializedName("orderId")
  @Expose
  private String orderId;
  @SerializedName("status")
  @Expose
  private String status;
  @SerializedName("id")
  @Expose
  private String id;
  @SerializedName("providerId")
  @Expose
  private String providerId;
  @SerializedName("productId")
  @Expose
  private String productId;
  /**
   * Quantities and money values from here on arrive as strings. Gson's String handling also
   * accepts a JSON number and stores its text, so callers must parse these values themselves.
   */
  @SerializedName("productQuantity")
  @Expose
  private String productQuantity;
  @SerializedName("nozzleStatus")
  @Expose
  private String nozzleStatus;
  @SerializedName("errorMessageKey")
  @Expose
  private String errorMessageKey;
  @SerializedName("errorDescription")
  @Expose
  private String errorDescription;
  /**
   * This field is the fallback in getCorrectSecureType, and its presence alone decides
   * isMasterPass. The separately keyed masterpassSecureType field plays no part in either.
   */
  @SerializedName("mp_secure_type")
  @Expose
  private String mpSecureType;
  @SerializedName("bucket_id")
  @Expose
  private String bucketId;
  @SerializedName("pos_id")
  @Expose
  private String posId;
  @SerializedName("gpipSecureType")
  @Expose
  private String gpipSecureType;
  @SerializedName("masterpassHoldAmount")
  @Expose
  private String masterpassHoldAmount;
  @SerializedName("kasuAmount")
  @Expose
  private String kasuAmount;
  @SerializedName("azsId")
  @Expose
  private String azsId;
  @SerializedName("fuelingPointId")
  @Expose
  private String fuelingPointId;
  /**
   * Kept as raw text with two identical getters; unlike orderBucketFormatted, it is never parsed
   * here.
   */
  @SerializedName("orderBucket")
  @Expose
  private String orderBucket;
  /**
   * Holds a JSON array serialized as a string. getOrderBucketFormatted turns it into BucketGoods
   * objects, while getOrderBucketFormattedString returns it untouched.
   */
  @SerializedName("orderBucketFormatted")
  @Expose
  private String orderBucketFormatted;
  @SerializedName("bucketSumInCents")
  @Expose
  private String bucketSumInCents;
  @SerializedName("operationConditions")
  @Expose
  private OperationConditions operationConditions;
  @SerializedName("masterpassSecureType")
  @Expose
  private String masterpassSecureType;
  /**
   * getCorrectSecureType prefers this field over mp_secure_type. setSecureType writes only this
   * field, so setting it overrides mp_secure_type in that getter without changing isMasterPass.
   */
  @SerializedName("gp_secure_type")
  @Expose
  private String secureType;
  /**
   * Independent of the gp_/mp_ term URL pair: getCorrectThreeDsTermUrl never reads this field.
   */
  @SerializedName("3dsTermUrl")
  @Expose
  private String termUrl;
  @SerializedName("masterpass3dsAcsUrl")
  @Expose
  private String masterpass3dsAcsUrl;
  @SerializedName("masterpass3dsMd")
  @Expose
  private String masterpass3dsMd;
  @SerializedName("masterpass3dsPareq")
  @Expose
  private String masterpass3dsPareq;
  @SerializedName("gp_3ds_term_url")
  @Expose
  private String threeDsTermUrl;
  /**
   * Has no setter, so only deserialization can fill it, and it is read only as the fallback in
   * getCorrectThreeDsTermUrl.
   */
  @SerializedName("mp_3ds_term_url")
  @Expose
  private String mpThreeDsTermUrl;
  /**
   * A boxed Integer, unlike the string amounts. An absent key leaves null, so unboxing without a
   * check throws NullPointerException, and a fractional JSON value fails parsing.
   */
  @SerializedName("amount")
  @Expose
  private Integer amount;
  @SerializedName("approvedTemplateUsed")
  @Expose
  private Boolean approvedTemplateUsed;
  @SerializedName("payerCard")
  @Expose
  private String payerCard;
  @SerializedName("redirect_url")
  @Expose
  private String redirectUrl;
  @SerializedName("nozzleId")
  @Expose
  private String nozzleId;
  @SerializedName("errorCode")
  @Expose
  private String errorCode;
  @SerializedName("processingCurrentStep")
  @Expose
  private String processingCurrentStep;
  @SerializedName("friendPhone")
  @Expose
  private String friendPhone;
  @SerializedName("state")
  @Expose
  private String state;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public OperationConditions getOperationConditions() {
    return operationConditions;
  }

  public void setOperationConditions(OperationConditions operationConditions) {
    this.operationConditions = operationConditions;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public Integer getAmount() {
    return amount;
  }

  public void setAmount(Integer amount) {
    this.amount = amount;
  }

  public Boolean getApprovedTemplateUsed() {
    return approvedTemplateUsed;
  }

  public void setApprovedTemplateUsed(Boolean approvedTemplateUsed) {
    this.approvedTemplateUsed = approvedTemplateUsed;
  }

  public String getProviderId() {
    return providerId;
  }

  public void setProviderId(String providerId) {
    this.providerId = providerId;
  }

  public String getMasterpass3dsPareq() {
    return masterpass3dsPareq;
  }

  public void setMasterpass3dsPareq(String masterpass3dsPareq) {
    this.masterpass3dsPareq = masterpass3dsPareq;
  }

  public String getProductId() {
    return productId;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public String getAzsId() {
    return azsId;
  }

  public void setAzsId(String azsId) {
    this.azsId = azsId;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getMasterpassSecureType() {
    return masterpassSecureType;
  }

  public void setMasterpassSecureType(String masterpassSecureType) {
    this.masterpassSecureType = masterpassSecureType;
  }

  public String getGpipSecureType() {
    return gpipSecureType;
  }

  public void setGpipSecureType(String gpipSecureType) {
    this.gpipSecureType = gpipSecureType;
  }

  public String getKasuAmount() {
    return kasuAmount;
  }

  public void setKasuAmount(String kasuAmount) {
    this.kasuAmount = kasuAmount;
  }

  public String getMasterpass3dsAcsUrl() {
    return masterpass3dsAcsUrl;
  }

  public void setMasterpass3dsAcsUrl(String masterpass3dsAcsUrl) {
    this.masterpass3dsAcsUrl = masterpass3dsAcsUrl;
  }

  public String getMasterpass3dsMd() {
    return masterpass3dsMd;
  }

  public void setMasterpass3dsMd(String masterpass3dsMd) {
    this.masterpass3dsMd = masterpass3dsMd;
  }

  public String getPayerCard() {
    return payerCard;
  }

  public void setPayerCard(String payerCard) {
    this.payerCard = payerCard;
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

  public String getMasterpassHoldAmount() {
    return masterpassHoldAmount;
  }

  public void setMasterpassHoldAmount(String masterpassHoldAmount) {
    this.masterpassHoldAmount = masterpassHoldAmount;
  }

  public String getNozzleId() {
    return nozzleId;
  }

  public void setNozzleId(String nozzleId) {
    this.nozzleId = nozzleId;
  }

  /**
   * Returns an empty string instead of null, so callers can call equals or isEmpty on the result
   * without a null check. The field itself stays null.
   */
  public String getProcessingCurrentStep() {
    return (processingCurrentStep == null) ? "" : processingCurrentStep;
  }

  public void setProcessingCurrentStep(String processingCurrentStep) {
    this.processingCurrentStep = processingCurrentStep;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getNozzleStatus() {
    return nozzleStatus;
  }

  public void setNozzleStatus(String nozzleStatus) {
    this.nozzleStatus = nozzleStatus;
  }

  public String getTermUrl() {
    return termUrl;
  }

  public void setTermUrl(String termUrl) {
    this.termUrl = termUrl;
  }

  public String getErrorDescription() {
    return errorDescription;
  }

  public void setErrorDescription(String errorDescription) {
    this.errorDescription = errorDescription;
  }

  public String getErrorMessageKey() {
    return errorMessageKey;
  }

  public void setErrorMessageKey(String errorMessageKey) {
    this.errorMessageKey = errorMessageKey;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(String errorCode) {
    this.errorCode = errorCode;
  }

  public String getFriendPhone() {
    return friendPhone;
  }

  public void setFriendPhone(String friendPhone) {
    this.friendPhone = friendPhone;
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

  /**
   * Returns "0" when the key was absent, so the result can be passed straight to a numeric parse.
   * An empty string or other non-numeric text is returned as is.
   */
  public String getBucketSumInCents() {
    return bucketSumInCents == null ? "0" : bucketSumInCents;
  }

  public void setBucketSumInCents(String bucketSumInCents) {
    this.bucketSumInCents = bucketSumInCents;
  }

  /**
   * Returns the same value as getOrderBucket.
   */
  public String getOrderBucketString() {
    return orderBucket;
  }

  public String getOrderBucket() {
    return orderBucket;
  }

  public void setOrderBucket(String orderBucket) {
    this.orderBucket = orderBucket;
  }

  public String getOrderBucketFormattedString() {
    return orderBucketFormatted;
  }

  /**
   * Parses the stored text on every call with a fresh Gson, so each call returns a new list and
   * changes to it are not kept. Null or an empty string yields null rather than an empty list. For
   * example, "[]" gives an empty list while "" gives null. Text that is not a JSON array of
   * BucketGoods makes Gson throw JsonSyntaxException.
   */
  public List<BucketGoods> getOrderBucketFormatted() {
    if (orderBucketFormatted != null && !orderBucketFormatted.isEmpty()) {
      // The anonymous TypeToken subclass keeps the generic element type, which a plain List.class
      // would lose, so elements are built as BucketGoods rather than maps.
      Type listType = new TypeToken<List<BucketGoods>>() {}.getType();
      return new Gson().fromJson(orderBucketFormatted, listType);
    }
    return null;
  }

  public void setOrderBucketFormatted(String orderBucketFormatted) {
    this.orderBucketFormatted = orderBucketFormatted;
  }

  public String getRedirectUrl() {
    return redirectUrl;
  }

  public void setRedirectUrl(String redirectUrl) {
    this.redirectUrl = redirectUrl;
  }

  /**
   * Returns gp_secure_type when it is non-null, otherwise mp_secure_type, and null if neither key
   * was sent. A reply carrying only mp_secure_type returns that value and makes isMasterPass true.
   * A reply carrying both returns the gp_secure_type value, while isMasterPass is still true.
   */
  public String getCorrectSecureType() {
    if (secureType != null) {
      return secureType;
    } else {
      return mpSecureType;
    }
  }

  public void setSecureType(String secureType) {
    this.secureType = secureType;
  }

  /**
   * Uses the same preference as getCorrectSecureType: gp_3ds_term_url if non-null, else
   * mp_3ds_term_url, else null. setThreeDsTermUrl changes only the preferred field.
   */
  public String getCorrectThreeDsTermUrl() {
    if (threeDsTermUrl != null) {
      return threeDsTermUrl;
    } else {
      return mpThreeDsTermUrl;
    }
  }

  /**
   * True whenever mp_secure_type holds a non-null value, regardless of gp_secure_type or
   * masterpassSecureType.
   */
  public boolean isMasterPass() {
    return mpSecureType != null;
  }

  public void setThreeDsTermUrl(String url) {
    this.threeDsTermUrl = url;
  }
}

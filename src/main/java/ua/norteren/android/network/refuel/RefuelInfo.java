/*
 * Describes one refuel selection (azsId, fueling point, nozzle, product, prices and quantities) as
 * a Realm-persisted model that Gson also reads and writes through the same exposed keys. Values
 * enter from JSON, from a PaymentRequest through the copying constructor, or through setters, and
 * all are stored as strings. The only linked state is isCheckOrder, whose setter also decides
 * whether isShouldSkipNozzleValidation is filled.
 */
package ua.norteren.android.network.refuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RefuelInfo extends RealmObject {

  /**
   * The WeakerAccess suppressions only silence an IDE inspection and change nothing that Gson or
   * Realm see.
   */
  @SuppressWarnings("WeakerAccess")
  @SerializedName("deviceDescription")
  @Expose
  private String deviceDescription;
  @SuppressWarnings("WeakerAccess")
  @SerializedName("status")
  @Expose
  private String status;
  @SuppressWarnings("WeakerAccess")
  @SerializedName("providerId")
  @Expose
  private String providerId;
  @SuppressWarnings("WeakerAccess")
  @SerializedName("nozzleId")
  @Expose
  private String nozzleId;
  @SuppressWarnings("WeakerAccess")
  @SerializedName("azsId")
  @Expose
  private String azsId;
  @SuppressWarnings("WeakerAccess")
  @SerializedName("fuelingPointId")
  @Expose
  private String fuelingPointId;
  @SuppressWarnings("WeakerAccess")
  @SerializedName("productId")
  @Expose
  private String productId;
  @SuppressWarnings("WeakerAccess")
  @SerializedName("productName")
  @Expose
  private String productName;
  @SuppressWarnings("WeakerAccess")
  @SerializedName("productPrice")
  @Expose
  private String productPrice;
  @SuppressWarnings("WeakerAccess")
  @SerializedName("productPriceDiscount")
  @Expose
  private String productPriceDiscount;
  @SuppressWarnings("WeakerAccess")
  @SerializedName("fullTankProductQuantity")
  @Expose
  private String fullTankProductQuantity;
  @SuppressWarnings("WeakerAccess")
  @SerializedName("productQuantity")
  @Expose
  private String productQuantity;
  @SuppressWarnings("WeakerAccess")
  @SerializedName("productAmount")
  @Expose
  private String productAmount;
  @SerializedName("isCheckOrder")
  @Expose
  private String isCheckOrder;
  /**
   * Has no accessors and is written only by setIsCheckOrder or by deserialization. Gson leaves
   * null values out of JSON by default, so after the setter runs this key appears only when the
   * check-order flag is "true".
   */
  @SerializedName("isShouldSkipNozzleValidation")
  @Expose
  private String isShouldSkipNozzleValidation;
  @SuppressWarnings("WeakerAccess")
  @SerializedName("errorCode")
  @Expose
  private String errorCode;

  /**
   * Realm needs a public no-argument constructor. This one also presets providerId to a fixed
   * value, which the PaymentRequest constructor does not apply.
   */
  public RefuelInfo() {
    setProviderId("amic");
  }

  /**
   * Copies six location and product values from the request, and every other field starts as null.
   * providerId takes the request's value even when that value is null.
   */
  public RefuelInfo(PaymentRequest req) {
    setProviderId(req.getProviderId());
    setAzsId(req.getAzsId());
    setNozzleId(req.getNozzleId());
    setProductId(req.getProductId());
    setFuelingPointId(req.getFuelingPointId());
    setProductName(req.getProductName());
  }

  public String getDeviceDescription() {
    return deviceDescription;
  }

  public void setDeviceDescription(String deviceDescription) {
    this.deviceDescription = deviceDescription;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getProviderId() {
    return providerId;
  }

  public void setProviderId(String providerId) {
    this.providerId = providerId;
  }

  public String getNozzleId() {
    return nozzleId;
  }

  public void setNozzleId(String nozzleId) {
    this.nozzleId = nozzleId;
  }

  public String getAzsId() {
    return azsId;
  }

  public void setAzsId(String azsId) {
    this.azsId = azsId;
  }

  public String getFuelingPointId() {
    return fuelingPointId;
  }

  public void setFuelingPointId(String fuelingPointId) {
    this.fuelingPointId = fuelingPointId;
  }

  public String getProductId() {
    return productId;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public String getProductPrice() {
    return productPrice;
  }

  public void setProductPrice(String productPrice) {
    this.productPrice = productPrice;
  }

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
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

  public String getProductQuantity() {
    return productQuantity;
  }

  public void setProductQuantity(String productQuantity) {
    this.productQuantity = productQuantity;
  }

  public String getProductAmount() {
    return productAmount;
  }

  public void setProductAmount(String productAmount) {
    this.productAmount = productAmount;
  }

  public String getIsCheckOrder() {
    return isCheckOrder;
  }

  /**
   * The flag is mirrored into the skip field only when the argument equals "true" exactly; any
   * other value, such as "TRUE" or "false", clears the skip field to null. A null argument throws
   * NullPointerException after isCheckOrder is already set to null. Gson fills fields directly, so
   * parsed objects bypass this coupling.
   */
  public void setIsCheckOrder(String isCheckOrder) {
    this.isCheckOrder = isCheckOrder;
    if (isCheckOrder.equals(String.valueOf(true))) {
      this.isShouldSkipNozzleValidation = isCheckOrder;
    } else {
      this.isShouldSkipNozzleValidation = null;
    }
  }

  public String getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(String errorCode) {
    this.errorCode = errorCode;
  }

}

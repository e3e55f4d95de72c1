/*
 * Holds a requester's refuel request as parsed by Gson. It records who asked (phone, id, name),
 * where (azsId, azsAddress, fuelingPointId, nozzleId) and what (productId, productTitle,
 * productQuantity, amount), with no logic beyond accessors.
 */
package ua.norteren.android.network.refuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefuelInfoFriend {

  @SerializedName("requesterPhone")
  @Expose
  private String requesterPhone;
  /**
   * These ids are boxed Long, unlike the string ids in RefuelInfo. Gson accepts a JSON number or a
   * numeric string here, and a non-numeric value makes parsing fail. An absent key leaves null, so
   * unboxing without a check throws NullPointerException.
   */
  @SerializedName("azsId")
  @Expose
  private Long azsId;
  @SerializedName("fuelingPointId")
  @Expose
  private Long fuelingPointId;
  @SerializedName("nozzleId")
  @Expose
  private Long nozzleId;
  @SerializedName("productId")
  @Expose
  private Long productId;
  @SerializedName("productTitle")
  @Expose
  private String productTitle;
  /**
   * Quantity and amount are whole-number Integers, so a fractional JSON value such as 12.5 fails
   * parsing instead of being rounded. Both stay null when their keys are missing.
   */
  @SerializedName("productQuantity")
  @Expose
  private Integer productQuantity;
  @SerializedName("amount")
  @Expose
  private Integer amount;
  @SerializedName("azsAddress")
  @Expose
  private String azsAddress;

  /**
   * Unlike the numeric ids, requesterId is kept as text, so any string value is accepted and
   * passed through exactly as sent.
   */
  @SerializedName("requesterId")
  @Expose
  private String requesterId;

  @SerializedName("requesterName")
  @Expose
  private String requesterName;

  public String getAzsAddress() {
    return azsAddress;
  }

  public void setAzsAddress(String azsAddress) {
    this.azsAddress = azsAddress;
  }

  public String getProductTitle() {
    return productTitle;
  }

  public void setProductTitle(String productTitle) {
    this.productTitle = productTitle;
  }

  public Integer getProductQuantity() {
    return productQuantity;
  }

  public void setProductQuantity(Integer productQuantity) {
    this.productQuantity = productQuantity;
  }

  public Integer getAmount() {
    return amount;
  }

  public void setAmount(Integer amount) {
    this.amount = amount;
  }

  public String getRequesterPhone() {
    return requesterPhone;
  }

  public void setRequesterPhone(String requesterPhone) {
    this.requesterPhone = requesterPhone;
  }

  public String getRequesterName() {
    return requesterName;
  }

  public void setRequesterName(String requesterName) {
    this.requesterName = requesterName;
  }

  public String getRequesterId() {
    return requesterId;
  }

  public void setRequesterId(String requesterId) {
    this.requesterId = requesterId;
  }

  public Long getAzsId() {
    return azsId;
  }

  public void setAzsId(Long azsId) {
    this.azsId = azsId;
  }

  public Long getFuelingPointId() {
    return fuelingPointId;
  }

  public void setFuelingPointId(Long fuelingPointId) {
    this.fuelingPointId = fuelingPointId;
  }

  public Long getNozzleId() {
    return nozzleId;
  }

  public void setNozzleId(Long nozzleId) {
    this.nozzleId = nozzleId;
  }

  public Long getProductId() {
    return productId;
  }

  public void setProductId(Long productId) {
    this.productId = productId;
  }

}

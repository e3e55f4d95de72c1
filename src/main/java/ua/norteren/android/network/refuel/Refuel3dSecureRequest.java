/*
 * Carries masterpass3dsPareq and masterpass3dsMd as a Gson-serialized body. It uses the same JSON
 * keys under which PaymentResponse receives these values, so a response's two values can be copied
 * across unchanged.
 */
package ua.norteren.android.network.refuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Refuel3dSecureRequest {

  @SerializedName("masterpass3dsPareq")
  @Expose
  private String masterpass3dsPareq;
  @SerializedName("masterpass3dsMd")
  @Expose
  private String masterpass3dsMd;

  public String getMasterpass3dsPareq() {
    return masterpass3dsPareq;
  }

  public void setMasterpass3dsPareq(String masterpass3dsPareq) {
    this.masterpass3dsPareq = masterpass3dsPareq;
  }

  public String getMasterpass3dsMd() {
    return masterpass3dsMd;
  }

  public void setMasterpass3dsMd(String masterpass3dsMd) {
    this.masterpass3dsMd = masterpass3dsMd;
  }

}

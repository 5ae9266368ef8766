/*
 * Holds a supplier as mapped from JSON by Gson, including its primary shipping details, and
 * classifies it by its type string. The isNordenix, isNordenixPartner and isNordenixAffiliated
 * checks compare type against the constants, ignoring case. SupplierData$$Parcelable moves the
 * same fields through a Parcel using these getters and setters.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupplierData implements Serializable {
  static final String TYPE_NORDENIX = "nordenix";
  static final String TYPE_NORDENIX_PARTNER = "stoqopartner";
  static final String TYPE_NON_NORDENIX = "nonstoqo";

  @SerializedName("id") private String id;
  /**
   * name and shipping start non-null, so a new instance has "n/a" and an empty ShippingData until
   * a setter or a parcel read replaces them.
   */
  @SerializedName("name") private String name = "n/a";
  @SerializedName("store") private String store;
  @SerializedName("type") private String type;
  @SerializedName("primary_shipping") private ShippingData shipping = new ShippingData();

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public ShippingData getShipping() {
    return shipping;
  }

  public String getStore() {
    return store;
  }

  public String getType() {
    return type;
  }

  /**
   * Throws NullPointerException when type was never set; the match ignores case, so "NORDENIX"
   * counts.
   */
  public boolean isNordenix() {
    return getType().equalsIgnoreCase(TYPE_NORDENIX);
  }

  /**
   * A null type makes this throw too, through isNordenix.
   */
  public boolean isNordenixAffiliated() {
    // Short-circuits, so a "nordenix" type never reaches the partner comparison.
    return isNordenix() || isNordenixPartner();
  }

  /**
   * Like isNordenix, this throws NullPointerException when type is null, and "StoqoPartner" also
   * matches.
   */
  public boolean isNordenixPartner() {
    return getType().equalsIgnoreCase(TYPE_NORDENIX_PARTNER);
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setShipping(ShippingData shipping) {
    this.shipping = shipping;
  }

  public void setStore(String store) {
    this.store = store;
  }

  public void setType(String type) {
    this.type = type;
  }
}

/*
 * Holds a user profile mapped from JSON by Gson and derives display strings from it. getName joins
 * and trims first and last name, getNameOrPhoneNumber falls back to the phone when that name is
 * empty, and getFormattedDeliveryContact combines name and phone. A UserData may hold another
 * UserData in user, which the parcel wrapper writes recursively.
 */
package com.nordenix.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class UserData {
  @SerializedName("balance") private float balance;
  @SerializedName("phone") private String phone;
  @SerializedName("is_employee") private boolean isEmployee;
  /**
   * Starts as "image-url". getImage substitutes "image" only for null or empty values, so this
   * default is returned unchanged.
   */
  @SerializedName("image") private String image = "image-url";
  @SerializedName("has_store") private boolean hasStore;
  @SerializedName("id") private String id;
  /**
   * isActive is a String rather than a boolean, and it is passed through as given.
   */
  @SerializedName("is_active") private String isActive;
  @SerializedName("last_name") private String lastName;
  @SerializedName("first_name") private String firstName;
  @SerializedName("user") private UserData user;

  public float getBalance() {
    return balance;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getFormattedDeliveryContact() {
    // With name "Ann Lee" and phone "12345" this gives "Ann Lee (12345)".
    return String.format(Locale.getDefault(), "%s (%s)", getName(), getPhone());
  }

  public String getId() {
    return id;
  }

  public String getImage() {
    // A null or "" image gives "image", while "a.png" gives "a.png".
    return TextUtils.isEmpty(image) ? "image" : image;
  }

  public String getIsActive() {
    return isActive;
  }

  public String getLastName() {
    return lastName;
  }

  public String getName() {
    // With "Ann" and "", the joined "Ann " trims to "Ann", so the separator space disappears when
    // one part is empty.
    return (getFirstName() + " " + getLastName()).trim();
  }

  public String getNameOrPhoneNumber() {
    // When both names are empty, getName is "", so the phone is returned, even if it is null.
    return getName().isEmpty() ? getPhone() : getName();
  }

  public String getPhone() {
    return phone;
  }

  public UserData getUser() {
    return user;
  }

  public boolean isEmployee() {
    return isEmployee;
  }

  public boolean isHasStore() {
    return hasStore;
  }

  public void setBalance(float balance) {
    this.balance = balance;
  }

  public void setEmployee(boolean employee) {
    isEmployee = employee;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setHasStore(boolean hasStore) {
    this.hasStore = hasStore;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setIsActive(String isActive) {
    this.isActive = isActive;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setUser(UserData user) {
    this.user = user;
  }
}

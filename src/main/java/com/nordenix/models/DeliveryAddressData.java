/*
 * A delivery address, parsed by Gson from the keys named on its fields. It can also be built from
 * a DeliveryAddress entity or from an id, a default flag and coordinates. Besides plain getters
 * and setters, it produces display values: a city and postcode line, a contact line with the name
 * in bold, a LatLng that is null when no coordinates are set, and a check that both contact fields
 * are present.
 */
package com.nordenix.models;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.nordenix.data.entities.DeliveryAddress;

public class DeliveryAddressData {

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("contact_name")
    private String contactName;

    @SerializedName("contact_phone")
    private String contactPhone;

    @SerializedName("is_default")
    private boolean isDefault;

    /**
     * No constructor assigns this, so it starts as true and changes only through setEditable or a
     * parsed is_editable value.
     */
    @SerializedName("is_editable")
    private boolean isEditable = true;

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    /**
     * Latitude and longitude both at 0.0, as they start, are treated by getLatLng as having no
     * location.
     */
    @SerializedName("lat")
    private double latitude = 0.0;

    @SerializedName("line1")
    private String line1;

    @SerializedName("location_type")
    private String locationType;

    @SerializedName("lng")
    private double longitude = 0.0;

    @SerializedName("notes")
    private String notes;

    @SerializedName("postcode")
    private String postcode;

    @SerializedName("road_type")
    private String roadType;

    @SerializedName("store")
    private String store;

    public DeliveryAddressData () {
    }

    public String getAddress () {
        return address;
    }

    public String getCity () {
        return city;
    }

    public String getContactName () {
        return contactName;
    }

    public String getContactPhone () {
        return contactPhone;
    }

    /**
     * String.valueOf turns a null city or postcode into "null". City "Oslo" with postcode "0150"
     * gives "Oslo - 0150", and no spans are added.
     */
    public SpannableStringBuilder getFormattedCityAndPostalCode () {

        // The local builder shadows the city field, so the field is read as this.city.
        SpannableStringBuilder city = new SpannableStringBuilder();
        city.append(String.valueOf(this.city));
        city.append(" - ");
        city.append(String.valueOf(postcode));

        return city;

    }

    public Spanned getFormattedContactDetails () {

        SpannableStringBuilder name = new SpannableStringBuilder(getContactName());
        // The bold span covers only the name. With SPAN_EXCLUSIVE_EXCLUSIVE, text appended at its
        // end is not bolded, so "Name" and "1234" give "Name-1234" with only "Name" bold.
        name.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.append(new SpannableStringBuilder("-" + getContactPhone()));

        return name;

    }

    public String getId () {
        return id;
    }

    public String getImage () {
        return image;
    }

    public LatLng getLatLng () {

        // Only an exact 0.0 for both coordinates gives null. A point with just one zero coordinate
        // still becomes a LatLng.
        if (latitude == 0.0 && longitude == 0.0) {
            return null;
        }

        return new LatLng(latitude, longitude);
    }

    public double getLatitude () {
        return latitude;
    }

    public String getLine1 () {
        return line1;
    }

    public String getLocationType () {
        return locationType;
    }

    public double getLongitude () {
        return longitude;
    }

    public String getNotes () {
        return notes;
    }

    public String getPostcode () {
        return postcode;
    }

    public String getRoadType () {
        return roadType;
    }

    public String getStore () {
        return store;
    }

    public boolean hasConctactDetails () {
        // Both contact fields must be non-empty, and TextUtils.isEmpty treats null and "" alike.
        return !TextUtils.isEmpty(getContactName()) && !TextUtils.isEmpty(getContactPhone());
    }

    public boolean isDefault () {
        return isDefault;
    }

    public boolean isEditable () {
        return isEditable;
    }

    public void setAddress (String address) {
        this.address = address;
    }

    public void setCity (String city) {
        this.city = city;
    }

    public void setContactName (String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone (String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDefault (boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEditable (boolean editable) {
        isEditable = editable;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setImage (String image) {
        this.image = image;
    }

    public void setLatitude (double latitude) {
        this.latitude = latitude;
    }

    public void setLine1 (String line1) {
        this.line1 = line1;
    }

    public void setLocationType (String locationType) {
        this.locationType = locationType;
    }

    public void setLongitude (double longitude) {
        this.longitude = longitude;
    }

    public void setNotes (String notes) {
        this.notes = notes;
    }

    public void setPostcode (String postcode) {
        this.postcode = postcode;
    }

    public void setRoadType (String roadType) {
        this.roadType = roadType;
    }

    public void setStore (String store) {
        this.store = store;
    }

    /**
     * Fields other than these four stay null, and isEditable keeps its initial true.
     */
    public DeliveryAddressData (String id, boolean isDefault, double latitude, double longitude) {
        this.id = id;
        this.isDefault = isDefault;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Copies every field from the entity except isEditable, which stays true because this
     * constructor does not set it.
     */
    public DeliveryAddressData (DeliveryAddress address) {
        this.id = address.getId();
        this.store = address.getStore();

        this.isDefault = address.is_default();
        this.line1 = address.getLine1();
        this.address = address.getAddress();
        this.notes = address.getNotes();
        this.city = address.getCity();
        this.postcode = address.getPostcode();

        this.latitude = address.getLat();
        this.longitude = address.getLng();

        this.locationType = address.getLocation_type();
        this.roadType = address.getRoad_type();
        this.image = address.getImage();

        this.contactName = address.getContact_name();
        this.contactPhone = address.getContact_phone();
    }

}

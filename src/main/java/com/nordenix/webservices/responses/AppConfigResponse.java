/*
 * Holds two Gson-mapped reply shapes for app configuration: the home screen setup and an update
 * check. Gson fills the private fields by the JSON keys in their SerializedName annotations.
 * Renaming a Java field keeps the mapping, but changing an annotation value stops that key from
 * being read.
 */
package com.nordenix.webservices.responses;

import com.nordenix.models.DeliveryAddressData;
import com.nordenix.models.SliderData;

public class AppConfigResponse {

    /**
     * Home screen setup: top slider content, whether to show an address popup, and a delivery
     * address. Setters let the app replace any of the three after parsing.
     */
    public static class HomeConfigResponse {

        @com.google.gson.annotations.SerializedName("top_sliders")
        private SliderData sliderData;

        @com.google.gson.annotations.SerializedName("show_address_popup")
        private boolean showAddressPopup;

        @com.google.gson.annotations.SerializedName("delivery_address")
        private DeliveryAddressData deliveryAddress;

        public DeliveryAddressData getDeliveryAddress() {
            return deliveryAddress;
        }

        public SliderData getSliderData() {
            return sliderData;
        }

        public boolean isShowAddressPopup() {
            return showAddressPopup;
        }

        public void setDeliveryAddress(DeliveryAddressData deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public void setShowAddressPopup(boolean showAddressPopup) {
            this.showAddressPopup = showAddressPopup;
        }

        public void setSliderData(SliderData sliderData) {
            this.sliderData = sliderData;
        }

        @Override
        public String toString() {
            // Prints only the slider data; the popup flag and the delivery address are left out of
            // the text.
            return "HomeConfigResponse{" +
                    "sliderData=" + sliderData +
                    '}';
        }
    }

    /**
     * Update check result with no setters, so its two flags come only from parsing and keep Java's
     * default of false when the reply omits a key.
     */
    public static class UpdateAppResponse {

        @com.google.gson.annotations.SerializedName("need_update")
        private boolean isUpdatedNeeded;

        @com.google.gson.annotations.SerializedName("force_update")
        private boolean isForceUpdate;

        public boolean isUpdatedNeeded() {
            return isUpdatedNeeded;
        }

        public boolean isForceUpdate() {
            return isForceUpdate;
        }

        @Override
        public String toString() {
            return "UpdateAppResponse{" +
                    "isUpdatedNeeded=" + isUpdatedNeeded +
                    ", isForceUpdate='" + isForceUpdate + '\'' +
                    '}';
        }
    }

}

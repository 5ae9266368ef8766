/*
 * Groups Gson reply shapes for a loyalty points feature: paged lists of rewards, redeemed rewards
 * and point history, plus reward details, a redemption form and a redemption result. Each nested
 * class maps JSON keys to private fields through SerializedName and offers getters, with setters
 * where values can be changed after parsing. The paged lists signal more pages by a non-null next
 * link. Their total counts and previous links are parsed but have no getters. The redemption
 * result decides success by comparing its status string ignoring case.
 */
package com.nordenix.webservices.responses;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.nordenix.models.DeliveryAddressData;
import com.nordenix.models.LoyaltyPointData;
import com.nordenix.models.LoyaltyPointHistoryData;
import com.nordenix.models.LoyaltyPointRedemptionRewardData;
import com.nordenix.models.LoyaltyPointRewardData;

import java.util.ArrayList;

public class LoyaltyPointResponse {

    /**
     * One page of rewards, plus the text to show when the list is empty.
     */
    public static class LoyaltyPointRewardList {

        @com.google.gson.annotations.SerializedName("empty_state_text")
        private String emtpyStateText;

        @com.google.gson.annotations.SerializedName("total_pages")
        private int totalPages;

        @com.google.gson.annotations.SerializedName("total_elements")
        private int totalElements;

        @com.google.gson.annotations.SerializedName("next")
        private String next;

        @com.google.gson.annotations.SerializedName("previous")
        private String previous;

        /**
         * Null until Gson fills it from the results key or setResults replaces it.
         */
        @com.google.gson.annotations.SerializedName("results")
        private ArrayList<LoyaltyPointRewardData> results = null;

        public String getEmtpyStateText() {
            return emtpyStateText;
        }

        public ArrayList<LoyaltyPointRewardData> getResults() {
            return results;
        }

        public boolean hasNext() {
            // Any non-null next link, even an empty one, counts as another page.
            return next != null;
        }

        public void setResults(ArrayList<LoyaltyPointRewardData> results) {
            this.results = results;
        }
    }

    /**
     * Same shape and paging rule as the reward list, holding redeemed reward entries instead.
     */
    public static class LoyaltyPointRedemptionRewardList {

        @com.google.gson.annotations.SerializedName("empty_state_text")
        private String emtpyStateText;

        @com.google.gson.annotations.SerializedName("total_pages")
        private int totalPages;

        @com.google.gson.annotations.SerializedName("total_elements")
        private int totalElements;

        @com.google.gson.annotations.SerializedName("next")
        private String next;

        @com.google.gson.annotations.SerializedName("previous")
        private String previous;

        @com.google.gson.annotations.SerializedName("results")
        private ArrayList<LoyaltyPointRedemptionRewardData> results = null;

        public String getEmtpyStateText() {
            return emtpyStateText;
        }

        public ArrayList<LoyaltyPointRedemptionRewardData> getResults() {
            return results;
        }

        public boolean hasNext() {
            return next != null;
        }

        public void setResults(ArrayList<LoyaltyPointRedemptionRewardData> results) {
            this.results = results;
        }
    }

    /**
     * A single reward with its confirmation text and the loyalty point data sent with it; all
     * three values can be replaced through the setters.
     */
    public static class LoyaltyPointRewardDetails {

        @com.google.gson.annotations.SerializedName("confirmation_text")
        private String confirmationText;

        @com.google.gson.annotations.SerializedName("reward")
        private LoyaltyPointRewardData loyaltyPointRewardData;

        @com.google.gson.annotations.SerializedName("loyalty_point")
        private LoyaltyPointData loyaltyPointData;

        public String getConfirmationText() {
            return confirmationText;
        }

        public LoyaltyPointData getLoyaltyPointData() {
            return loyaltyPointData;
        }

        public LoyaltyPointRewardData getLoyaltyPointRewardData() {
            return loyaltyPointRewardData;
        }

        public void setConfirmationText(String confirmationText) {
            this.confirmationText = confirmationText;
        }

        public void setLoyaltyPointData(LoyaltyPointData loyaltyPointData) {
            this.loyaltyPointData = loyaltyPointData;
        }

        public void setLoyaltyPointRewardData(LoyaltyPointRewardData loyaltyPointRewardData) {
            this.loyaltyPointRewardData = loyaltyPointRewardData;
        }
    }

    /**
     * A history page. Unlike the reward lists, its next link can be read and set, and it carries a
     * footer note instead of an empty-state text.
     */
    public static class LoyaltyPointRewardHistory {

        @com.google.gson.annotations.SerializedName("results")
        private ArrayList<LoyaltyPointHistoryData> results;

        @com.google.gson.annotations.SerializedName("next")
        private String next;

        @com.google.gson.annotations.SerializedName("footer_note")
        private String footerNote;

        public String getFooterNote() {
            return footerNote;
        }

        public String getNext() {
            return next;
        }

        public ArrayList<LoyaltyPointHistoryData> getResults() {
            return results;
        }

        public boolean hasNext() {
            return next != null;
        }

        public void setFooterNote(String footerNote) {
            this.footerNote = footerNote;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public void setResults(ArrayList<LoyaltyPointHistoryData> results) {
            this.results = results;
        }
    }

    /**
     * Redemption form content: confirmation text, a header note and a default delivery address,
     * each replaceable through its setter.
     */
    public static class LoyaltyPointRedemptionForm {

        @SerializedName("confirmation_text")
        private String confirmationText;

        @SerializedName("header_note")
        private String headerNote;

        @SerializedName("default_delivery_address")
        private DeliveryAddressData defaultDeliveryAddress;

        public String getConfirmationText() {
            return confirmationText;
        }

        public DeliveryAddressData getDefaultDeliveryAddress() {
            return defaultDeliveryAddress;
        }

        public String getHeaderNote() {
            return headerNote;
        }

        public void setConfirmationText(String confirmationText) {
            this.confirmationText = confirmationText;
        }

        public void setDefaultDeliveryAddress(DeliveryAddressData defaultDeliveryAddress) {
            this.defaultDeliveryAddress = defaultDeliveryAddress;
        }

        public void setHeaderNote(String headerNote) {
            this.headerNote = headerNote;
        }
    }

    /**
     * Outcome of a redemption. It is also carried in a Parcel through its Parcelable wrapper,
     * which reads and writes title, message and status only through the getters and setters below.
     */
    public static class LoyaltyPointRedemptionResult {

        public static final String STATUC_FAILED = "FAILED";
        public static final String STATUS_SUCCESS = "SUCCESS";

        @SerializedName("title")
        private String title;

        @SerializedName("message")
        private String message;

        @SerializedName("status")
        String status;

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        /**
         * A null or empty status is not a success. Otherwise the check ignores case, so "success"
         * and "SUCCESS" both pass, while any other value, FAILED included, does not.
         */
        public boolean isStatusSuccess() {
            return !TextUtils.isEmpty(getStatus()) && getStatus().equalsIgnoreCase(STATUS_SUCCESS);
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}

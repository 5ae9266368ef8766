/*
 * Forwards loyalty-point reads to the loyalty point client, converting each int page number to its
 * decimal string; page 2, for example, is sent as "2". The outer class holds no state, so one
 * instance can serve any store and user token. RedemptionRequest handles one reward: fetching its
 * form, validating it and submitting it. Only submission carries the delivery address set through
 * withDeliveryAddressBody.
 */
package com.nordenix.webservices.requests;

import com.google.gson.annotations.SerializedName;
import com.nordenix.models.StoreLoyaltyPointData;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.LoyaltyPointResponse;

import io.reactivex.Observable;

public class LoyaltyPointRequest {

    public Observable<LoyaltyPointResponse.LoyaltyPointRedemptionRewardList> getLoyaltyPointRedemptionRewardList(String userToken, String storeId, int page) {
        // String.valueOf turns the page into text; zero or negative pages are passed through
        // unchecked.
        return WebClient.getLoyaltyPointClient().getLoyaltyPointRedemptionRewardList(userToken, storeId, String.valueOf(page));
    }
    public Observable<LoyaltyPointResponse.LoyaltyPointRewardDetails> getLoyaltyPointRewardDetails(String userToken, String storeId, String rewardId) {
        return WebClient.getLoyaltyPointClient().getLoyaltyPointRewardDetails(userToken, storeId, rewardId);
    }
    public Observable<LoyaltyPointResponse.LoyaltyPointRewardList> getLoyaltyPointRewardList(String userToken, String storeId, int page) {
        return WebClient.getLoyaltyPointClient().getLoyaltyPointRewardList(userToken, storeId, String.valueOf(page));
    }
    public Observable<StoreLoyaltyPointData> getLoyaltyPointTotal(String userToken, String storeId) {
        return WebClient.getLoyaltyPointClient().getLoyaltyPointTotal(userToken, storeId);
    }
    public Observable<LoyaltyPointResponse.LoyaltyPointRewardHistory> getLoyaltyPointTransactionHistory(String userToken, String storeId, int page) {
        return WebClient.getLoyaltyPointClient().getLoyaltyPointTransactionHistory(userToken, storeId, String.valueOf(page));
    }

    public static class RedemptionRequest {
        /**
         * Serialized under delivery_address; it stays null until withDeliveryAddressBody is
         * called.
         */
        @SerializedName("delivery_address") private DeliveryAddressBody deliveryAddress;

        public Observable<LoyaltyPointResponse.LoyaltyPointRedemptionForm> getLoyaltyPointRedemptionForm(String userToken, String storeId, String rewardId) {
            // Fetching the form uses only the ids and token, not the delivery address held here.
            return WebClient.getLoyaltyPointClient().getLoyaltyPointRedemptionForm(userToken, storeId, rewardId);
        }
        public Observable<LoyaltyPointResponse.LoyaltyPointRedemptionResult> submitRedemptionForm(String userToken, String storeId, String rewardId) {
            // Passes this request as the body, so the delivery address must be set beforehand to
            // be included.
            return WebClient.getLoyaltyPointClient().submitRedemption(userToken, storeId, rewardId, this);
        }
        public Observable<LoyaltyPointResponse.LoyaltyPointRedemptionResult> validateRedemption(String userToken, String storeId, String rewardId) {
            // Validation likewise sends only the ids and token.
            return WebClient.getLoyaltyPointClient().validateRedemption(userToken, storeId, rewardId);
        }

        public RedemptionRequest withDeliveryAddressBody(DeliveryAddressBody deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
            return this;
        }

        /**
         * Each field maps to the JSON key shown; the chained with* setters fill them in any order,
         * and any left unset stay null.
         */
        public static class DeliveryAddressBody {
            @SerializedName("id") private String id;
            @SerializedName("contact_name") private String contactName;
            @SerializedName("contact_phone") private String contactPhone;

            public DeliveryAddressBody withContactName(String contactName) {
                this.contactName = contactName;
                return this;
            }

            public DeliveryAddressBody withContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
                return this;
            }

            public DeliveryAddressBody withId(String id) {
                this.id = id;
                return this;
            }
        }
    }
}

package com.nordenix.webservices.requests;

import com.google.gson.t.c;
import com.nordenix.models.StoreLoyaltyPointData;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.LoyaltyPointResponse;

import i.b.n_2;

/**
 * Page numbers arrive as int and are sent as their decimal string, for example page 2 becomes "2".
 */
public class LoyaltyPointRequest {

    public n_2<LoyaltyPointResponse.LoyaltyPointRedemptionRewardList> getLoyaltyPointRedemptionRewardList(String userToken, String storeId, int page) {
        return WebClient.getLoyaltyPointClient().getLoyaltyPointRedemptionRewardList(userToken, storeId, String.valueOf(page));
    }
    public n_2<LoyaltyPointResponse.LoyaltyPointRewardDetails> getLoyaltyPointRewardDetails(String userToken, String storeId, String rewardId) {
        return WebClient.getLoyaltyPointClient().getLoyaltyPointRewardDetails(userToken, storeId, rewardId);
    }
    public n_2<LoyaltyPointResponse.LoyaltyPointRewardList> getLoyaltyPointRewardList(String userToken, String storeId, int page) {
        return WebClient.getLoyaltyPointClient().getLoyaltyPointRewardList(userToken, storeId, String.valueOf(page));
    }
    public n_2<StoreLoyaltyPointData> getLoyaltyPointTotal(String userToken, String storeId) {
        return WebClient.getLoyaltyPointClient().getLoyaltyPointTotal(userToken, storeId);
    }
    public n_2<LoyaltyPointResponse.LoyaltyPointRewardHistory> getLoyaltyPointTransactionHistory(String userToken, String storeId, int page) {
        return WebClient.getLoyaltyPointClient().getLoyaltyPointTransactionHistory(userToken, storeId, String.valueOf(page));
    }

    /**
     * Only submitRedemptionForm sends this object as a body; the form and validate calls send only
     * path values.
     */
    public static class RedemptionRequest {
        @c("delivery_address") private DeliveryAddressBody deliveryAddress;

        public n_2<LoyaltyPointResponse.LoyaltyPointRedemptionForm> getLoyaltyPointRedemptionForm(String userToken, String storeId, String rewardId) {
            return WebClient.getLoyaltyPointClient().getLoyaltyPointRedemptionForm(userToken, storeId, rewardId);
        }
        public n_2<LoyaltyPointResponse.LoyaltyPointRedemptionResult> submitRedemptionForm(String userToken, String storeId, String rewardId) {
            return WebClient.getLoyaltyPointClient().submitRedemption(userToken, storeId, rewardId, this);
        }
        public n_2<LoyaltyPointResponse.LoyaltyPointRedemptionResult> validateRedemption(String userToken, String storeId, String rewardId) {
            return WebClient.getLoyaltyPointClient().validateRedemption(userToken, storeId, rewardId);
        }

        public RedemptionRequest withDeliveryAddressBody(DeliveryAddressBody deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
            return this;
        }

        /**
         * Serialized as delivery_address with id, contact_name and contact_phone; unset fields
         * stay null.
         */
        public static class DeliveryAddressBody {
            @c("id") private String id;
            @c("contact_name") private String contactName;
            @c("contact_phone") private String contactPhone;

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

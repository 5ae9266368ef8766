/*
 * Groups order-related calls into three nested request types that each keep their own values and
 * forward them to WebClient. Order stores a store id and an order id for reading, completing and
 * reordering orders. Rating stores the same ids plus a review, a score and rating types, and posts
 * itself when creating a rating. ComplaintRequest builds the body for a complaint about one order
 * line from that line and a set of complaint options, while its network methods take all ids as
 * arguments.
 */
package com.nordenix.webservices.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nordenix.models.CartData;
import com.nordenix.models.ChangeOrderInfoData;
import com.nordenix.models.ComplaintData;
import com.nordenix.models.ComplaintOptionData;
import com.nordenix.models.OrderData;
import com.nordenix.models.OrderLineData;
import com.nordenix.models.OrderRatingData;
import com.nordenix.models.RatingTypeData;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.ComplaintResponse;
import com.nordenix.webservices.responses.OrderResponse;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class OrderRequest {
    public static class Order {
        private String storeId;
        private String orderId;

        private String getOrderId() {
            return orderId;
        }

        private String getStoreId() {
            return storeId;
        }

        public Observable<OrderData> completeOrder(String token) {
            return WebClient.getOrderClient().completeOrder(token, getStoreId(), getOrderId());
        }

        public Observable<ChangeOrderInfoData> getChangeOrderPermission(String token) {
            return WebClient.getOrderClient().getChangeOrderPermission(token, getStoreId(), getOrderId());
        }

        public Observable<OrderData> getOrderDetails(String token) {
            return WebClient.getOrderClient().getOrderDetails(token, getStoreId(), getOrderId());
        }

        public Observable<OrderResponse.OrderList> getOrders(String token, String orders, String page) {
            // Uses only the store id; the order id field is not sent, and the list filter and page
            // come from the arguments.
            return WebClient.getOrderClient().getOrders(token, getStoreId(), orders, page);
        }

        public Observable<OrderResponse.OrderList> getOrdersThatNeedsRating(String userToken) {
            // Always asks for the first page, as the string "1", so later pages cannot be fetched
            // through this method.
            return WebClient.getOrderClient().getOrdersThatNeedsRating(userToken, getStoreId(), String.valueOf(1));
        }

        public Observable<CartData> requestReOrder(String token) {
            return WebClient.getOrderClient().requestReOrder(token, getStoreId(), getOrderId());
        }

        public Order withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Order withStoreId(String storeId) {
            this.storeId = storeId;
            return this;
        }
    }


    public static class Rating {
        /**
         * orderId and storeId have no SerializedName and are used as call arguments; review, value
         * and order_rating_types are the annotated fields of the rating body.
         */
        private String orderId;
        private String storeId;
        @SerializedName("review") private String review;
        /**
         * Stays 0 when withValue is not called.
         */
        @SerializedName("value") private float value;
        @SerializedName("order_rating_types") private List<RatingTypeData> ratingTypes;

        public Observable<OrderRatingData> createOrderRating(String accessToken) {
            // Passes this object as the rating body together with the ids held in its fields.
            return WebClient.getOrderClient().createOrderRating(accessToken, storeId, orderId, this);
        }

        public Observable<OrderResponse.RatingType> getOrderRatingType(String accessToken){
            // Uses only the access token; none of this object's fields are sent.
            return  WebClient.getOrderClient().getOrderRatingTypes(accessToken);
        }

        public Rating withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Rating withReview(String review) {
            this.review = review;
            return this;
        }

        public Rating withStoreId(String storeId) {
            this.storeId = storeId;
            return this;
        }

        public Rating withValue(float value) {
            this.value = value;
            return this;
        }

        public Observable<ResponseBody> dismissRating(String accessToken) {
            return WebClient.getOrderClient().dismissRating(accessToken, storeId, orderId);
        }

        public Rating withTypes(List<RatingTypeData> types) {
            this.ratingTypes = types;
            return this;
        }
    }

    /**
     * The three Expose-annotated fields form the complaint body when Gson is set to honour Expose;
     * orderLineData and complaintOptions hold the source objects returned by the getters.
     */
    public static class ComplaintRequest implements Serializable {

        @Expose
        @SerializedName("order_line")
        private String orderLine;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("incident_types")
        private ArrayList<HashMap<String, String>> incidentTypes = null;
        private OrderLineData orderLineData;
        private List<ComplaintOptionData> complaintOptions ;

        /**
         * Leaves every field null, including incidentTypes.
         */
        public ComplaintRequest() {
        }

        public ComplaintRequest(OrderLineData orderLineData, List<ComplaintOptionData> complaintOptions, String description) {
            this.orderLineData = orderLineData;
            // orderLine comes from the line's id, so a null orderLineData throws
            // NullPointerException here.
            this.orderLine = orderLineData.getId();
            this.complaintOptions = complaintOptions;
            // Built once at construction; later changes to the options list are not reflected in
            // incidentTypes.
            this.incidentTypes = getIncidentTypes(complaintOptions);
            this.description = description;
        }

        /**
         * Produces one single-entry map per option, in list order; options with ids "a" and "b",
         * for example, give [{"id":"a"},{"id":"b"}]. An empty list gives an empty list, and a null
         * list throws.
         */
        private ArrayList<HashMap<String, String>> getIncidentTypes(List<ComplaintOptionData> complaintOptions) {
            ArrayList<HashMap<String, String>> incidentTypes = new ArrayList<>();
            for (ComplaintOptionData complaintOption : complaintOptions) {
                HashMap<String, String> singleIncidentType = new HashMap<>();
                singleIncidentType.put("id",complaintOption.getId());
                incidentTypes.add(singleIncidentType);
            }

            return incidentTypes;
        }
        public Observable<ComplaintResponse.ComplaintOptionList> getComplaintOptions (String accessToken, String storeId, String orderId) {
            return WebClient.getIncidentClient().getComplaintOptions(accessToken,  storeId, orderId);
        }

        public List<ComplaintOptionData> getComplaintOptions() {
            return complaintOptions;
        }

        public Observable<ComplaintResponse.ComplaintList> getComplaints(String accessToken,  String storeId, String orderId) {
            return WebClient.getIncidentClient().getComplaints(accessToken,  storeId, orderId);
        }

        public Observable<ResponseBody> createComplaints(String accessToken, String storeId, String orderId, ArrayList<ComplaintData> complaintData){
            // Sends the complaint list given as an argument rather than this object's fields.
            return WebClient.getIncidentClient().createComplaints(accessToken, storeId, orderId, complaintData);
        }

        public String getOrderLine() {
            return orderLine;
        }

        public String getDescription() {
            return description;
        }

        public OrderLineData getOrderLineData() {
            return orderLineData;
        }

    }
}

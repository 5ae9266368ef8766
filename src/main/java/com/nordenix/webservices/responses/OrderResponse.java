/*
 * Gson models for two paginated list payloads, orders and rating types. Each holds a total count,
 * next and previous page links and a results array, and callers page by reading getNext and
 * checking hasNext.
 */
package com.nordenix.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.nordenix.models.OrderData;
import com.nordenix.models.RatingTypeData;

import java.util.List;

public class OrderResponse {
    public static class OrderList {
        @SerializedName("count")
        private int count;
        @SerializedName("next")
        private String next;
        @SerializedName("previous")
        private String previous;
        /**
         * Stays null when the payload has no results key.
         */
        @SerializedName("results")
        private List<OrderData> results = null;

        public OrderList() {
        }

        public String getNext() {
            return next;
        }

        public List<OrderData> getResults() {
            return results;
        }

        /**
         * Paging ends only on a null link; an empty string still counts as another page.
         */
        public boolean hasNext() {
            return getNext() != null;
        }
    }

    public static class RatingType {
        @SerializedName("count")
        private int count;
        @SerializedName("next")
        private String next;
        @SerializedName("previous")
        private String previous;
        @SerializedName("results")
        private List<RatingTypeData> results;

        public RatingType() {
        }

        public String getNext() {
            return next;
        }

        public List<RatingTypeData> getResults() {
            return results;
        }

        /**
         * Same rule as OrderList: any non-null next link means more pages.
         */
        public boolean hasNext() {
            return getNext() != null;
        }
    }
}

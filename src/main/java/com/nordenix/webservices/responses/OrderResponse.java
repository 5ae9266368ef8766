package com.nordenix.webservices.responses;

import com.google.gson.t.c;
import com.nordenix.models.OrderData;
import com.nordenix.models.RatingTypeData;

import java.util.List;

public class OrderResponse {
    public static class OrderList {
        @c("count")
        private int count;
        @c("next")
        private String next;
        @c("previous")
        private String previous;
        @c("results")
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
         * A null next link marks the last page; an empty string still counts as another page here.
         */
        public boolean hasNext() {
            return getNext() != null;
        }
    }

    public static class RatingType {
        @c("count")
        private int count;
        @c("next")
        private String next;
        @c("previous")
        private String previous;
        @c("results")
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
         * Same last-page rule as OrderList: only a null next link ends paging.
         */
        public boolean hasNext() {
            return getNext() != null;
        }
    }
}

/*
 * Maps one page of a paged cart listing: results plus links to the neighbouring pages. hasNext and
 * hasPrevious turn those links into booleans for paging.
 */
package com.nordenix.webservices.responses;

import android.text.TextUtils;

import com.nordenix.models.CartData;

import java.util.List;

public class CartResponse {

    public static class CartList {

        @com.google.gson.annotations.SerializedName("previous")
        private String previous;

        @com.google.gson.annotations.SerializedName("next")
        private String next;

        @com.google.gson.annotations.SerializedName("count")
        private int count;

        @com.google.gson.annotations.SerializedName("results")
        private List<CartData> results;

        public String getNext() {
            return next;
        }

        public List<CartData> getResults() {
            return results;
        }

        public boolean hasNext() {
            // A null link and an empty link both mean there is no further page.
            return getNext() != null && !getNext().isEmpty();

        }

        public boolean hasPrevious() {
            return !TextUtils.isEmpty(previous);
        }
    }
}

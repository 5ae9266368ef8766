/*
 * Maps one page of an inventory listing: results, a total count, and previous and next links typed
 * as Object so that any JSON value fits. hasNext treats any non-null next value as another page,
 * an empty string included, unlike CartList, which also treats empty as none.
 */
package com.nordenix.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.nordenix.models.InventoryData;

import java.util.ArrayList;
import java.util.List;

public class InventoryResponse {

    public static class Inventories {

        @SerializedName("results")
        private ArrayList<InventoryData> inventories;

        @SerializedName("count")
        private int count;

        @com.google.gson.annotations.SerializedName("previous")
        private Object previous;

        @com.google.gson.annotations.SerializedName("next")
        private Object next;

        public int getCount() {
            return count;
        }

        public List<InventoryData> getInventories() {
            return inventories;
        }

        public Object getNext() {
            return next;
        }

        public Object getPrevious() {
            return previous;
        }

        public boolean hasNext() {
            return next != null;
        }
    }
}

/*
 * Gson reply holders for the complaint endpoints. Each nested class maps one JSON reply's
 * "results" array to a typed list and hands it out through its getter.
 */
package com.nordenix.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.nordenix.models.ComplaintData;
import com.nordenix.models.ComplaintOptionData;

import java.util.List;

public class ComplaintResponse {

    /**
     * Reply listing an order's complaints.
     */
    public static class ComplaintList {

        @SerializedName("results")
        private List<ComplaintData> results;

        /**
         * Gson leaves the list null when the reply has no "results" key, so callers cannot rely on
         * an empty list here.
         */
        public List<ComplaintData> getResults() {
            return results;
        }
    }

    /**
     * Reply listing the complaint types of an order.
     */
    public static class ComplaintOptionList {

        @SerializedName("results")
        private List<ComplaintOptionData> results;

        public List<ComplaintOptionData> getResults() {
            return results;
        }
    }
}

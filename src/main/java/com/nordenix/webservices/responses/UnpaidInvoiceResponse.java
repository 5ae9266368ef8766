/*
 * Gson model for the unpaid invoice list: the total count, how many are overdue from
 * count_overdue, and the invoices under results.
 */
package com.nordenix.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.nordenix.models.InvoiceData;

import java.util.List;

public class UnpaidInvoiceResponse {


    public static class UnpaidInvoiceList {
        @SerializedName("count")
        private int count;
        /**
         * Null until deserialized or set; this envelope has no next link, so there is no paging.
         */
        @SerializedName("results")
        private List<InvoiceData> result = null;
        @SerializedName("count_overdue")
        private int countOverdue;

        public int getCount() {
            return count;
        }

        public int getCountOverdue() {
            return countOverdue;
        }

        public List<InvoiceData> getResult() {
            return result;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCountOverdue(int countOverdue) {
            this.countOverdue = countOverdue;
        }

        public void setResult(List<InvoiceData> result) {
            this.result = result;
        }
    }
}

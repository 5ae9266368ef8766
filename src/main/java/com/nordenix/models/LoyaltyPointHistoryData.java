/*
 * Groups loyalty transactions under one header, with Gson filling both fields from JSON. It is
 * Serializable so a list of these can travel in a Parcel through Java serialization.
 */
package com.nordenix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoyaltyPointHistoryData implements Serializable {
    @SerializedName("header") private String header;
    /**
     * Stays null when the JSON has no transactions key.
     */
    @SerializedName("transactions") private ArrayList<LoyaltyPointTransactionData> transactions;

    public String getHeader() {
        return header;
    }

    public ArrayList<LoyaltyPointTransactionData> getTransactions() {
        return transactions;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setTransactions(ArrayList<LoyaltyPointTransactionData> transactions) {
        this.transactions = transactions;
    }
}

package com.nordenix.webservices.responses;

public class ComplaintResponse {

    /**
     * Reply listing an order's complaints. No field of it is read by the app.
     */
    public static class ComplaintList {
    }

    /**
     * Reply listing the complaint types of an order. No field of it is read by the app.
     */
    public static class ComplaintOptionList {
    }
}

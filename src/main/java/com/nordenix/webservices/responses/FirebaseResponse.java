/*
 * Maps two small Gson replies: one carrying a single message string, the other a device
 * registration record with id, registration id, type and user. Fields are private with getters
 * only, so their values come solely from parsing.
 */
package com.nordenix.webservices.responses;

public class FirebaseResponse {

    public static class DeleteToken {

        @com.google.gson.annotations.SerializedName(value = "message")
        private String message;

        /**
         * The only accessor for message; it returns null when the reply lacked the key.
         */
        public String testMessage() {
            return message;
        }

    }

    public static class DeviceRegistration {

        @com.google.gson.annotations.SerializedName(value = "id")
        private String id;

        @com.google.gson.annotations.SerializedName(value = "registration_id")
        private String registrationId;

        @com.google.gson.annotations.SerializedName("type")
        private String type;

        /**
         * The JSON user key is kept as a string id, under a Java name that differs from the key.
         */
        @com.google.gson.annotations.SerializedName(value = "user")
        private String userId;

        public String getId() {
            return id;
        }

        public String getRegistrationId() {
            return registrationId;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }
    }
}

package com.nordenix.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.nordenix.models.UserData;

public class AccountsResponse {

    /**
     * Reply of sign-up and sign-in: the auth token and the signed-in user.
     */
    public static class UserResponse {
        /**
         * Either field stays null when the reply lacks its key.
         */
        @SerializedName("token")
        private String token;
        @SerializedName("user")
        private UserData user;

        public String getToken() {
            return token;
        }

        public UserData getUser() {
            return user;
        }
    }

    /**
     * Upload signature for Cloudinary: the signature, the API key and the timestamp it was made
     * for.
     */
    public static class ImageSignResponse {
        @SerializedName("signature")
        private String signature;
        /**
         * The JSON key is api_key; the getter calls it the key.
         */
        @SerializedName("api_key")
        private String key;
        /**
         * When the reply has no timestamp, Gson leaves this at 0.
         */
        @SerializedName("timestamp")
        private long timestamp;

        /**
         * Gson builds the reply through this no-argument constructor. Fields the reply lacks keep
         * their defaults: null for the strings, 0 for the timestamp.
         */
        public ImageSignResponse() {
        }

        public String getKey() {
            return key;
        }

        public String getSignature() {
            return signature;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}

/*
 * Gson model for a referral code: its code and name, the benefit values for the user and for the
 * store, and two type/value pairs for the primary condition and primary benefit. Every field also
 * has a setter, so the object can be filled in code.
 */
package com.nordenix.webservices.responses;

import com.google.gson.annotations.SerializedName;

public class ReferralResponse {

    public static class ReferralCode {
        /**
         * Without SerializedName, Gson matches code and name by their field names.
         */
        private String code;
        private String name;
        @SerializedName("user_benefit_value")
        private int userValue;
        @SerializedName("store_benefit_value")
        private int storeValue;
        @SerializedName("primary_condition")
        private PrimaryData condition;
        @SerializedName("primary_benefit")
        private PrimaryData benefit;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PrimaryData getCondition() {
            return condition;
        }

        public PrimaryData getBenefit() {
            return benefit;
        }

        public int getUserValue() {
            return userValue;
        }

        public int getStoreValue() {
            return storeValue;
        }

        public void setUserValue(int userValue) {
            this.userValue = userValue;
        }

        public void setStoreValue(int storeValue) {
            this.storeValue = storeValue;
        }

        public void setCondition(PrimaryData condition) {
            this.condition = condition;
        }

        public void setBenefit(PrimaryData benefit) {
            this.benefit = benefit;
        }

        /**
         * Shared shape of primary_condition and primary_benefit, with type and value matched by
         * field name. It is an inner class, so an instance built in code needs an enclosing
         * ReferralCode.
         */
        public class PrimaryData {
            private String type;
            private int value;

            public String getType() {
                return type;
            }

            public int getValue() {
                return value;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}

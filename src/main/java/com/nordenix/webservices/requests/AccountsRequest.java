/*
 * Groups the request bodies and call helpers for account, store, delivery, customership, image and
 * push-token endpoints. Each nested type either holds fields that Gson maps to JSON keys through
 * @SerializedName, or only forwards arguments to WebClient.getAccountsClient(). Every call helper
 * returns the client's result directly, mostly as an RxJava Observable. Helpers that send a body
 * pass this, so whatever was set through setters, builders or with-methods is what the client
 * receives. Tokens, ids and maps are forwarded as given, with no checks here.
 */
package com.nordenix.webservices.requests;

import com.google.gson.annotations.SerializedName;
import com.nordenix.models.BalanceTransactionData;
import com.nordenix.models.CustomershipData;
import com.nordenix.models.DeliveryAddressData;
import com.nordenix.models.DeliveryContactData;
import com.nordenix.models.NextDeliveryInfoData;
import com.nordenix.models.ProductLimitUsageData;
import com.nordenix.models.ProductRequestData;
import com.nordenix.models.SectorData;
import com.nordenix.models.StoreData;
import com.nordenix.models.StoreLocationData;
import com.nordenix.models.UserData;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.AccountsResponse;
import com.nordenix.webservices.responses.FirebaseResponse;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class AccountsRequest implements Serializable {

    private static final String KEY_EMAIL = "email";
    private static final String KEY_NAME = "name";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /**
     * The outer class has no fields, so these three lookups only forward the token and, for a
     * single sector, its id.
     */
    public Observable<SectorData> getSector(String token, String sectorId) {
        return WebClient.getAccountsClient().getSector(token, sectorId);
    }

    public Observable<List<SectorData>> getSectors(String token) {
        return WebClient.getAccountsClient().getSectors(token);
    }

    public Observable<List<StoreLocationData>> getStoreLocations(String token){
        return WebClient.getAccountsClient().getStoreLocations(token);
    }

    /**
     * Stateless holder for the user update call; the public no-arg constructor lets it be created
     * anywhere without setup.
     */
    public static class UpdateUser {
        public UpdateUser() {

        }

        /**
         * The path id is read from the user object itself, so user must be non-null and already
         * carry its id. The whole user is also sent as the body.
         */
        public Observable<UserData> update(String token, UserData user) {
            return WebClient.getAccountsClient().updateUser(token, user.getId(), user);
        }
    }

    /**
     * One body type serves five calls: sign-up, sign-up code generation, password reset, reset
     * code generation and reset token generation. Each call sends this object with whatever fields
     * are set at that moment.
     */
    public static class AuthorizationRequest {

        /**
         * These annotations fix the JSON keys, so renaming a Java field leaves the payload
         * unchanged, but editing an annotation changes it.
         */
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("password")
        private String password;
        @SerializedName("phone")
        private String phone;
        @SerializedName("nexmo_verification_code")
        private String nexmoVerificationCode;
        @SerializedName("nexmo_request_id")
        private String nexmoRequestId;
        @SerializedName("token")
        private String token;

        /**
         * extraOptions is handed to the client next to the body and is passed through unchanged.
         */
        public Observable<AccountsResponse.UserResponse> signUp(HashMap<String, String> extraOptions) {
            return WebClient.getAccountsClient().requestSignUp(extraOptions, this);
        }


        /**
         * The code generation and reset calls get back a plain string map rather than a user
         * response.
         */
        public Observable<Map<String, String>> generateSignUpVerificationCode() {
            return WebClient.getAccountsClient().requestGenerateCodeForSignUp(this);
        }

        public Observable<Map<String, String>> resetPassword() {
            return WebClient.getAccountsClient().requestResetPassword(this);
        }

        public Observable<Map<String, String>> generateResetPasswordVerificationCode() {
            return WebClient.getAccountsClient().requestGenerateCodeForResetPassword(this);
        }

        public Observable<Map<String, String>> generateResetPasswordToken() {
            return WebClient.getAccountsClient().requestGenerateResetPasswordToken(this);
        }

        /**
         * This constructor is package-private: the parcel wrapper's read uses it to make an empty
         * instance before calling the setters. Outside this package, instances come from
         * Builder.build.
         */
        AuthorizationRequest() {
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNexmoVerificationCode() {
            return nexmoVerificationCode;
        }

        public void setNexmoVerificationCode(String nexmoVerificationCode) {
            this.nexmoVerificationCode = nexmoVerificationCode;
        }

        public String getNexmoRequestId() {
            return nexmoRequestId;
        }

        public void setNexmoRequestId(String nexmoRequestId) {
            this.nexmoRequestId = nexmoRequestId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Collects values through chained setters. Each build call creates a new, separate
         * AuthorizationRequest from the current values, and any field never set stays null.
         */
        public static class Builder {
            private String firstName;
            private String lastName;
            private String password;
            private String phone;
            private String nexmoVerificationCode;
            private String nexmoRequestId;
            private String token;

            public Builder firstName(String firstName) {
                this.firstName = firstName;
                return this;
            }

            public Builder lastName(String lastName) {
                this.lastName = lastName;
                return this;
            }

            public Builder password(String password) {
                this.password = password;
                return this;
            }

            public Builder phone(String phone) {
                this.phone = phone;
                return this;
            }

            public Builder nexmoVerificationCode(String nexmoVerificationCode) {
                this.nexmoVerificationCode = nexmoVerificationCode;
                return this;
            }

            public Builder nexmoRequestId(String nexmoRequestId) {
                this.nexmoRequestId = nexmoRequestId;
                return this;
            }

            public Builder token(String token) {
                this.token = token;
                return this;
            }

            public AuthorizationRequest build() {
                return new AuthorizationRequest(this);
            }
        }

        /**
         * Copies every builder field one to one. A new field must be added here, in Builder, and
         * at the same position in both write and read of the parcel wrapper.
         */
        AuthorizationRequest(Builder builder) {
            this.firstName = builder.firstName;
            this.lastName = builder.lastName;
            this.password = builder.password;
            this.phone = builder.phone;
            this.nexmoVerificationCode = builder.nexmoVerificationCode;
            this.nexmoRequestId = builder.nexmoRequestId;
            this.token = builder.token;
        }

    }

    /**
     * The with-methods change and return this same instance, so a request can be filled and sent
     * in one chain.
     */
    public static class SignInRequest {

        @SerializedName(KEY_PHONE)
        private String phone;

        @SerializedName(KEY_PASSWORD)
        private String password;

        public SignInRequest withPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public SignInRequest withPassword(String password) {
            this.password = password;
            return this;
        }

        /**
         * requestHeader goes to the client separately from the phone and password body.
         */
        public Observable<AccountsResponse.UserResponse> signIn(HashMap<String, String> requestHeader) {
            return WebClient.getAccountsClient().reqeustSignIn(requestHeader, this);
        }
    }

    public static class StoreRequest {
        @SerializedName(KEY_NAME)
        private String name;

        @SerializedName(KEY_EMAIL)
        private String email;

        @SerializedName(KEY_IMAGE)
        private String image;

        @SerializedName("sector")
        private String sector;

        @SerializedName("cluster")
        private String cluster;

        private String storeId;

        /**
         * The public no-arg constructor lets the parcel wrapper's read create an empty instance
         * and fill it through setters.
         */
        public StoreRequest() {
        }

        /**
         * This lookup and the others here (store details, next delivery, balance transactions,
         * limit usage) read no fields, so any instance works, even an empty one.
         */
        public Observable<List<StoreData>> getAllStores(String token) {
            return WebClient.getAccountsClient().getAllStores(token);
        }

        public Observable<StoreData> getStoreDetails(String token, String storeId) {
            return WebClient.getAccountsClient().getStoreDetails(token, storeId);
        }

        public String getName() {
            return name;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * The body is this object, carrying the fields that are set at call time.
         */
        public Observable<StoreData> create(String token) {
            return WebClient.getAccountsClient().createStore(token, this);
        }

        /**
         * The storeId argument picks the store to change; the instance's own storeId field is not
         * consulted.
         */
        public Observable<StoreData> update(String token, String storeId) {
            return WebClient.getAccountsClient().updateStore(token, storeId, this);
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSector() {
            return sector;
        }

        public void setSector(String sector) {
            this.sector = sector;
        }

        public String getCluster() {
            return cluster;
        }

        public void setCluster(String cluster) {
            this.cluster = cluster;
        }

        /**
         * Copies all six builder fields into the new request.
         */
        StoreRequest(Builder builder) {
            this.name = builder.name;
            this.email = builder.email;
            this.sector = builder.sector;
            this.cluster = builder.cluster;
            this.image = builder.image;
            this.storeId = builder.storeId;
        }

        public Observable<NextDeliveryInfoData> getNextDeliveryInfo(String token, String storeId) {
            return WebClient.getAccountsClient().getNextDeliveryInfo(token, storeId);
        }

        public Observable<List<BalanceTransactionData>> getBalanceTransationcs(String token, String storeId){
            return WebClient.getAccountsClient().getBalanceTransationData(token, storeId);
        }

        public Observable<List<ProductLimitUsageData>> getProductLimitUsageData(String token, String storeId){
            return WebClient.getAccountsClient().getProductLimitUsageDate(token, storeId);
        }

        /**
         * Mirrors StoreRequest's fields and annotations. build copies the current values into a
         * new StoreRequest, and any field left unset stays null.
         */
        public static class Builder {
            @SerializedName(KEY_NAME)
            private String name;

            @SerializedName(KEY_EMAIL)
            private String email;

            @SerializedName(KEY_IMAGE)
            private String image;

            @SerializedName("sector")
            private String sector;

            @SerializedName("cluster")
            private String cluster;

            private String storeId;

            public Builder() {
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder storeId(String storeId) {
                this.storeId = storeId;
                return this;
            }

            public Builder email(String email) {
                this.email = email;
                return this;
            }

            public Builder image(String image) {
                this.image = image;
                return this;
            }

            public Builder sector(String sector) {
                this.sector = sector;
                return this;
            }

            public Builder cluster(String cluster) {
                this.cluster = cluster;
                return this;
            }

            public StoreRequest build() {
                return new StoreRequest(this);
            }
        }
    }

    /**
     * Body for a product suggestion. The with-methods fill it in place, and createProductRequest
     * sends it for the given store.
     */
    public static class NewProductSuggestionRequest {
        @SerializedName("name")
        private String name;

        @SerializedName("image")
        private String image;

        @SerializedName("description")
        private String description;

        @SerializedName("brand")
        private String brand;

        @SerializedName("metric")
        private String metric;

        @SerializedName("unit_metric")
        private String unitMetric;

        public NewProductSuggestionRequest() {

        }

        public Observable<ProductRequestData> createProductRequest(String token, String storeId) {
            return WebClient.getAccountsClient().createProuctRequest(token, storeId, this);
        }

        public NewProductSuggestionRequest withName(String name) {
            this.name = name;
            return this;
        }

        public NewProductSuggestionRequest withImage(String image) {
            this.image = image;
            return this;
        }

        public NewProductSuggestionRequest withDescription(String description) {
            this.description = description;
            return this;
        }

        public NewProductSuggestionRequest withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public NewProductSuggestionRequest withMetric(String metric) {
            this.metric = metric;
            return this;
        }

        public NewProductSuggestionRequest withUnitMetric(String unitMetric) {
            this.unitMetric = unitMetric;
            return this;
        }
    }


    /**
     * isDefault is a primitive, so it starts false, and a contact built without withDefault still
     * carries false.
     */
    public static class DeliveryContactRequest implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("phone")
        private String phone;
        @SerializedName("is_default")
        private boolean isDefault;

        /**
         * Listing contacts reads no fields. create and update send this object as the body, and
         * update also names the contact by deliveryContactId.
         */
        public Observable<List<DeliveryContactData>> getAllDeliveryContacts(String token, String storeId) {
            return WebClient.getAccountsClient().getDeliveryContacts(token, storeId);
        }

        public Observable<DeliveryContactData> create(String token, String storeId) {
            return WebClient.getAccountsClient().createDeliveryContact(token, storeId, this);
        }

        public Observable<DeliveryContactData> update(String token, String storeId, String deliveryContactId) {
            return WebClient.getAccountsClient().updateDeliveryContact(token, storeId, deliveryContactId, this);
        }

        public DeliveryContactRequest withName(String name) {
            this.name = name;
            return this;
        }

        public DeliveryContactRequest withPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public DeliveryContactRequest withDefault(boolean isDefault) {
            this.isDefault = isDefault;
            return this;
        }
    }

    /**
     * isDefault is a boxed Boolean that stays null until withDefault is called. latitude and
     * longitude are primitives that start at 0.0, so unset coordinates are 0.0 rather than absent.
     */
    public static class DeliveryAddressRequest implements Serializable {
        @SerializedName("city")
        private String city;
        @SerializedName("image")
        private String image;
        @SerializedName("contact_name")
        private String contactName;
        @SerializedName("postcode")
        private String postcode;
        @SerializedName("contact_phone")
        private String contactPhone;
        @SerializedName("is_default")
        private Boolean isDefault;
        @SerializedName("lat")
        private double latitude;
        @SerializedName("lng")
        private double longitude;
        @SerializedName("line1")
        private String line1;
        @SerializedName("notes")
        private String notes;

        /**
         * create sends this whole object for the given store; update also names the address by
         * addressId.
         */
        public Observable<DeliveryAddressData> create(String token, String storeId) {
            return WebClient.getAccountsClient().createDeliveryAddresses(token, storeId, this);
        }

        public Observable<DeliveryAddressData> update(String token, String storeId, String addressId) {
            return WebClient.getAccountsClient().updateDeliveryAddresses(token, storeId, addressId, this);
        }

        /**
         * Listing and delete read no fields, and delete returns the raw response body instead of a
         * parsed model.
         */
        public Observable<List<DeliveryAddressData>> getAllDeliveryAddresses(String token, String storeId) {
            return WebClient.getAccountsClient().getDeliveryAddresses(token, storeId);
        }

        public Observable<okhttp3.ResponseBody> delete(String token, String storeId, String addressId) {
            return WebClient.getAccountsClient().deleteDeliveryAddress(token, storeId, addressId);
        }

        public DeliveryAddressRequest withCity(String city) {
            this.city = city;
            return this;
        }

        public DeliveryAddressRequest withImage(String image) {
            this.image = image;
            return this;
        }

        public DeliveryAddressRequest withContactName(String contactName) {
            this.contactName = contactName;
            return this;
        }

        public DeliveryAddressRequest withPostCode(String postcode) {
            this.postcode = postcode;
            return this;
        }

        public DeliveryAddressRequest withContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
            return this;
        }

        /**
         * The boolean argument is autoboxed into the Boolean field.
         */
        public DeliveryAddressRequest withDefault(boolean isDefault) {
            this.isDefault = isDefault;
            return this;
        }

        public DeliveryAddressRequest withLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public DeliveryAddressRequest withLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public DeliveryAddressRequest withLine1(String line1) {
            this.line1 = line1;
            return this;
        }

        public DeliveryAddressRequest withNotes(String notes) {
            this.notes = notes;
            return this;
        }
    }

    /**
     * Holds no fields. The body for add and update is the CustomershipData passed in, and update
     * takes the customership id from that object, so it must be non-null.
     */
    public static class CustomerShipRequest implements Serializable {
        public Observable<List<CustomershipData>> getCustomerShips(String authorization, String storeId) {
            return WebClient.getAccountsClient().getAllCustomerShips(authorization, storeId);
        }

        public Observable<CustomershipData> getCustomership(String authorization, String customershipId) {
            return WebClient.getAccountsClient().getCustomerShip(authorization, customershipId);
        }

        public Observable<CustomershipData> addCustomerShip(String authorization, String storeId, CustomershipData customershipData){
            return WebClient.getAccountsClient().addCustomership(authorization, storeId, customershipData);
        }

        public Observable<CustomershipData> updateCustomership(String authorization, String storeId, CustomershipData customershipData){
            return WebClient.getAccountsClient().updateCustomership(authorization, storeId, customershipData.getId(), customershipData);
        }

        public Observable<okhttp3.ResponseBody> deleteCustomerShip(String authorization, String storeId, String customershipId){
            return WebClient.getAccountsClient().deleteCustomership(authorization, storeId, customershipId);
        }
    }

    /**
     * Immutable once built: both fields are final and set only by the private constructor from
     * Builder. Only registrationId carries a JSON name.
     */
    public static class RefreshFCMTokenRequest {
        @SerializedName(KEY_REGISTRATION_ID)
        private final String registrationId;
        private final String fcmTokenId;

        private RefreshFCMTokenRequest(Builder builder) {
            // Copies the Builder's values at build time, so later changes to the Builder do not
            // affect this instance.
            this.registrationId = builder.registrationId;
            this.fcmTokenId = builder.fcmTokenId;
        }

        public String getFcmTokenId() {
            return fcmTokenId;
        }

        public String getRegistrationId() {
            return registrationId;
        }

        public static final class Builder {
            private String registrationId;
            private String fcmTokenId;

            public Builder() {

            }

            public Builder phone(String phone) {
                return this;
            }

            public Builder fcmTokenId(String fcmTokenId) {
                this.fcmTokenId = fcmTokenId;
                return this;
            }

            public Builder registrationId(String registrationId) {
                this.registrationId = registrationId;
                return this;
            }

            public RefreshFCMTokenRequest build() {
                return new RefreshFCMTokenRequest(this);
            }

            /**
             * Builds a request only to pass its fcmTokenId; the registration id plays no part in
             * deletion.
             */
            public Observable<FirebaseResponse.DeleteToken> requestDelete(String token) {
                return WebClient.getAccountsClient().deleteToken(token, build().getFcmTokenId());
            }

            /**
             * Each call builds a new request from the Builder's current values, so changing the
             * Builder between calls changes what the next refresh sends.
             */
            public Observable<FirebaseResponse.DeviceRegistration> requestRefresh(String token) {
                return WebClient.getAccountsClient().refreshToken(token, build());
            }
        }
    }

    /**
     * uploadPreset is the only body field sent when an image is signed.
     */
    public static class ImageSignRequest {
        @SerializedName("upload_preset")
        private String uploadPreset;

        /**
         * This returns a plain call rather than the Observable type used everywhere else, so callers must
         * execute or enqueue it themselves.
         */
        public Call<AccountsResponse.ImageSignResponse> sign(String token) {
            return WebClient.getAccountsClient().signStoreImage(token, this);
        }

        public ImageSignRequest withUploadPreset(String uploadPreset) {
            this.uploadPreset = uploadPreset;
            return this;
        }
    }
}

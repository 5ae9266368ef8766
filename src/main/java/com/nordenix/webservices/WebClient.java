/*
 * Builds Retrofit service proxies for the app's REST backend and for a geocoding service, and
 * turns HTTP error bodies into maps of string keys to string lists. Each service getter creates a
 * fresh WebClient bound to the application instance. That WebClient builds an OkHttpClient with
 * logging, Stetho and Cache-Control-rewriting network interceptors, then a Retrofit with two
 * converter factories and an RxJava 2 call adapter, and finally asks Retrofit to implement one
 * nested interface. The nested interfaces only declare endpoints: relative paths resolved against
 * the base URL, an Authorization header passed on each call, and optional version headers built
 * from one shared constant. Most endpoints return a cold Observable, so the request runs on
 * subscription and a non-2xx reply arrives as an HttpException that parseError can decode.
 */
package com.nordenix.webservices;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.nordenix.BuildConfig;
import com.nordenix.NordenixApp;
import com.nordenix.cs_chat.model.ChatSession;
import com.nordenix.cs_chat.utils.ZendeskChatHistoryDeserializer;
import com.nordenix.data.api.contract.NewNotifsResponse;
import com.nordenix.models.BalanceTransactionData;
import com.nordenix.models.BannerData;
import com.nordenix.models.CartData;
import com.nordenix.models.ChangeOrderInfoData;
import com.nordenix.models.ComplaintData;
import com.nordenix.models.CustomershipData;
import com.nordenix.models.DeliveryAddressData;
import com.nordenix.models.DeliveryContactData;
import com.nordenix.models.InventoryData;
import com.nordenix.models.MetricData;
import com.nordenix.models.NextDeliveryInfoData;
import com.nordenix.models.OrderData;
import com.nordenix.models.OrderRatingData;
import com.nordenix.models.ProductData;
import com.nordenix.models.ProductLimitUsageData;
import com.nordenix.models.ProductRequestData;
import com.nordenix.models.SectorData;
import com.nordenix.models.StoreData;
import com.nordenix.models.StoreLocationData;
import com.nordenix.models.StoreLoyaltyPointData;
import com.nordenix.models.SupplierData;
import com.nordenix.models.UserData;
import com.nordenix.models.VoucherData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.webservices.requests.GlobalCartRequest;
import com.nordenix.webservices.requests.LoyaltyPointRequest;
import com.nordenix.webservices.requests.OrderRequest;
import com.nordenix.webservices.requests.ProductRequest;
import com.nordenix.webservices.responses.AccountsResponse;
import com.nordenix.webservices.responses.AppConfigResponse;
import com.nordenix.webservices.responses.ComplaintResponse;
import com.nordenix.webservices.responses.FirebaseResponse;
import com.nordenix.webservices.responses.GeocodingResponse;
import com.nordenix.webservices.responses.InventoryResponse;
import com.nordenix.webservices.responses.LoyaltyPointResponse;
import com.nordenix.webservices.responses.OrderResponse;
import com.nordenix.webservices.responses.ProductResponse;
import com.nordenix.webservices.responses.ReferralResponse;
import com.nordenix.webservices.responses.UnpaidInvoiceResponse;
import com.nordenix.webservices.responses.ZendeskChatResponse;
import com.nordenix.webservices.utils.NullOnEmptyConverterFactory;

import io.reactivex.Observable;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Instances carry a Context and a Gson into the Retrofit build. Both constructors are private, so
 * outside code gets an instance only through getInstance; the service getters create and drop
 * their own.
 */
public class WebClient {

    private static final String HEADER_VERSION = "accept: application/json; version=";
    /**
     * Name of the response header that the cache interceptor overwrites.
     */
    private static final String CACHE_CONTROL = "Cache-Control";
    /**
     * Gives provideCache its cache directory. The static getters pass the application instance
     * here, while getInstance stores whatever context its caller supplies.
     */
    private final Context context;
    /**
     * Used by the Gson converter factory and, through the Retrofit that parseError builds, for
     * error bodies as well, so errors are parsed with the same leniency and type adapters as
     * normal responses.
     */
    private final Gson gson;

    /**
     * Default setup with a lenient Gson, which accepts JSON that strict parsing rejects, such as
     * unquoted names or single-quoted strings.
     */
    private WebClient(Context context) {
        this.context = context;
        gson = new GsonBuilder().setLenient().create();
    }

    /**
     * Used when a service needs custom type adapters; the caller owns the whole Gson
     * configuration, including whether it is lenient.
     */
    private WebClient(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    /**
     * Targets the main backend base URL from WebConstants; parseError and both buildClient
     * overloads go through here, the geocoder getter does not.
     */
    private Retrofit buildRetrofit() {
        return buildRetrofit(WebConstants.baseUrl);
    }

    /**
     * Retrofit requires baseUrl to end with '/' and throws IllegalArgumentException otherwise.
     * Relative endpoint paths such as "stores/{store_id}/" are appended to the base path, while a
     * path that starts with '/' replaces it.
     */
    private Retrofit buildRetrofit(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        // Each Retrofit gets its own OkHttpClient, so connection pools and dispatchers are not
        // shared between service instances.
        builder.client(provideOkHttpClient());
        // Retrofit asks converter factories in the order they are added, so this factory gets the
        // first chance at every response body type and Gson handles whatever it declines. Swapping
        // the two lines would let Gson, which accepts any type, claim every body first.
        builder.addConverterFactory(new NullOnEmptyConverterFactory());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // Lets interface methods return RxJava 2 Observables. A method declared with Call, such as
        // signStoreImage, is served by Retrofit's built-in Call support instead.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * Returns a disk cache of 10 * 1024 * 1024 = 10,485,760 bytes in an "http-cache" folder under
     * the app cache directory. If construction throws, it returns null, so a caller has to handle
     * a null result.
     */
    private Cache provideCache() {
        Cache cache = null;
        try {
            cache = new Cache(new File(context.getCacheDir(), "http-cache"),
                    10 * 1024 * 1024); // 10 MB
        } catch (Exception e) {
            // Do nothing
        }
        return cache;
    }

    private HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        interceptor.setLevel(BuildConfig.inDebug ?
                HttpLoggingInterceptor.Level.HEADERS :
                HttpLoggingInterceptor.Level.NONE);

        interceptor.setLevel(BuildConfig.inDebug ?
                HttpLoggingInterceptor.Level.BODY :
                HttpLoggingInterceptor.Level.NONE);
        // The returned interceptor has level BODY when BuildConfig.inDebug is true, logging
        // headers plus full bodies, and NONE otherwise. BODY reads each whole body into memory in
        // order to print it.
        return interceptor;
    }

    /**
     * Network interceptor that lets each request proceed and then replaces any Cache-Control
     * header on the network response with a fixed max-age, discarding the server's own directive.
     */
    private Interceptor provideCacheInterceptor() {
        return chain -> {
            // Because this is registered as a network interceptor, proceed performs the actual
            // network exchange. Responses that never touch the network do not pass through this
            // lambda.
            final Response response = chain.proceed(chain.request());

            int maxAge = 2; // read from cache for 2 minute
            // re-write response header to force use of cache
            CacheControl.Builder builder = new CacheControl.Builder();
            // CacheControl renders this as "max-age=120", the two minutes converted to seconds.
            builder.maxAge(maxAge, TimeUnit.MINUTES);
            CacheControl cacheControl = builder.build();

            String cacheControlValue = cacheControl.toString();

            String token = AppPreference.getToken(context);

            Response.Builder responseBuilder = response.newBuilder();
            // header() replaces every existing value for the name instead of adding one, so the
            // response leaves with exactly one Cache-Control value.
            responseBuilder.header(CACHE_CONTROL, cacheControlValue);
            return responseBuilder.build();
        };
    }

    /**
     * Network interceptors run in the order added on the way out and in reverse on the way back.
     * The logging interceptor therefore sees the request first and the response last, after the
     * cache interceptor has rewritten Cache-Control, so the logged header is the rewritten one.
     */
    private OkHttpClient provideOkHttpClient() {
        // Read and connect timeouts are set to 60 seconds each; the write timeout keeps OkHttp's
        // default.
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(provideHttpLoggingInterceptor())
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(provideCacheInterceptor())
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Takes an Object so the throwable from an Rx error callback can be passed straight in. The
     * result is never null. It is empty unless the throwable is an HttpException whose error body
     * parses as a JSON object of string keys to string arrays; e.g. {"phone": ["Invalid number."]}
     * yields the key "phone" mapped to a one-element list.
     */
    public Map<String, ArrayList<String>> parseError(Object throwable) {

        // Null, and failures that carry no HTTP response such as I/O errors, fail this check and
        // get an empty map.
        if (! (throwable instanceof HttpException)) {
            return new HashMap<>();
        }

        // A fresh Retrofit is built only to obtain a response-body converter that goes through the
        // same factory chain and Gson as the service calls.
        Retrofit retrofit = buildRetrofit();

        // The anonymous TypeToken subclass captures the full generic type, so Gson produces lists
        // of strings rather than untyped collections.
        Type type = new TypeToken<HashMap<String, ArrayList<String>>>(){}.getType();

        // The empty annotation array means no method annotations take part in choosing the
        // converter.
        Converter<ResponseBody, HashMap<String, ArrayList<String>>> converter =
                retrofit.responseBodyConverter(type, new Annotation[0]);

        // Any exception thrown while converting is swallowed and yields an empty map; a top-level
        // JSON array, for example, cannot be read into a HashMap.
        try {
            //noinspection ConstantConditions
            Map<String, ArrayList<String>> error =
                    converter.convert(((HttpException) throwable).response().errorBody());

            // A null result from the converter becomes an empty map, so callers can iterate
            // without a null check.
            return error != null ? error : new HashMap<>();
        } catch (Exception e) {

            return new HashMap<>();
        }
    }

    /**
     * Each call creates a new WebClient and Retrofit using the application instance as context.
     * Retrofit.create throws IllegalArgumentException if klass is not an interface. The raw Class
     * return goes through a cast in the getter, so a mismatched cast fails at runtime with
     * ClassCastException.
     */
    private static Object buildClient(Class klass) {
        return new WebClient(NordenixApp.getInstance())
                .buildRetrofit().create(klass);
    }

    /**
     * Same as the overload above, but with a caller-supplied Gson, used where a response type
     * needs its own deserializer.
     */
    private static Object buildClient(Class klass, Gson gson) {
        return new WebClient(NordenixApp.getInstance(), gson)
                .buildRetrofit().create(klass);
    }

    /**
     * Each call returns a new instance with the default lenient Gson; nothing is kept between
     * calls.
     */
    public static WebClient getInstance(final Context context) {
        return new WebClient(context);
    }

    /**
     * Every getter from here on returns a new proxy with its own OkHttpClient. A caller that keeps
     * the result reuses that client, while calling a getter per request builds a new client each
     * time.
     */
    public static AccountsClient getAccountsClient() {
        return (AccountsClient) buildClient(AccountsClient.class);
    }

    public static AppConfigClient getAppConfigClient() {
        return (AppConfigClient) buildClient(AppConfigClient.class);
    }

    public static BannerClient getBannerClient() {
        return (BannerClient) buildClient(BannerClient.class);
    }

    /**
     * The base URL is read from preferences when this client is built, so a later change applies
     * only to clients built afterwards. A null value or one without a trailing '/' makes Retrofit
     * throw during buildRetrofit.
     */
    public static GeocoderClient getGeocoderClient() {
        return new WebClient(NordenixApp.getInstance())
                .buildRetrofit(AppPreference.getGeocodingBaseUrl(NordenixApp.getInstance()))
                .create(GeocoderClient.class);
    }

    public static ProductClient getProductClient() {
        return (ProductClient) buildClient(ProductClient.class);
    }

    public static VouchersClient getVouchersClient() {
        return (VouchersClient) buildClient(VouchersClient.class);
    }

    public static IncidentClient getIncidentClient() {
        return (IncidentClient) buildClient(IncidentClient.class);
    }

    public static ReferralClient getReferralClient() {
        return (ReferralClient) buildClient(ReferralClient.class);
    }

    public static InventoryClient getInventoryClient() {
        return (InventoryClient) buildClient(InventoryClient.class);
    }

    public static CartClient getCartClient() {
        return (CartClient) buildClient(CartClient.class);
    }

    public static OrderClient getOrderClient() {
        return (OrderClient) buildClient(OrderClient.class);
    }

    public static InvoiceClient getInvoiceClient() {
        return (InvoiceClient) buildClient(InvoiceClient.class);
    }

    public static NotificationsClient getNotificationsClient() {
        return (NotificationsClient) buildClient(NotificationsClient.class);
    }

    /**
     * Only this client gets a custom Gson. It registers ZendeskChatHistoryDeserializer for the
     * History response class; every other type still uses Gson's reflection-based mapping.
     */
    public static ZendeskChatClient getZendeskChatClient() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(
                ZendeskChatResponse.History.class,
                new ZendeskChatHistoryDeserializer()
        );
        // setLenient is applied to this builder before create, so this Gson is lenient like the
        // default one while also carrying the adapter.
        return (ZendeskChatClient) buildClient(ZendeskChatClient.class, gsonBuilder.setLenient().create());
    }

    public static LoyaltyPointClint getLoyaltyPointClient() {
        return (LoyaltyPointClint) buildClient(LoyaltyPointClint.class);
    }

    /**
     * Loyalty-point endpoints scoped to one store. The list methods take the page as a String,
     * which Retrofit sends as "page=<value>" and leaves out entirely when null.
     */
    public interface LoyaltyPointClint {
        @GET("stores/{store_id}/loyalty-points/total/")
        Observable<StoreLoyaltyPointData> getLoyaltyPointTotal(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId
        );

        @GET("stores/{store_id}/loyalty-points/history/")
        Observable<LoyaltyPointResponse.LoyaltyPointRewardHistory> getLoyaltyPointTransactionHistory(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Query("page") String pageNumber
        );

        @GET("stores/{store_id}/loyalty-points/rewards/")
        Observable<LoyaltyPointResponse.LoyaltyPointRewardList> getLoyaltyPointRewardList(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Query("page") String pageNumber
        );

        @GET("stores/{store_id}/loyalty-points/rewards/{reward_id}/")
        Observable<LoyaltyPointResponse.LoyaltyPointRewardDetails> getLoyaltyPointRewardDetails(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("reward_id") String rewardId
        );

        @GET("stores/{store_id}/loyalty-points/redemptions/")
        Observable<LoyaltyPointResponse.LoyaltyPointRedemptionRewardList> getLoyaltyPointRedemptionRewardList(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Query("page") String pageNumber
        );

        @GET("stores/{store_id}/loyalty-points/rewards/{reward_id}/redemption-form/")
        Observable<LoyaltyPointResponse.LoyaltyPointRedemptionForm> getLoyaltyPointRedemptionForm(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("reward_id") String rewardId
        );

        @POST("stores/{store_id}/loyalty-points/rewards/{reward_id}/validate-redemption/")
        Observable<LoyaltyPointResponse.LoyaltyPointRedemptionResult> validateRedemption(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("reward_id") String rewardId
        );

        /**
         * Same path as getLoyaltyPointRedemptionForm, told apart only by the HTTP method: the GET
         * reads it, this POST sends the Gson-serialized request.
         */
        @POST("stores/{store_id}/loyalty-points/rewards/{reward_id}/redemption-form/")
        Observable<LoyaltyPointResponse.LoyaltyPointRedemptionResult> submitRedemption(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("reward_id") String rewardId,
                @Body LoyaltyPointRequest.RedemptionRequest request
        );

    }

    /**
     * Chat endpoints per store; their responses are parsed with the custom Gson built in
     * getZendeskChatClient.
     */
    public interface ZendeskChatClient {
        @GET("stores/{store_id}/chats/content_general/")
        Observable<ZendeskChatResponse.Content> getGeneralContent(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId
        );

        @POST("stores/{store_id}/chats/start_session/")
        Observable<ChatSession> startChatSession(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId
        );

        /**
         * endChatSession and syncChatSession send the same ChatSession type they receive,
         * serialized and parsed by that same Gson.
         */
        @POST("stores/{store_id}/chats/end_session/")
        Observable<ChatSession> endChatSession(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Body ChatSession chatSession
        );

        @POST("stores/{store_id}/chats/sync/")
        Observable<ChatSession> syncChatSession(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Body ChatSession chatSession
        );

        /**
         * Both query parameters are dropped when null; e.g. page "2" with status null gives
         * "stores/<id>/chats/history/?page=2".
         */
        @GET("stores/{store_id}/chats/history/")
        Observable<ZendeskChatResponse.History> getChatHistory(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Query("page") String pageNumber,
                @Query("status") String status
        );
    }

    public interface NotificationsClient {
        @GET("stores/{store_id}/notifications/new_notifs_count/")
        Observable<NewNotifsResponse> getNewNotifsCount(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId
        );
    }

    /**
     * Single store-scoped GET whose reply is parsed into the nested unpaid-invoice list type.
     */
    public interface InvoiceClient {
        @GET("stores/{store_id}/unpaid_invoices/")
        Observable<UnpaidInvoiceResponse.UnpaidInvoiceList> getUnpaidInvoice(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId
        );
    }

    public interface OrderClient {
        @GET("stores/{store_id}/orders/")
        @Headers(HEADER_VERSION + "4")
        Observable<OrderResponse.OrderList> getOrders(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Query("tab") String tabStatus,
                @Query("page") String pageNumber
        );

        @GET("stores/{store_id}/orders/{order_id}/")
        @Headers(HEADER_VERSION + 3)
        Observable<OrderData> getOrderDetails(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("order_id") String orderId
        );

        /**
         * Not store-scoped: the path sits directly under the base URL.
         */
        @GET("rating-types/")
        Observable<OrderResponse.RatingType> getOrderRatingTypes(
                @Header("Authorization") String bearerToken
        );

        @POST("stores/{store_id}/orders/{order_id}/ratings/")
        Observable<OrderRatingData> createOrderRating(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("order_id") String orderId,
                @Body OrderRequest.Rating rating
        );

        @GET("stores/{store_id}/orders/{order_id}/change_order_permission/")
        Observable<ChangeOrderInfoData> getChangeOrderPermission(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("order_id") String orderId
        );

        @GET("stores/{store_id}/orders/needs_rating/")
        Observable<OrderResponse.OrderList> getOrdersThatNeedsRating(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Query("page") String pageNumber
        );

        /**
         * Another bodyless POST; the order id in the path is the only input besides the token.
         */
        @POST("stores/{store_id}/orders/{order_id}/completed/")
        Observable<OrderData> completeOrder(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("order_id") String orderId
        );

        @Headers(HEADER_VERSION + 2)
        @POST("stores/{store_id}/orders/{order_id}/reorder/")
        Observable<CartData> requestReOrder(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("order_id") String orderId
        );


        /**
         * Returns the raw ResponseBody rather than a model; a subscriber that reads it should
         * close it to release the connection.
         */
        @PUT("stores/{store_id}/orders/{order_id}/rating_dismissed/")
        Observable<ResponseBody> dismissRating(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("order_id") String orderId
        );
    }

    public interface IncidentClient {
        @GET("stores/{store_id}/orders/{order_id}/incidents/")
        Observable<ComplaintResponse.ComplaintList> getComplaints(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("order_id") String orderId
        );

        @GET("stores/{store_id}/orders/{order_id}/incidents/types/")
        Observable<ComplaintResponse.ComplaintOptionList> getComplaintOptions(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("order_id") String orderId
        );

        /**
         * The list is serialized by Gson as a JSON array, so an empty list sends [].
         */
        @POST("stores/{store_id}/orders/{order_id}/incidents/")
        Observable<ResponseBody> createComplaints(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("order_id") String orderId,
                @Body ArrayList<ComplaintData> complaints
        );
    }

    public interface CartClient {
        @GET("stores/{store_id}/cart_delivery_details/")
        @Headers(HEADER_VERSION + 3)
        Observable<CartData> getCartDeliveryDetails(
                @Header("Authorization") String bearerToken,
                @HeaderMap Map<String, String> headers,
                @Path("store_id") String storeId
        );

        /**
         * updateCart and addAdditionalProductsInCart send the same GlobalCartRequest shape to
         * different paths and pin no version.
         */
        @POST("stores/{store_id}/carts/sync_cart/")
        Observable<CartData> updateCart(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Body GlobalCartRequest globalCartRequest
        );

        /**
         * Path values are URL-encoded by Retrofit, so an id containing '/' becomes %2F and stays a
         * single segment.
         */
        @POST("stores/{store_id}/carts/{cart_id}/add_voucher/")
        @Headers(HEADER_VERSION + 6)
        Observable<CartData> addVoucher(
                @Header("Authorization") String bearerToken,
                @HeaderMap Map<String, String> headers,
                @Path("store_id") String storeId,
                @Path("cart_id") String cartId,
                @Body GlobalCartRequest.VoucherCode voucherCode
        );

        @POST("stores/{store_id}/carts/{cart_id}/remove_voucher/")
        @Headers(HEADER_VERSION + 3)
        Observable<CartData> removeVoucher(
                @Header("Authorization") String bearerToken,
                @HeaderMap Map<String, String> headers,
                @Path("store_id") String storeId,
                @Path("cart_id") String cartId
        );

        @POST("stores/{store_id}/carts/change_order_additional_products/")
        Observable<CartData> addAdditionalProductsInCart(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Body GlobalCartRequest globalCartRequest
        );

        /**
         * Posts to the same path that OrderClient.getOrders reads with GET; the HTTP method alone
         * separates creating from listing.
         */
        @Headers(HEADER_VERSION + 4)
        @POST("stores/{store_id}/orders/")
        Observable<OrderData> placeOrder(
                @Header("Authorization") String bearerToken,
                @HeaderMap Map<String, String> headers,
                @Path("store_id") String storeId,
                @Body GlobalCartRequest globalCartRequest
        );

        /**
         * A POST to the path that getCartDeliveryDetails reads with GET. This one sends a request
         * body and pins version 2 instead of 3.
         */
        @Headers(HEADER_VERSION + 2)
        @POST("stores/{store_id}/cart_delivery_details/")
        Observable<CartData> getChangeOrderDeliveryDetails(
                @Header("Authorization") String bearerToken,
                @HeaderMap Map<String, String> headers,
                @Path("store_id") String storeId,
                @Body GlobalCartRequest globalCartRequest
        );

        @PUT("stores/{store_id}/orders/{order_id}/")
        Observable<OrderData> changeOrder(
                @Header("Authorization") String bearerToken,
                @HeaderMap Map<String, String> headers,
                @Path("store_id") String storeId,
                @Path("order_id") String orderId
        );
    }

    /**
     * Inventory create, read, update and delete under a store, plus sample and product-change
     * actions and two lookup lists.
     */
    public interface InventoryClient {
        /**
         * Null page or search values are left out of the query string; e.g. page "1" and search
         * "rice" give "?page=1&search=rice".
         */
        @GET("stores/{store_id}/inventories/")
        Observable<InventoryResponse.Inventories> getInventories(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Query("page") String pageNumber,
                @Query("search") String query
        );

        @GET("stores/{store_id}/inventories/{inventory_id}/")
        Observable<InventoryData> getInventoryDetail(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("inventory_id") String inventoryId
        );

        @POST("stores/{store_id}/inventories/")
        Observable<InventoryData> createInventory(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Body InventoryData inventoryData
        );

        @PUT("stores/{store_id}/inventories/{inventory_id}/")
        Observable<InventoryData> updateInventory(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("inventory_id") String inventoryId,
                @Body InventoryData inventoryData
        );

        @DELETE("stores/{store_id}/inventories/{inventory_id}/")
        Observable<ResponseBody> deleteInventory(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("inventory_id") String inventoryId
        );

        @POST("stores/{store_id}/inventories/{inventory_id}/sample/")
        Observable<InventoryData> requestSample(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("inventory_id") String inventoryId
        );

        @POST("stores/{store_id}/inventories/{inventory_id}/change_product/")
        Observable<InventoryData> changeProduct(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("inventory_id") String inventoryId
        );

        /**
         * Not store-scoped; the JSON array reply is parsed into a List.
         */
        @GET("metrics/")
        Observable<List<MetricData>> getMetrics(
                @Header("Authorization") String bearerToken
        );

        @GET("stores/{store_id}/suppliers/")
        Observable<List<SupplierData>> getSuppliers(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId
        );
    }

    public interface ReferralClient {
        @GET("stores/{store_id}/referral")
        Observable<ReferralResponse.ReferralCode> getReferralCode(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId
        );
    }

    /**
     * Several methods share a path but send different versions or parameters, and each parses into
     * its own response class.
     */
    public interface ProductClient {
        /**
         * Same path as getHomeProductsList, but with version 4 and two category-level filters. The
         * int page is sent as its decimal text, e.g. 2 becomes "page=2", and unlike the String
         * pages it can never be omitted.
         */
        @GET("stores/{store_id}/products/")
        @Headers(HEADER_VERSION + 4)
        Observable<ProductResponse.ProductList> searchProductsWithSubCategories(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Query("lvl0") String lvl0Name,
                @Query("lvl1") String lvl1Name,
                @Query("page") int pageNumber
        );

        /**
         * Version 3 on the same path as searchProductsWithSubCategories, parsed into
         * HomeProductList instead of ProductList.
         */
        @GET("stores/{store_id}/products/")
        @Headers(HEADER_VERSION + 3)
        Observable<ProductResponse.HomeProductList> getHomeProductsList(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Query("page") String pageNumber
        );

        @GET("stores/{store_id}/favorite_products/")
        @Headers(HEADER_VERSION + 2)
        Observable<ProductResponse.ProductList> getFavouriteProducts(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Query("page") String pageNumber
        );

        /**
         * Same path as getFavouriteProducts but sends no version header and adds a search term.
         * With query null, it differs from getFavouriteProducts only by that missing header.
         */
        @GET("stores/{store_id}/favorite_products/")
        Observable<ProductResponse.ProductList> searchFavouriteProducts(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Query("search") String query,
                @Query("page") String pageNumber
        );

        @GET("stores/{store_id}/products/{product_id}/")
        @Headers(HEADER_VERSION + 3)
        Observable<ProductData> getProduct(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("product_id") String productId
        );

        /**
         * Search goes as a POST with a Gson-serialized body rather than query parameters.
         */
        @POST("stores/{store_id}/products/search/")
        Observable<ProductResponse.HomeProductList> searchProducts(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Body ProductRequest productRequest
        );

        @GET("stores/{store_id}/favorite_products/{product_id}/")
        Observable<ProductData> checkFavoriteProduct(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("product_id") String productId
        );

        /**
         * The nested map is serialized as nested JSON objects; e.g. {"a": {"b": "c"}} is sent as
         * {"a":{"b":"c"}}.
         */
        @POST("stores/{store_id}/favorite_products/")
        Observable<ProductData> makeFavoriteProduct(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Body Map<String, Map<String,String>> product
        );

        /**
         * The DELETE reply is parsed as ProductData rather than kept raw.
         */
        @DELETE("stores/{store_id}/favorite_products/{product_id}/")
        Observable<ProductData> deleteFavoriteProduct(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId,
                @Path("product_id") String productId
        );

        @GET("promoted-products/")
        Observable<List<ProductResponse.PromotedProducts>> getPromotedProductList(
                @Header("Authorization") String bearerToken
        );

        @GET("promoted-products/{product_id}/")
        Observable<ProductResponse.PromotedProducts> getPromotedProduct(
                @Header("Authorization") String bearerToken,
                @Path("product_id") String productId
        );
    }

    public interface BannerClient {
        @GET("stores/{store_id}/banners/")
        Observable<List<BannerData>> getBanners(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId
        );
    }

    /**
     * Both methods hit the relative path "json" under the preference-supplied base URL and differ
     * only in sending "latlng" or "address". The key goes as a query parameter, not an
     * Authorization header.
     */
    public interface GeocoderClient {
        @GET("json")
        Observable<GeocodingResponse> getAddressFromLatLng(
                @Query("key") String apiKey,
                @Query("latlng") String latlng,
                @Query("language") String language
        );

        @GET("json")
        Observable<GeocodingResponse> getLatLngFromAddress(
                @Query("key") String apiKey,
                @Query("address") String address,
                @Query("language") String language
        );
    }

    public interface AppConfigClient {
        /**
         * The leading '/' makes this path absolute: Retrofit resolves it against the host root and
         * drops any path segments of the base URL. The long versionCode is sent as text, e.g. 42
         * becomes "version=42".
         */
        @GET("/app-configs/android_need_update/")
        Observable<AppConfigResponse.UpdateAppResponse> checkIfAppRequiresUpdate(
                @Header("Authorization") String bearerToken,
                @Query("version") long versionCode
        );

        @GET("stores/{store_id}/home_config/")
        Observable<AppConfigResponse.HomeConfigResponse> getHomeConfigs(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId
        );
    }

    public interface AccountsClient {
        @GET("stores/")
        Observable<List<StoreData>> getAllStores(
                @Header("Authorization") String bearerToken
        );

        @POST("stores/")
        Observable<StoreData> createStore(
                @Header("Authorization") String bearerToken,
                @Body AccountsRequest.StoreRequest storeRequest
        );

        @GET("stores/{store_id}/")
        Observable<StoreData> getStoreDetails(
                @Header("Authorization") String token,
                @Path("store_id") String storeId
        );

        @PUT("stores/{store_id}/")
        Observable<StoreData> updateStore(
                @Header("Authorization") String token,
                @Path("store_id") String storeId,
                @Body AccountsRequest.StoreRequest storeRequest
        );

        /**
         * Returns a Call instead of an Observable, so the caller runs it with execute() off the
         * main thread or with enqueue(). A Call can be executed only once; clone() gives a fresh
         * one.
         */
        @POST("external/cloudinary/")
        Call<AccountsResponse.ImageSignResponse> signStoreImage(
                @Header("Authorization") String token,
                @Body AccountsRequest.ImageSignRequest imageRequest
        );

        @GET("sectors/")
        Observable<List<SectorData>> getSectors(
                @Header("Authorization") String token
        );

        @GET("sectors/{sector_id}/")
        Observable<SectorData> getSector(
                @Header("Authorization") String token,
                @Path("sector_id") String sectorId
        );

        @GET("clusters/")
        Observable<List<StoreLocationData>> getStoreLocations(
                @Header("Authorization") String token
        );

        @GET("stores/{store_id}/delivery_addresses/")
        Observable<List<DeliveryAddressData>> getDeliveryAddresses(
                @Header("Authorization") String token,
                @Path("store_id") String storeId
        );

        @POST("stores/{store_id}/delivery_addresses/")
        Observable<DeliveryAddressData> createDeliveryAddresses(
                @Header("Authorization") String token,
                @Path("store_id") String storeId,
                @Body AccountsRequest.DeliveryAddressRequest deliveryAddressRequest
        );

        @PUT("stores/{store_id}/delivery_addresses/{delivery_address_id}/")
        Observable<DeliveryAddressData> updateDeliveryAddresses(
                @Header("Authorization") String token,
                @Path("store_id") String storeId,
                @Path("delivery_address_id") String addressId,
                @Body AccountsRequest.DeliveryAddressRequest deliveryAddressRequest
        );

        @DELETE("stores/{store_id}/delivery_addresses/{delivery_address_id}/")
        Observable<ResponseBody> deleteDeliveryAddress(
                @Header("Authorization") String token,
                @Path("store_id") String storeId,
                @Path("delivery_address_id") String addressId
        );

        @GET("stores/{store_id}/delivery_contacts/")
        Observable<List<DeliveryContactData>> getDeliveryContacts(
                @Header("Authorization") String token,
                @Path("store_id") String storeId
        );

        @POST("stores/{store_id}/delivery_contacts/")
        Observable<DeliveryContactData> createDeliveryContact(
                @Header("Authorization") String token,
                @Path("store_id") String storeId,
                @Body AccountsRequest.DeliveryContactRequest deliveryContactRequest
        );

        @PUT("stores/{store_id}/delivery_contacts/{delivery_contact_id}/")
        Observable<DeliveryContactData> updateDeliveryContact(
                @Header("Authorization") String token,
                @Path("store_id") String storeId,
                @Path("delivery_contact_id") String deliveryContactId,
                @Body AccountsRequest.DeliveryContactRequest deliveryContactRequest
        );

        @POST("stores/{store_id}/product-requests/")
        Observable<ProductRequestData> createProuctRequest(
                @Header("Authorization") String token,
                @Path("store_id") String storeId,
                @Body AccountsRequest.NewProductSuggestionRequest suggestionRequest
        );

        @GET("stores/{store_id}/balance_transactions/")
        Observable<List<BalanceTransactionData>> getBalanceTransationData(
                @Header("Authorization") String token,
                @Path("store_id") String storeId
        );

        @GET("stores/{store_id}/mycustomership/")
        Observable<CustomershipData> getCustomerShip(
                @Header("Authorization") String token,
                @Path("store_id") String storeId
        );

        @PUT("stores/{store_id}/customerships/{customership_id}/")
        Observable<CustomershipData> updateCustomership(
                @Header("Authorization") String token,
                @Path("store_id") String storeId,
                @Path("customership_id") String customershipId,
                @Body CustomershipData customershipData
        );

        @DELETE("stores/{store_id}/customerships/{customership_id}/")
        Observable<ResponseBody> deleteCustomership(
                @Header("Authorization") String token,
                @Path("store_id") String storeId,
                @Path("customership_id") String customershipId
        );

        @GET("stores/{store_id}/customerships/")
        Observable<List<CustomershipData>> getAllCustomerShips(
                @Header("Authorization") String token,
                @Path("store_id") String storeId
        );

        @GET("stores/{store_id}/product_limit_usages/")
        Observable<List<ProductLimitUsageData>> getProductLimitUsageDate(
                @Header("Authorization") String token,
                @Path("store_id") String storeId
        );

        @POST("stores/{store_id}/customerships/")
        Observable<CustomershipData> addCustomership(
                @Header("Authorization") String token,
                @Path("store_id") String storeId,
                @Body CustomershipData customershipData
        );

        @GET("stores/{store_id}/next_deliveries/")
        Observable<NextDeliveryInfoData> getNextDeliveryInfo(
                @Header("Authorization") String token,
                @Path("store_id") String storeId
        );

        /**
         * The email is sent as a query parameter, and the reply is kept as a raw ResponseBody
         * instead of being parsed.
         */
        @GET("stores/{store_id}/products/product_report/")
        Observable<ResponseBody> getProductReport(
                @Header("Authorization") String token,
                @Path("store_id") String storeId,
                @Query("email") String email
        );

        @PUT("users/{user_id}/")
        Observable<UserData> updateUser(
                @Header("Authorization") String bearerToken,
                @Path("user_id") String userId,
                @Body UserData userData
        );

        /**
         * The reply is parsed into a plain string map rather than a model, so callers look values
         * up by key.
         */
        @POST("signup/generate_code/")
        Observable<Map<String, String>> requestGenerateCodeForSignUp(
                @Body AccountsRequest.AuthorizationRequest authorizationRequest
        );

        /**
         * Sign-up pins version 2 and also adds the caller's header map; both are sent.
         */
        @Headers(HEADER_VERSION + 2)
        @POST("signup/")
        Observable<AccountsResponse.UserResponse> requestSignUp(
                @HeaderMap Map<String, String> headers,
                @Body AccountsRequest.AuthorizationRequest authorizationRequest
        );

        @POST("login/")
        Observable<AccountsResponse.UserResponse> reqeustSignIn(
                @HeaderMap Map<String, String> headers,
                @Body AccountsRequest.SignInRequest signInRequest
        );

        @POST("fcms/")
        Observable<FirebaseResponse.DeviceRegistration> refreshToken(
                @Header("Authorization") String bearerToken,
                @Body AccountsRequest.RefreshFCMTokenRequest refreshFCMTokenRequest
        );

        /**
         * The device token goes into the path and is URL-encoded, so characters such as '/' or '?'
         * are percent-encoded rather than splitting the path.
         */
        @DELETE("fcms/{fcm_token}/")
        Observable<FirebaseResponse.DeleteToken> deleteToken(
                @Header("Authorization") String bearerToken,
                @Path("fcm_token") String fcmToken
        );

        /**
         * The three reset_password calls post the same AuthorizationRequest type, get a string map
         * back, and differ only by path.
         */
        @POST("reset_password/")
        Observable<Map<String, String>> requestGenerateCodeForResetPassword(
                @Body AccountsRequest.AuthorizationRequest authorizationRequest
        );

        @POST("reset_password/verify/")
        Observable<Map<String, String>> requestGenerateResetPasswordToken(
                @Body AccountsRequest.AuthorizationRequest authorizationRequest
        );

        @POST("reset_password/confirm/")
        Observable<Map<String, String>> requestResetPassword(
                @Body AccountsRequest.AuthorizationRequest authorizationRequest
        );
    }

    public interface VouchersClient {
        @GET("stores/{store_id}/vouchers/")
        Observable<List<VoucherData>> getVouchers(
                @Header("Authorization") String bearerToken,
                @Path("store_id") String storeId
        );

        /**
         * Voucher details are fetched without a store id, unlike the store-scoped voucher list
         * above.
         */
        @GET("vouchers/{voucher_id}/")
        Observable<VoucherData> getVouhcerDetails(
                @Header("Authorization") String bearerToken,
                @Path("voucher_id") String voucherId
        );
    }
}

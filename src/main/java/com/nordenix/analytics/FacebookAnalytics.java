/*
 * Sends the app's shopping actions (sign-up, search, product view, add to cart, checkout and
 * purchase) to Facebook App Events through one AppEventsLogger held by a shared, lazily created
 * instance. The product and cart methods turn each item into a JSON object of id, quantity and
 * item_price, collect these in a JSON array and the ids in a second array, and put both strings
 * into a Bundle under fixed "fb_" keys. Where a currency is set it is IDR. The collection,
 * checkout and purchase methods do this work on a new thread and sum unit price times quantity as
 * the event value.
 */
package com.nordenix.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.nordenix.models.CartData;
import com.nordenix.models.CartDeliveryData;
import com.nordenix.models.CartLineData;
import com.nordenix.models.OrderData;
import com.nordenix.models.OrderLineData;
import com.nordenix.models.ProductData;
import com.nordenix.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookAnalytics {
    /**
     * Created once in the constructor and used by every event method.
     */
    private AppEventsLogger logger;
    private static FacebookAnalytics facebookAnalytics;

    private FacebookAnalytics(Context context) {
        if (this.logger == null) {
            this.logger = AppEventsLogger.newLogger(context);
        }
    }

    /**
     * The first caller's context builds the logger; later calls return the same instance and
     * ignore their context.
     */
    public static FacebookAnalytics instance(Context context) {
        if (FacebookAnalytics.facebookAnalytics == null) {
            FacebookAnalytics.facebookAnalytics = new FacebookAnalytics(context);
        }
        return FacebookAnalytics.facebookAnalytics;
    }

    /**
     * The method name is the event's only parameter.
     */
    public void logCompletedRegistrationEvent(String registration_method) {
        Bundle parameters = new Bundle();
        parameters.putString("fb_registration_method", registration_method);
        logger.logEvent("fb_mobile_complete_registration", parameters);
    }

    public void logSearchedEvent(String searchString, List<ProductData> products, boolean success) {
        // A null or empty result list logs nothing, so a search with no results is never reported,
        // whatever success says.
        if (products == null || products.size() == 0) return;

        JSONArray jsonArray = new JSONArray();
        JSONArray jsonArrayId = new JSONArray();

        // If a put throws partway through, the loop stops but the event is still logged with the
        // items gathered before the failure.
        try {
            for (ProductData product : products) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", product.getId());
                jsonObject.put("quantity", product.getQuantity());
                jsonObject.put("item_price", product.getMaximumPrice());

                jsonArray.put(jsonObject);
                jsonArrayId.put(product.getId());
            }
        }
        catch (Exception ex) {
            LogUtils.log(ex);
        }

        Bundle parameters = new Bundle();
        // The type depends on the item count: two or more results give "product_group" and one
        // gives "product".
        parameters.putString("fb_content_type", jsonArray.length() > 1 ? "product_group" : "product");
        parameters.putString("fb_content", jsonArray.toString());
        parameters.putString("fb_content_id", jsonArrayId.toString());
        parameters.putString("fb_search_string", searchString);
        // Success is sent as an int flag, 1 or 0.
        parameters.putInt("fb_success", success ? 1 : 0);
        logger.logEvent("fb_mobile_search", parameters);
    }

    /**
     * The product must not be null, because getId is also called outside the try block.
     */
    public void logViewedProductEvent(ProductData product) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", product.getId());
            jsonObject.put("quantity", product.getQuantity());
            jsonObject.put("item_price", product.getMaximumPrice());
        }
        catch (Exception ex) {
            LogUtils.log(ex);
        }

        Bundle parameters = new Bundle();
        parameters.putString("fb_content_type", "product");
        parameters.putString("fb_content", jsonObject.toString());
        parameters.putString("fb_content_id", product.getId());
        parameters.putString("fb_currency", "IDR");
        // The event value is the maximum price of one unit, not multiplied by quantity.
        logger.logEvent("fb_mobile_content_view", product.getMaximumPrice(), parameters);
    }

    public void logAddedToCartEvent(ProductData product) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", product.getId());
            jsonObject.put("quantity", product.getQuantity());
            jsonObject.put("item_price", product.getMaximumPrice());
        }
        catch (Exception ex) {
            LogUtils.log(ex);
        }

        Bundle parameters = new Bundle();
        parameters.putString("fb_content", jsonObject.toString());
        parameters.putString("fb_content_id", product.getId());
        parameters.putString("fb_content_type", "product");
        parameters.putString("fb_currency", "IDR");
        // The value is maximum price times quantity; for example, 2 units at 15000 log 30000.
        logger.logEvent("fb_mobile_add_to_cart", (product.getMaximumPrice() * product.getQuantity()), parameters);
    }

    /**
     * The bundle is built and logged on Schedulers.newThread(). The result is observed on
     * AndroidSchedulers.mainThread(), which is subscribed through subscribe() with no result handling.
     */
    public void logAddedToCartEvent(Collection<ProductData> products) {
        // Defer delays the lambda until subscription, so the JSON building and logging run on the
        // new thread rather than the caller's.
        Observable.defer((Callable<ObservableSource<Boolean>>) () -> {
            JSONArray jsonArray = new JSONArray();
            JSONArray jsonArrayId = new JSONArray();
            float totalPrice = 0;

            try {
                for (ProductData product : products) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", product.getId());
                    jsonObject.put("quantity", product.getQuantity());
                    jsonObject.put("item_price", product.getMaximumPrice());

                    jsonArray.put(jsonObject);
                    jsonArrayId.put(product.getId());
                    // The running total is a float; for example, 1 unit at 10000 plus 3 at 5000
                    // gives 25000.
                    totalPrice += product.getMaximumPrice() * product.getQuantity();
                }
            }
            catch (Exception ex) {
                LogUtils.log(ex);
            }

            Bundle parameters = new Bundle();
            parameters.putString("fb_content", jsonArray.toString());
            parameters.putString("fb_content_id", jsonArrayId.toString());
            // The type is "product_group" even when the collection holds a single product.
            parameters.putString("fb_content_type", "product_group");
            parameters.putString("fb_currency", "IDR");
            logger.logEvent("fb_mobile_add_to_cart", totalPrice, parameters);
            return Observable.just(true);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Walks every delivery's cart lines and prices each line by its unit price rather than the
     * product's maximum price.
     */
    public void logInitiatedCheckoutEvent(CartData cartData) {
        Observable.defer((Callable<ObservableSource<Boolean>>) () -> {
            JSONArray jsonArray = new JSONArray();
            JSONArray jsonArrayId = new JSONArray();
            float totalPrice = 0;

            try {
                // Any exception here, including a null anywhere along the getter chain, is caught,
                // and the event is still logged with the lines gathered so far.
                for (CartDeliveryData cartDeliveryData : cartData.getProductsData().getDeliveries()) {
                    for (CartLineData line : cartDeliveryData.getCartLines()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", line.getProduct().getId());
                        jsonObject.put("quantity", line.getQuantity());
                        jsonObject.put("item_price", line.getPriceUnit());

                        jsonArray.put(jsonObject);
                        jsonArrayId.put(line.getProduct().getId());
                        // The unit price is multiplied by quantity. For example,
                        // 3 units at 10000 add 30000.
                        totalPrice += line.getPriceUnit() * line.getQuantity();
                    }
                }
            }
            catch (Exception ex) {
                LogUtils.log(ex);
            }

            Bundle parameters = new Bundle();
            parameters.putString("fb_content", jsonArray.toString());
            parameters.putString("fb_content_id", jsonArrayId.toString());
            parameters.putString("fb_content_type", "product_group");
            // This counts cart lines, not units: lines of 3 and 2 units give 2.
            parameters.putInt("fb_num_items", jsonArrayId.length());
            // Payment info is always reported as not available.
            parameters.putInt("fb_payment_info_available", 0);
            parameters.putString("fb_currency", "IDR");
            logger.logEvent("fb_mobile_initiated_checkout", totalPrice, parameters);
            return Observable.just(true);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public void logPurchaseEvent(OrderData orderData) {
        Observable.defer((Callable<ObservableSource<Boolean>>) () -> {
            JSONArray jsonArray = new JSONArray();
            JSONArray jsonArrayId = new JSONArray();
            float totalPrice = 0;

            try {
                // Each order line is read through its cart line for product id, quantity and unit
                // price.
                for (OrderLineData line : orderData.getOrderLines()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", line.getCartLine().getProduct().getId());
                    jsonObject.put("quantity", line.getCartLine().getQuantity());
                    jsonObject.put("item_price", line.getCartLine().getPriceUnit());

                    jsonArray.put(jsonObject);
                    jsonArrayId.put(line.getCartLine().getProduct().getId());
                    totalPrice += line.getCartLine().getPriceUnit() * line.getCartLine().getQuantity();
                }
            }
            catch (Exception ex) {
                LogUtils.log(ex);
            }

            Bundle parameters = new Bundle();
            parameters.putString("fb_content", jsonArray.toString());
            parameters.putString("fb_content_id", jsonArrayId.toString());
            parameters.putString("fb_content_type", "product_group");
            // The float total is widened to double for BigDecimal.valueOf, and the amount is sent
            // as a purchase in the IDR currency rather than through logEvent.
            logger.logPurchase(BigDecimal.valueOf(totalPrice), Currency.getInstance("IDR"), parameters);
            return Observable.just(true);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
}

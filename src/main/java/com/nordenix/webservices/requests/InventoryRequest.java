/*
 * Holds a restaurant id, an inventory id and a search string set through chained with* methods,
 * and each call forwards the ones it needs, with the token, to the inventory client, returning its
 * Observable. Detail, delete, sample and product change use both ids, listing and suppliers use
 * the restaurant id, and metrics uses neither.
 */
package com.nordenix.webservices.requests;

import com.nordenix.models.InventoryData;
import com.nordenix.models.MetricData;
import com.nordenix.models.SupplierData;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.InventoryResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class InventoryRequest {
    private String restaurantId;
    private String inventoryId;
    private String search;

    private String getInventoryId() {
        return inventoryId;
    }

    private String getRestaurantId() {
        return restaurantId;
    }

    public Observable<InventoryData> changeProductToNordenix(String token) {
        return WebClient.getInventoryClient().changeProduct(token, getRestaurantId(), getInventoryId());
    }

    public Observable<InventoryData> createInventory(String token, InventoryData postData) {
        return WebClient.getInventoryClient().createInventory(token, getRestaurantId(), postData);
    }

    public Observable<ResponseBody> deleteInventory(String token) {
        return WebClient.getInventoryClient().deleteInventory(token, getRestaurantId(), getInventoryId());
    }

    public Observable<InventoryResponse.Inventories> getInventories(String token, String page) {
        // search is passed as stored, so it is null unless withSearch was called; page is passed
        // through unchanged.
        return WebClient.getInventoryClient().getInventories(token, getRestaurantId(), page, search);
    }

    public Observable<InventoryData> getInventoryDetail(String token) {
        return WebClient.getInventoryClient().getInventoryDetail(token, getRestaurantId(), getInventoryId());
    }

    public Observable<List<MetricData>> getMetrics(String token) {
        return WebClient.getInventoryClient().getMetrics(token);
    }

    public Observable<List<SupplierData>> getSuppliers(String token) {
        return WebClient.getInventoryClient().getSuppliers(token, getRestaurantId());
    }

    public Observable<InventoryData> requestSample(String token) {
        return WebClient.getInventoryClient().requestSample(token, getRestaurantId(), getInventoryId());
    }

    public Observable<InventoryData> update(String token, InventoryData postData) {
        // Takes the inventory id from postData, not from the inventoryId field, so withInventoryId
        // has no effect here.
        return WebClient.getInventoryClient().updateInventory(token, getRestaurantId(), postData.getId(), postData);
    }

    public InventoryRequest withInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
        return this;
    }

    public InventoryRequest withRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
        return this;
    }

    public InventoryRequest withSearch(String search) {
        this.search = search;
        return this;
    }
}

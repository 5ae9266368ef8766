package com.nordenix.webservices;

import com.nordenix.NordenixApp;
import com.nordenix.models.ProductData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.webservices.requests.ProductRequest;

import io.reactivex.Observable;

/**
 * Product search and the category tree. (Skeleton: only the product lookup that a product link
 * needs, answered by the store's product details; the search comes with the catalogue.)
 */
public class AlgoliaClient {

    public static AlgoliaClient create() {
        return new AlgoliaClient();
    }

    public AlgoliaClient withCompleteProductIndex() {
        return this;
    }

    public Observable<ProductData> getProduct(String id) {
        return new ProductRequest()
                .withStoreId(NordenixApp.getInstance().getStore().getId())
                .withProductId(id)
                .getProductDetails(AppPreference.getToken(NordenixApp.getInstance()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}

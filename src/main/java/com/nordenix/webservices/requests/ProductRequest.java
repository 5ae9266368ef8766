/*
 * Holds a store id, a product id and a list of product ids set through chained with* methods, and
 * forwards them to the product client, returning its Observable. The report call goes to the
 * accounts client instead. Favourite checks, favourite deletion and product details use the store
 * and product ids. Favourite creation sends the product id in a nested map body, and product
 * search passes this whole object.
 */
package com.nordenix.webservices.requests;

import com.google.gson.annotations.SerializedName;
import com.nordenix.models.ProductData;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.ProductResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class ProductRequest {
    private String storeId;
    private String productId;
    /**
     * Only this field has a SerializedName, giving the product_ids key when the object is
     * serialized for a search.
     */
    @SerializedName("product_ids") private ArrayList<String> productIds;

    private Map<String, Map<String, String>> buildProductMap() {
        // Double-brace initialization creates anonymous HashMap subclasses; the result has the
        // shape {"product": {"id": productId}}, with productId read when this method runs, so an
        // unset id is put in as null.
        return new HashMap<String, Map<String, String>>() {{
            put("product", new HashMap<String, String>() {{
                put("id", productId);
            }});
        }};
    }

    public Observable<ProductData> checkProductFavorite(String token) {
        return WebClient.getProductClient().checkFavoriteProduct(token, storeId, productId);
    }

    public Observable<ProductData> deleteProductFavorite(String token) {
        return WebClient.getProductClient().deleteFavoriteProduct(token, storeId, productId);
    }

    public Observable<ProductResponse.ProductList> getFavouriteProducts(String token, int page) {
        return WebClient.getProductClient().getFavouriteProducts(token, getStoreId(), String.valueOf(page));
    }

    public Observable<ProductResponse.HomeProductList> getHomeProductList(String token, String storeId, int page) {
        // Uses the storeId argument, not the field.
        return WebClient.getProductClient().getHomeProductsList(token, storeId, String.valueOf(page));
    }

    public Observable<ProductData> getProductDetails(String token) {
        return WebClient.getProductClient().getProduct(token, getStoreId(), getProductId());
    }

    public String getProductId() {
        return productId;
    }

    public Observable<ResponseBody> getProductReport(String userToken, String from, String to) {
        // Goes to the accounts client and uses only the token and date range arguments.
        return WebClient.getAccountsClient().getProductReport(userToken, from, to);
    }

    public Observable<ProductResponse.PromotedProducts> getPromotedProduct(String token, String productId) {
        // The productId argument is used here, not the field set by withProductId.
        return WebClient.getProductClient().getPromotedProduct(token, productId);
    }

    public Observable<List<ProductResponse.PromotedProducts>> getPromotedProductList(String token) {
        return WebClient.getProductClient().getPromotedProductList(token);
    }

    public String getStoreId() {
        return storeId;
    }

    public Observable<ProductData> makeProductFavorite(String token) {
        return WebClient.getProductClient().makeFavoriteProduct(token, storeId, buildProductMap());
    }

    public Observable<ProductResponse.HomeProductList> seachProducts(String token, String text) {
        // Passes this object as well as the search text, so productIds and the other fields set
        // beforehand go along.
        return WebClient.getProductClient().searchProducts(token, text, this);
    }

    public Observable<ProductResponse.ProductList> searchFavouriteProducts(String token, String searchText, int page) {
        return WebClient.getProductClient().searchFavouriteProducts(token, getStoreId(), searchText, String.valueOf(page));
    }

    public Observable<ProductResponse.ProductList> searchProductsWithSubCategories(String token, String text, String categoryId, int page) {
        // The page is passed as an int here, while the other paged calls convert it to a string.
        return WebClient.getProductClient().searchProductsWithSubCategories(token, getStoreId(), text, categoryId, page);
    }
    
    public ProductRequest withProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public ProductRequest withProductIds(ArrayList<String> productIds) {
        this.productIds = productIds;
        return this;
    }

    public ProductRequest withStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }
}

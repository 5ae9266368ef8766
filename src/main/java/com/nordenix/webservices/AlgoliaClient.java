/*
 * Wraps Algolia's search REST API in a Retrofit interface and maps its JSON answers to the app's
 * product and category models. A client is made with create, then given an index with
 * withCompleteProductIndex or withCategoriesIndex, which stores the name used by every later
 * request. searchProducts and requestAllCategories send a query body built by params, while
 * getProduct reads one object by id. Each request runs on the IO scheduler and delivers its result
 * on the main thread.
 */
package com.nordenix.webservices;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.nordenix.models.CategoryData;
import com.nordenix.models.ProductData;
import com.nordenix.webservices.responses.ProductResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Search over the catalogue's Algolia indices through Algolia's REST search API, with the
 * search-only key: full-text product search, a product by its object id (links) and the category
 * tree. Built as create().withXxxIndex(); every result arrives on the main thread. Answers are read
 * as Algolia's JSON, the products through ProductData's parsers.
 */
public class AlgoliaClient {

    /**
     * These two values are sent as headers on every request, and the application id is also part
     * of the host.
     */
    private static final String APPLICATION_ID = "YOUR_ALGOLIA_APP_ID";
    private static final String SEARCH_API_KEY = "YOUR_ALGOLIA_SEARCH_KEY";
    private static final String INDEX_COMPLETE_PRODUCTS = "complete_products";
    private static final String INDEX_CATEGORIES = "categories";
    /**
     * Page size of searchProducts.
     */
    private static final int HITS_PER_PAGE = 20;
    /** Algolia's largest page: the whole category tree in one request. */
    private static final int MAX_HITS_PER_PAGE = 1000;

    /** The search host, ending in '/'. */
    public static String host = "https://" + APPLICATION_ID + "-dsn.algolia.net/";

    /**
     * Retrofit implementation of SearchApi; each request reads the index name stored in indexName.
     */
    private final SearchApi api;
    /**
     * Null until one of the with methods is called, so one of them must run before any request.
     */
    private String indexName;

    /**
     * The base URL is read from host here, so a change to host only affects clients created
     * afterwards. The lenient Gson only matters to the converter; the answers are parsed by hand
     * from the response body.
     */
    private AlgoliaClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        api = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SearchApi.class);
    }

    /**
     * Each call builds a new OkHttp client and Retrofit instance; nothing is shared between
     * clients.
     */
    public static AlgoliaClient create() {
        return new AlgoliaClient();
    }

    /**
     * Both index setters return this, so a call can be chained straight after create.
     */
    public AlgoliaClient withCompleteProductIndex() {
        indexName = INDEX_COMPLETE_PRODUCTS;
        return this;
    }

    public AlgoliaClient withCategoriesIndex() {
        indexName = INDEX_CATEGORIES;
        return this;
    }

    /** One page (0-based, as Algolia counts) of the hits for the query; a page past the last one is empty. */
    public Observable<ProductResponse.ProductList> searchProducts(String query, int page) {
        // With 20 hits per page, page 2 asks for hits 40 to 59.
        return api.search(indexName, params(query, page, HITS_PER_PAGE))
                .map(body -> new ProductResponse.ProductList(ProductData.parseArrayList(json(body))))
                .compose(this::onMainThread);
    }

    /**
     * The id is a Retrofit path value, so it is URL-encoded into the object's path.
     */
    public Observable<ProductData> getProduct(String id) {
        return api.getObject(indexName, id)
                .map(body -> ProductData.parse(json(body)))
                .compose(this::onMainThread);
    }

    /**
     * An empty query matches every record, so page 0 with 1000 hits holds the whole tree when it
     * has at most 1000 categories. The hits array is read as a string and parsed by Gson into
     * CategoryData.
     */
    public Observable<List<CategoryData>> requestAllCategories() {
        return api.search(indexName, params("", 0, MAX_HITS_PER_PAGE))
                .map(body -> new Gson().<List<CategoryData>>fromJson(json(body).getString("hits"),
                        new TypeToken<List<CategoryData>>() {
                        }.getType()))
                .compose(this::onMainThread);
    }

    /**
     * The body is always closed, even when reading it or parsing the JSON throws; the exception
     * reaches the observable's error path through map.
     */
    private static JSONObject json(ResponseBody body) throws Exception {
        try {
            return new JSONObject(body.string());
        } finally {
            body.close();
        }
    }

    /**
     * Shared by all three requests: the network call and the parsing in map run on the IO
     * scheduler, and observers get results on the main thread.
     */
    private <T> Observable<T> onMainThread(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The query body Algolia takes: {"params": "query=...&page=...&hitsPerPage=..."}. */
    private static Map<String, String> params(String query, int page, int hitsPerPage) {
        // A null query is sent as empty. The query is URL-encoded, so "red wine" with page 2 and
        // 20 hits becomes "query=red+wine&page=2&hitsPerPage=20".
        try {
            return Collections.singletonMap("params", "query=" + URLEncoder.encode(query == null ? "" : query, "UTF-8")
                    + "&page=" + page + "&hitsPerPage=" + hitsPerPage);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch cannot run in
            // practice.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Both calls return the raw ResponseBody, leaving parsing to the client, and both send the
     * application id and key headers.
     */
    interface SearchApi {
        @Headers({"X-Algolia-Application-Id: " + APPLICATION_ID, "X-Algolia-API-Key: " + SEARCH_API_KEY})
        @POST("1/indexes/{index}/query")
        Observable<ResponseBody> search(@Path("index") String index, @Body Map<String, String> params);

        @Headers({"X-Algolia-Application-Id: " + APPLICATION_ID, "X-Algolia-API-Key: " + SEARCH_API_KEY})
        @GET("1/indexes/{index}/{object_id}")
        Observable<ResponseBody> getObject(@Path("index") String index, @Path("object_id") String objectId);
    }
}

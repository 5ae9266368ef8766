/*
 * Keeps an in-memory map, keyed by product id, of how much of each product's weekly limit has been
 * used, in one shared instance. syncProductLimitUsage fetches the usage list for the current store
 * with the saved token and, on success, replaces the map. The query methods read only that map and
 * treat an unknown id as zero use. The synced flag blocks further fetches until setSynced(false)
 * clears it.
 */
package com.nordenix.manager;

import android.content.Context;

import com.nordenix.NordenixApp;
import com.nordenix.models.ProductData;
import com.nordenix.models.ProductLimitUsageData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.webservices.WebClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ProductLimitUsageManager {

    private static ProductLimitUsageManager instance;
    private final HashMap<String, ProductLimitUsageData> productLimitUsageDataMap = new HashMap<>();
    private final Context context;
    private boolean synced;

    private ProductLimitUsageManager(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept; contexts passed in later calls are ignored.
     */
    public static ProductLimitUsageManager getInstance(Context context) {
        if (instance == null)
            instance = new ProductLimitUsageManager(context);
        return instance;
    }

    private void updateProductLimitUsageDataMap(List<ProductLimitUsageData> dataList) {
        // Marked synced before the map is updated. The map is replaced by the returned entries,
        // so ids the server no longer returns are dropped.
        synced = true;
        if (dataList.isEmpty()) {
            productLimitUsageDataMap.clear();
        } else {
            productLimitUsageDataMap.clear();
            for (ProductLimitUsageData productLimitUsageData : dataList) {
                productLimitUsageDataMap.put(productLimitUsageData.getProductId(), productLimitUsageData);
            }
        }
    }

    /**
     * Remaining = weekly limit - used - the product's quantity, so limit 10, used 3 and quantity 2
     * give 5. The result is not clamped and can go negative.
     */
    public int calculateLimitRemaining(ProductData data) {
        int used;
        ProductLimitUsageData usageData = productLimitUsageDataMap.get(data.getId());
        if (usageData != null)
            used = usageData.getLimitUsage();
        else
            used = 0;
        return data.getMaximumWeeklyLimit() - used - data.getQuantity();
    }

    public int getProductLimitUsage(String id) {
        ProductLimitUsageData usageData = productLimitUsageDataMap.get(id);
        if (usageData != null)
            return usageData.getLimitUsage();
        return 0;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    /**
     * On failure the error is only printed and synced stays false, so the next call retries. A
     * call made while a fetch is still in flight starts another fetch.
     */
    public void syncProductLimitUsage() {
        if (!synced) {
            WebClient.getAccountsClient()
                    .getProductLimitUsageDate(AppPreference.getToken(context), NordenixApp.getInstance().getStore().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateProductLimitUsageDataMap, Throwable::printStackTrace);
        }
    }
}

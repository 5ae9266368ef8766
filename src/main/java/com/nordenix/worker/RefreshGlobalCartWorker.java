/*
 * Background job that pushes cart items not yet synced from the local database to the server and
 * then marks them synced. createWork reads the unsynced items, the store and token, and the stored
 * cart id and last sync time, then sends them. On success the server cart goes to CartManager, and
 * dispatchOnSuccess flags the items kept in itemsToSend.
 */
package com.nordenix.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.nordenix.db.AppDatabase;
import com.nordenix.db.tables.CartStatus;
import com.nordenix.db.tables.GlobalCartItem;
import com.nordenix.gcs.CartManager;
import com.nordenix.models.CartData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DateTimeUtils;
import com.nordenix.webservices.requests.GlobalCartRequest;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RefreshGlobalCartWorker extends RxWorker {
    public static final String WORK_ID = "com.nordenix.worker.RefreshGlobalCartWorker";
    private static final long PERIODIC_TIME = TimeUnit.SECONDS.toMillis(2);
    private String token;
    private String storeId;
    private List<GlobalCartItem> itemsToSend;

    public RefreshGlobalCartWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void cancel() {
        WorkManager.getInstance().cancelAllWorkByTag(WORK_ID);
    }

    /**
     * Runs only after a successful update and marks exactly the rows read at the start of
     * createWork, so rows added during the request stay unsynced for the next run. The Flowable
     * has no scheduler, so the updates run on the calling thread.
     */
    private void dispatchOnSuccess(CartData cartData) {
        CartManager.getInstance(getApplicationContext()).updateCartResponse(cartData);
        Flowable.fromIterable(itemsToSend).doOnNext(globalCartItem -> {
            globalCartItem.setSynced(true);
            AppDatabase.getDatabase(getApplicationContext()).cartItemDao().update(globalCartItem);
        }).subscribe();
    }

    public static void enqueue() {
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(RefreshGlobalCartWorker.class).build();
        // REPLACE cancels any request already queued or running under WORK_ID, so repeated calls
        // collapse into the latest one.
        WorkManager.getInstance().enqueueUniqueWork(WORK_ID, androidx.work.ExistingWorkPolicy.REPLACE, workRequest);
    }

    private List<GlobalCartItem> getUnSyncedItems() {
        return AppDatabase.getDatabase(getApplicationContext()).cartItemDao().getAllNonSynced();
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        itemsToSend = getUnSyncedItems();
        try {
            // If reading the store or token throws, the fields stay null, and the check below ends
            // the run as a success without any request.
            storeId = AppPreference.getStore(getApplicationContext()).getId();
            token = AppPreference.getToken(getApplicationContext());

        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(token)) {
            return Single.just(ListenableWorker.Result.success());
        }
        String cartId = null;
        // Without a stored cart, or when its last sync time is blank, the request sends the 1970
        // UTC baseline and a null cart id.
        String lastSyncTime = DateTimeUtils.get1970UTCForGlobalCart();
        CartStatus cart = AppDatabase.getDatabase(getApplicationContext()).cartStatusDao().getFirst();
        if (cart != null) {
            cartId = cart.getCartId();
            if (!TextUtils.isEmpty(cart.getLastClientSynced())) {
                lastSyncTime = cart.getLastClientSynced();
            }
        }
        // A null or empty list is replaced here, so the request is always given a list, even an
        // empty one.
        if (com.zendesk.util.CollectionUtils.isEmpty((Collection) itemsToSend)) {
            itemsToSend = new ArrayList<>();
        }
        // Any error, including one thrown inside dispatchOnSuccess, becomes failure, which
        // WorkManager does not retry.
        return Single.fromObservable(new GlobalCartRequest().withCartId(cartId).withLastClientUpdatedTime(lastSyncTime)
                .withGlobalCartItems(new ArrayList<>(itemsToSend))
                .updateCart(token, storeId))
                .doOnSuccess(this::dispatchOnSuccess)
                .map((io.reactivex.functions.Function<CartData, ListenableWorker.Result>) cartData -> ListenableWorker.Result.success())
                .onErrorReturn(throwable -> ListenableWorker.Result.failure());
    }
}

package com.nordenix.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;
import androidx.work.j_2;
import androidx.work.o_2;

import com.nordenix.db.AppDatabase;
import com.nordenix.db.tables.CartStatus;
import com.nordenix.db.tables.GlobalCartItem;
import com.nordenix.gcs.CartManager;
import com.nordenix.models.CartData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DateTimeUtils;
import com.nordenix.webservices.requests.GlobalCartRequest;

import i.b.f_2;
import i.b.u;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Sends cart items not yet synced to the server and marks them synced once the server answers.
 */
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
        o_2.a().a(WORK_ID);
    }

    private void dispatchOnSuccess(CartData cartData) {
        CartManager.getInstance(getApplicationContext()).updateCartResponse(cartData);
        // Only the items read at the start of this run are marked synced; items added during the
        // request stay unsynced for a later run.
        f_2.a(itemsToSend).b(globalCartItem -> {
            globalCartItem.setSynced(true);
            AppDatabase.getDatabase(getApplicationContext()).cartItemDao().update(globalCartItem);
        }).f();
    }

    public static void enqueue() {
        j_2 workRequest = new j_2.a(RefreshGlobalCartWorker.class).a();
        // REPLACE keeps only one pending cart sync, so the newest request cancels an older queued
        // one.
        o_2.a().a(WORK_ID, androidx.work.f_2.REPLACE, workRequest);
    }

    private List<GlobalCartItem> getUnSyncedItems() {
        return AppDatabase.getDatabase(getApplicationContext()).cartItemDao().getAllNonSynced();
    }

    @Override
    public u<ListenableWorker.a> createWork() {
        itemsToSend = getUnSyncedItems();
        // A missing store or token leaves the field null, which the check below treats as nothing
        // to do.
        try {
            storeId = AppPreference.getStore(getApplicationContext()).getId();
            token = AppPreference.getToken(getApplicationContext());

        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(token)) {
            // Without credentials the work still reports success so it is not retried.
            return u.a(ListenableWorker.a.c());
        }
        String cartId = null;
        // Without a stored sync time, the epoch value makes the server treat every change as new.
        String lastSyncTime = DateTimeUtils.get1970UTCForGlobalCart();
        CartStatus cart = AppDatabase.getDatabase(getApplicationContext()).cartStatusDao().getFirst();
        if (cart != null) {
            cartId = cart.getCartId();
            if (!TextUtils.isEmpty(cart.getLastClientSynced())) {
                lastSyncTime = cart.getLastClientSynced();
            }
        }
        // Turns a null item list into an empty one so the request is still sent and refreshes the
        // cart.
        if (f.g.d.a.a((Collection) itemsToSend)) {
            itemsToSend = new ArrayList<>();
        }
        return u.a(new GlobalCartRequest().withCartId(cartId).withLastClientUpdatedTime(lastSyncTime)
                .withGlobalCartItems(new ArrayList<>(itemsToSend))
                .updateCart(token, storeId))
                .b(this::dispatchOnSuccess)
                .a((i.b.d0.f_2<CartData, ListenableWorker.a>) cartData -> ListenableWorker.a.c())
                .c(throwable -> ListenableWorker.a.a());
    }
}

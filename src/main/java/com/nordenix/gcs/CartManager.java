/*
 * Keeps the shopping cart as one shared instance: product-keyed maps in memory, mirrored into Room
 * through two DAOs. The main map is rebuilt from every emission of cartItemDao.getAll(). Local
 * edits mark items unsynced, write them to the database on the io scheduler, and trigger a
 * debounced sync worker. syncCart sends the unsynced rows to the server. The answer is then either
 * merged with local state by updateCartResponse or replaces it outright through
 * replaceWithServerCart. A separate staging map holds extra items until saveAdditionalItems writes
 * them. The instance also holds the chosen delivery address, date and WRT option.
 */
package com.nordenix.gcs;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.nordenix.NordenixApp;
import com.nordenix.analytics.FacebookAnalytics;
import com.nordenix.db.AppDatabase;
import com.nordenix.db.dao.CartItemDao;
import com.nordenix.db.dao.CartStatusDao;
import com.nordenix.db.tables.CartStatus;
import com.nordenix.db.tables.GlobalCartItem;
import com.nordenix.models.CartData;
import com.nordenix.models.CartDeliveryData;
import com.nordenix.models.CartLineData;
import com.nordenix.models.DeliveryAddressData;
import com.nordenix.models.ProductData;
import com.nordenix.models.WRTOptionData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DateTimeUtils;
import com.nordenix.views.dialogs.CartAlreadyCheckoutDialog;
import com.nordenix.webservices.requests.GlobalCartRequest;
import com.nordenix.worker.RefreshGlobalCartWorker;

import io.reactivex.CompletableObserver;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class CartManager {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static CartManager instance;
    /**
     * Keyed by product id. It can hold inactive items with quantity 0 that stay in the map so a
     * later sync can tell the server they were removed.
     */
    private final HashMap<String, GlobalCartItem> globalCartItemHashMap = new HashMap<>();
    /**
     * Staging area keyed by product id; these items reach the database only through
     * saveAdditionalItems.
     */
    private final HashMap<String, GlobalCartItem> additionalCartItemsHashMap = new HashMap<>();
    private final HashMap<String, CartLineData> changeOrderProductsMap = new HashMap<>();
    /**
     * Only relays product data from sendProductData to subscribers of observeProductDataSubject;
     * nothing here reads it.
     */
    private final PublishSubject<ProductData> productDataSubject = PublishSubject.create();
    /**
     * true asks for a sync and false stops it; values pass through a five-second debounce before
     * acting.
     */
    private final PublishSubject<Boolean> syncCartSubject = PublishSubject.create();
    private final CartItemDao cartItemDao;
    private final CartStatusDao cartStatusDao;
    private DeliveryAddressData selectedDeliveryAddress;
    private WRTOptionData selectedWRTOption;
    private String selectedDeliveryDate;

    private CartManager(CartItemDao cartItemDao, CartStatusDao cartStatusDao) {
        this.cartItemDao = cartItemDao;
        this.cartStatusDao = cartStatusDao;
        // Both subscriptions are set up in the constructor, so the map starts mirroring the
        // database as soon as the instance exists.
        initProductsMap();
        initSyncCartSubject();
    }

    /**
     * A new item starts active and unsynced, stamped with the current client time. It has no cart
     * line id or store id until the server answers.
     */
    private GlobalCartItem createCartItem(ProductData product) {
        return new GlobalCartItem.Builder()
                .productId(product.getId())
                .isSynced(false)
                .isActive(true)
                .isAvailable(product.isAvailable())
                .lastClientSync(DateTimeUtils.getUTCForGlobalCart())
                .quantity(product.getQuantity())
                .product(product)
                .isLimited(product.isLimited())
                .price(product.getCurrentPrice())
                .build();
    }

    public static CartManager getInstance(Context context) {
        if (instance == null) {
            // An Activity is swapped for the application context so the long-lived instance does
            // not keep the Activity. The context matters only on the first call; later calls
            // return the existing instance whatever context they pass.
            if (context instanceof Activity) {
                context = context.getApplicationContext();
            }

            instance = new CartManager(AppDatabase.getDatabase(context).cartItemDao(),
                    AppDatabase.getDatabase(context).cartStatusDao());
        }

        return instance;
    }

    /**
     * Each emission from the DAO clears and refills the map, so in-memory contents follow the
     * latest database rows.
     */
    private void initProductsMap() {
        cartItemDao.getAll()
                .doOnNext(cartItems -> {
                    globalCartItemHashMap.clear();
                    for (GlobalCartItem cartItem : cartItems) {
                        globalCartItemHashMap.put(cartItem.getProductId(), cartItem);
                    }
                }).subscribe();
    }

    /**
     * Only the last value of a burst acts, five seconds after the final call. For example,
     * initiateCartSyncing at 0 s and stopCartSyncing at 3 s lead only to a cancel, at about 8 s.
     */
    private void initSyncCartSubject() {
        syncCartSubject
                .debounce(5L, TimeUnit.SECONDS)
                .doOnNext((Consumer<Boolean>) enableSync -> {
                    if (enableSync) {
                        RefreshGlobalCartWorker.enqueue();
                    } else {
                        RefreshGlobalCartWorker.cancel();
                    }
                })
                .subscribe();
    }

    /**
     * Changes the given item in place and returns it, so the object already in the map sees the
     * change before anything is written. Its cart line id and store id are left unchanged.
     */
    private GlobalCartItem updateCartItem(GlobalCartItem globalCartItem, ProductData product) {
        globalCartItem.setSynced(false);
        globalCartItem.setActive(true);
        globalCartItem.setAvailable(product.isAvailable());
        globalCartItem.setQuantity(product.getQuantity());
        globalCartItem.setLastClientSync(DateTimeUtils.getUTCForGlobalCart());
        globalCartItem.setProduct(product);
        globalCartItem.setLimited(product.isLimited());
        globalCartItem.setPrice(product.getCurrentPrice());
        return globalCartItem;
    }

    /**
     * Merges server cart lines into local state under this instance's lock. Matching local items
     * take the server's quantity and active flag unless the local edit is newer. Unknown lines are
     * added as synced items. Local items missing from the server are dropped unless they still
     * await sync.
     */
    private synchronized void updateGlobalCartItems(List<CartLineData> cartLines) {
        final List<String> cartIdsInServer = new ArrayList<>();
        // The copy starts with every local item, so local-only items also reach the keep-or-delete
        // pass below. Matched items are the same objects as in the main map.
        final HashMap<String, GlobalCartItem> globalCartCopy = new HashMap<>(globalCartItemHashMap);

        for (CartLineData cartLineData : cartLines) {
            cartIdsInServer.add(cartLineData.getProduct().getId());

            if (globalCartItemHashMap.containsKey(cartLineData.getProduct().getId())) {
                GlobalCartItem globalCartItem = globalCartItemHashMap.get(cartLineData.getProduct().getId());
                globalCartItem.setCartLineId(cartLineData.getId());

                // Both timestamps are parsed with the same helper so they can be compared as
                // numbers.
                long serverDate = DateTimeUtils.parseGlobalCartUpdatedTime(cartLineData.getLastClientUpdatedAt());
                long systemDate = DateTimeUtils.parseGlobalCartUpdatedTime(globalCartItem.getLastClientSync());

                // For example, if the local quantity is 3 edited at 10:05 and the server has 2 at
                // 10:00, the server is older and the quantities differ, so the local 3 stays
                // unsynced for the next sync. Only the cart line id is taken from the server.
                if (serverDate >= systemDate || TextUtils.isEmpty(cartLineData.getLastClientUpdatedAt())
                        || globalCartItem.getQuantity() == cartLineData.getQuantity()) {
                    //we will update with server cart if server cart updatedAt value is greater or if lastClientUpdate value is missing
                    //or quantity value is the same

                    globalCartItem.setQuantity(cartLineData.getQuantity());
                    globalCartItem.setActive(cartLineData.isActive());
                    globalCartItem.setSynced(true);
                }
                globalCartCopy.put(globalCartItem.getProductId(), globalCartItem);
            } else {
                // If does not contain that product, map it

                GlobalCartItem globalCartItem =
                        new GlobalCartItem.Builder()
                                .cartLineId(cartLineData.getId())
                                .productId(cartLineData.getProduct().getId())
                                .isActive(cartLineData.isActive())
                                .isLimited(cartLineData.isLimited())
                                .isAvailable(cartLineData.getProduct().isAvailable())
                                .isSynced(true)
                                .lastClientSync(cartLineData.getLastClientUpdatedAt())
                                .storeId(cartLineData.getSotreId())
                                .quantity(cartLineData.getQuantity())
                                .price(cartLineData.getProduct().getCurrentPrice())
                                .build();

                globalCartCopy.put(globalCartItem.getProductId(), globalCartItem);
            }
        }

        List<GlobalCartItem> cartItemsToDelete = new ArrayList<>();
        List<GlobalCartItem> cartItemsToInsert = new ArrayList<>();

        // insert or delete global cart items
        Set<Map.Entry<String, GlobalCartItem>> entries = globalCartCopy.entrySet();

        for (Map.Entry<String, GlobalCartItem> entry : entries) {
            // A synced item the server no longer lists is deleted. For example, an item synced
            // earlier but removed on another device disappears, while an item added here and not
            // yet synced is kept.
            if (cartIdsInServer.contains(entry.getKey()) || !entry.getValue().isSynced()) {
                cartItemsToInsert.add(entry.getValue());
                globalCartItemHashMap.put(entry.getKey(), entry.getValue());
            } else {
                cartItemsToDelete.add(entry.getValue());
                globalCartItemHashMap.remove(entry.getKey());
            }
        }

        // The maps are updated first, and the database writes then run later on the io scheduler.
        io.reactivex.Completable.fromAction(() -> {
            if (!cartItemsToInsert.isEmpty()) {
                cartItemDao.insertAll(cartItemsToInsert);
            }

            if (!cartItemsToDelete.isEmpty()) {
                cartItemDao.deleteAll(cartItemsToDelete);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Works like addOrUpdateItem, but only in memory and with no analytics. The same quantity is a
     * no-op, a new product with quantity 0 is ignored, and an existing product set to 0 is
     * removed. For example, adding a product with quantity 2 and then setting it to 0 leaves it
     * absent from the staging map.
     */
    public void addOrUpdateAdditionalCartItems(ProductData product) {
        if (additionalCartItemsHashMap.containsKey(product.getId()) && additionalCartItemsHashMap.get(product.getId()).getQuantity() == product.getQuantity())
            return;

        if (!additionalCartItemsHashMap.containsKey(product.getId()) && product.getQuantity() == 0)
            return;

        GlobalCartItem globalCartItem;
        if (additionalCartItemsHashMap.containsKey(product.getId())) {
            globalCartItem = updateCartItem(additionalCartItemsHashMap.get(product.getId()), product);
        } else {
            globalCartItem = createCartItem(product);
        }

        if (product.getQuantity() == 0 && additionalCartItemsHashMap.containsKey(product.getId())) {
            // remove from hashmap
            additionalCartItemsHashMap.remove(product.getId());
        } else {
            additionalCartItemsHashMap.put(globalCartItem.getProductId(), globalCartItem);
        }
    }

    public void addOrUpdateItem(ProductData product) {
        // The analytics event is logged on every call, before the no-op checks below.
        FacebookAnalytics.instance(NordenixApp.getInstance())
                .logAddedToCartEvent(product);

        if (globalCartItemHashMap.containsKey(product.getId()) &&
                globalCartItemHashMap.get(product.getId()).getQuantity() == product.getQuantity()) {
            //Nothing has changed, do not save to persistency storage
            return;
        }

        if (!globalCartItemHashMap.containsKey(product.getId()) && product.getQuantity() == 0) {
            //Nothing to add to cart
            return;
        }

        GlobalCartItem globalCartItem;
        if (globalCartItemHashMap.containsKey(product.getId())) {
            globalCartItem = updateCartItem(globalCartItemHashMap.get(product.getId()), product);
        } else {
            globalCartItem = createCartItem(product);
        }

        // Quantity 0 can only reach here for a product already in the map, since a new product
        // with 0 returned earlier. This branch reads the database on the calling thread.
        if (product.getQuantity() == 0) {
            GlobalCartItem cartItemDB = cartItemDao.getBydId(product.getId());
            if (cartItemDB == null) {
                // there's no such record in the DB so nothing to change
                return;
            }

            if (TextUtils.isEmpty(globalCartItem.getCartLineId())) {
                //Take the cartLineId from the stored record
                globalCartItem.setCartLineId(cartItemDB.getCartLineId());
            }

            // The map entry is the same object, so it is now inactive with quantity 0 in memory as
            // well. It is written below so the next sync reports the removal to the server.
            globalCartItem.setActive(false);
            globalCartItem.setQuantity(0);
            // With no cart line id even in the stored row, the server never knew the item, so it
            // is removed outright from memory and the database, and no sync is started.
            if (globalCartItemHashMap.containsKey(product.getId()) && TextUtils.isEmpty(globalCartItem.getCartLineId())) {
                //It was added and removed from cart without checkout
                globalCartItemHashMap.remove(product.getId());
                cartItemDao.delete(globalCartItem);
                return;
            }
        } else {
            globalCartItemHashMap.put(globalCartItem.getProductId(), globalCartItem);
        }

        // The insert runs on the io scheduler. onComplete runs after it on that thread, stamps the
        // cart status with this item's time, and then requests a debounced sync.
        io.reactivex.Completable.fromAction(() -> cartItemDao.insert(globalCartItem))
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        CartStatus cartStatus = cartStatusDao.getFirst();

                        if (cartStatus != null) {
                            cartStatus.setLastClientSynced(globalCartItem.getLastClientSync());
                            cartStatusDao.update(cartStatus);
                        }

                        initiateCartSyncing();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void cancelRefreshJob() {
        RefreshGlobalCartWorker.cancel();
    }

    public void clearAdditionalCartItems() {
        additionalCartItemsHashMap.clear();
    }

    // Clear cart from database and memory
    public void clearCart() {
        // The DAO deletes here run on the calling thread.
        additionalCartItemsHashMap.clear();
        globalCartItemHashMap.clear();
        cartItemDao.deleteAll();
        cartStatusDao.deleteAll();
        clearDeliveryDetails();
    }

    // Clear delivery information
    public void clearDeliveryDetails() {
        selectedDeliveryAddress = null;
        selectedDeliveryDate = null;
        selectedWRTOption = null;
    }

    public DeliveryAddressData getDeliveryAddress() {
        return selectedDeliveryAddress;
    }

    public HashMap<String, GlobalCartItem> getGlobalCartItemHashMap() {
        return globalCartItemHashMap;
    }

    public HashMap<String, GlobalCartItem> getAdditionalCartItemsHashMap() {
        return additionalCartItemsHashMap;
    }

    public HashMap<String, CartLineData> getChangeOrderProductsMap() {
        return changeOrderProductsMap;
    }

    /**
     * Reads the first status row from the database on each call.
     */
    public CartStatus getCartStatus() {
        return cartStatusDao.getFirst();
    }

    /**
     * Returns 0 for a product that is absent or inactive.
     */
    public int getQuantity(String productId) {
        int quantity = 0;
        if (globalCartItemHashMap.containsKey(productId)) {
            GlobalCartItem globalCartItem = globalCartItemHashMap.get(productId);

            if (globalCartItem.isActive()) {
                quantity = globalCartItem.getQuantity();
            }
        }

        return quantity;
    }

    /**
     * An active cart item wins; otherwise the staged additional item is used. An inactive cart
     * item therefore falls through to the staging map, and the result is 0 if the product is in
     * neither.
     */
    public int getCartItemQuantity(ProductData productData) {
        int quantity = 0;

        if (getGlobalCartItemHashMap().containsKey(productData.getId())
                && getGlobalCartItemHashMap().get(productData.getId()).isActive()) {
            quantity = getGlobalCartItemHashMap().get(productData.getId()).getQuantity();
        } else if (getAdditionalCartItemsHashMap().containsKey(productData.getId())) {
            GlobalCartItem globalCartItem = getAdditionalCartItemsHashMap().get(productData.getId());
            quantity = globalCartItem.getQuantity();
        }

        return quantity;
    }

    public String getDeliveryDate() {
        return selectedDeliveryDate;
    }

    /**
     * Only availability filters items; the active flag is not checked. For example, 2 × 1.50 plus
     * 1 × 4.00 for two available items gives 7.00.
     */
    public double getTotalPrice() {
        double price = 0;
        for (GlobalCartItem globalCartItem : globalCartItemHashMap.values()) {
            if (globalCartItem.isAvailable()) {
                price = price + (globalCartItem.getPrice() * globalCartItem.getQuantity());
            }
        }
        return price;
    }

    public WRTOptionData getWRTOption() {
        return selectedWRTOption;
    }

    /**
     * Goes through the debounce, so rapid calls lead to a single enqueue.
     */
    public void initiateCartSyncing() {
        syncCartSubject.onNext(true);
    }

    public Observable<ProductData> observeProductDataSubject() {
        return productDataSubject;
    }

    /**
     * When the stored cart id differs from the server's, the status row is rewritten with the new
     * id and a CartAlreadyCheckoutEvent is posted. When no status exists, one is created; when the
     * ids match, the status is left as it is. Every local item is then replaced by the server
     * lines, all marked synced.
     */
    public void replaceWithServerCart(CartData cartData) {
        CartStatus cartStatus = cartStatusDao.getFirst();

        if (cartStatus != null && !cartStatus.getCartId().equalsIgnoreCase(cartData.getId())) {
            cartStatus.setCartId(cartData.getId());
            cartStatusDao.deleteAll();
            cartStatusDao.insert(cartStatus);
            NordenixApp.getInstance().bus().send(new CartAlreadyCheckoutDialog.CartAlreadyCheckoutEvent());
        } else if (cartStatus == null) {
            cartStatus = new CartStatus();
            cartStatus.setCartId(cartData.getId());
            cartStatusDao.insert(cartStatus);
        }

        cartItemDao.deleteAll();
        globalCartItemHashMap.clear();

        List<GlobalCartItem> cartItemList = new ArrayList<>();
        List<CartLineData> cartLineDataList = new ArrayList<>();

        // Cart lines come grouped by delivery and are flattened into one list.
        for (CartDeliveryData deliveryData : cartData.getProductsData().getDeliveries()) {
            cartLineDataList.addAll(deliveryData.getCartLines());
        }

        for (CartLineData cartLineData : cartLineDataList) {
            GlobalCartItem globalCartItem = new GlobalCartItem.Builder()
                    .cartLineId(cartLineData.getId())
                    .productId(cartLineData.getProduct().getId())
                    .isActive(cartLineData.isActive())
                    .isAvailable(cartLineData.getProduct().isAvailable())
                    .isSynced(true)
                    .lastClientSync(cartLineData.getLastClientUpdatedAt())
                    .storeId(cartLineData.getSotreId())
                    .quantity(cartLineData.getQuantity())
                    .isLimited(cartLineData.isLimited())
                    .price(cartLineData.getProduct().getCurrentPrice())
                    .build();

            cartItemList.add(globalCartItem);
            globalCartItemHashMap.put(globalCartItem.getProductId(), globalCartItem);
        }
        cartItemDao.insertAll(cartItemList);
    }

    /**
     * Writes each staged item on the calling thread, then stamps the cart status with the last
     * item's time. HashMap order decides which item is last. The staging map is cleared even when
     * it was empty, and no sync is requested here.
     */
    public void saveAdditionalItems() {
        if (!additionalCartItemsHashMap.isEmpty()) {
            GlobalCartItem globalCartItem = null;

            Iterator<GlobalCartItem> globalCartItemIterator = additionalCartItemsHashMap.values().iterator();
            while (globalCartItemIterator.hasNext()) {
                globalCartItem = globalCartItemIterator.next();
                cartItemDao.insert(globalCartItem);
            }

            CartStatus cartStatus = cartStatusDao.getFirst();

            if (cartStatus != null && globalCartItem != null) {
                cartStatus.setLastClientSynced(globalCartItem.getLastClientSync());
                cartStatusDao.update(cartStatus);
            }
        }
        additionalCartItemsHashMap.clear();
    }

    public void sendProductData(ProductData productData) {
        productDataSubject.onNext(productData);
    }

    public void setDeliveryAddress(DeliveryAddressData deliveryAddress) {
        selectedDeliveryAddress = deliveryAddress;
    }

    public void setDeliveryDate(String deliveryDate) {
        selectedDeliveryDate = deliveryDate;
    }

    public void setWRTOption(WRTOptionData wrtOptionData) {
        selectedWRTOption = wrtOptionData;
    }

    public void stopCartSyncing() {
        syncCartSubject.onNext(false);
    }

    public Observable<CartData> syncCart(Context context) {
        String storeId = null;
        try {
            // Any exception while reading the current store leaves storeId null, and the request
            // is sent without it.
            storeId = NordenixApp.getInstance().getStore().getId();
        } catch (Exception e) {
        }
        String token = AppPreference.getToken(context);
        String lastUpdatedTime = DateTimeUtils.get1970UTCForGlobalCart();
        String cartId = null;
        CartStatus cartStatus = AppDatabase.getDatabase(context).cartStatusDao().getFirst();

        // The stored cart id is sent only with a non-empty last sync time. A status row with a
        // cart id but no sync time sends the 1970 default and a null cart id.
        if (cartStatus != null && !TextUtils.isEmpty(cartStatus.getLastClientSynced())) {
            lastUpdatedTime = cartStatus.getLastClientSynced();
            cartId = cartStatus.getCartId();
        }

        // We only sync cart items which haven't been synced yet.
        List<GlobalCartItem> nonSyncedList = AppDatabase.getDatabase(NordenixApp.getInstance()).cartItemDao().getAllNonSynced();

        return new GlobalCartRequest()
                .withLastClientUpdatedTime(lastUpdatedTime)
                .withCartId(cartId)
                .withGlobalCartItems(new ArrayList<>(nonSyncedList))
                .updateCart(token, storeId);
    }

    public interface GlobalCartSystem {
        int getCartItemQuantity(ProductData product);

        void addOrRemoveItem(ProductData product);
    }

    /**
     * Handles the status row like replaceWithServerCart, except the row is filled from the whole
     * cart data, and it stays as it is when the cart ids match. The cart lines are then merged
     * through updateGlobalCartItems rather than replacing local items.
     */
    public void updateCartResponse(CartData cartData) {
        CartStatus cartStatus = cartStatusDao.getFirst();

        if (cartStatus != null && !cartStatus.getCartId().equalsIgnoreCase(cartData.getId())) {
            cartStatus.updateDataFromCart(cartData);
            cartStatusDao.deleteAll();
            cartStatusDao.insert(cartStatus);
            NordenixApp.getInstance().bus().send(new CartAlreadyCheckoutDialog.CartAlreadyCheckoutEvent());
        } else if (cartStatus == null) {
            cartStatus = new CartStatus();
            cartStatus.updateDataFromCart(cartData);
            cartStatusDao.insert(cartStatus);
        }

        ArrayList<CartLineData> cartLineDataList = new ArrayList<>();
        // Lines are flattened across deliveries before the merge, which matches lines to items by
        // product id.
        for (CartDeliveryData deliveryData : cartData.getProductsData().getDeliveries()) {
            cartLineDataList.addAll(deliveryData.getCartLines());
        }
        updateGlobalCartItems(cartLineDataList);
    }
}

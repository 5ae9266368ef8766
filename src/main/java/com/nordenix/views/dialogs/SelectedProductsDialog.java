/*
 * Lists the products in CartManager's additional cart items and lets each row change the cart. The
 * dialog implements CartManager.GlobalCartSystem and passes itself to every ProductListItem. Row
 * actions therefore come back through addOrRemoveItem and getCartItemQuantity, which forward to
 * the CartManager. Closing through the root layout or clear image emits true on a PublishSubject,
 * which callers reach through getDismissSubject.
 */
package com.nordenix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.nordenix.R;
import com.nordenix.db.tables.GlobalCartItem;
import com.nordenix.gcs.CartManager;
import com.nordenix.models.ProductData;
import com.nordenix.views.decorators.HorizontalDividerItemDecoration;
import com.nordenix.views.items.ProductListItem;

import io.reactivex.subjects.PublishSubject;

public class SelectedProductsDialog extends BaseDialog implements CartManager.GlobalCartSystem {

    public static final String TAG = "SelectedProductsDialog";
    private CartManager cartManager;

    /**
     * Set by SelectedProductsDialog_ViewBinding during ButterKnife.bind, and nulled again by its
     * unbind.
     */
    RecyclerView rvProducts;

    /**
     * A PublishSubject reaches only observers subscribed when it emits, so a caller subscribing
     * after the close misses the event.
     */
    private final PublishSubject<Boolean>
        dismissSubject = PublishSubject.create();

    public static SelectedProductsDialog newInstance() {

        Bundle args = new Bundle();

        SelectedProductsDialog fragment = new SelectedProductsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public PublishSubject<Boolean> getDismissSubject() {
        return dismissSubject;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View contentView = View.inflate(getContext(), R.layout.dialog_selected_products, null);
        ButterKnife.bind(this, contentView);

        // Must be assigned before initViews, which reads the cart items from it.
        cartManager = CartManager.getInstance(getContext());
        initViews();

        return contentView;
    }

    private void initViews() {
        rvProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProducts.setItemAnimator(new DefaultItemAnimator());
        rvProducts.addItemDecoration(new HorizontalDividerItemDecoration(getContext()));

        FastItemAdapter<ProductListItem> adapter = new FastItemAdapter<>();
        // The rows are built once, in the map's iteration order, and the list is not rebuilt here
        // when the map changes later. An empty map gives an empty list.
        for (GlobalCartItem item : cartManager.getAdditionalCartItemsHashMap().values()) {
            adapter.add(ProductListItem.createItem(item.getProduct(), this));
        }

        rvProducts.setAdapter(adapter);
    }

    @Override
    public void addOrRemoveItem(ProductData productData) {
        cartManager.sendProductData(productData);
    }

    @Override
    public int getCartItemQuantity(ProductData productData) {
        return cartManager.getCartItemQuantity(productData);
    }

    /**
     * Only this path emits; a dismissal from anywhere else sends nothing on the subject. The
     * emission happens before dismiss.
     */
    public void onRootClick() {
        dismissSubject.onNext(true);
        dismiss();
    }
}

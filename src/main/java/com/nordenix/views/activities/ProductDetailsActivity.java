/*
 * Shows one store product, lets the user set its cart quantity and mark it as a favorite, and
 * keeps a cart summary bar up to date. The screen opens either from startActivity with a wrapped
 * product, which is refreshed from the server and checked for favorite status, or from a link URI
 * whose last path segment is looked up through AlgoliaClient. init must run before anything reads
 * product or cartManager. Quantity edits go through a text watcher into CartManager and animate
 * the total-weight label. onResume reads the quantity back from CartManager, and a database
 * observer of active cart items refreshes the cart bar.
 */
package com.nordenix.views.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nordenix.R;
import com.nordenix.analytics.FacebookAnalytics;
import com.nordenix.customs.addquantity.AddQuantityLayout;
import com.nordenix.customs.globalcart.GlobalCartLayout;
import com.nordenix.customs.tooltip.ToolTip;
import com.nordenix.customs.tooltip.ToolTipDialog;
import com.nordenix.customs.tooltip.ToolTipPrefs;
import com.nordenix.db.AppDatabase;
import com.nordenix.gcs.CartManager;
import com.nordenix.models.ProductData;
import com.nordenix.models.StoreData;
import com.nordenix.module.GlideApp;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.utils.ViewUtils;
import com.nordenix.webservices.AlgoliaClient;
import com.nordenix.webservices.requests.ProductRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ProductDetailsActivity extends BaseActivity implements CartManager.GlobalCartSystem {

    /**
     * Extra key under which startActivity stores the Parceler-wrapped product and onCreate reads
     * it back; its presence chooses the extra path over the link path.
     */
    private static final String KEY_PRODUCT = "key_product";

    @BindView(R.id.imageProduct)
    ImageView imageProduct;

    @BindView(R.id.imageQuantityArrow)
    ImageView imageQuantityArrow;

    @BindView(R.id.txtEconomyDescription)
    TextView txtEconomyDescription;

    @BindView(R.id.txtLabelEconomy)
    TextView txtLabelEconomy;

    @BindView(R.id.txtDescription)
    TextView txtDescription;

    @BindView(R.id.txtLimit)
    TextView txtLimit;

    @BindView(R.id.txtEstimatedPrice)
    TextView txtEstimatedPrice;

    @BindView(R.id.txtOldPrice)
    TextView txtOldPrice;

    @BindView(R.id.txtUnitMetric)
    TextView txtUnitMetric;

    @BindView(R.id.txtQuantityMetric)
    TextView txtQuantityMetric;

    @BindView(R.id.txtProductTitle)
    TextView txtProductTitle;

    @BindView(R.id.buttonOutOfStock)
    Button buttonOutOfStock;

    @BindView(R.id.layoutContent)
    RelativeLayout layoutContent;

    @BindView(R.id.layoutEconomyProduct)
    RelativeLayout layoutEconomyProduct;

    @BindView(R.id.layoutAddToCart)
    ConstraintLayout layoutAddToCart;

    @BindView(R.id.layoutAddQuantity)
    AddQuantityLayout layoutAddQuantity;

    @BindView(R.id.buttonAddToTroil)
    LinearLayout buttonAddToTroli;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.buttonFavorite)
    FloatingActionButton buttonFavorite;

    @BindView(R.id.progressMakeFavorite)
    ProgressBar progressMakeFavorite;

    @BindView(R.id.imageSale)
    ImageView imageSale;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.globalCartLayout)
    GlobalCartLayout globalCartLayout;

    /**
     * Product being shown. It stays null until init runs, which is why onResume checks it.
     * getProductDetails replaces it, and the quantity watcher and updateProductQuantity change its
     * quantity.
     */
    private ProductData product;

    private StoreData storeData;

    /**
     * Holds the most recent label animator; each call to showHideTotalWeight builds a new one.
     */
    private ValueAnimator slideAnimator;
    /**
     * Full pixel height of the total-weight label when expanded; it also divides the animated
     * height to get the arrow's alpha.
     */
    float totalWeightLabelHeight;

    private CartManager cartManager;

    /**
     * Asks the server whether the product is a favorite and copies only that flag onto the current
     * product, so other fields loaded by getProductDetails are kept. A spinner takes the button's
     * place while the request is pending.
     */
    private void checkProductFavorite() {
        new ProductRequest()
                .withStoreId(getStore().getId())
                .withProductId(product.getId())
                .checkProductFavorite(getToken())
                .compose(applySchedulers())
                .subscribe(new Observer< ProductData >() {
                    @Override
                    public void onSubscribe ( Disposable d) {
                        addDisposable(d);

                        INVISIBLE(buttonFavorite);
                        VISIBLE(progressMakeFavorite);
                    }

                    @Override
                    public void onNext ( ProductData product) {
                        ProductDetailsActivity.this.product.setFavorite(product.isFavorite());
                        updateFavorite();

                        VISIBLE(buttonFavorite);
                        INVISIBLE(progressMakeFavorite);
                    }

                    @Override
                    public void onError ( Throwable e){
                        VISIBLE(buttonFavorite);
                        INVISIBLE(progressMakeFavorite);
                        // The favorite tooltip is offered only when this check fails; initToolTip
                        // itself skips it if it was already shown.
                        initToolTip();
                    }

                    @Override
                    public void onComplete () {}
                });
    }

    /**
     * onNext ignores the response, so the flag changes only in onError. A NullPointerException
     * clears it and any other error keeps it; in both cases the button colours are redrawn and the
     * spinner hidden.
     */
    private void deleteProductFavorite() {
        new ProductRequest()
                .withStoreId(getStore().getId())
                .withProductId(product.getId())
                .deleteProductFavorite(getToken())
                .compose(applySchedulers())
                .subscribe(new Observer< ProductData >() {
                    @Override
                    public void onSubscribe ( Disposable d) {
                        addDisposable(d);

                        INVISIBLE(buttonFavorite);
                        VISIBLE(progressMakeFavorite);
                    }

                    @Override
                    public void onNext ( ProductData product) {}

                    @Override
                    public void onError ( Throwable e){
                        if (e instanceof NullPointerException) {
                            product.setFavorite(false);
                        }

                        updateFavorite();

                        VISIBLE(buttonFavorite);
                        INVISIBLE(progressMakeFavorite);
                    }

                    @Override
                    public void onComplete () {}
                });
    }

    /**
     * Replaces the product passed in the intent with the server's full copy and redraws. On an
     * error the intent copy is drawn instead.
     */
    private void getProductDetails() {
        new ProductRequest()
                .withProductId(product.getId())
                .withStoreId(getStore().getId())
                .getProductDetails(getToken())
                .compose(applySchedulers())
                .subscribe(new Observer< ProductData >() {
                    @Override
                    public void onSubscribe ( Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext ( ProductData product) {
                        // The whole object is swapped, so from here on the quantity watcher,
                        // favorite toggles and onResume act on the server copy.
                        ProductDetailsActivity.this.product = product;

                        updateViews();
                    }

                    @Override
                    public void onError ( Throwable e){
                        updateViews();
                    }

                    @Override
                    public void onComplete () {
                    }
                });
    }

    /**
     * Reverses showProgressbar by bringing back the content and toolbar.
     */
    private void hideProgressBar() {
        GONE(progressBar);
        VISIBLE(layoutContent, toolbar);
    }

    /**
     * Logs the view event, then caches the product, store, label height, toolbar title and cart
     * manager before starting the cart observer and quantity watcher. On the link path this runs
     * inside the Algolia success callback, after onResume has already passed.
     */
    private void init(ProductData product) {
        FacebookAnalytics.instance(ProductDetailsActivity.this)
                .logViewedProductEvent(product);
        ButterKnife.bind(this);

        this.product = product;
        this.storeData = getStore();
        totalWeightLabelHeight = getDimenInPixel(R.dimen.dimen_height_product_list_item_total_weight);
        setToolbarTitle(this.product.getTitle());
        displayUpButton();

        cartManager = CartManager.getInstance(getApplicationContext());

        initGlobalCartSystem();
        initViews();
    }

    /**
     * Refreshes the cart bar whenever the active cart rows change. The emitted list is not read;
     * totals come from cartManager. The 200 ms debounce merges bursts of changes into one redraw.
     * Errors are logged and replaced by an empty list, so the stream ends instead of reaching a
     * subscribe() that has no error handler.
     */
    private void initGlobalCartSystem() {
        addDisposable(AppDatabase.getDatabase(getApplicationContext()).cartItemDao().getAllActive()
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(cartItems -> {
                    globalCartLayout.updateView(cartManager.getCartStatus(), cartManager.getTotalPrice());
                    globalCartLayout.updateVisibility(true);
                })
                .doOnError((Consumer<Throwable>) Throwable::printStackTrace)
                .onErrorReturn(e -> new ArrayList<>())
                .subscribe());
    }

    /**
     * Shows the favorite tooltip at most once, as recorded in ToolTipPrefs. It waits 500 ms and
     * checks that the button has a size. If the button is not laid out yet, nothing is shown and
     * the flag stays unset, so a later failure can try again.
     */
    private void initToolTip() {
        if (ToolTipPrefs.isShownOnFavoriteProduct(this)) return;

        addDisposable(io.reactivex.Completable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (buttonFavorite.getWidth() > 0 && buttonFavorite
                            .getHeight() > 0) {
                        // The button's screen position and a bitmap of it go to the dialog,
                        // together with bottom and right gravity.
                        final int[] location = ViewUtils.getLocationOnScreen(buttonFavorite);

                        ToolTipDialog.newInstance(buildToolTip(
                                ViewUtils.getBitmapFromView(buttonFavorite),
                                getStringRes(R.string.tooltip_message_favorite_products),
                                location, true, ToolTip.Gravity.Bottom, ToolTip.Gravity.Right
                        )).show(getSupportFragmentManager(), "tool-tip");

                        ToolTipPrefs.setShownOnFavoriteProduct(this, true);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Links the add button to the quantity layout and turns every edit of the quantity field into
     * a cart update.
     */
    private void initViews() {
        VISIBLE(toolbar);

        layoutAddQuantity.attachAddToTroliButton(buttonAddToTroli);
        layoutAddQuantity.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field counts as 0, so clearing "3" collapses the label and sends
                // quantity 0 to the cart. Integer.parseInt throws on any text that is not an int.
                final String quantity = s.toString();
                if (!TextUtils.isEmpty(quantity)) {
                    product.setQuantity(Integer.parseInt(quantity));
                } else {
                    product.setQuantity(0);
                }
                showHideTotalWeight(product);
                // Each change goes to the cart at once, including a quantity of 0.
                cartManager.addOrUpdateItem(product);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Sets the flag to true on any onNext, whatever the body holds. On an error only the button is
     * restored and the flag is left unchanged.
     */
    private void makeProductFavorite() {
        new ProductRequest()
                .withStoreId(getStore().getId())
                .withProductId(product.getId())
                .makeProductFavorite(getToken())
                .compose(applySchedulers())
                .subscribe(new Observer< ProductData >() {
                    @Override
                    public void onSubscribe ( Disposable d) {
                        addDisposable(d);

                        INVISIBLE(buttonFavorite);
                        VISIBLE(progressMakeFavorite);
                    }

                    @Override
                    public void onNext ( ProductData product) {
                        ProductDetailsActivity.this.product.setFavorite(true);
                        updateFavorite();

                        VISIBLE(buttonFavorite);
                        INVISIBLE(progressMakeFavorite);
                    }

                    @Override
                    public void onError ( Throwable e){
                        VISIBLE(buttonFavorite);
                        INVISIBLE(progressMakeFavorite);
                    }

                    @Override
                    public void onComplete () {}
                });
    }

    /**
     * Animates the total-weight label open or closed, for products that show a total weight. The
     * text is updated first. If the label is already visible and the quantity is still positive
     * (for example 2 becoming 3), only the text changes. Otherwise the height runs 0→H when the
     * quantity is above 0 and H→0 when it is 0. With H = 48 px, a new quantity of 0 animates from
     * 48 down to 0.
     */
    private void showHideTotalWeight(ProductData product) {
        if (!product.isShowTotalWeight()) return;

        final int quantity = product.getQuantity();

        txtQuantityMetric.setText(product.getFormattedTotalWeight(getStringRes(R.string.label_total_weight)));
        if (txtQuantityMetric.getVisibility() == View.VISIBLE && quantity > 0) return;

        slideAnimator = ValueAnimator
                .ofInt(
                        (int) (quantity > 0 ? 0 : totalWeightLabelHeight),
                        (int) (quantity > 0 ? totalWeightLabelHeight : 0))
                .setDuration(300);

        slideAnimator.addUpdateListener(animation -> {
            final Integer value = (Integer) animation.getAnimatedValue();

            txtQuantityMetric.getLayoutParams().height = value;
            txtQuantityMetric.requestLayout();

            // totalWeightLabelHeight is a float, so this is real division and the arrow fades with
            // the height: 24 of 48 px gives alpha 0.5.
            imageQuantityArrow.setAlpha(value / totalWeightLabelHeight);
        });

        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // When growing, the views are made visible at the start so the expansion can be
                // seen. When shrinking, they are hidden only at the end so the collapse can be
                // seen.
                if (quantity > 0) {
                    imageQuantityArrow.setVisibility(View.VISIBLE);
                    txtQuantityMetric.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (quantity == 0) {
                    imageQuantityArrow.setVisibility(View.INVISIBLE);
                    txtQuantityMetric.setVisibility(View.GONE);
                } else {
                    // After expanding, the view scrolls to the bottom to bring the new label into
                    // view.
                    nestedScrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });

        // The set wraps a single animator only to apply the accelerate-decelerate interpolator.
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.play(slideAnimator);

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    private void showProgressbar() {
        GONE(layoutContent, toolbar);
        VISIBLE(progressBar);
    }

    /**
     * Wraps the product with Parceler under KEY_PRODUCT. The intent carries no data URI, so
     * onCreate takes the extra path and back navigation uses the default behaviour.
     */
    public static void startActivity(Context context, ProductData product) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PRODUCT, org.parceler.Parcels.wrap(product));

        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * A favorite gets a primary background with a white icon; otherwise the background is white
     * with the icon colour. The icon tint is applied only from API 21, where ImageView supports
     * image tint lists.
     */
    private void updateFavorite() {
        buttonFavorite.setBackgroundTintList(ColorStateList.valueOf(getColorRes(
                product.isFavorite() ? R.color.colorPrimary : R.color.colorWhite)));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            buttonFavorite.setImageTintList(ColorStateList.valueOf(getColorRes(
                    product.isFavorite() ? R.color.colorWhite : R.color.colorIcons)));
        }
    }

    /**
     * Treats CartManager as the source of quantity and overwrites the product's own quantity on
     * each resume. The quantity control is visible only above 0, and the out-of-stock button only
     * at 0 for an unavailable product. Adding is disabled when the product is unavailable.
     */
    private void updateProductQuantity() {
        product.setQuantity(CartManager.getInstance(getApplicationContext()).getQuantity(product.getId()));

        layoutAddQuantity.setQuantity(product.getQuantity());
        layoutAddQuantity.setVisibility(product.getQuantity() > 0 ? View.VISIBLE : View.INVISIBLE);
        buttonOutOfStock.setVisibility(product.getQuantity() == 0 && !product.isAvailable() ?
                View.VISIBLE : View.INVISIBLE);

        updateTotalWeight(product);
        if (product.isAvailable()) {
            layoutAddQuantity.enable();
        } else {
            layoutAddQuantity.disable();
        }
    }

    /**
     * Draws the product fields and then swaps the spinner for the content. The strike-through flag
     * is OR'd in, so repeated calls keep the old price crossed out. A limited product shows its
     * limited price, with the regular price struck through. Any other product hides the old price,
     * sale image and limit label.
     */
    private void updateViews() {
        GlideApp.with(this)
                .load(product.getImage())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.placeholder_product)
                .into(imageProduct);

        txtProductTitle.setText(product.getFormattedTitleAndBrand());
        txtDescription.setText(product.getDescription());
        txtOldPrice.setPaintFlags(txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The economy section is made visible only when the product carries economic details.
        if (product.getEconomicDetail() != null) {
            layoutEconomyProduct.setVisibility(View.VISIBLE);
            txtLabelEconomy.setText(product.getEconomicDetail().getLabel());
            txtEconomyDescription.setText(product.getEconomicDetail().getDescription());
        }

        if (product.isLimited()) {
            txtOldPrice.setVisibility(View.VISIBLE);
            txtEstimatedPrice.setText(product.getFormattedLimitedPrice());
            txtOldPrice.setText(product.getFormattedPrice());

        } else {
            txtOldPrice.setVisibility(View.GONE);
            imageSale.setVisibility(View.GONE);
            txtLimit.setVisibility(View.GONE);

            txtEstimatedPrice.setText(product.getFormattedPrice());
        }

        txtUnitMetric.setText(product.getFormattedUnitMetric());

        VISIBLE(layoutContent);
        GONE(progressBar);
    }

    /**
     * Cart callback: logs the event, writes the product through the CartManager singleton and sets
     * the weight label directly without animating.
     */
    @Override
    public void addOrRemoveItem(ProductData product) {
        logAmplitudeEvents("P-Detail_Tambah");
        CartManager.getInstance(getApplicationContext()).addOrUpdateItem(product);
        updateTotalWeight(product);
    }

    @Override
    public int getCartItemQuantity(ProductData product) {
        return cartManager.getCartItemQuantity(product);
    }

    /**
     * When the screen was opened from a link URI, back starts the main screen; otherwise it
     * behaves normally.
     */
    @Override
    public void onBackPressed() {
        logAmplitudeEvents("P-Detail_Back");
        if (getIntent().getData() != null) {
            MainActivity.startActivity(getContext());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Without a store the user is sent to LaunchActivity and this screen finishes. On the extra
     * path nothing is drawn until getProductDetails answers, through either onNext or onError. The
     * quantity is loaded by the onResume that follows. On the link path a spinner shows while the
     * product is fetched. Because onResume ran while product was still null, the success callback
     * calls updateProductQuantity itself.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);

        if (getStore() == null) {
            startActivity(LaunchActivity.createIntent(this, ""));
            finish();
        } else {
            if (getIntent().hasExtra(KEY_PRODUCT)) {
                ProductData product = org.parceler.Parcels.unwrap(getIntent().getParcelableExtra(KEY_PRODUCT));

                init(product);

                getProductDetails();
                checkProductFavorite();
            } else if (getIntent().getData() != null) {
                // The last path segment of the link is used as the product key passed to
                // getProduct.
                final String lastPathSegment = getIntent().getData().getLastPathSegment();

                showProgressbar();

                addDisposable(AlgoliaClient.create()
                        .withCompleteProductIndex()
                        .getProduct(lastPathSegment)
                        .subscribe(product -> { init(product); updateViews(); updateProductQuantity(); },
                                throwable -> dispatchOnFailure(throwable, true)));
            }
        }
    }

    /**
     * Toggles the favorite state from the current flag; only liking is logged.
     */
    @OnClick(R.id.buttonFavorite)
    public void onFavoriteClick() {
        if (product.isFavorite()) {
            deleteProductFavorite();
        } else {
            logAmplitudeEvents("P-Detail_Like");
            makeProductFavorite();
        }
    }

    @OnClick(R.id.buttonProcess)
    public void onProcessClicked() {
        CartDetailsActivity.startActivity(this);
        logAmplitudeEvents("P-Detail_Troli-Pesan");
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (product != null) {
            updateProductQuantity();
        }
    }

    /**
     * Non-animated version of the label logic, used on resume and from cart callbacks. It sets the
     * height straight to H or 0 and the arrow alpha to 1 or 0, based on whether the quantity is
     * above 0. Products without a total weight always keep the label and arrow hidden.
     */
    void updateTotalWeight(ProductData product) {
        txtQuantityMetric.setText(product.getFormattedTotalWeight(getStringRes(R.string.label_total_weight)));

        if (product.isShowTotalWeight()) {
            imageQuantityArrow.setVisibility(product.getQuantity() > 0 ?
                    View.VISIBLE : View.INVISIBLE);
            txtQuantityMetric.setVisibility(product.getQuantity() > 0 ?
                    View.VISIBLE : View.GONE);

            txtQuantityMetric.getLayoutParams().height = product.getQuantity() > 0 ?
                    (int) totalWeightLabelHeight : 0;
            txtQuantityMetric.requestLayout();

            imageQuantityArrow.setAlpha(product.getQuantity() > 0 ? 1f : 0f);
        } else {
            imageQuantityArrow.setVisibility(View.INVISIBLE);
            txtQuantityMetric.setVisibility(View.GONE);
        }
    }
}

/*
 * Binds the search-product screen's views to the activity's fields and sends the search box's
 * editor action and several clicks to the activity's handler methods. The constructor looks up
 * each view by id under the source root and casts it when the activity has a field for it. It also
 * keeps each view that gets a listener, so that unbind can detach the listener later. unbind can
 * succeed only once: it clears the target first, nulls the activity's view fields, removes every
 * listener, and then lets the parent binding release its own views.
 */
package com.nordenix.views.activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.globalcart.GlobalCartLayout;

public class SearchProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; once it is null, the binding counts as cleared and a second unbind fails.
   */
  private SearchProductActivity target;

  /**
   * Each View field below keeps a view that carries a listener, so unbind can remove that listener
   * without searching the layout again.
   */
  private View inputSearchQueryView;

  private View imageClearView;

  private View txtItemsCountView;

  private View imageBackView;

  private View txtSubmitItemsView;

  private View buttonProcessView;

  private View iconCartView;

  private View txtProductRequestView;

  public SearchProductActivity_ViewBinding(SearchProductActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchProductActivity_ViewBinding(final SearchProductActivity target, View source) {
    // The parent binding runs first and binds whatever the base activity declares, before this
    // class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this string naming the field and method
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.input_search_query, "field 'inputSearchQuery' and method 'onSearchAction'");
    target.inputSearchQuery = Utils.castView(view, R.id.input_search_query, "field 'inputSearchQuery'", EditText.class);
    inputSearchQueryView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Passes the action straight through; the boolean the activity returns tells the TextView
        // whether the editor action was consumed.
        return target.onSearchAction(p0, p1, p2);
      }
    });
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.progressSearchProducts = Utils.findRequiredViewAsType(source, R.id.progress_search_products, "field 'progressSearchProducts'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClearClick'");
    target.imageClear = Utils.castView(view, R.id.image_clear, "field 'imageClear'", ImageView.class);
    imageClearView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    target.globalCartLayout = Utils.findRequiredViewAsType(source, R.id.global_cart_system, "field 'globalCartLayout'", GlobalCartLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_items_count, "field 'txtItemsCount' and method 'onTxtItemsCountClicked'");
    target.txtItemsCount = Utils.castView(view, R.id.txt_items_count, "field 'txtItemsCount'", TextView.class);
    txtItemsCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtItemsCountClicked();
      }
    });
    target.layoutSubmit = Utils.findRequiredViewAsType(source, R.id.layout_submit, "field 'layoutSubmit'", LinearLayout.class);
    target.layoutProductNotFound = Utils.findRequiredViewAsType(source, R.id.layout_product_not_found, "field 'layoutProductNotFound'", LinearLayout.class);
    // image_back is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onBackClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit_items, "method 'onTxtSubmitItemsClicked'");
    txtSubmitItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtSubmitItemsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_process, "method 'onProcessClicked'");
    buttonProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessClicked();
      }
    });
    // The cart icon and the process button both call onProcessClicked, so tapping either one has
    // the same effect.
    view = Utils.findRequiredView(source, R.id.icon_cart, "method 'onProcessClicked'");
    iconCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_product_request, "method 'onProductRequestClicked'");
    txtProductRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductRequestClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchProductActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSearchQuery = null;
    target.rvProducts = null;
    target.progressSearchProducts = null;
    target.imageClear = null;
    target.globalCartLayout = null;
    target.txtItemsCount = null;
    target.layoutSubmit = null;
    target.layoutProductNotFound = null;

    ((TextView) inputSearchQueryView).setOnEditorActionListener(null);
    inputSearchQueryView = null;
    imageClearView.setOnClickListener(null);
    imageClearView = null;
    txtItemsCountView.setOnClickListener(null);
    txtItemsCountView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    txtSubmitItemsView.setOnClickListener(null);
    txtSubmitItemsView = null;
    buttonProcessView.setOnClickListener(null);
    buttonProcessView = null;
    iconCartView.setOnClickListener(null);
    iconCartView = null;
    txtProductRequestView.setOnClickListener(null);
    txtProductRequestView = null;

    // The parent is released last, after this class has cleared everything it set up.
    super.unbind();
  }
}

/*
 * Binds the referral screen's views to ShareReferralActivity's fields and attaches click listeners
 * for the two section toggles, copy and share. Every lookup is required and throws if its id is
 * missing. unbind nulls the fields and removes the listeners, and it can succeed only once.
 */
package com.nordenix.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.expandablelayout.ExpandableLinearLayout;

public class ShareReferralActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value means the bindings have already been cleared.
   */
  private ShareReferralActivity target;

  /**
   * Each View field below keeps a clickable view, so unbind can detach its listener without
   * looking it up again.
   */
  private View dropDownManualView;

  private View dropDownTermsAndConditionView;

  private View textCopyReferralView;

  private View buttonShareView;

  public ShareReferralActivity_ViewBinding(ShareReferralActivity target) {
    // Uses the decor view as the root, so every id is searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ShareReferralActivity_ViewBinding(final ShareReferralActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and casts it to the given class, throwing an error
    // that uses the description string if the view is missing or has the wrong type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
    target.txtReferralCode = Utils.findRequiredViewAsType(source, R.id.txt_referral_code, "field 'txtReferralCode'", TextView.class);
    target.imageWaysOfWorkArrow = Utils.findRequiredViewAsType(source, R.id.image_ways_of_work_arrow, "field 'imageWaysOfWorkArrow'", ImageView.class);
    target.layoutManual = Utils.findRequiredViewAsType(source, R.id.layout_manual, "field 'layoutManual'", ExpandableLinearLayout.class);
    target.txtManual = Utils.findRequiredViewAsType(source, R.id.txt_manual, "field 'txtManual'", TextView.class);
    target.imageTermsAndConditionArrow = Utils.findRequiredViewAsType(source, R.id.image_terms_and_condition_arrow, "field 'imageTermsAndConditionArrow'", ImageView.class);
    target.layoutTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.layout_terms_and_condition, "field 'layoutTermsAndCondition'", ExpandableLinearLayout.class);
    // The field name must match the activity's declaration exactly as spelled there, because the
    // binding assigns it directly.
    target.txtTxtTermsAndCondtion = Utils.findRequiredViewAsType(source, R.id.txt_terms_and_condition, "field 'txtTxtTermsAndCondtion'", TextView.class);
    // The toggle, copy and share views are bound only for their clicks; the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.drop_down_manual, "method 'onDropDownManualClicked'");
    dropDownManualView = view;
    // Debounced, so a fast double tap toggles the section only once instead of opening and closing
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDropDownManualClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dropdown_terms_and_condition, "method 'onDropDownTermsAndConditionClicked'");
    dropDownTermsAndConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDropDownTermsAndConditionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_copy_referral, "method 'copyReferral'");
    textCopyReferralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyReferral();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share, "method 'share'");
    buttonShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    ShareReferralActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.scrollView = null;
    target.txtTitle = null;
    target.txtSubtitle = null;
    target.txtReferralCode = null;
    target.imageWaysOfWorkArrow = null;
    target.layoutManual = null;
    target.txtManual = null;
    target.imageTermsAndConditionArrow = null;
    target.layoutTermsAndCondition = null;
    target.txtTxtTermsAndCondtion = null;

    dropDownManualView.setOnClickListener(null);
    dropDownManualView = null;
    dropDownTermsAndConditionView.setOnClickListener(null);
    dropDownTermsAndConditionView = null;
    textCopyReferralView.setOnClickListener(null);
    textCopyReferralView = null;
    buttonShareView.setOnClickListener(null);
    buttonShareView = null;

    // The parent binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}

/*
 * Shows the voucher stored in app preferences as one row with a title and a trailing arrow, cancel
 * icon or progress spinner. Construction inflates the row, binds its child views, then loads the
 * stored voucher. An invalid voucher is removed from preferences, and with no voucher the whole
 * bar is hidden. Callers choose the trailing icon and register a listener for cancel taps.
 */
package com.nordenix.customs.promovoucherlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.VoucherData;
import com.nordenix.preferences.AppPreference;

public class PromoVoucherLayout extends FrameLayout {

    TextView txtPromoTitle;
    ImageView imageArrow;
    ImageView imageCancel;
    ProgressBar progressRemoveVoucher;

    private VoucherData promoVoucher;

    private OnClickListener onCancelClickListener;

    public PromoVoucherLayout(Context context) {
        super(context);
        init();
    }

    public PromoVoucherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromoVoucherLayout(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Binding must come before initPromoVoucher, because updateViews writes to txtPromoTitle,
     * which is null until bound.
     */
    private void init() {
        View view = View.inflate(getContext(), R.layout.layout_promo_voucher, null);
        ButterKnife.bind(this, view);
        addView(view);

        initPromoVoucher();
    }

    /**
     * A non-null voucher puts its name in the title and shows the bar; null uses GONE, so the bar
     * takes no space.
     */
    private void updateViews() {

        if (promoVoucher != null) {

            txtPromoTitle.setText(promoVoucher.getName());
            setVisibility(VISIBLE);

        } else {
            setVisibility(GONE);

        }


    }

    public VoucherData getPromoVoucher(){
        return promoVoucher;
    }

    public void initPromoVoucher(){
        initPromoVoucher(AppPreference.getSelectedPromoVoucher(getContext()));
    }
    /**
     * An invalid voucher is cleared here and in stored preferences, so the no-argument overload
     * will not load it again; the bar is then hidden.
     */
    public void initPromoVoucher(VoucherData promoVoucher) {
        this.promoVoucher = promoVoucher;
        if (this.promoVoucher != null && !promoVoucher.isValid()) {
            AppPreference.setSelectedPromoVoucher(getContext(), null);
            this.promoVoucher = null;
        }
        updateViews();
    }

    /**
     * Forwards a cancel tap to the registered listener, with imageCancel as the clicked view; with
     * no listener set it does nothing.
     */
    public void onCancelClick() {
        if (onCancelClickListener != null) {
            onCancelClickListener.onClick(imageCancel);
        }
    }

    /**
     * When cancelable, the arrow is INVISIBLE rather than GONE, so it keeps its space while the
     * cancel icon shows.
     */
    public void setCancelable(boolean cancelable) {
        if (cancelable) {
            imageArrow.setVisibility(INVISIBLE);
            imageCancel.setVisibility(VISIBLE);
        } else {
            imageArrow.setVisibility(VISIBLE);
            imageCancel.setVisibility(GONE);
        }
    }

    public void setOnCancelClickListener(OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void showArrowIcon(boolean bShow) {
        if (bShow) {
            imageArrow.setVisibility(VISIBLE);
        } else {
            imageArrow.setVisibility(GONE);
        }
    }

    /**
     * Both branches leave the arrow INVISIBLE; hiding the spinner brings the cancel icon back.
     */
    public void showProgressBar(boolean bShow){
        if (bShow){
            imageArrow.setVisibility(INVISIBLE);
            imageCancel.setVisibility(GONE);
            progressRemoveVoucher.setVisibility(VISIBLE);
        } else{
            imageArrow.setVisibility(INVISIBLE);
            imageCancel.setVisibility(VISIBLE);
            progressRemoveVoucher.setVisibility(GONE);
        }
    }

}

/*
 * Shows the terms for changing an order as a title, subtitle, bullet list and a labelled button,
 * and reports the order id when the user goes ahead. The order data travels in the arguments as a
 * Parceler-wrapped Parcelable and is read back in onCreate, before onCreateView calls updateViews.
 * The listener is a plain field; after recreation onCreate takes it from the parent fragment or
 * activity when either implements OnChangeOrderClickListener. When the terms hold no conditions,
 * the dialog closes itself instead of showing.
 */
package com.nordenix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.ChangeOrderInfoData;
import com.nordenix.views.items.BulletListItem;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import org.parceler.Parcels;

public class ChangeOrderTermsDialog extends BaseDialog {

    private static final String TAG = ChangeOrderTermsDialog.class.getName();
    private static final String KEY_CHANGE_ORDER_TERMS = "key_change_order_terms";

    TextView textTitle;
    TextView txtSubtitle;
    RecyclerView rvTerms;
    Button buttonChange;
    FrameLayout rootLayout;
    private ChangeOrderInfoData changeOrderInfoData;
    private OnChangeOrderClickListener changeOrderClickListener;
    /**
     * One adapter instance per dialog; updateViews attaches it to the list and fills it with one
     * BulletListItem per condition.
     */
    private FastItemAdapter<BulletListItem> termsItemAdater = new FastItemAdapter<>();

    public static ChangeOrderTermsDialog newInstance(ChangeOrderInfoData changeOrderInfoData,
            OnChangeOrderClickListener changeOrderClickListener) {
        Bundle args = new Bundle();
        // The data is wrapped into a Parcelable so it lives in the arguments and survives
        // recreation. The listener does not; onCreate recovers it from the host if it implements it.
        args.putParcelable(KEY_CHANGE_ORDER_TERMS, Parcels.wrap(changeOrderInfoData));

        ChangeOrderTermsDialog dialog = new ChangeOrderTermsDialog();
        dialog.setArguments(args);
        dialog.setOnChangeOrderClickListener(changeOrderClickListener);
        return dialog;
    }

    private void setOnChangeOrderClickListener(OnChangeOrderClickListener changeOrderClickListener) {
        this.changeOrderClickListener = changeOrderClickListener;
    }

    /**
     * Needs changeOrderInfoData from onCreate and the bound views; getTermsAndConditions is read
     * without a null check.
     */
    private void updateViews() {
        // With no conditions there is nothing to agree to, so the dialog dismisses and leaves the
        // texts unset.
        if (isEmpty(changeOrderInfoData.getTermsAndConditions().getConditions())) {
            dismiss();
            return;
        }

        textTitle.setText(changeOrderInfoData.getTermsAndConditions().getTitle());
        txtSubtitle.setText(changeOrderInfoData.getTermsAndConditions().getSubTitle());
        buttonChange.setText(changeOrderInfoData.getTermsAndConditions().getButtonLabel());

        rvTerms.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTerms.setAdapter(termsItemAdater);
        // Conditions keep their order: ["A", "B"] shows A above B.
        for (String terms : changeOrderInfoData.getTermsAndConditions().getConditions()) {
            termsItemAdater.add(new BulletListItem(terms));
        }
    }

    /**
     * Reached from the change button through the binding; with no listener the dialog still
     * closes.
     */
    public void onChangeButtonClick() {
        // Reports the order id before closing, when a listener is available.
        if (changeOrderClickListener != null) {
            changeOrderClickListener.onChangeOrderClick(changeOrderInfoData.getOrderId());
        }
        dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // recover the arguments
        changeOrderInfoData = Parcels.unwrap(getArguments().getParcelable(KEY_CHANGE_ORDER_TERMS));

        // recover the listener from the host after recreation
        if (changeOrderClickListener == null) {
            // The parent fragment is checked first, so a listening fragment that hosts the dialog
            // wins over a listening activity.
            if (getParentFragment() instanceof OnChangeOrderClickListener) {
                changeOrderClickListener = (OnChangeOrderClickListener) getParentFragment();
            } else if (getActivity() instanceof OnChangeOrderClickListener) {
                changeOrderClickListener = (OnChangeOrderClickListener) getActivity();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = View.inflate(getContext(), R.layout.dialog_change_order_terms, null);
        ButterKnife.bind(this, dialogView);
        updateViews();
        return dialogView;
    }

    /**
     * Both the root layout and the clear icon route here with the tapped view; only the clear icon
     * logs the cancel event, then either tap closes the dialog.
     */
    public void onRootClick(View view) {
        if (view.getId() == R.id.image_clear) {
            logAmplitudeEvent("Ubah_Mulai-cancel");
        }
        dismiss();
    }

    public void show(FragmentManager manager) {
        super.show(manager, getTag());
    }

    public interface OnChangeOrderClickListener {
        void onChangeOrderClick(String changeOrderId);
    }
}

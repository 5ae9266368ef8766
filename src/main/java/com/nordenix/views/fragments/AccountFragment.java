/*
 * Shows the account screen: the user's photo, name and phone, the store's image, name and
 * formatted balance, an unpaid-invoice badge and the app version. It also has rows whose handlers
 * each log an analytics event and then open a screen, a chat or a browser tab. onCreateView
 * inflates the layout and binds it with ButterKnife, which fills the view fields and routes row
 * clicks to these handlers through AccountFragment_ViewBinding. onResume then fills the views from
 * getUser and getStore, so binding must come first. A one-time tooltip over the invoices row waits
 * for layout, then a one-second timer, then a posted runnable.
 */
package com.nordenix.views.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordenix.R;
import com.nordenix.customs.tooltip.ToolTip;
import com.nordenix.customs.tooltip.ToolTipDialog;
import com.nordenix.customs.tooltip.ToolTipPrefs;
import com.nordenix.models.StoreData;
import com.nordenix.models.UserData;
import com.nordenix.module.GlideApp;
import com.nordenix.utils.NordenixUtils;
import com.nordenix.utils.Utils;
import com.nordenix.utils.ViewUtils;
import com.nordenix.views.activities.EmployeeListActivity;
import com.nordenix.views.activities.ShareReferralActivity;
import com.nordenix.views.activities.SwitchStoreActivity;
import com.nordenix.views.activities.UnpaidInvoicesActivity;
import com.nordenix.views.activities.ViewBusinessProfileActivity;
import com.nordenix.views.activities.ViewEditProfileActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;

import java.util.concurrent.TimeUnit;

public class AccountFragment extends BaseFragment {

    /**
     * These view fields are assigned by AccountFragment_ViewBinding when onCreateView binds the
     * layout, and set back to null by its unbind.
     */
    RoundedImageView imageProfile;
    TextView txtUsername;
    TextView txtPhone;
    RoundedImageView imageRestaurant;
    TextView txtRestaurantName;
    TextView txtNordenixCredit;
    TextView txtUnpaidInvoicesCount;
    LinearLayout layoutUnpaidInvoices;
    TextView txtAppVersion;

    Unbinder unbinder;

    public static AccountFragment newInstance() {
        Bundle args = new Bundle();
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onProfileLayout() {
        logAmplitudeEvent("Akun_lihat_ProfilDiri");
        ViewEditProfileActivity.startActivity(getContext());
    }

    public void onStoreDetailClick() {
        logAmplitudeEvent("Akun_lihat_ProfilUsaha");
        ViewBusinessProfileActivity.startActivity(getContext());
    }

    public void onEmployeeList() {
        logAmplitudeEvent("Akun_Daftar_karyawan");
        EmployeeListActivity.startActivity(getContext());
    }

    public void onChooseBusiness() {
        logAmplitudeEvent("Akun_GantiUsaha");
        SwitchStoreActivity.startActivity(getContext());
    }

    public void onChatClick() {
        logAmplitudeEvent("Akun_HubungiKami");
        launchChat();
    }

    public void onShareReferralClick() {
        logAmplitudeEvent("Akun_UndangTeman");
        ShareReferralActivity.startActivity(getContext());
    }

    public void onHelpClick() {
        logAmplitudeEvent("Akun_Bantuan");
        NordenixUtils.launchChromeTab(getContext(),
                getStringRes(R.string.fragment_account_help_text),
                "https://www.shop.example/help");
    }

    public void onTermsAndConditionClick() {
        logAmplitudeEvent("Akun_SandK");
        NordenixUtils.launchChromeTab(getContext(),
                getStringRes(R.string.fragment_account_terms_and_conditions_text),
                "https://www.shop.example/terms");
    }

    public void onUnpaidInvoiceClick() {
        logAmplitudeEvent("Akun_lihat_Invoice");
        UnpaidInvoicesActivity.startActivity(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent ignores container, so layout_ attributes on the root
        // element are not applied. BaseFragment.onCreateView is not called, so rootView stays null
        // here.
        View root = View.inflate(getContext(), R.layout.fragment_account, null);
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads user and store on every resume, so values changed while another screen was in
        // front show up when the user returns.
        initViews();
    }

    /**
     * Returns early while the views are unbound. A count above zero shows the badge with
     * Utils.getFormattedString(count), so 3 shows the formatted 3. Zero or a negative count makes
     * it INVISIBLE, so it keeps its space in the layout.
     */
    public void setInvoiceCount(int upaidCount) {
        if (txtUnpaidInvoicesCount == null)
            return;
        if (upaidCount > 0) {
            VISIBLE(txtUnpaidInvoicesCount);
            txtUnpaidInvoicesCount.setText(Utils.getFormattedString(upaidCount));
        } else {
            INVISIBLE(txtUnpaidInvoicesCount);
        }
    }

    private void initViews() {
        // Expects getUser and getStore to return non-null objects; Glide shows the placeholder
        // until each image loads.
        UserData user = getUser();
        GlideApp.with(this)
                .load(user.getImage())
                .placeholder(R.drawable.placeholder_profile)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageProfile);
        txtUsername.setText(user.getName());
        txtPhone.setText(user.getPhone());

        final StoreData store = getStore();
        GlideApp.with(this)
                .load(store.getImage())
                .placeholder(R.drawable.placeholder_store)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageRestaurant);
        txtRestaurantName.setText(store.getName());
        txtNordenixCredit.setText(store.getNewFormattedBalance());
        // Builds the text "2.5.3(81)", which is then inserted into the app-version string
        // resource.
        String versionString = String.format("%s(%s)", "2.5.3", Integer.valueOf(81));
        txtAppVersion.setText(getString(R.string.fragment_account_label_app_version, versionString));

    }

    private void initInvoicesToolTip() {
        // Does nothing once ToolTipPrefs records the invoices tooltip as shown.
        if (ToolTipPrefs.isShownOnInvoices(getActivity()))
            return;
        layoutUnpaidInvoices.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Skips layout passes where the row has no width yet or is not visible, because
                // its position and bitmap would not be usable. The listener stays registered until
                // a usable pass arrives.
                if (layoutUnpaidInvoices.getWidth() == 0 || layoutUnpaidInvoices.getVisibility() != View.VISIBLE)
                    return;
                // Global layout fires on every layout pass, so removing the listener here
                // schedules the tooltip at most once per registration.
                layoutUnpaidInvoices.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Show the tool tip one second after the layout is ready
                addDisposable(Completable.timer(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                                // Posting defers the capture until the row's pending view work has
                                // run. The timer goes through addDisposable, so onDestroy cancels
                                // it if the fragment is destroyed within that second.
                                layoutUnpaidInvoices.post(() -> {
                                    int[] location = ViewUtils.getLocationOnScreen(layoutUnpaidInvoices);
                                    final Bitmap viewBitmap = ViewUtils.getBitmapFromView(layoutUnpaidInvoices);
                                    // Anchors the tooltip below the row with its message centred,
                                    // using the row's screen location and a bitmap of the row.
                                    ToolTip toolTip = buildToolTip(viewBitmap,
                                            getStringRes(R.string.tooltip_message_invoices),
                                            location, true,
                                            ToolTip.Gravity.Bottom,
                                            ToolTip.Gravity.CENTER);
                                    ToolTipDialog.newInstance(toolTip)
                                            .show(getChildFragmentManager(), "tool-tip");
                                    // The flag is saved only after the dialog is shown, so a
                                    // tooltip cancelled during the timer is offered again on a
                                    // later call.
                                    ToolTipPrefs.setShownOnInvoices(getActivity(), true);
                                });
                        })
                        .subscribe());
            }
        });
    }
}

/*
 * Lets the user pick one delivery address from a list, add a new one or edit one, and reports the
 * choice through a callback. Only the view-mode flag travels in the arguments; the list, current
 * selection and callback are plain fields set by newInstance, so after system recreation the
 * callback is null and onCreateView closes the dialog. onCreateView binds views and initViews
 * builds the adapter, click hooks and height cap; onViewCreated then fills the list through
 * updateViews, selecting the item whose id matches the current selection. Addresses returned from
 * the add or edit screen come back in onActivityResult, are merged into the list and redrawn.
 */
package com.nordenix.views.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.data.entities.DeliveryAddress;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.models.DeliveryAddressData;
import com.nordenix.utils.ResourcesUtils;
import com.nordenix.views.activities.AddEditAddressActivity;
import com.nordenix.views.decorators.HorizontalDividerItemDecoration;
import com.nordenix.views.items.DeliveryAddressDialogListItem;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class DeliveryAddressDialog extends BaseDialog {

    public static final String TAG = "DeliveryAddressDialog";
    public static final String KEY_IS_VIEW_MODE = "key_is_view_mode";
    FrameLayout rootLayout;
    RecyclerView rvDeliveryAddresses;
    Button buttonAddAddress;
    Button buttonSubmit;
    Button buttonSubmitExtended;
    private FastItemAdapter<DeliveryAddressDialogListItem> fastItemAdapter;
    /**
     * Taken from the adapter in initViews; getSelectedAddress reads the current selection from it.
     */
    private com.mikepenz.fastadapter.select.SelectExtension<DeliveryAddressDialogListItem> selectExtension;
    private DeliveryAddressDialogCallback callback;
    /**
     * updateDeliveryAddressList calls set and add on this list, so the list given to
     * setDeliveryAddresses must support both; the empty default does not.
     */
    private List<DeliveryAddressData> deliveryAddresses = Collections.emptyList();
    /**
     * Must be non-null whenever updateViews runs, since its id is read there.
     */
    private DeliveryAddressData selectedDeliveryAddress;
    private boolean isViewMode;

    /**
     * Every entry loses its default flag so that, after the incoming default replaces or joins the
     * list, it is the only one marked.
     */
    private void clearThePreviousDefaultAddress() {
        for (DeliveryAddressData deliveryAddressData : deliveryAddresses) {
            deliveryAddressData.setDefault(false);
        }
    }

    /**
     * Linear search by id with equals: for ids [a, b, c], looking up b returns 1 and d returns -1.
     * Every entry needs a non-null id.
     */
    private int findIndex(DeliveryAddressData deliveryAddressData) {
        for (int i = 0; i < deliveryAddresses.size(); i++) {
            DeliveryAddressData data = deliveryAddresses.get(i);
            if (data.getId().equals(deliveryAddressData.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first selected item's data, or null when nothing is selected; ItemClickEvent
     * keeps one selection, so the first is the chosen one.
     */
    private DeliveryAddressData getSelectedAddress() {
        Set<DeliveryAddressDialogListItem> selectedAddress = selectExtension.getSelectedItems();
        for (DeliveryAddressDialogListItem listItem : selectedAddress) {
            return listItem.deliveryAddressData;
        }
        return null;
    }

    private void initViews() {
        fastItemAdapter = new FastItemAdapter<>();
        rvDeliveryAddresses.setAdapter(fastItemAdapter);
        rvDeliveryAddresses.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDeliveryAddresses.setItemAnimator(new DefaultItemAnimator());
        rvDeliveryAddresses.addItemDecoration(new HorizontalDividerItemDecoration(getContext()));
        // Enables selection so updateViews and ItemClickEvent can mark a row.
        fastItemAdapter.withSelectable(true);

        selectExtension = fastItemAdapter.getExtension(com.mikepenz.fastadapter.select.SelectExtension.class);
        fastItemAdapter.withEventHook(new EditItemClickEvent(DeliveryAddressDialog.this));
        fastItemAdapter.withEventHook(new ItemClickEvent(DeliveryAddressDialog.this));
        // Example: a device height of 2000 px gives a limit of 1200; a list laid out at 1500 px is
        // clamped to 1200 and the listener removes itself, while a list at 800 px keeps the
        // listener and is checked again on later layouts.
        rvDeliveryAddresses.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // limit the list to 60% of the device height so it does not
                // take up the full screen
                int limitHeight = (int) ((double) ResourcesUtils.getDeviceHeight(getContext()) * 0.6);
                if (rvDeliveryAddresses.getHeight() > limitHeight) {
                    rvDeliveryAddresses.getLayoutParams().height = limitHeight;
                    rvDeliveryAddresses.requestLayout();
                    rvDeliveryAddresses.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // View mode hides adding and the normal submit button and shows the extended submit button
        // instead; the flag also goes into each item through createItems.
        if (isViewMode) {
            GONE(buttonAddAddress, buttonSubmit);
            VISIBLE(buttonSubmitExtended);
        } else {
            VISIBLE(buttonAddAddress, buttonSubmit);
            GONE(buttonSubmitExtended);
        }
    }

    /**
     * Opens in edit mode, with adding and the normal submit button shown.
     */
    public static DeliveryAddressDialog newInstance(DeliveryAddressData selectedDeliveryAddress,
                                                    List<DeliveryAddressData> deliveryAddresses,
                                                    DeliveryAddressDialogCallback callback) {
        return newInstance(selectedDeliveryAddress, deliveryAddresses, callback, false);
    }

    /**
     * Example: an address with id b marked as default, and a list [a, b]: all defaults are
     * cleared, it becomes the selection, the callback hears of it at once, and index 1 is
     * replaced. A non-default address with an unknown id is only appended.
     */
    private void updateDeliveryAddressList(DeliveryAddressData deliveryAddressData) {
        int index = findIndex(deliveryAddressData);
        if (deliveryAddressData.isDefault()) {
            // Clearing runs before the new object is stored, so the flag on the incoming address
            // is kept.
            clearThePreviousDefaultAddress();
            selectedDeliveryAddress = deliveryAddressData;
            callback.onDeliveryAddressChanged(deliveryAddressData);
        }
        // An address that came back from editing replaces its old entry; one with a new id is
        // added at the end.
        if (index >= 0) {
            deliveryAddresses.set(index, deliveryAddressData);
        } else {
            deliveryAddresses.add(deliveryAddressData);
        }
    }

    /**
     * Rebuilds every row from the list, so edits and additions all show; only the first row whose
     * id matches the selection is selected.
     */
    private void updateViews() {
        fastItemAdapter.clear();
        fastItemAdapter.add(DeliveryAddressDialogListItem.createItems(deliveryAddresses, isViewMode));
        for (DeliveryAddressDialogListItem item : fastItemAdapter.getAdapterItems()) {
            if (item.deliveryAddressData.getId().equals(selectedDeliveryAddress.getId())) {
                item.withSetSelected(true);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled; a cancelled result leaves the list as it
        // was. On success, data must hold the address under key_delivery_address.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            DeliveryAddress deliveryAddress = data.getParcelableExtra("key_delivery_address");
            DeliveryAddressData deliveryAddressData = new DeliveryAddressData(deliveryAddress);
            updateDeliveryAddressList(deliveryAddressData);
            updateViews();
        }
    }

    public void onButtonAddAddressClicked() {
        logAmplitudeEvent("address_add");
        AddEditAddressActivity.startActivityForOrder(getActivity());
    }

    public void onButtonSubmitClicked() {
        logAmplitudeEvent("address_save");
        // If no row is selected, the callback receives null.
        callback.onDeliveryAddressChanged(getSelectedAddress());
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // recover the arguments
        isViewMode = getArguments().getBoolean(KEY_IS_VIEW_MODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system without its list and callback, the dialog closes.
        if (callback == null) {
            dismiss();
            // Returning no view after dismissing leaves nothing to bind, so initViews does not
            // run.
            return null;
        }
        View dialogView = View.inflate(getContext(), R.layout.dialog_delivery_addresses, null);
        ButterKnife.bind(this, dialogView);
        initViews();
        return dialogView;
    }

    public void onRootClick() {
        logAmplitudeEvent("address_clear");
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has built the adapter, which updateViews fills.
        updateViews();
    }

    public void setCallback(DeliveryAddressDialogCallback callback) {
        this.callback = callback;
    }

    public void setDeliveryAddresses(List<DeliveryAddressData> deliveryAddresses) {
        this.deliveryAddresses = deliveryAddresses;
    }

    public void setSelectedDeliveryAddress(DeliveryAddressData selectedDeliveryAddress) {
        this.selectedDeliveryAddress = selectedDeliveryAddress;
    }

    public interface DeliveryAddressDialogCallback {
        void onDeliveryAddressChanged(DeliveryAddressData deliveryAddress);
    }

    /**
     * Hooks the edit icon of each row and opens the address editor with that row's address. Being
     * a static class, it logs through AmplitudeManager directly instead of the dialog's
     * logAmplitudeEvent.
     */
    public static class EditItemClickEvent extends com.mikepenz.fastadapter.listeners.ClickEventHook<DeliveryAddressDialogListItem> {
        private final Fragment fragment;

        public EditItemClickEvent(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            // For any other holder type the hook attaches to no view.
            if (viewHolder instanceof DeliveryAddressDialogListItem.ViewHolder) {
                return ((DeliveryAddressDialogListItem.ViewHolder) viewHolder).imageEdit;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<DeliveryAddressDialogListItem> fastAdapter, DeliveryAddressDialogListItem item) {
            AmplitudeManager.logEvent("address_edit");
            AddEditAddressActivity.startActivityForOrder(fragment.getActivity(), item.deliveryAddressData);
        }

    }

    /**
     * Hooks the whole row and keeps a single selection: the previous row is deselected and redrawn
     * before the tapped one is selected.
     */
    public static class ItemClickEvent extends com.mikepenz.fastadapter.listeners.ClickEventHook<DeliveryAddressDialogListItem> {
        private final Fragment fragment;

        public ItemClickEvent(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof DeliveryAddressDialogListItem.ViewHolder) {
                return ((DeliveryAddressDialogListItem.ViewHolder) viewHolder).itemView;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<DeliveryAddressDialogListItem> fastAdapter, DeliveryAddressDialogListItem item) {
            // Tapping the row that is already selected does nothing, so the selection cannot be
            // turned off. Example: row 2 selected, tap row 4: selections are {2}, all are cleared,
            // row 2 is redrawn, and row 4 is selected.
            if (!item.isSelected()) {
                com.mikepenz.fastadapter.select.SelectExtension selectExtension = fastAdapter.getExtension(com.mikepenz.fastadapter.select.SelectExtension.class);
                if (selectExtension != null) {
                    Set<Integer> selections = selectExtension.getSelections();
                    if (!selections.isEmpty()) {
                        int previousPosition = selections.iterator().next();
                        selectExtension.deselect();
                        // deselect clears the flag, and this redraws the old row so it stops
                        // looking selected.
                        fastAdapter.notifyItemChanged(previousPosition);
                    }
                    selectExtension.select(position);
                }
            }
        }
    }

    /**
     * Only isViewMode goes into the arguments; the address list, selection and callback are set on
     * the instance and are lost if the system recreates the dialog.
     */
    public static DeliveryAddressDialog newInstance(DeliveryAddressData selectedDeliveryAddress,
                                                    List<DeliveryAddressData> deliveryAddresses,
                                                    DeliveryAddressDialogCallback callback,
                                                    boolean isViewMode) {
        Bundle args = new Bundle();

        args.putBoolean(KEY_IS_VIEW_MODE, isViewMode);

        DeliveryAddressDialog deliveryAddressDialog = new DeliveryAddressDialog();
        deliveryAddressDialog.setSelectedDeliveryAddress(selectedDeliveryAddress);
        deliveryAddressDialog.setDeliveryAddresses(deliveryAddresses);
        deliveryAddressDialog.setCallback(callback);
        deliveryAddressDialog.setArguments(args);
        return deliveryAddressDialog;
    }
}

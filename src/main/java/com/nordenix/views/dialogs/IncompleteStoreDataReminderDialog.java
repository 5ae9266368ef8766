/*
 * Asks the user to pick a business sector for a store and saves that choice to the server.
 * newInstance keeps the sectors, store and callback in fields rather than in the arguments bundle,
 * so onCreateView closes the dialog if it is recreated without them. Choosing from the dropdown
 * sets both selectedSector and the label text. updateButton enables Save only when the label has
 * text. Saving validates the choice, logs an event and sends an update request on an IO thread.
 * The result returns on the main thread, hides the progress bar, dismisses the dialog and is
 * handed to the callback.
 */
package com.nordenix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.addons.amplitude.AmplitudeEvents;
import com.nordenix.animation.RevealAnimation;
import com.nordenix.models.SectorData;
import com.nordenix.models.StoreData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DialogUtils;
import com.nordenix.webservices.requests.AccountsRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IncompleteStoreDataReminderDialog
  extends BaseDialog implements AmplitudeEvents {
  public static final String TAG = "IncompleteStoreDataReminderDialog";

  LinearLayout businessTypeLayout;

  Button buttonSave;

  /**
   * Set only through newInstance/setCallback; both dispatch methods call it without a null check.
   */
  private BusinessTypeChooserDialogCallback callback;

  ProgressBar progressSave;

  private RevealAnimation saveButtonAnimation;

  private List<SectorData> sectors;

  private SectorData selectedSector;

  private StoreData storeData;

  TextView txtBusinessTypeChooserStoreName;

  TextView txtBusinessTypeChooserSubtitle;

  TextView txtSelectedBusinessType;

  /**
   * Order matters: the progress bar is hidden and the dialog dismissed before the caller is told,
   * so the caller sees a closed dialog.
   */
  private void dispatchOnFailure(Throwable throwable) {
    GONE(progressSave);

    dismiss();
    callback.dispatchOnFailure(throwable);
  }

  private void dispatchOnSuccess(StoreData storeData) {
    GONE(progressSave);

    dismiss();
    callback.dispatchOnSuccess(storeData);
  }

  /**
   * Builds names in the same order as sectors, so the dropdown's index i maps straight back to
   * sectors.get(i).
   */
  private List<String> getStringBusinessTypes() {
    List<String> stringList = new ArrayList<>();

    // Requires sectors to have been set; a null list throws here.
    for (SectorData contact : sectors) {
      stringList.add(contact.getName());
    }

    return stringList;
  }

  private void initViews() {
    saveButtonAnimation = RevealAnimation.createWith(buttonSave);

    txtBusinessTypeChooserStoreName.setText(storeData.getName());

    // selectedSector starts from the stored preference, but the Save button's state still depends
    // only on the label text.
    selectedSector = AppPreference.getSector(getContext());
    updateButton();
  }

  public static IncompleteStoreDataReminderDialog newInstance(
      StoreData storeData, List<SectorData> sectors,
      BusinessTypeChooserDialogCallback callback) {
    // The bundle is left empty; all collaborators live only in fields.
    Bundle args = new Bundle();
    IncompleteStoreDataReminderDialog fragment = new IncompleteStoreDataReminderDialog();

    fragment.setDeliveryContacts(sectors);
    fragment.setStoreData(storeData);
    fragment.setCallback(callback);
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Example: empty label text disables Save; after a dropdown pick sets "Retail", Save becomes
   * enabled.
   */
  private void updateButton() {
    if (isEmpty(txtSelectedBusinessType.getText())) {
      buttonSave.setEnabled(false);
    } else {
      buttonSave.setEnabled(true);
    }
  }

  private void updateStore() {
    VISIBLE(progressSave);

    // The request carries only the chosen sector's id.
    AccountsRequest.StoreRequest req = new AccountsRequest.StoreRequest.Builder()
        .sector(selectedSector.getId())
        .build();

    // The Save button is hidden while the progress bar shows; both outcomes then dismiss the
    // dialog.
    saveButtonAnimation.hide();

    // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) lets
    // dismiss and the callback touch views.
    addDisposable(req.update(getToken(), storeData.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(storeData -> dispatchOnSuccess(storeData), throwable -> dispatchOnFailure(throwable))
    );
  }

  private boolean validate() {
    // Both checks are needed: the label could hold text while selectedSector is still null.
    if(!isEmpty(txtSelectedBusinessType.getText()) && selectedSector != null) {
      return true;
    }

    return false;
  }

  public void onButtonSaveClicked() {
    if(!validate()) return;

    // The event is logged only after validation passes, so disabled or invalid taps are not
    // counted.
    logAmplitudeEvent("IncompleteStoreDataReminder-Memilih_tipe_bisnis_simpan");
    updateStore();
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    // Recreated by the system without its collaborators, the dialog closes.
    if (storeData == null) {
      dismiss();
      return null;
    }
    View v;
    ButterKnife.bind(this, v = View.inflate(getContext(), R.layout.dialog_incomplete_store_data_reminder, null));
    initViews();

    return v;
  }

  /**
   * Bound to the content area's click; it does nothing, unlike onRootClick, which dismisses.
   */
  public void contentLayoutClick() {
  }

  public void onRootClick() {
    dismiss();
  }

  public void onViewBusinessTypesClicked(View view) {
    // The same index i picks both the sector and its name, relying on getStringBusinessTypes
    // preserving order.
    DialogUtils.showDropDown(getContext(),view,getStringBusinessTypes(),(i,item)->{
      selectedSector = sectors.get(i);
      txtSelectedBusinessType.setText(sectors.get(i).getName());
      updateButton();
    });
  }

  public void setCallback(BusinessTypeChooserDialogCallback callback) {
    this.callback = callback;
  }

  public void setDeliveryContacts(List<SectorData> sectors) {
    this.sectors = sectors;
  }

  public void setStoreData(StoreData storeData) {
    this.storeData = storeData;
  }

  public interface BusinessTypeChooserDialogCallback {
    void dispatchOnFailure(Throwable throwable);

    void dispatchOnSuccess(StoreData storeData);
  }
}

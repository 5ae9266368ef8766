/*
 * Shows a dialog where the user picks complaint options for one order line, adds optional text and
 * submits both through a callback. newInstance stores the order line, labels, options and callback
 * in fields; the arguments bundle stays empty. onCreateView inflates the layout, builds the
 * selectable option list, then wires the submit button. Two paths set whether submit is enabled:
 * text changes and option clicks. onSubmitClicked gathers the selected options' data, passes it
 * with the typed text to the callback and closes the dialog.
 */
package com.nordenix.views.dialogs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.ComplaintOptionData;
import com.nordenix.models.OrderLineData;
import com.nordenix.models.ProductData;
import com.nordenix.views.decorators.EqualSpacingItemDecoration;
import com.nordenix.views.items.ComplaintOptionListItem;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mikepenz.fastadapter.select.SelectExtension;

import java.util.ArrayList;
import java.util.List;

public class SubmitComplaintDialog extends BaseDialog {

  public static final String TAG = "SubmitComplaintDialog";

  ConstraintLayout constraintLayout;

  TextView txtTitle;

  RecyclerView rvComplaintOptions;

  EditText inputInformation;

  Button buttonSubmit;

  /**
   * Assigned in initViews. The text-change mapping and onSubmitClicked read it, so both depend on
   * the views having been built first.
   */
  private SelectExtension<ComplaintOptionListItem> complaintOptionsSelectExtension;

  private SubmitComplaintDialogCallback callback;
  private OrderLineData orderLineData;
  private String brand;
  private String title;
  private List<ComplaintOptionData> complaintOptions;

  public interface SubmitComplaintDialogCallback {
    void onSubmit(OrderLineData orderLineData, List<ComplaintOptionData> selectedComplaintOptions,
        String additionalInformation);
  }

  public static SubmitComplaintDialog newInstance(OrderLineData orderLineData, String brand, String title,
      List<ComplaintOptionData> complaintOptions, SubmitComplaintDialogCallback callback) {
    // Nothing is put into this bundle, so the dialog's data exists only in the fields set just
    // below.
    Bundle args = new Bundle();
    SubmitComplaintDialog fragment = new SubmitComplaintDialog();
    fragment.setValues(orderLineData, brand, title, complaintOptions);
    fragment.setCallback(callback);
    fragment.setArguments(args);
    return fragment;
  }

  public SubmitComplaintDialog() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The order line, options and callback live in fields only: recreated by the system, the
    // dialog has none and closes.
    if (orderLineData == null) {
      dismiss();
      return null;
    }
    View view = View.inflate(getContext(), R.layout.dialog_submit_complaint, null);
    ButterKnife.bind(this, view);
    // initViews must run before initSubmitButton. The text-change stream emits the current text on
    // subscribe, and its mapping then reads complaintOptionsSelectExtension, which initViews
    // assigns.
    initViews();
    initSubmitButton();
    return view;
  }

  public void onClearClicked() {
    dismiss();
  }

  public void onSubmitClicked() {
    // Collects the underlying option data of each selected row. The list is empty if nothing is
    // selected.
    List<ComplaintOptionData> selection = new ArrayList<>();
    for (ComplaintOptionListItem complaintOptionListItem : complaintOptionsSelectExtension.getSelectedItems()) {
      selection.add(complaintOptionListItem.getComplaintOptionData());
    }
    // The callback must have been set beforehand. The text is passed as typed and may be empty.
    callback.onSubmit(orderLineData, selection, inputInformation.getText().toString());
    dismiss();
  }

  private void initSubmitButton() {
    // Starts disabled. The first emission on subscribe, with no option selected yet, also maps to
    // false.
    buttonSubmit.setEnabled(false);

    // Receives the computed enabled state on each text change and applies it directly to the
    // button.
    io.reactivex.subscribers.DisposableSubscriber<Boolean> subscriber = new io.reactivex.subscribers.DisposableSubscriber<Boolean>() {
      @Override
      public void onNext(Boolean enabled) {
        buttonSubmit.setEnabled(enabled);
      }

      @Override
      public void onError(Throwable e) {
        e.printStackTrace();
      }

      @Override
      public void onComplete() {

      }
    };

    // Enable submit only while an option is selected and the information text is not empty
    RxTextView.textChanges(inputInformation)
            .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            .map(charSequence ->
                    !complaintOptionsSelectExtension.getSelections().isEmpty() &&
                            !TextUtils.isEmpty(charSequence)
            ).subscribe(subscriber);

    // Handed to the base dialog's addDisposable, which is the only place this subscription is
    // kept.
    addDisposable(subscriber);
  }

  private void initViews() {
    txtTitle.setText(ProductData.getFormattedTitleAndBrand(brand, title));
    rvComplaintOptions.setLayoutManager(new LinearLayoutManager(getContext()));
    rvComplaintOptions.setItemAnimator(new DefaultItemAnimator());
    // Converts 10dp to pixels for the gap between rows. For example, at a display density of 2.0
    // this gives 20 px; the cast drops any fraction.
    int spaceInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        10f, getResources().getDisplayMetrics());
    rvComplaintOptions.addItemDecoration(new EqualSpacingItemDecoration(spaceInPx, 1));
    com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<ComplaintOptionListItem> itemAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
    Typeface lightItalic = ResourcesCompat.getFont(getContext(), R.font.lato_light_italic);
    itemAdapter.add(ComplaintOptionListItem.createItems(complaintOptions, lightItalic));
    rvComplaintOptions.setAdapter(itemAdapter);

    // Selection is switched on before the extension is fetched, so clicks can toggle rows.
    itemAdapter.withSelectable(true);
    complaintOptionsSelectExtension = itemAdapter.getExtension(SelectExtension.class);

    com.mikepenz.fastadapter.listeners.ClickEventHook extension = new com.mikepenz.fastadapter.listeners.ClickEventHook<ComplaintOptionListItem>() {
      @Override
      public View onBind(RecyclerView.ViewHolder viewHolder) {
        // Binding the hook to the whole itemView makes a tap anywhere on the row count as a click.
        // Other view holder types get no hook.
        if (viewHolder instanceof ComplaintOptionListItem.ViewHolder) {
          return ((ComplaintOptionListItem.ViewHolder) viewHolder).itemView;
        }
        return null;
      }

      @Override
      public void onClick(View view, int position, com.mikepenz.fastadapter.FastAdapter<ComplaintOptionListItem>
              adapter, ComplaintOptionListItem item) {
        SelectExtension selectExtension = adapter.getExtension(SelectExtension.class);
        if (selectExtension != null) {
          // Toggles the tapped row, then re-evaluates the button from the new selection set. With
          // 4 options, the last position is 3. If 3 is selected and the text is empty, submit is
          // disabled. If only position 1 is selected, it is enabled even with empty text.
          selectExtension.toggleSelection(position);
          if (selectExtension.getSelections().isEmpty()) {
            buttonSubmit.setEnabled(false);
          } else {
              // The last option requires additional information
              if (selectExtension.getSelections().contains(adapter.getItemCount() -  1)
                      && TextUtils.isEmpty(inputInformation.getText().toString())) {
                  buttonSubmit.setEnabled(false);
              } else {
                  buttonSubmit.setEnabled(true);
              }
          }
        }
      }
    };

    // Registers the click hook on the adapter so the toggling above runs on row taps.
    itemAdapter.withEventHook(extension);
  }

  public void onComplaintClicked() {
  }

  public void setCallback(SubmitComplaintDialogCallback callback) {
    this.callback = callback;
  }

  /**
   * Stores the references as given. newInstance calls this before the view exists, and
   * onCreateView reads them.
   */
  public void setValues(OrderLineData orderLineData, String brand, String title, List<ComplaintOptionData> complaintOptions) {
    this.orderLineData = orderLineData;
    this.brand = brand;
    this.title = title;
    this.complaintOptions = complaintOptions;
  }
}

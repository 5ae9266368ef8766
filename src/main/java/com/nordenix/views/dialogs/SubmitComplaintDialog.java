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
import androidx.core.content.d.f_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g_2;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.models.ComplaintOptionData;
import com.nordenix.models.OrderLineData;
import com.nordenix.models.ProductData;
import com.nordenix.views.decorators.EqualSpacingItemDecoration;
import com.nordenix.views.items.ComplaintOptionListItem;

import f.d.c.c.b;
import f.e.a.x.a;

import java.util.ArrayList;
import java.util.List;

public class SubmitComplaintDialog extends BaseDialog {

  public static final String TAG = "SubmitComplaintDialog";

  ConstraintLayout constraintLayout;

  TextView txtTitle;

  RecyclerView rvComplaintOptions;

  EditText inputInformation;

  Button buttonSubmit;

  private a<ComplaintOptionListItem> complaintOptionsSelectExtension;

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
    View view = View.inflate(getContext(), R.layout.dialog_submit_complaint, null);
    ButterKnife.a(this, view);
    initViews();
    initSubmitButton();
    return view;
  }

  public void onClearClicked() {
    dismiss();
  }

  public void onSubmitClicked() {
    List<ComplaintOptionData> selection = new ArrayList<>();
    for (ComplaintOptionListItem complaintOptionListItem : complaintOptionsSelectExtension.c()) {
      selection.add(complaintOptionListItem.getComplaintOptionData());
    }
    callback.onSubmit(orderLineData, selection, inputInformation.getText().toString());
    dismiss();
  }

  private void initSubmitButton() {
    buttonSubmit.setEnabled(false);

    i.b.j0.a<Boolean> subscriber = new i.b.j0.a<Boolean>() {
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
    b.b(inputInformation)
            .a(i.b.a.LATEST)
            .d(charSequence ->
                    !complaintOptionsSelectExtension.d().isEmpty() &&
                            !TextUtils.isEmpty(charSequence)
            ).a(subscriber);

    addDisposable(subscriber);
  }

  private void initViews() {
    txtTitle.setText(ProductData.getFormattedTitleAndBrand(brand, title));
    rvComplaintOptions.setLayoutManager(new LinearLayoutManager(getContext()));
    rvComplaintOptions.setItemAnimator(new g_2());
    int spaceInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        10f, getResources().getDisplayMetrics());
    rvComplaintOptions.a(new EqualSpacingItemDecoration(spaceInPx, 1));
    f.e.a.u.a.a<ComplaintOptionListItem> itemAdapter = new f.e.a.u.a.a<>();
    Typeface lightItalic = f_2.a(getContext(), R.font.lato_light_italic);
    itemAdapter.a(ComplaintOptionListItem.createItems(complaintOptions, lightItalic));
    rvComplaintOptions.setAdapter(itemAdapter);

    itemAdapter.a(true);
    complaintOptionsSelectExtension = itemAdapter.a(a.class);

    f.e.a.w.a extension = new f.e.a.w.a<ComplaintOptionListItem>() {
      @Override
      public View onBind(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ComplaintOptionListItem.ViewHolder) {
          return ((ComplaintOptionListItem.ViewHolder) viewHolder).itemView;
        }
        return null;
      }

      @Override
      public void onClick(View view, int position, f.e.a.b<ComplaintOptionListItem>
              adapter, ComplaintOptionListItem item) {
        a selectExtension = adapter.a(a.class);
        if (selectExtension != null) {
          selectExtension.c(position);
          if (selectExtension.d().isEmpty()) {
            buttonSubmit.setEnabled(false);
          } else {
              // The last option requires additional information
              if (selectExtension.d().contains(adapter.getItemCount() -  1)
                      && TextUtils.isEmpty(inputInformation.getText().toString())) {
                  buttonSubmit.setEnabled(false);
              } else {
                  buttonSubmit.setEnabled(true);
              }
          }
        }
      }
    };

    itemAdapter.a(extension);
  }

  public void onComplaintClicked() {
  }

  public void setCallback(SubmitComplaintDialogCallback callback) {
    this.callback = callback;
  }

  public void setValues(OrderLineData orderLineData, String brand, String title, List<ComplaintOptionData> complaintOptions) {
    this.orderLineData = orderLineData;
    this.brand = brand;
    this.title = title;
    this.complaintOptions = complaintOptions;
  }
}

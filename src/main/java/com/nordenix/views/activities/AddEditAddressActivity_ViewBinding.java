/*
 * Finds the address map screen's views under a root view, stores them in the activity's fields,
 * and hooks five of them to activity methods. Each hooked view is also kept here so unbind can
 * detach its listener. unbind then clears the activity's fields and calls the base unbind. Every
 * view is required, so building the binding before the layout is set, or with a layout missing an
 * id, throws.
 */
package com.nordenix.views.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.VectorCompatTextView;
import com.nordenix.customs.widgets.VectorCompatEditText;

/**
 * Binds the map picker's views and wires the note watcher and the back, my-location, address and
 * next click handlers.
 */
public class AddEditAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private AddEditAddressActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View layoutSelectedDeliveryAddressView;
  private View btnAddressNextView;
  private View inputAddressNoteView;
  /**
   * Kept so that unbind can remove this very watcher, because removeTextChangedListener needs the
   * same instance that was added.
   */
  private TextWatcher inputAddressNoteWatcher;
  private View imageLocationBackView;
  private View txtLocationView;

  public AddEditAddressActivity_ViewBinding(AddEditAddressActivity target) {
    // With the decor view as root, ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AddEditAddressActivity_ViewBinding(final AddEditAddressActivity target, View source) {
    // The base binding runs first, so its fields are filled before this class's fields.
    super(target, source);

    this.target = target;

    // The description names the field and method, and it appears in the error thrown when the id
    // is not in the layout.
    View view = Utils.findRequiredView(source, R.id.layout_selected_delivery_address, "field 'layoutSelectedDeliveryAddress' and method 'onLayoutSelectedDeliveryAddressClick'");
    target.layoutSelectedDeliveryAddress = Utils.castView(view, R.id.layout_selected_delivery_address, "field 'layoutSelectedDeliveryAddress'", LinearLayout.class);
    layoutSelectedDeliveryAddressView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a double tap does not
    // call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutSelectedDeliveryAddressClick();
      }
    });
    // Views without a handler are found and cast in one step and need no reference kept here.
    target.scrollViewAddress = Utils.findRequiredViewAsType(source, R.id.scroll_view_address, "field 'scrollViewAddress'", ScrollView.class);
    target.imageLocationMarker = Utils.findRequiredViewAsType(source, R.id.image_location_marker, "field 'imageLocationMarker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_address_next, "field 'btnAddressNext' and method 'onButtonNextClick'");
    target.btnAddressNext = Utils.castView(view, R.id.btn_address_next, "field 'btnAddressNext'", Button.class);
    btnAddressNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
    target.txtSelectedAddress = Utils.findRequiredViewAsType(source, R.id.txt_selected_address, "field 'txtSelectedAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input_address_note, "field 'inputAddressNote' and method 'onInputAddressNoteChange'");
    // castView checks the widget type, so a layout with another widget under this id fails here.
    target.inputAddressNote = Utils.castView(view, R.id.input_address_note, "field 'inputAddressNote'", VectorCompatEditText.class);
    inputAddressNoteView = view;
    // Only onTextChanged is passed on to the activity; the before and after callbacks do nothing.
    inputAddressNoteWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onInputAddressNoteChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputAddressNoteWatcher);
    view = Utils.findRequiredView(source, R.id.image_location_back, "field 'imageLocationBack' and method 'onLocationBackClick'");
    target.imageLocationBack = Utils.castView(view, R.id.image_location_back, "field 'imageLocationBack'", ImageView.class);
    imageLocationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_location, "field 'txtLocation' and method 'onImageLocationClicked'");
    target.txtLocation = Utils.castView(view, R.id.txt_location, "field 'txtLocation'", VectorCompatTextView.class);
    txtLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageLocationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddEditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views after unbind.
    target.layoutSelectedDeliveryAddress = null;
    target.scrollViewAddress = null;
    target.imageLocationMarker = null;
    target.btnAddressNext = null;
    target.txtSelectedAddress = null;
    target.inputAddressNote = null;
    target.imageLocationBack = null;
    target.txtLocation = null;

    // Removing the listeners stops the views from holding these listeners, which refer to the
    // activity.
    layoutSelectedDeliveryAddressView.setOnClickListener(null);
    layoutSelectedDeliveryAddressView = null;
    btnAddressNextView.setOnClickListener(null);
    btnAddressNextView = null;
    ((TextView) inputAddressNoteView).removeTextChangedListener(inputAddressNoteWatcher);
    inputAddressNoteWatcher = null;
    inputAddressNoteView = null;
    imageLocationBackView.setOnClickListener(null);
    imageLocationBackView = null;
    txtLocationView.setOnClickListener(null);
    txtLocationView = null;

    // The base class unbinds last, after this class's own views are released.
    super.unbind();
  }
}

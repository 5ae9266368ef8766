/*
 * Connects OfflineMessageActivity to its layout. The constructor looks each view up by id and
 * stores it in the activity's field. It forwards each text change in the three inputs to the
 * matching change handler, and routes a debounced button click to onLeaveMessageClick. The views
 * and watchers are kept here so unbind can detach exactly those listeners and null the activity's
 * fields; unbind may run only once.
 */
package com.nordenix.cs_chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.views.activities.BaseActivity_ViewBinding;

public class OfflineMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OfflineMessageActivity target;
    private View inputNameView;
    private TextWatcher inputNameWatcher;
    private View inputPhoneView;
    private TextWatcher inputPhoneWatcher;
    private View inputMessageView;
    private TextWatcher inputMessageWatcher;
    private View buttonLeaveMessageView;

    public OfflineMessageActivity_ViewBinding(OfflineMessageActivity target) {
        // Without an explicit source view, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OfflineMessageActivity_ViewBinding(final OfflineMessageActivity target, View source) {
        super(target, source);

        this.target = target;


        // Each required lookup throws, naming the field and method, when the id is missing from
        // the layout; castView throws in the same way when the view is not of the expected class.
        View view;
        view = Utils.findRequiredView(source, R.id.input_name, "field 'inputName' and method 'onNameChange'");
        target.inputName = Utils.castView(view, R.id.input_name, "field 'inputName'", EditText.class);
        inputNameView = view;
        // Only onTextChanged forwards, and the before and after callbacks do nothing; it fires on
        // every change, including text set in code.
        inputNameWatcher = new TextWatcher() {
            public void afterTextChanged(Editable p0) {
            }

            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onNameChange();
            }
        };
        ((TextView) view).addTextChangedListener(inputNameWatcher);

        view = Utils.findRequiredView(source, R.id.input_phone, "field 'inputPhone' and method 'onPhoneChange'");
        target.inputPhone = Utils.castView(view, R.id.input_phone, "field 'inputPhone'", EditText.class);
        inputPhoneView = view;
        inputPhoneWatcher = new TextWatcher() {
            public void afterTextChanged(Editable p0) {
            }

            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onPhoneChange();
            }
        };
        ((TextView) view).addTextChangedListener(inputPhoneWatcher);

        view = Utils.findRequiredView(source, R.id.input_message, "field 'inputMessage' and method 'onMessageChange'");
        target.inputMessage = Utils.castView(view, R.id.input_message, "field 'inputMessage'", EditText.class);
        inputMessageView = view;
        inputMessageWatcher = new TextWatcher() {
            public void afterTextChanged(Editable p0) {
            }

            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onMessageChange();
            }
        };
        ((TextView) view).addTextChangedListener(inputMessageWatcher);

        view = Utils.findRequiredView(source, R.id.button_leave_message,
                "field 'buttonLeaveMessage' and method 'onLeaveMessageClick'");
        target.buttonLeaveMessage = Utils.castView(view, R.id.button_leave_message, "field 'buttonLeaveMessage'", Button.class);
        buttonLeaveMessageView = view;
        // DebouncingOnClickListener ignores repeat taps until its reset is posted back to the main
        // thread, so a quick double tap calls onLeaveMessageClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onLeaveMessageClick();
            }
        });

        // The input layouts are bound as plain fields with no listeners, so unbind only has to
        // null them.
        target.layoutInputName = Utils.findRequiredViewAsType(source, R.id.layout_input_store_name,
                "field 'layoutInputName'", NordenixTextInputLayout.class);

        target.layoutInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.layout_input_phone_number,
                "field 'layoutInputPhoneNumber'", NordenixTextInputLayout.class);

        target.layoutInputMessage = Utils.findRequiredViewAsType(source, R.id.layout_input_message,
                "field 'layoutInputMessage'", NordenixTextInputLayout.class);
    }

    public void unbind() {
        OfflineMessageActivity target = this.target;
        // A null target marks a finished unbind, so a second call throws IllegalStateException
        // instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // The fields are cleared first, then the listeners added in the constructor are removed
        // from the stored views, which is why those views were kept instead of being read back
        // from the activity.
        target.inputName = null;

        target.inputPhone = null;

        target.inputMessage = null;

        target.buttonLeaveMessage = null;

        target.layoutInputName = null;
        target.layoutInputPhoneNumber = null;
        target.layoutInputMessage = null;

        ((TextView) inputNameView).removeTextChangedListener(inputNameWatcher);
        inputNameWatcher = null;
        inputNameView = null;

        ((TextView) inputPhoneView).removeTextChangedListener(inputPhoneWatcher);
        inputPhoneWatcher = null;
        inputPhoneView = null;

        ((TextView) inputMessageView).removeTextChangedListener(inputMessageWatcher);
        inputMessageWatcher = null;
        inputMessageView = null;

        // Clearing the click listener drops the anonymous listener's reference to the activity.
        buttonLeaveMessageView.setOnClickListener(null);
        buttonLeaveMessageView = null;


        // The base binding is released last, after this class's own bindings.
        super.unbind();
    }
}

/*
 * Finds the activity's views by id under a root view and wires two callbacks: text changes in the
 * PIN field go to onOneTextChange, and clicks on the next button go to onNextClicked. Each
 * required lookup fails with the given field description when the id is missing or the view has
 * the wrong type. unbind reverses all of this, nulling the fields and detaching both listeners,
 * and it may run only once.
 */
package com.nordenix.views.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class VerificationCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; the null check there stops a second unbind.
     */
    private VerificationCodeActivity target;

    /**
     * The PIN view and its watcher are kept so that unbind can remove that exact watcher.
     */
    private View view7f0a023c;
    private TextWatcher view7f0a023cTextWatcher;
    /**
     * The next button view, kept so its click listener can be cleared on unbind.
     */
    private View view7f0a00c8;

    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set for
        // the required lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
        // The base binding runs first, before any of this class's fields are set.
        super(target, source);

        this.target = target;

        View view;
        target.imageNordenix = Utils.findRequiredViewAsType(source, R.id.image_nordenix, "field 'imageNordenix'", ImageView.class);
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
        target.txtSubHeader = Utils.findRequiredViewAsType(source, R.id.txt_sub_header, "field 'txtSubHeader'", TextView.class);
        target.txtLabelEnterCode = Utils.findRequiredViewAsType(source, R.id.txt_label_enter_code, "field 'txtLabelEnterCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.input_pin, "field 'inputPin' and method 'onOneTextChange'");
        target.inputPin = Utils.castView(view, R.id.input_pin, "field 'inputPin'", EditText.class);
        view7f0a023c = view;
        // Only onTextChanged forwards to the activity; the other two callbacks do nothing.
        view7f0a023cTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                target.onOneTextChange(sequence, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a023cTextWatcher);
        target.txtResendCode = Utils.findRequiredViewAsType(source, R.id.txt_resend_code, "field 'txtResendCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onNextClicked'");
        target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", LinearLayout.class);
        view7f0a00c8 = view;
        // The debouncing listener suppresses rapid repeated clicks before calling onNextClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextClicked();
            }
        });
        target.progressNext = Utils.findRequiredViewAsType(source, R.id.progress_next, "field 'progressNext'", ProgressBar.class);
        target.layoutButtonNext = Utils.findRequiredViewAsType(source, R.id.layout_button_next, "field 'layoutButtonNext'", FrameLayout.class);
        target.progressResendCode = Utils.findRequiredViewAsType(source, R.id.progress_resend_code, "field 'progressResendCode'", ProgressBar.class);
        target.layoutResendCode = Utils.findRequiredViewAsType(source, R.id.layout_resend_code, "field 'layoutResendCode'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        VerificationCodeActivity target = this.target;
        // Clearing target first is what makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageNordenix = null;
        target.txtHeader = null;
        target.txtSubHeader = null;
        target.txtLabelEnterCode = null;
        target.inputPin = null;
        target.txtResendCode = null;
        target.buttonNext = null;
        target.progressNext = null;
        target.layoutButtonNext = null;
        target.progressResendCode = null;
        target.layoutResendCode = null;

        ((TextView) view7f0a023c).removeTextChangedListener(view7f0a023cTextWatcher);
        view7f0a023cTextWatcher = null;
        view7f0a023c = null;
        // With the watcher and click listener detached, the views no longer call into the
        // activity.
        view7f0a00c8.setOnClickListener(null);
        view7f0a00c8 = null;

        // Base bindings are cleared last.
        super.unbind();
    }
}

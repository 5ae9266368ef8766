/*
 * Shows a minus, quantity and plus stepper that takes the place of an external add button. Tapping
 * the attached button reveals the stepper at quantity 1, and dropping to zero hides it and brings
 * the button back. A CounterHandler drives the plus and minus buttons and reports each new count
 * through onIncrement and onDecrement, which write it into the text field. The field's text
 * watcher resets the handler to whatever was typed, which keeps typed and stepped values in step
 * and clamps input above MAX_QUANTITY. A caller's TextWatcher receives each text event, and
 * methods that use buttonAddToTroli need attachAddToTroliButton to have run first.
 */
package com.nordenix.customs.addquantity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.utils.AnimUtils;
import com.nordenix.utils.ResourcesUtils;
import com.nordenix.utils.Utils;

public class AddQuantityLayout extends FrameLayout implements CounterHandler.CounterListener {

    /**
     * Upper bound both for the counter range and for typed input; larger typed values are replaced
     * with it.
     */
    private static final int MAX_QUANTITY = 100;
    /**
     * Quantity set when the attached add button reveals the layout.
     */
    private static final int DEFAULT_QUANTITY = 1;
    /**
     * isLayoutShown follows visibility through setVisibility, showLayout and hideLayout, and makes
     * repeat taps on the add button do nothing while the stepper is visible.
     */
    private boolean isLayoutShown, isEnable = true;
    /**
     * initViews overwrites these -1 values, using Integer.MIN_VALUE to mark an attribute that was
     * not set.
     */
    private int buttonPadding, backgroundDrawable = -1, textSize = -1, buttonTint = -1;
    /**
     * ButterKnife.bind fills these through AddQuantityLayout_ViewBinding, so they are null until
     * initViews binds them and they cannot be private.
     */
    FrameLayout buttonPlus;
    EditText inputQuantity;
    FrameLayout buttonMinus;
    ImageView iconMinus;
    ImageView iconPlus;
    View parentView;
    private CounterHandler counterHandler;
    private TextWatcher textWatcher;
    private View buttonAddToTroli;

    public AddQuantityLayout(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public AddQuantityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public AddQuantityLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs, defStyle);
    }

    /**
     * Counting is limited to 0..MAX_QUANTITY with no wraparound and repeats every 50 ms on a long
     * press. build() runs the listener callbacks with 1 before counterHandler is assigned, so the
     * text watcher sees a null handler and skips the reset.
     */
    private void initCounterHandler() {
        counterHandler = new CounterHandler.Builder()
                .incrementalView(buttonPlus)
                .decrementalView(buttonMinus)
                .minRange(0)
                .maxRange(MAX_QUANTITY)
                .isCycle(false)
                .counterDelay(50)
                .startNumber(1)
                .listener(this)
                .build();
    }

    private void initViews(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AddQuantityLayout, defStyle, 0);

        // An Integer.MIN_VALUE default marks an absent attribute, so the checks below keep the
        // inflated layout's padding and text size and use the default background colour.
        buttonPadding = array.getDimensionPixelSize(R.styleable.AddQuantityLayout_aql_buttonPadding, Integer.MIN_VALUE);
        backgroundDrawable = array.getResourceId(R.styleable.AddQuantityLayout_aql_viewBackground, Integer.MIN_VALUE);
        textSize = array.getDimensionPixelSize(R.styleable.AddQuantityLayout_aql_textSize, Integer.MIN_VALUE);
        buttonTint = array.getColor(R.styleable.AddQuantityLayout_aql_buttonTint, ResourcesUtils.getColorResource(getContext(), R.color.colorAccent));

        array.recycle();

        parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_quantity, null);
        // Assigns buttonPlus, inputQuantity, buttonMinus, iconMinus and iconPlus from the inflated
        // view; everything below depends on them.
        ButterKnife.bind(this, parentView);
        if (buttonPadding != Integer.MIN_VALUE) {
            buttonMinus.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            buttonPlus.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        }
        if (backgroundDrawable != Integer.MIN_VALUE)
            parentView.setBackgroundResource(backgroundDrawable);
        else
            parentView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color_add_quantity));
        if (textSize != Integer.MIN_VALUE)
            inputQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        applyTintOnButtons(buttonTint);
        addView(parentView);
        // Starts hidden, which also clears isLayoutShown through the setVisibility override.
        setVisibility(INVISIBLE);

        inputQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textWatcher != null)
                    textWatcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text resets the counter to 0, a value below MAX_QUANTITY resets it and
                // re-enables plus, and exactly MAX_QUANTITY disables plus. Typing 150 shows a
                // toast and sets the text to 100, which re-enters this method and takes the
                // MAX_QUANTITY branch. Unparsable text, such as a number past int range, is logged
                // and ignored, and reset only stores the value, so no counter callback loops back
                // here.
                String strQuantity = s.toString();
                if (counterHandler != null) {
                    if (TextUtils.isEmpty(strQuantity))
                        counterHandler.reset(0);
                    else {
                        try {
                            int quantity = Integer.parseInt(strQuantity);
                            if (quantity < MAX_QUANTITY) {
                                counterHandler.reset(quantity);
                                enableIncrement();
                            } else if (quantity == MAX_QUANTITY) {
                                counterHandler.reset(quantity);
                                disableIncrement();
                            } else {
                                showInvalidQuantityToast();
                                inputQuantity.setText(String.valueOf(MAX_QUANTITY));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Forwards the field's current text rather than s, because the handling above may
                // have replaced it.
                if (textWatcher != null)
                    textWatcher.onTextChanged(inputQuantity.getText(), start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textWatcher != null)
                    textWatcher.afterTextChanged(s);
            }
        });

        // The Done action only closes the keyboard and consumes the event; other actions fall
        // through to the default handling.
        inputQuantity.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.showKeyboard(getContext(), false, inputQuantity);
                return true;
            }
            return false;
        });

        // Runs both on gaining and on losing focus; a value of 0, or text that fails to parse such
        // as an empty field, hides the stepper.
        inputQuantity.setOnFocusChangeListener((v, hasFocus) -> {
            try {
                if (Integer.parseInt(inputQuantity.getText().toString()) == 0) {
                    hideLayout();
                }
            } catch (Exception e) {
                e.printStackTrace();
                hideLayout();
            }
        });

        // Must run after binding, because the builder puts listeners on buttonPlus and
        // buttonMinus.
        initCounterHandler();
    }

    private void showInvalidQuantityToast() {
        // MAX_QUANTITY is passed to the format string so the message can state the limit.
        Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.error_invalid_quantity, MAX_QUANTITY), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Takes a resolved colour value rather than a resource id; SRC_ATOP recolours only the icons'
     * drawn pixels.
     */
    public void applyTintOnButtons(int tintResource) {
        iconMinus.setColorFilter(tintResource, PorterDuff.Mode.SRC_ATOP);
        iconPlus.setColorFilter(tintResource, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Makes the field editable and lets the given button reveal the stepper; reset with true calls
     * onIncrement, which writes 1 into the field.
     */
    public void attachAddToTroliButton(View buttonAddToTroli) {
        this.buttonAddToTroli = buttonAddToTroli;
        inputQuantity.setFocusable(true);
        inputQuantity.setFocusableInTouchMode(true);
        buttonAddToTroli.setOnClickListener(v -> {
            if (isLayoutShown)
                return;
            showLayout();
            counterHandler.reset(DEFAULT_QUANTITY, true);
        });
    }

    public void detachAddToTroliButton() {
        buttonAddToTroli.setOnClickListener(null);
        inputQuantity.setFocusable(false);
        inputQuantity.setFocusableInTouchMode(false);
    }

    /**
     * The isEnable guard makes repeated calls do nothing; the quantity text turns to the subtitle
     * colour.
     */
    public void disable() {
        if (isEnable) {
            buttonAddToTroli.setEnabled(false);
            buttonMinus.setEnabled(false);
            buttonPlus.setEnabled(false);
            iconPlus.setEnabled(false);
            iconMinus.setEnabled(false);
            inputQuantity.setEnabled(false);
            inputQuantity.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSubtitleText));
            parentView.setEnabled(false);
            isEnable = false;
        }
    }

    public void disableDecrement() {
        iconMinus.setColorFilter(ResourcesUtils.getColorResource(getContext(), R.color.colorAccent));
        buttonMinus.setBackgroundResource(R.drawable.bg_filled_gray_6_left_side_rounded);
        buttonMinus.setEnabled(false);
    }

    public void disableEditText() {
        inputQuantity.setFocusable(false);
        inputQuantity.setFocusableInTouchMode(false);
        inputQuantity.setEnabled(false);
    }

    /**
     * The text watcher calls this once the quantity reaches MAX_QUANTITY; the grey right-rounded
     * background shows plus as inactive.
     */
    public void disableIncrement() {
        iconPlus.setColorFilter(ResourcesUtils.getColorResource(getContext(), R.color.colorAccent));
        buttonPlus.setBackgroundResource(R.drawable.bg_filled_gray_6_right_side_rounded);
        buttonPlus.setEnabled(false);
    }

    public void enable() {
        if (!isEnable) {
            buttonAddToTroli.setEnabled(true);
            buttonMinus.setEnabled(true);
            buttonPlus.setEnabled(true);
            iconPlus.setEnabled(true);
            iconMinus.setEnabled(true);
            inputQuantity.setEnabled(true);
            inputQuantity.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTitleText));
            parentView.setEnabled(true);
            isEnable = true;
        }
    }

    public void enableDecrement() {
        iconMinus.setColorFilter(buttonTint, PorterDuff.Mode.SRC_ATOP);
        buttonMinus.setBackgroundResource(backgroundDrawable);
        buttonMinus.setEnabled(true);
    }

    /**
     * Restores the configured tint and background, falling back to the default colour when no
     * background attribute was given.
     */
    public void enableIncrement() {
        iconPlus.setColorFilter(buttonTint, PorterDuff.Mode.SRC_ATOP);
        if (backgroundDrawable != Integer.MIN_VALUE)
            buttonPlus.setBackgroundResource(backgroundDrawable);
        else
            buttonPlus.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color_add_quantity));
        buttonPlus.setEnabled(true);
    }

    public EditText getInputQuantity() {
        return inputQuantity;
    }

    /**
     * Shows the add button again and runs the hide animation; onDecrement calls this at zero, and
     * so does the focus listener.
     */
    public void hideLayout() {
        isLayoutShown = false;
        buttonAddToTroli.setVisibility(View.VISIBLE);
        AnimUtils.hideWithRevealAnim(this);
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * At zero the stepper is hidden first; the text still becomes "0", which the watcher turns
     * into a counter reset to 0.
     */
    @Override
    public void onDecrement(View view, long count) {
        if (count == 0)
            hideLayout();
        inputQuantity.setText(String.valueOf(count));
    }

    @Override
    public void onIncrement(View view, long count) {
        inputQuantity.setText(String.valueOf(count));
    }

    public void setQuantity(int quantity) {
        inputQuantity.setText(String.valueOf(quantity));
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Keeps isLayoutShown correct when visibility is changed from outside, including the
        // INVISIBLE set in initViews.
        isLayoutShown = (visibility == View.VISIBLE);
    }

    public void showLayout() {
        isLayoutShown = true;
        AnimUtils.showWithRevealAnim(this);
    }

    public void updateQuantity(int quantity) {
        // Skips setText when the field already shows the value, so no text watcher fires for an
        // unchanged quantity.
        if (!getInputQuantity().getText().toString().equalsIgnoreCase(String.valueOf(quantity)))
            inputQuantity.setText(String.valueOf(quantity));
    }
}

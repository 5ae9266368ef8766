/*
 * Tests the quantity stepper inside a bare Robolectric activity. setUp puts the stepper next to a
 * plain button, attaches that button as the stepper's add-to-cart trigger and keeps the stepper's
 * quantity field. Each test then drives the button, the decrement callback or typed text. It
 * checks whether the stepper shows, the field's text, the latest toast and whether the plus button
 * is enabled.
 */
package com.nordenix.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nordenix.R;
import com.nordenix.customs.addquantity.AddQuantityLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cart quantity rules of the quantity stepper that every product list and screen uses. */
@RunWith(RobolectricTestRunner.class)
public class AddQuantityLayoutTest {
    private AddQuantityLayout layout;
    private Button addToCart;
    private EditText quantity;

    @Before
    public void setUp() {
        // A plain Activity is enough here: it gives the views a context and a window to be shown
        // in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As the app's layouts give it: with the stepper's background.
        layout = new AddQuantityLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aql_viewBackground, "@color/bg_color_add_quantity").build());
        addToCart = new Button(activity);
        LinearLayout screen = new LinearLayout(activity);
        screen.addView(addToCart);
        screen.addView(layout);
        activity.setContentView(screen);
        layout.attachAddToTroliButton(addToCart);
        quantity = layout.getInputQuantity();
    }

    @Test
    public void theAddButtonOpensTheStepperAtOneAndTheMinusButtonClosesItAtZero() {
        assertFalse(layout.isVisible());

        addToCart.performClick();
        assertTrue(layout.isVisible());
        assertEquals("1", quantity.getText().toString());

        // Drives the decrement callback directly instead of clicking the minus button.
        layout.onDecrement(layout, 0);
        // Advances the main looper by a second, so that work the stepper posts with a delay has
        // run before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(layout.isVisible());
        assertEquals("0", quantity.getText().toString());
    }

    @Test
    public void aTypedQuantityAboveTheMaximumIsClampedToOneHundredAndThePlusButtonStops() {
        addToCart.performClick();

        quantity.setText("150");
        // Runs the pending main-looper tasks, so that any work posted by the text change, such as
        // the clamp and its toast, has happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("100", quantity.getText().toString());
        // The expected toast is the app's error string formatted with the maximum, 100.
        assertEquals(layout.getContext().getString(R.string.error_invalid_quantity, 100),
                ShadowToast.getTextOfLatestToast());
        assertFalse(layout.findViewById(R.id.button_plus).isEnabled());

        // Nothing is idled here, so the plus button has to be enabled again as soon as the text
        // drops below the maximum.
        quantity.setText("99");
        assertTrue(layout.findViewById(R.id.button_plus).isEnabled());
    }
}

package com.nordenix.cart;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.nordenix.R;
import com.nordenix.views.activities.CartDetailsActivity;

import org.junit.Test;

/** The checkout's jobs, each from the main screen's cart bar. */
public class CheckoutTest extends CartTestCase {

    @Test
    public void reviewingTheCartChangesAQuantityAndRemovesALine() {
        inBackendCart("5003", 2);
        inBackendCart("5008", 1);
        CartDetailsActivity cart = openCart();
        productRow(cart, "Wortel Lokal").findViewById(R.id.button_plus).performClick();
        settle();
        productRow(cart, "Beras Premium 5 kg").findViewById(R.id.image_trash).performClick();
        settle();
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the backend cart to follow", () -> backendQuantity("5008") == 0 && backendQuantity("5003") == 3);
        assertEquals(java.util.Arrays.asList("Segar Tani Wortel Lokal"), texts(cart, R.id.txt_product_title));
    }
}

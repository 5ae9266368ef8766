/*
 * Tests that models passed between screens survive a trip through an Android Parcel via Parceler's
 * wrap and unwrap. Each test builds a model from JSON with Gson, sends it through throughParcel,
 * and compares Gson's JSON of the original and the copy, so every serialized field, nested lists
 * and objects included, must match. The error response is checked through its accessor for the
 * voucher message instead.
 */
package com.nordenix.rules;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.nordenix.models.OrderData;
import com.nordenix.models.InvoiceData;
import com.nordenix.models.LoyaltyPointData;
import com.nordenix.models.VoucherData;
import com.nordenix.webservices.responses.ErrorResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/**
 * Screens hand models to each other in Intents through Parceler: the committed $$Parcelable code
 * must bring a model back whole, nested objects included.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {
    private final Gson gson = new Gson();

    /**
     * The model is written and read back as a Parcelable, the same way an Intent extra crosses
     * between screens.
     */
    private <T> T throughParcel(T model) {
        Parcelable wrapped = Parcels.wrap(model);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(wrapped, 0);
        // Writing leaves the position at the end, so it is reset to 0 before reading or
        // readParcelable would find no data.
        parcel.setDataPosition(0);
        // The test's class loader is passed so the generated Parcelable class can be found when
        // reading.
        Parcelable read = parcel.readParcelable(getClass().getClassLoader());
        // The parcel goes back to Android's pool once read; the unwrapped model no longer depends
        // on it.
        parcel.recycle();
        return Parcels.unwrap(read);
    }

    @Test
    public void anOrderWithItsLinesAndProductsComesBackWhole() {
        // Two order lines, each with a cart line and its product, check that lists of nested
        // objects are rebuilt and not just the top-level fields.
        String json = "{\"id\":\"o-7\",\"status\":\"in_process\",\"total_price\":125000.0,"
                + "\"created_at\":\"2026-12-14T08:00:00\",\"store\":\"101\",\"needs_rating\":true,"
                + "\"order_lines\":[{\"id\":\"l-1\",\"cart_line\":{\"quantity\":3,\"product\":{\"id\":\"p-1\",\"title\":\"Beras 5 kg\"}}},"
                + "{\"id\":\"l-2\",\"cart_line\":{\"quantity\":1,\"product\":{\"id\":\"p-2\",\"title\":\"Minyak 2 L\"}}}]}";
        OrderData order = gson.fromJson(json, OrderData.class);

        OrderData copy = throughParcel(order);

        // Comparing the JSON forms checks every field Gson writes without relying on the models
        // defining equals.
        assertEquals(gson.toJson(order), gson.toJson(copy));
    }

    @Test
    public void anInvoiceWhosePrivateFieldsAreCopiedByReflectionComesBackWhole() {
        String json = "{\"invoice_number\":\"INV-12\",\"due_date\":\"2026-12-30\",\"unique_price\":98000.0,"
                + "\"delivery_fee\":5000.0,\"overdue\":true,\"store_name\":\"Toko Budi\",\"order_id\":\"o-7\","
                + "\"order_lines\":[{\"id\":\"l-1\",\"cart_line\":{\"quantity\":2,\"product\":{\"id\":\"p-1\"}}}]}";
        InvoiceData invoice = gson.fromJson(json, InvoiceData.class);

        InvoiceData copy = throughParcel(invoice);

        assertEquals(gson.toJson(invoice), gson.toJson(copy));
    }

    @Test
    public void loyaltyPointsWithTheirHistoryComeBackWhole() {
        // The history nests transaction lists inside headed groups, and total is a string, so its
        // formatting must survive unchanged.
        String json = "{\"total\":\"1.250\",\"is_eligible\":true,\"history\":[{\"header\":\"Mei 2026\","
                + "\"transactions\":[{\"amount\":\"500\",\"type\":\"SPENT\",\"order_number\":\"NX-12\"}]}]}";
        LoyaltyPointData points = gson.fromJson(json, LoyaltyPointData.class);

        assertEquals(gson.toJson(points), gson.toJson(throughParcel(points)));
    }

    @Test
    public void aVoucherErrorKeepsItsMessagesAndAnEditableVoucherStaysEditable() {
        ErrorResponse error = gson.fromJson("{\"errors\":{\"voucher_not_qualified\":[\"Belanja minimal Rp 500.000\"]}}",
                ErrorResponse.class);
        // The message list stored under voucher_not_qualified must come back, since the accessor
        // returns its message after the trip.
        assertEquals("Belanja minimal Rp 500.000", throughParcel(error).errorVoucherNotQualified());

        VoucherData voucher = gson.fromJson("{\"code\":\"HEMAT10\",\"discount\":10000,\"is_editable\":true}", VoucherData.class);
        assertEquals(gson.toJson(voucher), gson.toJson(throughParcel(voucher)));
    }
}

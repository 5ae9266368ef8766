/*
 * Tests complaints on a completed order's lines, from the report action on an order row to what
 * the fake backend stores. Orders are set up through `placedOrder` and the backend's completed and
 * rating-dismissed calls; earlier complaints are posted straight over HTTP with `reported`. Tests
 * open the report screen from the Orders tab with `reportFromOrdersTab`. They then tap rows,
 * complaint options and dialog buttons through the local `tap`, `chooseOption` and `shownDialog`
 * helpers, and each tap is followed by `settle()`. Assertions read row texts through
 * `views`/`texts` and the complaints held per order id in `store().complaints`.
 */
package com.nordenix.complaints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordenix.orders.OrdersTestCase;
import com.nordenix.R;
import com.nordenix.preferences.AppPreference;
import com.nordenix.views.activities.ComplaintableProductsActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.OrdersDetailsActivity;
import com.nordenix.views.dialogs.CannotReportComplaintDialog;
import com.nordenix.views.dialogs.SimpleDialog;
import com.nordenix.views.dialogs.SubmitComplaintDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Complaints on the delivered products of a completed order, reported from the Orders tab. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest extends OrdersTestCase {


    @Test
    public void reportingTwoLinesSendsThemAndTheFinishDialogReturnsToTheMainScreen() {
        signedIn(PHONE, PASSWORD, STORE);
        // Three lines: 5001 Bayam Hijau, 5002 Kangkung and 5003, none of which is delivered yet.
        String orderId = id(placedOrder("5001", 2, "5002", 3, "5003", 1));
        // the store confirms the delivery in the order's details, and puts off the rating
        MainActivity main = ordersTab();
        orderRow(main, orderId).performClick();
        settle();
        OrdersDetailsActivity details = opened(OrdersDetailsActivity.class);
        waitUntil("the order's details", () -> details.findViewById(R.id.layout_order_details).isShown());
        // Completing the order from its details puts the rating prompt on screen, which is then
        // dismissed.
        click(details, R.id.button_complete_order);
        waitUntil("the rating", () -> details.findViewById(R.id.layout_rating).isShown());
        click(details, R.id.button_dismiss_rating);
        // Waits until the backend records the dismissal, so the rating does not reopen on the main
        // screen.
        waitUntil("the rating put off", () -> backendOrder(orderId).get("is_rating_dismissed").getAsBoolean());
        // Reads the order again so its line ids reflect the completed state used by `lineId`
        // below.
        JsonObject order = backendOrder(orderId);
        ComplaintableProductsActivity screen = reportFromOrdersTab(order);

        tap(reportableRow(screen, "Bayam Hijau"));
        SubmitComplaintDialog dialog = shownDialog(screen, SubmitComplaintDialog.class);
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.txt_title)).getText().toString().endsWith("Bayam Hijau"));
        chooseOption(dialog, 0);
        // Options 0 and 1 together are sent as types it1 and it2 and shown joined by " & ".
        chooseOption(dialog, 1);
        ((TextView) dialog.getDialog().findViewById(R.id.input_information)).setText("Daunnya layu");
        tap(dialog.getDialog().findViewById(R.id.button_submit));

        tap(reportableRow(screen, "Kangkung"));
        dialog = shownDialog(screen, SubmitComplaintDialog.class);
        chooseOption(dialog, 3);
        // Option 3 alone keeps submit disabled until a description is typed.
        assertFalse("the last option waits for the description", dialog.getDialog().findViewById(R.id.button_submit).isEnabled());
        ((TextView) dialog.getDialog().findViewById(R.id.input_information)).setText("Ikatannya kecil");
        tap(dialog.getDialog().findViewById(R.id.button_submit));

        assertEquals(List.of("Produk rusak & Produk tidak segar", "Lainnya (tulis di keterangan)"),
                texts(complaintsList(screen), R.id.txt_complaint_options));
        assertEquals(List.of("Daunnya layu", "Ikatannya kecil"), texts(complaintsList(screen), R.id.txt_description));

        tap(screen.findViewById(R.id.button_send_complaints));
        SimpleDialog finish = shownDialog(screen, SimpleDialog.class);
        // The backend keeps complaints per order id in the order they were sent: Bayam Hijau's
        // line first, then Kangkung's.
        List<JsonObject> held = store().complaints.get(id(order));
        assertEquals(2, held.size());
        assertEquals(lineId(order, "5001"), held.get(0).get("order_line").getAsString());
        assertEquals(List.of("it1", "it2"), typeIds(held.get(0)));
        assertEquals("Daunnya layu", held.get(0).get("description").getAsString());
        assertEquals(lineId(order, "5002"), held.get(1).get("order_line").getAsString());
        // Option position 3 is sent as type it4.
        assertEquals(List.of("it4"), typeIds(held.get(1)));
        assertEquals("Ikatannya kecil", held.get(1).get("description").getAsString());

        // Clears earlier recorded starts so the next started activity is the one the finish button
        // opens.
        shadowOf((Application) context).clearNextStartedActivities();
        tap(finish.getDialog().findViewById(R.id.button_return_to_main_menu));
        Intent next = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anOrdersEarlierComplaintsAreShownAndItsLineIsNoLongerOffered() {
        signedIn(PHONE, PASSWORD, STORE);
        JsonObject order = deliveredOrder("5001", 2, "5004", 1);
        // One earlier complaint on the 5004 line, type it3, so only the 5001 line is left to
        // report.
        reported(order, lineId(order, "5004"), "it3", "Kurang 1 kg");

        ComplaintableProductsActivity screen = reportFromOrdersTab(order);

        waitUntil("the earlier complaint", () -> !texts(complaintsList(screen), R.id.txt_complaint_options).isEmpty());
        assertEquals(List.of("Jumlah kurang"), texts(complaintsList(screen), R.id.txt_complaint_options));
        assertEquals(List.of("Kurang 1 kg"), texts(complaintsList(screen), R.id.txt_description));
        assertTrue(texts(complaintsList(screen), R.id.txt_product_title).get(0).endsWith("Kentang Dieng"));
        // Earlier complaints are listed without a trash icon.
        assertTrue("a sent complaint cannot be taken back", views(complaintsList(screen), R.id.image_trash).isEmpty());
        List<String> offered = texts(screen.findViewById(R.id.rv_complaintable_products), R.id.txt_product_title);
        assertEquals(1, offered.size());
        assertTrue(offered.get(0).endsWith("Bayam Hijau"));
        // With one line still reportable, the cannot-report dialog stays closed.
        assertNull(dialog(screen, CannotReportComplaintDialog.class));
    }

    @Test
    public void sendingWithNoLineChosenShowsTheErrorAndSendsNothing() {
        signedIn(PHONE, PASSWORD, STORE);
        JsonObject order = deliveredOrder("5001", 2);
        ComplaintableProductsActivity screen = reportFromOrdersTab(order);

        tap(screen.findViewById(R.id.button_send_complaints));

        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(error);
        // The empty send is answered with an alert carrying this string as its message.
        assertEquals(screen.getString(R.string.activity_complaintable_products_no_line_message),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // Neither a request to the incidents endpoint nor a stored complaint may exist.
        assertNull(backend.lastRequest("POST", "stores/{store_id}/orders/{order_id}/incidents/"));
        assertNull(store().complaints.get(id(order)));
    }

    @Test
    public void anOrderWhoseLinesCannotBeReportedShowsTheCannotReportDialog() {
        signedIn(PHONE, PASSWORD, STORE);
        JsonObject order = deliveredOrder("5005", 4);
        // The order's only line already has a complaint, so nothing is left to offer.
        reported(order, lineId(order, "5005"), "it1", "Memar");

        ComplaintableProductsActivity screen = reportFromOrdersTab(order);

        CannotReportComplaintDialog cannot = shownDialog(screen, CannotReportComplaintDialog.class);
        assertTrue(texts(screen.findViewById(R.id.rv_complaintable_products), R.id.txt_product_title).isEmpty());
        // The clear icon closes the cannot-report dialog.
        tap(cannot.getDialog().findViewById(R.id.image_clear));
        assertNull(dialog(screen, CannotReportComplaintDialog.class));
    }

    @Test
    public void aComplaintDialogOpenWhenTheScreenIsRecreatedCloses() {
        signedIn(PHONE, PASSWORD, STORE);
        JsonObject order = deliveredOrder("5001", 2);
        MainActivity main = ordersTab();
        ordersScreenTab(main, 1);
        tap(orderRow(main, id(order)).findViewById(R.id.button_report_a_problem));
        // Builds the report screen by hand from the started intent, because `recreate` needs its
        // `ActivityController`.
        waitUntil("the report screen", () -> shadowOf((Application) context).peekNextStartedActivity() != null);
        ActivityController<ComplaintableProductsActivity> controller = Robolectric.buildActivity(
                ComplaintableProductsActivity.class, shadowOf((Application) context).getNextStartedActivity()).setup();
        waitUntil("the order's products", () -> controller.get().findViewById(R.id.layout_complaintable_products).isShown());
        settle();
        tap(reportableRow(controller.get(), "Bayam Hijau"));
        assertNotNull(shownDialog(controller.get(), SubmitComplaintDialog.class));

        controller.recreate();
        settle();

        // After recreation the submit dialog is gone from the new instance.
        assertNull(dialog(controller.get(), SubmitComplaintDialog.class));
    }

    // ---- what the tests start from ----------------------------------------------------------

    private static String id(JsonObject order) {
        return order.get("id").getAsString();
    }

    /**
     * An order of the products (id, quantity, ...) placed with the calls the checkout makes, then
     * completed by the store through the backend, which delivers its lines and opens them to
     * complaints; its rating is put off, so the main screen does not open it for the rating.
     */
    private JsonObject deliveredOrder(Object... productsAndQuantities) {
        // The checkout's calls place the order; completion and rating dismissal then go straight
        // to the backend with the same token.
        String orderId = id(placedOrder(productsAndQuantities));
        call("POST", "stores/" + STORE + "/orders/" + orderId + "/completed/", token(), null);
        call("PUT", "stores/" + STORE + "/orders/" + orderId + "/rating_dismissed/", token(), null);
        // Returns the backend's order after both calls, not the answer from placing it.
        return backendOrder(orderId);
    }

    private String token() {
        // Strips the "JWT " scheme prefix, since `call` and `reported` take or add it themselves.
        return AppPreference.getToken(context).substring("JWT ".length());
    }

    private static String lineId(JsonObject order, String productId) {
        // Matches a product id through each line's nested `cart_line.product.id`; an order with no
        // such line fails the test.
        for (JsonElement line : order.getAsJsonArray("order_lines")) {
            JsonObject cartLine = line.getAsJsonObject().getAsJsonObject("cart_line");
            if (productId.equals(cartLine.getAsJsonObject("product").get("id").getAsString()))
                return line.getAsJsonObject().get("id").getAsString();
        }
        throw new AssertionError("no line of " + productId);
    }

    private static List<String> typeIds(JsonObject complaint) {
        List<String> ids = new ArrayList<>();
        // Collects the ids of a stored complaint's `incident_types` in order, e.g. ["it1", "it2"].
        for (JsonElement type : complaint.getAsJsonArray("incident_types")) ids.add(type.getAsJsonObject().get("id").getAsString());
        return ids;
    }

    /** A complaint sent earlier on the line, as the app sends it. */
    private void reported(JsonObject order, String lineId, String typeId, String description) {
        JsonObject type = new JsonObject();
        type.addProperty("id", typeId);
        JsonArray types = new JsonArray();
        types.add(type);
        JsonObject complaint = new JsonObject();
        complaint.addProperty("order_line", lineId);
        complaint.add("incident_types", types);
        complaint.addProperty("description", description);
        // The endpoint takes a JSON array of complaints; this one holds a single complaint.
        JsonArray body = new JsonArray();
        body.add(complaint);
        try {
            // Posts straight over HTTP to the fake backend so the complaint exists before any
            // screen loads the order.
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    backend.url() + "stores/" + STORE + "/orders/" + id(order) + "/incidents/").openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "JWT " + token());
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Status 201 is required; any other answer fails the test.
            assertEquals(201, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                // Reads the whole body so the exchange completes before the test goes on.
                in.readAllBytes();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // ---- the screens ------------------------------------------------------------------------

    /**
     * The launcher, the main screen it opens, its Orders tab, the completed orders, and the report
     * action of the order's row: the screen it opens, once it shows the order.
     */
    private ComplaintableProductsActivity reportFromOrdersTab(JsonObject order) {
        MainActivity main = ordersTab();
        // Tab index 1 of the orders screen, the tab the doc comment calls completed orders.
        ordersScreenTab(main, 1);
        tap(orderRow(main, id(order)).findViewById(R.id.button_report_a_problem));
        ComplaintableProductsActivity screen = opened(ComplaintableProductsActivity.class);
        // Waits for the products layout to be shown, then settles, so the rows can be tapped.
        waitUntil("the order's products", () -> screen.findViewById(R.id.layout_complaintable_products).isShown());
        settle();
        return screen;
    }

    private static View complaintsList(Activity screen) {
        return screen.findViewById(R.id.rv_complaints);
    }

    /** The row of the reportable lines whose product title ends with the title. */
    private static View reportableRow(Activity screen, String title) {
        for (View titleView : views(screen.findViewById(R.id.rv_complaintable_products), R.id.txt_product_title)) {
            if (((TextView) titleView).getText().toString().endsWith(title)) {
                View row = titleView;
                while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
                return row;
            }
        }
        throw new AssertionError("no " + title + " to report");
    }

    private static <T extends DialogFragment> T shownDialog(Activity screen, Class<T> type) {
        // The screen must be a FragmentActivity, since dialog fragments are looked up through it.
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) screen;
        waitUntil("the " + type.getSimpleName(), () -> {
            T dialog = dialog(activity, type);
            // A found fragment is not enough: its Dialog must exist and be showing before the test
            // taps into it.
            return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
        });
        settle();
        // Looks the fragment up again after settling instead of keeping the instance from the
        // poll.
        return dialog(activity, type);
    }

    /** Taps the complaint option at the position in the dialog. */
    private static void chooseOption(SubmitComplaintDialog dialog, int position) {
        RecyclerView options = dialog.getDialog().findViewById(R.id.rv_complaint_options);
        // The option list lays out its rows after the dialog shows; this waits until the row at
        // the position is bound.
        waitUntil("the option " + position, () -> options.findViewHolderForAdapterPosition(position) != null);
        tap(options.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void tap(View view) {
        view.performClick();
        settle();
    }

    /** Every shown view with the id under the view, in layout order. */
    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        // Each found view is cast to TextView, so the id must name text views.
        for (View view : views(root, id)) texts.add(((TextView) view).getText().toString());
        return texts;
    }
}

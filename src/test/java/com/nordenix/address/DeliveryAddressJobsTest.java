/*
 * Robolectric tests of the delivery-address screens for store 101, with location permissions
 * granted and a GPS fix set before each test. The tests follow the screens through their started
 * intents and pass each finished screen's result back to its caller by hand with returnResult.
 * settle advances the main looper's clock while polling, so debounced typing and map callbacks get
 * to run. Results are checked in backend.state(), in the stored store from AppPreference and in
 * the lists; address() returns the backend's own objects, so a test can also change stored
 * addresses before the app reads them.
 */
package com.nordenix.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nordenix.AppTestCase;
import com.nordenix.PlainDialog;
import com.nordenix.R;
import com.nordenix.mvvm.address.detail.AddEditAddressDetailActivity;
import com.nordenix.mvvm.address.detail.AddressRadioButtonDialog;
import com.nordenix.mvvm.address.search.SearchAddressActivity;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.preferences.AppPreference;
import com.nordenix.views.activities.AddEditAddressActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.ViewBusinessProfileActivity;
import com.nordenix.views.activities.ViewDeliveryAddressesActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The delivery-address jobs: pick a place for an address on the map (from the Home tab's
 * reminder), edit one and make it the default, delete one; and the rules they rest on.
 */
public class DeliveryAddressJobsTest extends AppTestCase {

    private static final String STORE = "101";
    /**
     * The store's address collection, stores/101/delivery_addresses/: the target of the direct
     * POST in addSecondAddress, and the request that must be missing after a refused save.
     */
    private static final String ADDRESSES = "stores/" + STORE + "/delivery_addresses/";

    @Before
    public void signedInWithLocation() {
        signedIn(PHONE, PASSWORD, STORE);
        // Both location permissions are granted up front, so the screens' location lookups run
        // without the permission being requested.
        shadowOf((Application) context).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        fixNextToTheMonument();
    }

    /** The device's location fix: it stands next to the National Monument. */
    private void fixNextToTheMonument() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.1760);
        here.setLongitude(106.8266);
        here.setTime(System.currentTimeMillis());
        // simulateLocation gives the shadow LocationManager a fix; the method runs again in a test
        // that first clears the last known fixes.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @Test
    public void addressFromTheHomeRemindersSearchedPlaceIsSavedAndListed() {
        // The store's default address has no location, so the Home tab's reminder opens the map
        // picker with it.
        JsonObject stored = address("701");
        // address() returns the backend's own object, so zeroing lat and lng changes the stored
        // default address before the app loads it.
        stored.addProperty("lat", 0);
        stored.addProperty("lng", 0);
        launch(LaunchActivity.class);
        MainActivity main = opened(MainActivity.class);
        // The reminder is a PlainDialog fragment on the main screen; its button opens the map
        // picker.
        waitUntil("the address reminder", () -> dialog(main, PlainDialog.class) != null);
        dialog(main, PlainDialog.class).requireView().findViewById(R.id.btn_dialog_plain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddEditAddressActivity picker = opened(AddEditAddressActivity.class);

        // It says the address has no location; closing that looks up the device's location.
        answer(DialogInterface.BUTTON_POSITIVE);
        // The prefix is enough to show that the device fix was looked up and written on the
        // picker.
        settle("the device location's address", () -> text(picker, R.id.txt_selected_address).startsWith("Gambir"));

        // Search a place and take it.
        click(picker, R.id.layout_selected_delivery_address);
        SearchAddressActivity search = opened(SearchAddressActivity.class);
        RecyclerView results = search.findViewById(R.id.rv_search_address_result);
        // Before anything is typed, the search screen lists places near the pin; the typed text is
        // then searched once settle lets the typing delay pass.
        settle("the places nearby", () -> row(results, "Monumen Nasional") != null);
        type(search, R.id.input_search_address, "kemang");
        settle("the search results", () -> row(results, "Jl. Kemang Raya No. 20") != null);
        row(results, "Jl. Kemang Raya No. 20").performClick();
        // The search screen finishes with the chosen place; handing its result to the picker moves
        // the pin and shows the place's full address.
        returnResult(search, picker);
        settle("the searched place on the pin",
                () -> text(picker, R.id.txt_selected_address).equals("Jl. Kemang Raya No. 20, Bangka, Jakarta Selatan"));

        // Confirm the pin with a note and fill the details form.
        type(picker, R.id.input_address_note, "Pintu timur");
        assertTrue(picker.findViewById(R.id.btn_address_next).isEnabled());
        click(picker, R.id.btn_address_next);
        AddEditAddressDetailActivity details = opened(AddEditAddressDetailActivity.class);
        // The form is filled from address 701: road type, location type and recipient are read
        // from the backend's copy.
        settle("the address form", () -> text(details, R.id.txt_road_type).equals("Bisa dilalui mobil"));
        assertEquals("Restoran", text(details, R.id.txt_location_type));
        assertEquals("Budi Santoso", text(details, R.id.input_recipient_name));
        type(details, R.id.input_recipient_phone, "+6281311112222");
        click(details, R.id.btn_address_detail_save);
        // Saving asks for confirmation; the positive button sends the address, and the details
        // screen finishes once the save is done.
        answer(DialogInterface.BUTTON_POSITIVE);
        settle("the address to be saved", details::isFinishing);
        // Once the details screen reports a save, the picker finishes too.
        returnResult(details, picker);
        assertTrue(picker.isFinishing());

        JsonObject saved = address("701");
        assertEquals("Jl. Kemang Raya No. 20, Bangka, Jakarta Selatan", saved.get("line1").getAsString());
        // The coordinates are the searched place's, compared within 1e-6 degrees.
        assertEquals(-6.2625, saved.get("lat").getAsDouble(), 1e-6);
        assertEquals(106.8146, saved.get("lng").getAsDouble(), 1e-6);
        // The city and postcode are the searched place's, not the device location's.
        assertEquals("Jakarta Selatan", saved.get("city").getAsString());
        assertEquals("12730", saved.get("postcode").getAsString());
        assertEquals("Pintu timur", saved.get("notes").getAsString());
        assertEquals("+6281311112222", saved.get("contact_phone").getAsString());

        ViewDeliveryAddressesActivity list = launch(ViewDeliveryAddressesActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_delivery_addresses);
        settle("the saved address in the list", () -> row(rows, "Jl. Kemang Raya No. 20, Bangka, Jakarta Selatan") != null);
    }

    @Test
    public void editedAddressBecomesTheDefaultAndComesFirst() {
        addSecondAddress();
        ActivityController<ViewDeliveryAddressesActivity> controller =
                Robolectric.buildActivity(ViewDeliveryAddressesActivity.class).setup();
        ViewDeliveryAddressesActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.rv_delivery_addresses);
        // Child views rather than adapter items are counted, so the rows are laid out when this
        // holds and can be read by position.
        settle("both addresses", () -> rows.getChildCount() == 2);
        assertNotNull(row(rows, "Jl. Kebon Sirih No. 12"));
        // Before the edit, the default address 701 heads the list.
        assertEquals("Jl. Kebon Sirih No. 12", lineOfRow(rows, 0));

        // An address with a location goes straight from the picker to the details form, with the
        // default switch shown.
        row(rows, "Jl. Pasar Baru No. 5").performClick();
        AddEditAddressActivity picker = opened(AddEditAddressActivity.class);
        AddEditAddressDetailActivity details = opened(AddEditAddressDetailActivity.class);
        settle("the address form", () -> text(details, R.id.txt_road_type).equals("Hanya bisa dilalui motor"));
        assertTrue(details.findViewById(R.id.layout_default_address).isShown());
        // Switching it on makes the edited address the default when it is saved.
        click(details, R.id.switch_set_as_default);
        type(details, R.id.input_recipient_name, "Rina Kusuma");
        click(details, R.id.btn_address_detail_save);
        answer(DialogInterface.BUTTON_POSITIVE);
        settle("the address to be saved", details::isFinishing);
        returnResult(details, picker);
        assertTrue(picker.isFinishing());

        // The POSTed address is the last in the backend's list, so its id is read from there.
        String id = secondAddressId();
        assertTrue(address(id).get("is_default").getAsBoolean());
        assertEquals("Rina Kusuma", address(id).get("contact_name").getAsString());
        assertFalse(address("701").get("is_default").getAsBoolean());
        // The stored store's default address follows.
        assertEquals(id, AppPreference.getStore(context).getDefaultDeliveryAddress().getId());

        // Pausing and resuming the list is how the test returns to it; the list reloads and the
        // new default then comes first.
        controller.pause().resume();
        settle("the list to reload", () -> "Jl. Pasar Baru No. 5".equals(lineOfRow(rows, 0)));
    }

    @Test
    public void addressWithoutAPostcodeIsListed() {
        addSecondAddress();
        // the backend holds the second address without a postcode
        address(secondAddressId()).remove("postcode");
        ViewDeliveryAddressesActivity list = launch(ViewDeliveryAddressesActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_delivery_addresses);
        settle("both addresses", () -> rows.getChildCount() == 2);
        // The row still shows although the JSON has no postcode key at all.
        assertNotNull(row(rows, "Jl. Pasar Baru No. 5"));
    }

    @Test
    public void deletedAddressLeavesTheListAndTheBackend() {
        addSecondAddress();
        // From the launcher: the account tab's store row, the business profile, its delivery
        // addresses.
        launch(LaunchActivity.class);
        MainActivity main = opened(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // Clicking the tab's view goes through the tab's own click handling, as a user's touch
        // would, rather than calling select().
        tabs.getTabAt(5).view.performClick();
        settle("the account tab", () -> main.findViewById(R.id.layout_store) != null);
        click(main, R.id.layout_store);
        ViewBusinessProfileActivity profile = opened(ViewBusinessProfileActivity.class);
        click(profile, R.id.txt_delivery_addresses);
        ViewDeliveryAddressesActivity list = opened(ViewDeliveryAddressesActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_delivery_addresses);
        settle("both addresses", () -> rows.getChildCount() == 2);

        // The default address has no delete icon.
        assertFalse(rows.getChildAt(0).findViewById(R.id.image_delete).isShown());
        // Row 1 is the added, non-default address; its delete icon opens a confirmation that
        // answer() accepts.
        rows.getChildAt(1).findViewById(R.id.image_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        settle("the list without it", () -> rows.getChildCount() == 1);

        // Only address 701 remains on the backend.
        assertEquals(1, backend.state().stores.get(STORE).addresses.size());
        assertEquals("701", backend.state().stores.get(STORE).addresses.get(0).get("id").getAsString());
    }

    @Test
    public void detailsFormWithAnEmptyOrInvalidFieldCannotBeSaved() {
        // The form is opened directly with a ready address and location, skipping the map picker.
        Intent intent = AddEditAddressDetailActivity.createIntent(context, true, "Jl. Haji Agus Salim No. 30",
                new com.google.android.gms.maps.model.LatLng(-6.1849, 106.8264), "Jakarta Pusat", "10340",
                "Lantai 2", null);
        AddEditAddressDetailActivity details = launch(AddEditAddressDetailActivity.class, intent);
        // The hidden progress bar means the form has loaded and its choice dialogs can be used.
        settle("the address form", () -> !details.findViewById(R.id.progress_bar_address_detail).isShown());
        AddressTypes.choose(details, R.id.txt_location_type, "Kafe");
        AddressTypes.choose(details, R.id.txt_road_type, "Bisa dilalui mobil");
        type(details, R.id.input_recipient_name, "Dewi");
        // The letters make the phone number invalid.
        type(details, R.id.input_recipient_phone, "0812-abc");

        // An invalid phone shows the form's error; the save button stays off.
        assertTrue(details.findViewById(R.id.txt_address_detail_phone_error).isShown());
        assertFalse(details.findViewById(R.id.btn_address_detail_save).isEnabled());

        type(details, R.id.input_recipient_phone, "+6281299990000");
        assertFalse(details.findViewById(R.id.txt_address_detail_phone_error).isShown());
        assertTrue(details.findViewById(R.id.btn_address_detail_save).isEnabled());

        // An empty recipient name turns it off again.
        type(details, R.id.input_recipient_name, "");
        assertFalse(details.findViewById(R.id.btn_address_detail_save).isEnabled());
        // The latest dialog is kept so that a tap opening the save confirmation would show up as a
        // different latest dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        tap(details.findViewById(R.id.btn_address_detail_save));
        assertSame(shown, ShadowDialog.getLatestDialog());
        // Nothing was POSTed, and the store still holds only its one address.
        assertNull(backend.lastRequest("POST", ADDRESSES));
        assertEquals(1, backend.state().stores.get(STORE).addresses.size());
    }

    @Test
    public void failedPlaceSearchEmptiesTheResultsAndSaysSo() {
        // The search screen is opened directly, centred on the same point as the device fix.
        SearchAddressActivity search = launch(SearchAddressActivity.class,
                SearchAddressActivity.createIntent(context, new com.google.android.gms.maps.model.LatLng(-6.1760, 106.8266)));
        RecyclerView results = search.findViewById(R.id.rv_search_address_result);
        settle("the places nearby", () -> row(results, "Monumen Nasional") != null);
        // Only the next autocomplete request fails, after the nearby places have loaded, so the
        // failure hits the typed search.
        backend.failNext("GET", "places/autocomplete/", 500, 1);
        type(search, R.id.input_search_address, "pasar");
        settle("the failure", () -> "Koneksi internet bermasalah".equals(ShadowToast.getTextOfLatestToast()));
        // The nearby results shown before are cleared, leaving no rows.
        assertEquals(0, results.getChildCount());
    }

    @Test
    public void afterAFailedAddressLookupTheNextPlaceOnTheMapIsStillLookedUp() {
        // The picker's first address lookup fails; the test waits for the resulting AlertDialog
        // and dismisses it.
        backend.failNext("GET", "maps/api/geocode/json", 500, 1);
        AddEditAddressActivity picker = launch(AddEditAddressActivity.class);
        settle("the failure's alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        answer(DialogInterface.BUTTON_POSITIVE);

        // the user drags the map to Kemang
        ((SupportMapFragment) picker.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(
                map -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-6.2625, 106.8146), 17f)));
        // Moving the camera starts a new lookup once the map settles; failNext covered a single
        // request, so this one succeeds.
        settle("the dragged place's address",
                () -> text(picker, R.id.txt_selected_address).equals("Jl. Kemang Raya No. 20, Bangka, Jakarta Selatan"));
    }

    @Test
    public void aLocationSearchCutShortByLeavingTheAppEndsWhenTheFixComes() {
        // the device has no fix yet
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(locations).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, null);
        // setup() runs create, start and resume; the controller is kept so the screen can be
        // stopped and restarted while its search sheet shows.
        ActivityController<AddEditAddressActivity> controller =
                Robolectric.buildActivity(AddEditAddressActivity.class).setup();
        settle("the location search", () -> searchSheet() != null);
        Dialog search = searchSheet();

        // The screen is stopped before a fix exists and the fix arrives while it is stopped; after
        // the restart the search must still end.
        controller.pause().stop();
        fixNextToTheMonument();
        controller.restart().resume();

        // The sheet captured before stopping must close, not merely be covered by a new one.
        settle("the search to end", () -> !search.isShowing());
        settle("the device location's address",
                () -> text(controller.get(), R.id.txt_selected_address).startsWith("Gambir"));
    }

    @Test
    public void aChoiceDialogOpenWhenTheDetailsFormIsRecreatedClosesAndTheChoiceStillWorks() {
        Intent intent = AddEditAddressDetailActivity.createIntent(context, true, "Jl. Haji Agus Salim No. 30",
                new com.google.android.gms.maps.model.LatLng(-6.1849, 106.8264), "Jakarta Pusat", "10340",
                "Lantai 2", null);
        ActivityController<AddEditAddressDetailActivity> controller =
                Robolectric.buildActivity(AddEditAddressDetailActivity.class, intent).setup();
        settle("the address form", () -> !controller.get().findViewById(R.id.progress_bar_address_detail).isShown());
        click(controller.get(), R.id.txt_location_type);
        assertNotNull(dialog(controller.get(), AddressRadioButtonDialog.class));

        // recreate() replaces the activity; the new form is given time to load before the test
        // checks that the choice dialog did not come back.
        controller.recreate();
        settle("the recreated form", () -> !controller.get().findViewById(R.id.progress_bar_address_detail).isShown());

        assertNull(dialog(controller.get(), AddressRadioButtonDialog.class));
        // Choosing on the recreated form shows that a newly opened dialog still hands its choice
        // to the new activity.
        AddressTypes.choose(controller.get(), R.id.txt_location_type, "Kafe");
        assertEquals("Kafe", text(controller.get(), R.id.txt_location_type));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Adds a second, non-default address to the store through the backend. */
    private void addSecondAddress() {
        // The types use the backend's codes, warung and motorcycle, which the form shows by their
        // names, such as "Hanya bisa dilalui motor".
        JsonObject body = new JsonObject();
        body.addProperty("line1", "Jl. Pasar Baru No. 5");
        body.addProperty("contact_name", "Rina");
        body.addProperty("contact_phone", "+6281277778888");
        body.addProperty("lat", -6.1630);
        body.addProperty("lng", 106.8345);
        body.addProperty("city", "Jakarta Pusat");
        body.addProperty("postcode", "10710");
        body.addProperty("notes", "Gudang belakang");
        body.addProperty("location_type", "warung");
        body.addProperty("road_type", "motorcycle");
        body.addProperty("is_default", false);
        // The stored token carries a "JWT " prefix that is removed before the token goes to
        // call(), e.g. "JWT abc" becomes "abc".
        call("POST", ADDRESSES, AppPreference.getToken(context).replace("JWT ", ""), body);
    }

    private String secondAddressId() {
        List<JsonObject> addresses = backend.state().stores.get(STORE).addresses;
        // Relies on the backend appending each new address at the end of its list.
        return addresses.get(addresses.size() - 1).get("id").getAsString();
    }

    private JsonObject address(String id) {
        // The object returned is the one in the backend's list, so callers can read or change the
        // stored address; an unknown id fails the test.
        for (JsonObject address : backend.state().stores.get(STORE).addresses) {
            if (id.equals(address.get("id").getAsString())) return address;
        }
        throw new AssertionError("no address " + id);
    }

    /**
     * Runs the main looper with its clock moving, so the app's delays (debounced typing, camera
     * idle) pass, until the condition holds.
     */
    private static void settle(String what, java.util.function.BooleanSupplier condition) {
        // Each poll first moves the looper's clock 100 ms forward, so a condition that waits on
        // delayed work becomes true after enough polls; how long polling goes on is up to
        // waitUntil.
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** A finger's tap on a view: down and up, as the touch screen sends them. */
    private static void tap(View view) {
        // Down and up share the down time now, the up 50 ms later, both at (1,1) inside the view;
        // a disabled view takes both events without clicking.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sheet that says the device's location is being looked up, while it shows. */
    private static Dialog searchSheet() {
        // Only a BottomSheetDialog that still shows counts, so null means the sheet has not
        // appeared yet or has closed.
        return ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown instanceof com.google.android.material.bottomsheet.BottomSheetDialog && shown.isShowing())
                .findFirst().orElse(null);
    }

    /** Presses a button of the dialog shown last. */
    private static void answer(int button) {
        // The dialog shown last must be an AlertDialog; anything else fails the cast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result that a finished screen set back to the screen that started it. */
    private static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        // The caller must have started the finished screen for a result; the request is taken off
        // the caller's queue, so each one can be answered only once.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row showing a text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only the children laid out on screen are searched, so a row scrolled out of view gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static String lineOfRow(RecyclerView list, int position) {
        View child = list.getChildAt(position);
        // Null when the position has no laid-out child, e.g. before the list loads, so it can be
        // polled inside settle.
        return child == null ? null : ((TextView) child.findViewById(R.id.txt_line1_address)).getText().toString();
    }

    private static boolean holds(View view, String text) {
        // Searches the view tree depth-first for a TextView whose whole text equals the given one;
        // a partial match doesn't count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Picks a choice in the details form's radio-button dialogs. */
    private static final class AddressTypes {
        static void choose(Activity details, int field, String name) {
            // Clicking the field opens an AddressRadioButtonDialog; the named choice is clicked
            // once it is listed, then the dialog's save button applies it, with an idle after each
            // step.
            click(details, field);
            androidx.fragment.app.DialogFragment dialog = dialog((androidx.fragment.app.FragmentActivity) details,
                    com.nordenix.mvvm.address.detail.AddressRadioButtonDialog.class);
            assertNotNull("no choice dialog", dialog);
            RecyclerView choices = dialog.requireView().findViewById(R.id.rv_dialog_address_detail_enum);
            settle("the choices", () -> row(choices, name) != null);
            row(choices, name).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            dialog.requireView().findViewById(R.id.btn_dialog_address_detail_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

}

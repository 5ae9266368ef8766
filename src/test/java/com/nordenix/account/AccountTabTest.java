/*
 * Drives the Account tab end to end against the replacement backend. Each test signs in the seeded
 * owner, starts the launcher and follows the screens the app opens through the intents it records.
 * It acts on views as a user would. Outcomes are checked on both sides: the backend's state
 * (users, stores, uploads, customerships, recorded requests) and what the app holds (NordenixApp,
 * AppPreference, CartManager). Saves and uploads finish off the main thread, so checks wait with
 * waitUntil. The helpers at the end select tabs, return a gallery picture, confirm dialogs and
 * read list rows.
 */
package com.nordenix.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.nordenix.AppTestCase;
import com.nordenix.NordenixApp;
import com.nordenix.R;
import com.nordenix.backend.State;
import com.nordenix.gcs.CartManager;
import com.nordenix.models.ProductData;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.mvvm.onboard.welcome.WelcomeActivity;
import com.nordenix.preferences.AppPreference;
import com.nordenix.views.activities.EditBusinessProfileActivity;
import com.nordenix.views.activities.EmployeeListActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.SwitchStoreActivity;
import com.nordenix.views.activities.ViewBusinessProfileActivity;
import com.nordenix.views.activities.ViewEditProfileActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Account tab of the main screen and what its rows open: the own profile with its photo and
 * the logout, the business profile and its editor, the employees, the switch to another store.
 */
public class AccountTabTest extends AppTestCase {

    /**
     * Index in main_tabs that selectTab passes to getTabAt; tab 0 is used to leave the Account tab
     * and come back.
     */
    private static final int ACCOUNT_TAB = 5;
    /**
     * The content written as the picked gallery file; upload checks compare the bytes the backend
     * received against these exactly.
     */
    private static final byte[] PHOTO = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 0, 16, 'J', 'F', 'I', 'F', 0, 13, 10};

    @Test
    public void editTheProfileNameAndPhotoAndSeeThemSaved() throws IOException {
        MainActivity main = openAccountTab("101");
        assertEquals("Budi Santoso", text(main, R.id.txt_username));

        // The profile screen opens read-only: the first-name field is disabled until the edit icon
        // is clicked.
        click(main, R.id.layout_profile);
        ViewEditProfileActivity profile = opened(ViewEditProfileActivity.class);
        assertEquals("Budi", text(profile, R.id.inputFirstName));
        assertFalse(profile.findViewById(R.id.inputFirstName).isEnabled());

        click(profile, R.id.image_edit_profile);
        type(profile, R.id.inputFirstName, "Andi");
        type(profile, R.id.inputLastName, "Wijaya");
        pickPhoto(profile, R.id.fabButton);
        click(profile, R.id.button_save);

        // The waits below poll this one object, so they rely on the backend updating the stored
        // user in place.
        State.User user = backend.state().users.get("1");
        // Waits for both the new name and a non-empty image, so the checks that follow see a save
        // that already carries the uploaded photo's URL.
        waitUntil("the profile to be saved", () -> "Andi".equals(user.firstName) && user.image != null && !user.image.isEmpty());
        assertEquals("Wijaya", user.lastName);
        // Exactly one upload may use the profile-image preset, and the user record must point at
        // its URL.
        State.Upload upload = upload("android_user_profile_image");
        assertArrayEquals(PHOTO, upload.bytes);
        assertEquals(upload.url, user.image);
        // Saved: the screen is read-only again and the app holds the new profile.
        waitUntil("the screen to leave the edit mode", () -> !profile.findViewById(R.id.inputFirstName).isEnabled());
        assertEquals("Andi", text(profile, R.id.inputFirstName));
        assertEquals(upload.url, NordenixApp.getInstance().getUser_2().getImage());

        // Switching away and back is what makes the header show the name the app now holds.
        selectTab(main, 0);
        selectTab(main, ACCOUNT_TAB);
        assertEquals("Andi Wijaya", text(main, R.id.txt_username));
    }

    @Test
    public void anEmptyFirstOrLastNameIsRefusedAndNothingIsSent() {
        MainActivity main = openAccountTab("101");
        click(main, R.id.layout_profile);
        ViewEditProfileActivity profile = opened(ViewEditProfileActivity.class);
        click(profile, R.id.image_edit_profile);
        View save = profile.findViewById(R.id.button_save);

        // Clearing a required name disables save at once, before any submit is tried.
        type(profile, R.id.inputFirstName, "");
        assertFalse(save.isEnabled());
        // A touch on the disabled button; the assertions below show it submitted nothing.
        tap(save);
        type(profile, R.id.inputFirstName, "Budi");
        type(profile, R.id.inputLastName, "");
        assertFalse(save.isEnabled());
        tap(save);

        // Still in edit mode, no PUT recorded and the old last name kept: neither tap reached the
        // backend.
        assertTrue(profile.findViewById(R.id.inputLastName).isEnabled());
        assertNull(backend.lastRequest("PUT", "users/{user_id}/"));
        assertEquals("Santoso", backend.state().users.get("1").lastName);
        // A non-empty last name enables save again, so the disabled state came only from the empty
        // field.
        type(profile, R.id.inputLastName, "Santosa");
        assertTrue(save.isEnabled());
    }

    @Test
    public void aProfileWhosePhotoUploadFailsIsStillSavedWithItsPhotoKept() throws IOException {
        MainActivity main = openAccountTab("101");
        // A known old image URL is set on the backend so the check below can tell it was kept.
        backend.state().users.get("1").image = "http://127.0.0.1/images/old";
        click(main, R.id.layout_profile);
        ViewEditProfileActivity profile = opened(ViewEditProfileActivity.class);
        click(profile, R.id.image_edit_profile);
        type(profile, R.id.inputFirstName, "Andi");
        pickPhoto(profile, R.id.fabButton);
        // Armed after the pick and before save, so the next upload POST is the one answered with
        // 500.
        backend.failNext("POST", "v1_1/{cloud_name}/{resource_type}/upload/", 500, 1);
        click(profile, R.id.button_save);

        State.User user = backend.state().users.get("1");
        // Only the name is awaited: the profile save goes through even though the upload failed.
        waitUntil("the profile to be saved", () -> "Andi".equals(user.firstName));
        assertEquals("http://127.0.0.1/images/old", user.image);
        // No upload was stored, so the old image is untouched rather than replaced.
        assertTrue(backend.state().uploads.isEmpty());
    }

    @Test
    public void openTheBusinessProfileAndEditItsNameEmailAndPhoto() throws IOException {
        MainActivity main = openAccountTab("101");
        click(main, R.id.layout_store);
        ViewBusinessProfileActivity profile = opened(ViewBusinessProfileActivity.class);
        // Both are needed: the GET may be recorded before its answer has been shown and the
        // progress view hidden.
        waitUntil("the store details", () -> backend.lastRequest("GET", "stores/101/") != null
                && !profile.findViewById(R.id.progress_profile).isShown());
        assertEquals("Warung Makan Sederhana", text(profile, R.id.txt_business_name));
        assertEquals("warung@example.com", text(profile, R.id.txt_email));
        assertEquals("Jl. Kebon Sirih No. 12, Jakarta Pusat", text(profile, R.id.txt_address));

        click(profile, R.id.button_edit);
        EditBusinessProfileActivity edit = opened(EditBusinessProfileActivity.class);
        assertEquals("Warung Makan Sederhana", text(edit, R.id.input_business_name));
        type(edit, R.id.input_business_name, "Warung Makan Sejahtera");
        type(edit, R.id.input_email, "sejahtera@example.com");
        pickPhoto(edit, R.id.fabButton);
        click(edit, R.id.button_save);

        State.Store store = backend.state().stores.get("101");
        // Polls the backend's store object in place until the editor's PUT has changed its name.
        waitUntil("the business profile to be saved", () -> "Warung Makan Sejahtera".equals(store.name));
        assertEquals("sejahtera@example.com", store.email);
        State.Upload upload = upload("android_store_profile_image");
        assertArrayEquals(PHOTO, upload.bytes);
        assertEquals(upload.url, store.image);
        // The app's own store copy changes after the backend save, so it gets a wait of its own.
        waitUntil("the app to hold the saved store", () -> "Warung Makan Sejahtera".equals(NordenixApp.getInstance().getStore().getName()));
        assertEquals(upload.url, NordenixApp.getInstance().getStore().getImage());

        selectTab(main, 0);
        selectTab(main, ACCOUNT_TAB);
        assertEquals("Warung Makan Sejahtera", text(main, R.id.txt_restaurant_name));
    }

    @Test
    public void anInvalidBusinessEmailIsRefusedAndNothingIsSent() {
        MainActivity main = openAccountTab("101");
        click(main, R.id.layout_store);
        click(opened(ViewBusinessProfileActivity.class), R.id.button_edit);
        EditBusinessProfileActivity edit = opened(EditBusinessProfileActivity.class);

        // A value with no @ and no domain, which the editor's own check must reject.
        type(edit, R.id.input_email, "warung-at-example");
        click(edit, R.id.button_save);

        // The error sits on the TextInputLayout around the field, not on the field itself.
        assertEquals(edit.getString(R.string.error_store_email),
                ((com.google.android.material.textfield.TextInputLayout) edit.findViewById(R.id.layout_input_email)).getError().toString());
        // Requests are matched by their path template, so no PUT to any store was sent.
        assertNull(backend.lastRequest("PUT", "stores/{store_id}/"));
        assertEquals("warung@example.com", backend.state().stores.get("101").email);
    }

    @Test
    public void listTheEmployeesAddOneAndRemoveOne() {
        MainActivity main = openAccountTab("101");
        click(main, R.id.layout_employee_list);
        EmployeeListActivity employees = opened(EmployeeListActivity.class);
        RecyclerView list = employees.findViewById(R.id.rv_employees);
        // At first only the seeded owner is listed.
        waitUntil("the employees", () -> rows(list) == 1);
        assertEquals("Budi Santoso", text(row(list, 0), R.id.txt_employee_name));
        assertEquals("owner", text(row(list, 0), R.id.txt_employee_role));

        type(employees, R.id.input_phone, "+6285711112222");
        click(employees, R.id.button_invite);
        waitUntil("the invited employee", () -> rows(list) == 2);
        // An invited row shows the phone number where a name would be, and the already-invited
        // label in place of a role.
        assertEquals("+6285711112222", text(row(list, 1), R.id.txt_employee_name));
        assertEquals(employees.getString(R.string.activity_employee_list_label_already_invited), text(row(list, 1), R.id.txt_employee_role));
        // The backend keeps the invite as a pending customership with the staff role.
        State.Customership invited = membership("101", "+6285711112222");
        assertTrue(invited.isPending);
        assertEquals("staff", invited.role);

        // Delete asks for confirmation; the helper presses the dialog's positive button.
        row(list, 1).findViewById(R.id.image_delete).performClick();
        positiveButtonOfTheDialog();
        waitUntil("the employee to be removed", () -> rows(list) == 1);
        // The customership is gone from the backend, not only the row from the list.
        assertNull(membership("101", "+6285711112222"));
        assertEquals("Budi Santoso", text(row(list, 0), R.id.txt_employee_name));
    }

    @Test
    public void anInviteOfNoPhoneNumberOrOfAMemberShowsThePhoneError() {
        MainActivity main = openAccountTab("101");
        click(main, R.id.layout_employee_list);
        EmployeeListActivity employees = opened(EmployeeListActivity.class);
        RecyclerView list = employees.findViewById(R.id.rv_employees);
        waitUntil("the employees", () -> rows(list) == 1);
        com.google.android.material.textfield.TextInputLayout phone = employees.findViewById(R.id.layout_input_phone);

        // A bare country code fails the local check: the phone error shows and no customership
        // POST is made.
        type(employees, R.id.input_phone, "+62");
        click(employees, R.id.button_invite);
        assertEquals(employees.getString(R.string.error_input_telephone), phone.getError().toString());
        assertNull(backend.lastRequest("POST", "stores/{store_id}/customerships/"));

        // The owner's own number passes the local check, but the backend refuses it as already a
        // member.
        type(employees, R.id.input_phone, PHONE);
        click(employees, R.id.button_invite);
        // The invite button being shown again is taken as the backend's answer having been
        // handled.
        waitUntil("the backend's answer", () -> employees.findViewById(R.id.button_invite).isShown());
        // The backend's error text is shown on the phone field unchanged.
        assertEquals("Nomor telepon ini sudah menjadi anggota toko.", phone.getError().toString());
        assertEquals(1, rows(list));
    }

    @Test
    public void switchToTheOtherStoreAndSeeTheMainScreenReloadForIt() {
        MainActivity main = openAccountTab("101");
        // The cart item is built from the backend's seeded product JSON through Gson, with
        // quantity 2, so emptying the cart on the switch can be seen.
        ProductData product = new com.google.gson.Gson().fromJson(backend.state().product("5001"), ProductData.class);
        product.setQuantity(2);
        CartManager.getInstance(context).addOrUpdateItem(product);
        waitUntil("the cart item", () -> CartManager.getInstance(context).getQuantity("5001") == 2);

        click(main, R.id.layout_choose_business);
        SwitchStoreActivity switchStore = opened(SwitchStoreActivity.class);
        RecyclerView list = switchStore.findViewById(R.id.rv_stores);
        waitUntil("the stores", () -> rows(list) == 2);
        assertEquals("Warung Makan Sederhana", text(row(list, 0), R.id.txtRestaurantName));
        // Row 0 is the current store and carries the check mark; row 1 is the other seeded store.
        assertTrue(row(list, 0).findViewById(R.id.image_check).isShown());
        assertEquals("Kafe Kopi Senja", text(row(list, 1), R.id.txtRestaurantName));

        // Choosing another store starts a new main screen rather than updating the current one.
        row(list, 1).performClick();
        MainActivity reloaded = opened(MainActivity.class);

        // The switch stores the new store in NordenixApp and its customership and sector in
        // AppPreference, and empties the cart.
        assertEquals("102", NordenixApp.getInstance().getStore().getId());
        assertEquals("102", AppPreference.getCustomerShip(context).getStoreId());
        assertEquals("Kafe", AppPreference.getSector(context).getName());
        assertEquals(0, CartManager.getInstance(context).getQuantity("5001"));
        assertTrue(CartManager.getInstance(context).getGlobalCartItemHashMap().isEmpty());
        // A banner request for store 102 shows the reloaded main screen fetches data for the new
        // store.
        waitUntil("the main screen to load the new store", () -> backend.lastRequest("GET", "stores/102/banners/") != null);
        selectTab(reloaded, ACCOUNT_TAB);
        assertEquals("Kafe Kopi Senja", text(reloaded, R.id.txt_restaurant_name));
    }

    @Test
    public void logOutAndLandOnTheWelcomeScreenWithTheSessionCleared() {
        MainActivity main = openAccountTab("101");
        click(main, R.id.layout_profile);
        ViewEditProfileActivity profile = opened(ViewEditProfileActivity.class);

        // Exit asks for confirmation before logging out.
        click(profile, R.id.layout_exit);
        positiveButtonOfTheDialog();

        // Logout passes through the launcher, which finishes at once and forwards to the welcome
        // screen.
        LaunchActivity launcher = opened(LaunchActivity.class);
        assertTrue(launcher.isFinishing());
        WelcomeActivity welcome = opened(WelcomeActivity.class);
        assertTrue(welcome.findViewById(R.id.button_signin).isShown());
        // Token, user and store are cleared, but the intro-seen flag stays set, so the intro is
        // not shown again.
        assertTrue(AppPreference.getToken(context).isEmpty());
        assertNull(AppPreference.getUserDetails(context));
        assertNull(AppPreference.getStore(context));
        assertTrue(AppPreference.isIntroDisplayed(context));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The seeded owner signed in to the store, the launcher's main screen on its Account tab. */
    private MainActivity openAccountTab(String storeId) {
        // The session is stored before launch, so the launcher finds it and opens the main screen.
        signedIn(PHONE, PASSWORD, storeId);
        launch(LaunchActivity.class);
        MainActivity main = opened(MainActivity.class);
        selectTab(main, ACCOUNT_TAB);
        return main;
    }

    private static void selectTab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(position).select();
        // Idling lets the selected tab's content be set up before the caller reads its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the photo button, lets the gallery return a picture (storage access granted). */
    private void pickPhoto(Activity screen, int button) throws IOException {
        // Read-storage access is granted first, so the click is expected to start the picker at
        // once; the assertion below fails if it does not.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(screen, button);
        // The request the screen started for a result must be a get-content picker.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picture is written to the cache directory and returned as a file Uri, as a gallery
        // would return it.
        File photo = new File(context.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), PHOTO);
        // receiveResult hands the result to the screen as the answer to that same picker request.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap: unlike performClick, a disabled view ignores it. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at a point inside the view, so the view handles them as one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void positiveButtonOfTheDialog() {
        // The most recently shown dialog must be an androidx AlertDialog; the cast fails
        // otherwise.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's items rather than laid-out rows, so rows off screen count too; no
        // adapter yet counts as zero.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and idling lay the row out first, because findViewHolderForAdapterPosition
        // finds only bound rows.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The one upload made with this preset. */
    private State.Upload upload(String preset) {
        // Collects every upload with the preset, so a repeated or missing upload fails the count
        // check.
        List<State.Upload> uploads = new ArrayList<>();
        for (State.Upload upload : backend.state().uploads.values()) {
            if (preset.equals(upload.preset)) uploads.add(upload);
        }
        assertEquals(1, uploads.size());
        return uploads.get(0);
    }

    private State.Customership membership(String storeId, String phone) {
        // The user is looked up by phone first; with no such user, or no customership linking them
        // to the store, the result is null, as the removal check expects.
        State.User user = backend.state().userByPhone(phone);
        for (State.Customership customership : backend.state().customerships) {
            if (user != null && customership.storeId.equals(storeId) && customership.userId.equals(user.id)) return customership;
        }
        return null;
    }
}

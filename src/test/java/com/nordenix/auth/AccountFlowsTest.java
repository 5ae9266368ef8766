/*
 * Drives the account screens end to end against the test backend. Each test starts at the welcome
 * screen, fills fields with the base class's type and click helpers and waits for the next screen
 * with opened. It then checks what the backend state recorded and what the app kept in its
 * preferences. Sign-up goes from the form to the code screen, store creation and the main screen;
 * sign-in goes through the store choice; a forgotten password goes through the code screen to a
 * reset and back to sign-in. Codes are read from the backend's last code for the phone, so the
 * tests follow whatever code it issued.
 */
package com.nordenix.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;
import com.nordenix.AppTestCase;
import com.nordenix.R;
import com.nordenix.backend.State;
import com.nordenix.mvvm.onboard.welcome.WelcomeActivity;
import com.nordenix.preferences.AppPreference;
import com.nordenix.views.activities.ChooseStoresActivity;
import com.nordenix.views.activities.CreateStoreActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.ResetPasswordActivity;
import com.nordenix.views.activities.SignInActivity;
import com.nordenix.views.activities.SignUpActivity;
import com.nordenix.views.activities.VerificationCodeActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the welcome screen: sign up with the SMS code and a first store, sign in and choose a store,
 * reset a forgotten password; the code and field checks these rest on.
 */
public class AccountFlowsTest extends AppTestCase {
    /**
     * Phone for the sign-up tests; no user exists for it until a code is verified, which the
     * wrong-code test checks. Sign-in tests use the base class's PHONE and PASSWORD instead.
     */
    private static final String NEW_PHONE = "+6281311112222";

    @Test
    public void signUpWithTheSmsCodeAndAFirstStoreReachesTheMainScreen() {
        // A three-word full name is sent; the user later holds the first word as first name and
        // the other two as last name, so the name is split at the first space.
        VerificationCodeActivity verification = signUp("Siti Rahma Dewi");
        // The sub-header must name the exact phone the code was sent to.
        assertEquals("Kode verifikasi telah dikirim melalui SMS ke " + NEW_PHONE, text(verification, R.id.txt_sub_header));
        // The code is the last one the backend issued for this phone, so the test does not depend
        // on how codes are generated.
        type(verification, R.id.input_pin, backend.state().lastCode(NEW_PHONE));
        click(verification, R.id.button_next);

        CreateStoreActivity createStore = opened(CreateStoreActivity.class);
        // The user exists only now, after the code was accepted, and holds the password signUp
        // typed.
        State.User user = backend.state().userByPhone(NEW_PHONE);
        assertEquals("Siti", user.firstName);
        assertEquals("Rahma Dewi", user.lastName);
        assertEquals("kopi2024", user.password);

        type(createStore, R.id.input_store_name, "Warung Bu Siti");
        // Position 4 of the loaded business types is expected to end up as the button's label and
        // as the store's sector "5".
        chooseBusinessType(createStore, 4);
        assertEquals("Warung", text(createStore, R.id.button_store_type));
        type(createStore, R.id.input_store_email, "siti@example.com");
        click(createStore, R.id.button_signup);
        // The location is asked last.
        chooseListItem(1);

        opened(MainActivity.class);
        // Exactly one store belongs to the new user, with the name, sector and email entered
        // above, list entry 1 of the location dialog stored as cluster "2", and the user as its
        // owner.
        List<State.Store> stores = backend.state().storesOf(user);
        assertEquals(1, stores.size());
        State.Store store = stores.get(0);
        assertEquals("Warung Bu Siti", store.name);
        assertEquals("5", store.sector);
        assertEquals("2", store.cluster);
        assertEquals("siti@example.com", store.email);
        assertEquals("owner", backend.state().customership(user, store).role);
        // Besides the backend, the app's own preferences must now hold the new store, its sector
        // and the user.
        assertEquals(store.id, AppPreference.getStore(context).getId());
        assertEquals("Warung", AppPreference.getSector(context).getName());
        assertEquals("Siti", AppPreference.getUserDetails(context).getFirstName());
    }

    @Test
    public void theSmsWithTheCodeFillsItInAndSignUpGoesOnToTheFirstStore() {
        VerificationCodeActivity verification = signUp("Siti Rahma Dewi");
        String code = backend.state().lastCode(NEW_PHONE);
        // the SMS as Google Play services' SMS Retriever hands it to the app
        Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // A success status and a message that carries the code after other text are what the app's
        // receiver gets, so the app must pick the code out of the message.
        sms.putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.RESULT_SUCCESS);
        sms.putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "<#> NORDENIX: " + code);
        context.sendBroadcast(sms);
        // Idling the main looper lets the receiver run before the pin field is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(code, text(verification, R.id.input_pin));

        // No tap on next follows: a filled-in code is expected to go on by itself, and the account
        // is created with the typed password.
        opened(CreateStoreActivity.class);
        assertEquals("kopi2024", backend.state().userByPhone(NEW_PHONE).password);
    }

    @Test
    public void signingUpAgainAfterTheNewStoreFailedToOpenKeepsOneStore() {
        VerificationCodeActivity verification = signUp("Siti Rahma Dewi");
        type(verification, R.id.input_pin, backend.state().lastCode(NEW_PHONE));
        click(verification, R.id.button_next);

        CreateStoreActivity createStore = opened(CreateStoreActivity.class);
        type(createStore, R.id.input_store_name, "Warung Bu Siti");
        chooseBusinessType(createStore, 4);
        // the store is created, then loading the owner's customership of it fails once
        backend.failNext("GET", "stores/{store_id}/mycustomership/", 500, 1);
        click(createStore, R.id.button_signup);
        chooseListItem(1);
        // The sign-up button comes back once the failed attempt is given up, and the retry waits
        // for it.
        waitUntil("the sign-up button back", () -> createStore.findViewById(R.id.button_signup).isShown());

        // The retry uses the same button and location choice; the count below checks that it
        // reuses the store instead of adding one.
        click(createStore, R.id.button_signup);
        chooseListItem(1);
        opened(MainActivity.class);
        assertEquals(1, backend.state().storesOf(backend.state().userByPhone(NEW_PHONE)).size());
    }

    @Test
    public void signInWithTwoStoresAndChooseOneReachesTheMainScreen() {
        // Signs in as the seeded owner, who has two stores.
        SignInActivity signIn = openFromWelcome(R.id.button_signin, SignInActivity.class);
        type(signIn, R.id.input_phone, PHONE);
        type(signIn, R.id.input_password, PASSWORD);
        click(signIn, R.id.button_sign_in);

        ChooseStoresActivity chooseStores = opened(ChooseStoresActivity.class);
        RecyclerView stores = chooseStores.findViewById(R.id.rv_stores);
        // Rows arrive after the store list loads; both must be laid out before getChildAt can
        // reach them.
        waitUntil("both stores to be listed", () -> stores.getChildCount() == 2);
        assertEquals("Warung Makan Sederhana", ((TextView) stores.getChildAt(0).findViewById(R.id.txtRestaurantName)).getText().toString());
        // The second row is store "102", whose sector and owner role the preferences must hold
        // afterwards.
        stores.getChildAt(1).performClick();

        opened(MainActivity.class);
        assertEquals("102", AppPreference.getStore(context).getId());
        assertEquals("Kafe", AppPreference.getSector(context).getName());
        assertEquals("owner", AppPreference.getCustomerShip(context).getRole());
        assertEquals("Budi", AppPreference.getUserDetails(context).getFirstName());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheNewOneSignsIn() {
        SignInActivity signIn = openFromWelcome(R.id.button_signin, SignInActivity.class);
        type(signIn, R.id.input_phone, PHONE);
        // The forgot-password link uses the phone already typed, and the backend issues a code for
        // that phone.
        click(signIn, R.id.txt_forgot_password);

        VerificationCodeActivity verification = opened(VerificationCodeActivity.class);
        type(verification, R.id.input_pin, backend.state().lastCode(PHONE));
        click(verification, R.id.button_next);

        ResetPasswordActivity resetPassword = opened(ResetPasswordActivity.class);
        type(resetPassword, R.id.input_password, "baru456");
        click(resetPassword, R.id.button_save);

        SignInActivity signInAgain = opened(SignInActivity.class);
        // The backend holds the new password before the app signs in with it, and that sign-in
        // reaches the store choice.
        assertEquals("baru456", backend.state().userByPhone(PHONE).password);
        type(signInAgain, R.id.input_phone, PHONE);
        type(signInAgain, R.id.input_password, "baru456");
        click(signInAgain, R.id.button_sign_in);
        opened(ChooseStoresActivity.class);
    }

    @Test
    public void aWrongCodeShowsTheCodeErrorAndStaysOnTheScreen() {
        VerificationCodeActivity verification = signUp("Siti");
        String code = backend.state().lastCode(NEW_PHONE);
        // Only the first digit changes, to 9, or to 0 when it already is 9, so the code always
        // differs: 123456 becomes 923456, and 912345 becomes 012345.
        String wrongCode = (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
        type(verification, R.id.input_pin, wrongCode);
        click(verification, R.id.button_next);

        // The error comes as a dialog after the backend answers, so the test waits for it.
        waitUntil("the code error", () -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Kode verifikasi salah.", message.getText().toString());
        // The code screen stays open, no screen is started and no user was created, so a wrong
        // code changes nothing.
        assertFalse(verification.isFinishing());
        assertNull(shadowOf((Application) context).peekNextStartedActivity());
        assertNull(backend.state().userByPhone(NEW_PHONE));
    }

    @Test
    public void anEmptyPhoneOrPasswordShowsTheFieldErrorAndSendsNothing() {
        SignInActivity signIn = openFromWelcome(R.id.button_signin, SignInActivity.class);
        // With a password but no phone, the phone layout shows its error.
        type(signIn, R.id.input_password, PASSWORD);
        click(signIn, R.id.button_sign_in);
        assertEquals("Masukkan nomor telepon yang valid", error(signIn, R.id.layout_input_phone_number));

        type(signIn, R.id.input_phone, PHONE);
        // With the phone filled and the password cleared, the phone error goes away and the
        // password error shows instead.
        type(signIn, R.id.input_password, "");
        click(signIn, R.id.button_sign_in);
        assertNull(error(signIn, R.id.layout_input_phone_number));
        assertEquals("Masukkan kata sandi", error(signIn, R.id.layout_input_password));

        // Sign-up checks the password the same way before asking for a code.
        SignUpActivity signUp = openFromWelcome(R.id.button_signup, SignUpActivity.class);
        type(signUp, R.id.input_full_name, "Siti");
        type(signUp, R.id.input_phone, NEW_PHONE);
        click(signUp, R.id.button_signup);
        assertEquals("Masukkan kata sandi", error(signUp, R.id.layout_input_password));

        // Pending main-looper work runs first, so a late request or screen start would be caught
        // by the asserts below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf((Application) context).peekNextStartedActivity());
        assertNull(backend.lastRequest("POST", "login/"));
        assertNull(backend.lastRequest("POST", "signup/generate_code/"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    private <T extends android.app.Activity> T openFromWelcome(int button, Class<T> screen) {
        // Each call launches a fresh welcome screen, taps the given button and returns the screen
        // it is expected to open.
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        click(welcome, button);
        return opened(screen);
    }

    /** Fills the sign-up form with the new phone and sends it; the code screen follows. */
    private VerificationCodeActivity signUp(String fullName) {
        // The password typed here is the one the sign-up tests later find stored for the user.
        SignUpActivity signUp = openFromWelcome(R.id.button_signup, SignUpActivity.class);
        type(signUp, R.id.input_full_name, fullName);
        type(signUp, R.id.input_phone, NEW_PHONE);
        type(signUp, R.id.input_password, "kopi2024");
        click(signUp, R.id.button_signup);
        return opened(VerificationCodeActivity.class);
    }

    /** The business types come from the backend once the screen has loaded them. */
    private void chooseBusinessType(CreateStoreActivity createStore, int position) {
        // Each check taps the type button and then looks for a showing popup, so the tap is
        // repeated until the loaded types let the popup appear.
        waitUntil("the business types", () -> {
            click(createStore, R.id.button_store_type);
            ListPopupWindow popup = shadowOf((Application) context).getLatestListPopupWindow();
            return popup != null && popup.isShowing();
        });
        // The item is picked on the newest popup, the one the last tap opened.
        shadowOf((Application) context).getLatestListPopupWindow().performItemClick(position);
    }

    /** Picks an entry of the list dialog the screen shows. */
    private static void chooseListItem(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The row view is passed as null, and the index serves as both position and id.
        dialog.getListView().performItemClick(null, position, position);
        // Idling runs what the choice started before the caller checks the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(android.app.Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        // An unset error gives null, which the empty-field test asserts on a field whose error was
        // cleared.
        return error == null ? null : error.toString();
    }
}

/*
 * Robolectric tests that sign in as the owner of a seeded store, open the Account tab and drive
 * the screens reached from it, checking what the views show and what the test backend records.
 * Each test goes through openAccountTab, then clicks on to a screen and waits for its data,
 * because loading finishes after the screen opens. Some tests change backend.state() or make the
 * next request fail before the click, so the screen meets that data. The helpers at the end read
 * list rows by position, type text, tap with real touch events and format prices the way the
 * invoice screens do.
 */
package com.nordenix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordenix.AppTestCase;
import com.nordenix.R;
import com.nordenix.backend.State;
import com.nordenix.models.InvoiceData;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.mvvm.notifications.NotificationsActivity;
import com.nordenix.views.activities.BalanceTransactionsActivity;
import com.nordenix.views.activities.InvoiceDetailsActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.ShareReferralActivity;
import com.nordenix.views.activities.UnpaidInvoicesActivity;
import com.nordenix.views.activities.ViewBusinessProfileActivity;
import com.nordenix.views.activities.WebViewActivity;
import com.nordenix.views.dialogs.SendCatalogDialog;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the Account tab leads to besides the profiles: the referral code, the unpaid invoices, the
 * help and terms pages, the catalogue sent by e-mail from the business profile; and the balance
 * transactions, which the balance notification opens.
 */
public class AccountServicesTest extends AppTestCase {

    /**
     * Index into main_tabs counted from zero, as TabLayout.getTabAt counts, so 5 is the sixth tab.
     */
    private static final int ACCOUNT_TAB = 5;

    /**
     * Checks the referral screen in order: the code and texts once loaded, then copy to the
     * clipboard, then the share chooser.
     */
    @Test
    public void seeTheReferralCodeAndShareIt() {
        MainActivity main = openAccountTab("101");
        click(main, R.id.layout_share_referral);
        ShareReferralActivity referral = opened(ShareReferralActivity.class);
        // The code comes from the backend after the screen opens, so the equality checks must wait
        // for a non-empty code.
        waitUntil("the referral code", () -> !text(referral, R.id.txt_referral_code).isEmpty());
        assertEquals("WARUNG101", text(referral, R.id.txt_referral_code));
        assertEquals("Dapatkan 50 ribu untuk Anda dan 50 ribu untuk teman Anda", text(referral, R.id.txt_title));
        assertTrue(text(referral, R.id.txt_terms_and_condition).contains("Rp 200.000"));

        click(referral, R.id.text_copy_referral);
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        assertEquals("WARUNG101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(referral, R.id.button_share);
        // getNextStartedActivity takes the first started intent off Robolectric's queue; the share
        // button starts a chooser, and the ACTION_SEND intent it wraps sits in EXTRA_INTENT.
        Intent chooser = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text carries the same code as the screen and the clipboard.
        assertEquals("Dapatkan potongan 50 ribu untuk belanja pertama di Nordenix! Gunakan kode referral WARUNG101 saat mendaftar. "
                + "Unduh aplikasinya di https://play.google.com/store/apps/details?id=com.nordenix", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutAReferralCodeNothingIsCopiedOrShared() {
        MainActivity main = openAccountTab("101");
        // Failing the referral request once with a 500 leaves the screen without a code; since no
        // text ever appears, the hidden progress bar is what marks the request as over.
        backend.failNext("GET", "stores/{store_id}/referral", 500, 1);
        click(main, R.id.layout_share_referral);
        ShareReferralActivity referral = opened(ShareReferralActivity.class);
        waitUntil("the failed request", () -> !referral.findViewById(R.id.progress_bar).isShown());

        click(referral, R.id.button_share);
        // Share starts no activity at all and shows a toast with label_no_referral_code instead.
        assertNull(shadowOf((Application) context).getNextStartedActivity());
        assertEquals(referral.getString(R.string.label_no_referral_code), ShadowToast.getTextOfLatestToast());
        click(referral, R.id.text_copy_referral);
        // Copy without a code puts nothing on the clipboard, so hasPrimaryClip stays false.
        assertFalse(context.getSystemService(ClipboardManager.class).hasPrimaryClip());
    }

    @Test
    public void seeTheUnpaidInvoicesAndOpenOneForItsProductsAndTotal() {
        MainActivity main = openAccountTab("102");
        // Store 102's backend data gives one unpaid invoice; waiting for the badge makes sure the
        // Account tab has loaded before the list is opened.
        waitUntil("the unpaid invoices' badge", () -> text(main, R.id.txt_unpaid_invoices_count).equals("1"));
        click(main, R.id.layout_unpaid_invoices);
        UnpaidInvoicesActivity invoices = opened(UnpaidInvoicesActivity.class);
        RecyclerView list = invoices.findViewById(R.id.rv_unpaid_invoices);
        waitUntil("the invoices", () -> rows(list) == 1);
        assertEquals("1", text(invoices, R.id.txt_total_number_invoices));
        // The list total is the one invoice's: 70.000 + 180.000 + 15.000 = 265.000, the amounts of
        // product rows 0 to 2 below.
        assertEquals("Rp 265.000", text(invoices, R.id.txt_total_price_invoices));
        View invoice = row(list, 0);
        assertEquals("INV/66383b40e4f1a2c39d7e9101", text(invoice, R.id.txt_invoice_number));
        // delivered on 6 May 2024 with no payment term: due that day, overdue since
        assertTrue(text(invoice, R.id.txt_invoice_preview).contains("06 Mei 2024"));
        assertTrue(invoice.findViewById(R.id.invoice_past_due_indicator).isShown());

        invoice.performClick();
        InvoiceDetailsActivity details = opened(InvoiceDetailsActivity.class);
        assertEquals("INV/66383b40e4f1a2c39d7e9101", text(details, R.id.toolbar_title));
        RecyclerView products = details.findViewById(R.id.rv_unpaid_products);
        // Four rows: two products, the delivery charge as a row of its own, and a last row holding
        // the grand total.
        assertEquals(4, rows(products));
        assertTrue(text(row(products, 0), R.id.txt_unpaid_product_name).startsWith("Wortel Lokal"));
        assertEquals("5", text(row(products, 0), R.id.txt_unpaid_product_quantity));
        // Detail rows use the invoice-detail format from price(), unlike the plain "Rp 265.000" of
        // the list; row 0 is 5 × 14000 = 70000.
        assertEquals(price(14000), text(row(products, 0), R.id.txt_unpaid_product_unit_price));
        assertEquals(price(70000), text(row(products, 0), R.id.txt_unpaid_product_amount));
        assertTrue(text(row(products, 1), R.id.txt_unpaid_product_name).startsWith("Kentang Dieng"));
        assertEquals(price(180000), text(row(products, 1), R.id.txt_unpaid_product_amount));
        assertEquals("Ongkos kirim", text(row(products, 2), R.id.txt_unpaid_product_name));
        assertEquals(price(15000), text(row(products, 2), R.id.txt_unpaid_product_amount));
        // The grand total is read from the last row's total field, not from its amount field.
        assertEquals(price(265000), text(row(products, 3), R.id.txt_unpaid_product_total_amount));
    }

    @Test
    public void anOrderBecomesAnUnpaidInvoiceOnceDeliveredAndIsNotOverdueWithinItsTerm() {
        // With a 14-day term, an order delivered today falls due 14 days later, so its invoice is
        // unpaid but not yet overdue.
        backend.state().stores.get("101").payment_term = 14;
        MainActivity main = openAccountTab("101");
        click(main, R.id.layout_unpaid_invoices);
        UnpaidInvoicesActivity invoices = opened(UnpaidInvoicesActivity.class);
        // Store 101 starts with no unpaid invoice, so the empty layout shows.
        waitUntil("the empty list", () -> invoices.findViewById(R.id.layout_unpaid_invoices_empty).isShown());

        // the store confirms an order as received: the next visit lists its invoice
        backend.state().stores.get("101").orders.add(deliveredOrder("9201", LocalDate.now().toString(), 120000));
        // The order is added to the backend while the first list stays open; clicking on main
        // again opens a new UnpaidInvoicesActivity, which loads the added order.
        click(main, R.id.layout_unpaid_invoices);
        UnpaidInvoicesActivity again = opened(UnpaidInvoicesActivity.class);
        RecyclerView list = again.findViewById(R.id.rv_unpaid_invoices);
        waitUntil("the new invoice", () -> rows(list) == 1);
        assertFalse(again.findViewById(R.id.layout_unpaid_invoices_empty).isShown());
        assertEquals("Rp 120.000", text(again, R.id.txt_total_price_invoices));
        // Within its term the row shows the unpaid indicator but not the past-due one, unlike the
        // overdue invoice of store 102.
        assertTrue(row(list, 0).findViewById(R.id.invoice_unpaid_indicator).isShown());
        assertFalse(row(list, 0).findViewById(R.id.invoice_past_due_indicator).isShown());
    }

    @Test
    public void theBalanceNotificationOpensTheBalanceTransactions() {
        // Added before launch, so the notification list loads it with store 101's own: three rows
        // are expected, this one and two seeded ones.
        backend.state().stores.get("101").notifications.add(balanceNotification());
        MainActivity main = openAccountTab("101");
        click(main, R.id.layout_notifications);
        NotificationsActivity centre = opened(NotificationsActivity.class);
        RecyclerView notifications = centre.findViewById(R.id.rv_notifications);
        waitUntil("the notifications", () -> rows(notifications) == 3);
        View balanceRow = null;
        // The balance row is found by its title, so the test doesn't depend on where the list
        // places it.
        for (int position = 0; position < rows(notifications); position++) {
            if ("Saldo masuk".equals(text(row(notifications, position), R.id.text_title))) balanceRow = row(notifications, position);
        }
        assertNotNull(balanceRow);
        balanceRow.findViewById(R.id.button_further_details).performClick();
        // Idling runs the work the click posted before the next screen is looked for.
        shadowOf(Looper.getMainLooper()).idle();

        BalanceTransactionsActivity balance = opened(BalanceTransactionsActivity.class);
        RecyclerView list = balance.findViewById(R.id.rv_balance_transactions);
        // Four rows: a month header before each transaction, May 2024 first, so rows 0 and 2 are
        // headers and rows 1 and 3 are transactions.
        waitUntil("the transactions", () -> rows(list) == 4);
        assertEquals("Mei 2024", text(row(list, 0), R.id.txt_transaction_month));
        assertEquals("Pembayaran pesanan NX-240502-004", text(row(list, 1), R.id.txt_transaction_reason_text));
        // A debit shows its minus sign after the currency sign.
        assertEquals("Rp -25.000", text(row(list, 1), R.id.text_value));
        assertEquals("April 2024", text(row(list, 2), R.id.txt_transaction_month));
        assertEquals("Bonus ajak teman", text(row(list, 3), R.id.txt_transaction_reason_text));
        assertEquals("Rp 75.000", text(row(list, 3), R.id.text_value));
        assertFalse(balance.findViewById(R.id.txt_balance_transactions_empty).isShown());
    }

    @Test
    public void sendTheCatalogueToAnEmailAddressFromTheBusinessProfile() {
        MainActivity main = openAccountTab("101");
        click(main, R.id.layout_store);
        ViewBusinessProfileActivity profile = opened(ViewBusinessProfileActivity.class);
        click(profile, R.id.button_send_catalog);
        SendCatalogDialog dialog = dialog(profile, SendCatalogDialog.class);
        assertNotNull(dialog);
        View view = dialog.requireView();
        assertEquals("warung@example.com", text(view, R.id.input_email));

        type(view, R.id.input_email, "budi@example.com");
        view.findViewById(R.id.button_send).performClick();

        State.Store store = backend.state().stores.get("101");
        // Sending finishes later: the test waits first for the backend to record the address, then
        // for the dialog to close, and only then reads the confirmation.
        waitUntil("the catalogue to be sent", () -> !store.productReports.isEmpty());
        assertEquals("budi@example.com", store.productReports.get(0));
        waitUntil("the dialog to close", () -> dialog(profile, SendCatalogDialog.class) == null);
        // ShadowDialog.getLatestDialog returns the dialog shown last, here the confirmation
        // AlertDialog.
        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(profile.getString(R.string.activity_view_business_profile_catalog_sent),
                ((TextView) sent.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theCatalogueDialogClosesWhenTheProfileIsRecreated() {
        MainActivity main = openAccountTab("101");
        click(main, R.id.layout_store);
        // The started intent is only peeked, then taken and used to build the activity by hand, so
        // the test holds its ActivityController and can recreate it.
        waitUntil("the business profile", () -> shadowOf((Application) context).peekNextStartedActivity() != null);
        ActivityController<ViewBusinessProfileActivity> controller = Robolectric.buildActivity(ViewBusinessProfileActivity.class, shadowOf((Application) context).getNextStartedActivity()).setup();
        click(controller.get(), R.id.button_send_catalog);
        assertNotNull(dialog(controller.get(), SendCatalogDialog.class));

        // After recreate, controller.get() returns the new activity; the catalogue dialog must not
        // come back with it.
        controller.recreate();
        settle();

        assertNull(dialog(controller.get(), SendCatalogDialog.class));
    }

    @Test
    public void anEmptyOrInvalidEmailIsRefusedAndNoCatalogueIsSent() {
        MainActivity main = openAccountTab("101");
        click(main, R.id.layout_store);
        ViewBusinessProfileActivity profile = opened(ViewBusinessProfileActivity.class);
        click(profile, R.id.button_send_catalog);
        View view = dialog(profile, SendCatalogDialog.class).requireView();
        View send = view.findViewById(R.id.button_send);

        // An empty address disables Send, and tapping it with real touch events must then do
        // nothing.
        type(view, R.id.input_email, "");
        assertFalse(send.isEnabled());
        tap(send);

        // A non-empty but malformed address enables Send; it is checked only on sending, where the
        // field shows error_store_email.
        type(view, R.id.input_email, "warung-at-example");
        assertTrue(send.isEnabled());
        tap(send);
        assertEquals(profile.getString(R.string.error_store_email),
                ((TextInputLayout) view.findViewById(R.id.layout_input_email)).getError().toString());

        // Neither attempt closed the dialog or reached the backend: no product_report request and
        // no recorded address.
        assertNotNull(dialog(profile, SendCatalogDialog.class));
        assertNull(backend.lastRequest("GET", "stores/{store_id}/products/product_report/"));
        assertTrue(backend.state().stores.get("101").productReports.isEmpty());
    }

    @Test
    public void withoutABrowserTheHelpPageOpensInTheInAppWebPage() {
        MainActivity main = openAccountTab("101");
        // checkActivities(true) makes starting an intent that no activity resolves fail; with no
        // browser registered, the help link opens in WebViewActivity instead.
        shadowOf((Application) context).checkActivities(true);
        click(main, R.id.layout_help);

        WebViewActivity page = opened(WebViewActivity.class);
        assertEquals(page.getString(R.string.fragment_account_help_text), text(page, R.id.toolbar_title));
        assertEquals("https://www.shop.example/help", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void withABrowserTheTermsOpenInItsCustomTab() {
        MainActivity main = openAccountTab("101");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/terms"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.BrowserActivity";
        // Registering a browser for the exact VIEW intent of the terms page makes it resolvable,
        // so the app opens a custom tab rather than its own web page.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(view, browser);
        shadowOf((Application) context).checkActivities(true);
        click(main, R.id.layout_terms_and_condition);

        Intent tab = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.shop.example/terms", tab.getDataString());
        // The custom-tabs session extra is what tells this intent apart from a plain VIEW intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // Only the tab's intent was started: no WebViewActivity follows it.
        assertNull(shadowOf((Application) context).getNextStartedActivity());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The seeded owner signed in to the store, the launcher's main screen on its Account tab. */
    private MainActivity openAccountTab(String storeId) {
        signedIn(PHONE, PASSWORD, storeId);
        launch(LaunchActivity.class);
        MainActivity main = opened(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(ACCOUNT_TAB).select();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** An order the store confirmed as delivered (completed), of one product line. */
    private static JsonObject deliveredOrder(String id, String deliveryDate, int total) {
        // Nested as order, then order_lines, then cart_line, then product; with quantity 1 and a
        // unit price equal to total, the single line sums to total_price.
        JsonObject product = new JsonObject();
        product.addProperty("id", "5001");
        product.addProperty("title", "Bayam Hijau");
        JsonObject cartLine = new JsonObject();
        cartLine.addProperty("id", id + "1");
        cartLine.addProperty("quantity", 1);
        cartLine.addProperty("price_unit", total);
        cartLine.add("product", product);
        JsonObject orderLine = new JsonObject();
        orderLine.addProperty("id", id + "2");
        orderLine.add("cart_line", cartLine);
        JsonArray orderLines = new JsonArray();
        orderLines.add(orderLine);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("status", "completed");
        order.addProperty("delivery_date", deliveryDate);
        order.addProperty("total_price", total);
        order.add("order_lines", orderLines);
        return order;
    }

    /**
     * Its title "Saldo masuk" is what the balance test searches rows by, and its type is the one
     * the test expects to lead to the balance transactions.
     */
    private static JsonObject balanceNotification() {
        JsonObject notification = new JsonObject();
        notification.addProperty("id", "n9");
        notification.addProperty("sent_at", "2024-05-04T10:00:00");
        notification.addProperty("icon", "");
        notification.addProperty("title", "Saldo masuk");
        notification.addProperty("description", "Saldo Nordenix Anda berubah.");
        notification.addProperty("image", "");
        notification.addProperty("show_chat_button", false);
        notification.addProperty("type", "saldo_nordenix");
        notification.addProperty("default_button", "Lihat saldo");
        notification.addProperty("hyperlink", "");
        notification.addProperty("order_id", "");
        notification.addProperty("is_read", false);
        return notification;
    }

    /** A finger's tap: unlike performClick, a disabled view ignores it. */
    private static void tap(View view) {
        // Down and up share the down time now, the up 50 ms later, both at (1,1) inside the view,
        // so an enabled clickable view treats the pair as a click.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An amount as the invoice screens write it (grouped, two decimals, in the app's locale). */
    private static String price(double amount) {
        return InvoiceData.formatDetailInvoicePrice(amount);
    }

    private static int rows(RecyclerView list) {
        // A list without an adapter yet counts as empty, so the row count can be polled before the
        // data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // A row off screen has no view holder, so the list scrolls to it and lays out first; a
        // position with no row fails the test.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

}

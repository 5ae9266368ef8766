/*
 * Drives the loyalty points screens end to end under Robolectric against the test backend that
 * AppTestCase supplies, signing in as store 101 and reaching each screen the way a user would.
 * Each test taps through the app and then checks two things: what the screens show, and the
 * backend's State (points, redemptions, stock, requests) after the action. The private helpers
 * below the tests share the main looper. Most of them advance it in 100 ms steps through idle(),
 * so a test has to let a step run before it reads a view, a dialog or a started activity.
 */
package com.nordenix.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.nordenix.AppTestCase;
import com.nordenix.R;
import com.nordenix.backend.Request;
import com.nordenix.backend.State;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.mvvm.notifications.NotificationsActivity;
import com.nordenix.views.activities.BalanceTransactionsActivity;
import com.nordenix.views.activities.LoyaltyPointActivity;
import com.nordenix.views.activities.LoyaltyPointRedemptionFormActivity;
import com.nordenix.views.activities.LoyaltyPointRewardDetailsActivity;
import com.nordenix.views.activities.LoyaltyPointTransactionHistoryActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.dialogs.DeliveryAddressDialog;
import com.nordenix.views.dialogs.SimpleAlertDialog;
import com.nordenix.views.items.DeliveryAddressDialogListItem;
import com.nordenix.views.items.HomeLoyaltyPointInfoItem;
import com.nordenix.views.items.LoyaltyPointRedemptionFormItem;
import com.nordenix.views.items.LoyaltyPointRewardListItem;
import com.nordenix.views.items.LoyaltyPointTotalItem;
import com.nordenix.views.items.LoyaltyPointTransactionHistoryFooterItem;
import com.nordenix.views.items.LoyaltyPointTransactionHistoryListHeaderItem;
import com.nordenix.views.items.LoyaltyPointTransactionHistoryListItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Loyalty points from the Home tab's summary: the points screen with its total and catalogue,
 * redeeming a voucher and a product (through the delivery form), the history, and the refusals.
 */
public class LoyaltyPointsTest extends AppTestCase {

    /**
     * The seeded store every test signs in as, and the key used to read its State back from the
     * backend.
     */
    private static final String STORE = "101";

    /**
     * The seed gives the store 1.250 points and a catalogue of five rewards; the first row is the
     * voucher that costs 500 points with 20 in stock.
     */
    @Test
    public void thePointsScreenShowsTheTotalAndTheRewardCatalogue() {
        LoyaltyPointActivity points = openPointsScreen();

        waitUntil("the total", () -> text(points, R.id.txt_total_points).equals("1.250 Poin"));
        assertEquals("Warung Makan Sederhana", text(points, R.id.txt_store_name));
        assertEquals("Poin berlaku hingga 31 Desember.", text(points, R.id.txt_loyalty_point_validity_reminder));

        // The texts are read from laid-out rows, so row() scrolls each one into view before it is
        // read.
        RecyclerView rewards = points.findViewById(R.id.rv_rewards);
        waitUntil("the catalogue", () -> items(rewards).size() == 5);
        View voucher = row(rewards, 0);
        assertEquals("Voucher Belanja Rp 25.000", text(voucher, R.id.txt_reward_title));
        assertEquals("500 Poin", text(voucher, R.id.txt_reward_cost));
        assertEquals("Sisa 20", text(voucher, R.id.txt_num_stock));
        assertEquals("Berlaku hingga 31 Desember", text(voucher, R.id.txt_redemption_period));
        assertEquals("Minyak Goreng 2 L", text(row(rewards, 1), R.id.txt_reward_title));
    }

    /**
     * The same points screen is reached from the notification list instead of the Home summary.
     */
    @Test
    public void theEarnedPointsNotificationOpensThePointsScreen() {
        signedIn(PHONE, PASSWORD, STORE);
        launch(LaunchActivity.class);
        MainActivity main = opened(MainActivity.class);
        click(main, R.id.layout_notifications);

        NotificationsActivity notifications = opened(NotificationsActivity.class);
        RecyclerView list = notifications.findViewById(R.id.rv_notifications);
        waitUntil("the notifications", () -> list.getAdapter().getItemCount() > 0);
        // The list is scanned from the top for the row whose title matches the earned-points
        // notification, because its position is not fixed among the seeded notifications.
        int position = 0;
        while (!text(row(list, position), R.id.text_title).equals("Poin bertambah")) position++;
        row(list, position).findViewById(R.id.button_further_details).performClick();
        idle();

        // The notification's button is expected to start LoyaltyPointActivity, which then loads
        // the same total and catalogue as in the first test.
        LoyaltyPointActivity points = opened(LoyaltyPointActivity.class);
        waitUntil("the total", () -> text(points, R.id.txt_total_points).equals("1.250 Poin"));
        RecyclerView rewards = points.findViewById(R.id.rv_rewards);
        waitUntil("the catalogue", () -> items(rewards).size() == 5);
    }

    /**
     * Worked numbers for the voucher: the store starts at 1.250 points and the voucher costs 500,
     * so both the screen and the backend must show 750 afterwards.
     */
    @Test
    public void redeemingAVoucherSpendsItsPointsAndListsTheRedemption() {
        LoyaltyPointRewardDetailsActivity details = openReward(0);
        waitUntil("the reward's details", () -> details.findViewById(R.id.button_confirm_redeem).getVisibility() == View.VISIBLE);

        // For a voucher, the redeem button asks for confirmation in an AlertDialog and does not
        // open the delivery form.
        click(details, R.id.button_confirm_redeem);
        AlertDialog confirmation = latestAlert();
        assertEquals("Tukar 500 poin dengan Voucher Belanja Rp 25.000?", message(confirmation));
        // Confirming submits the redemption and brings the app back to the points screen, which
        // shows a SimpleAlertDialog reporting success.
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        LoyaltyPointActivity points = opened(LoyaltyPointActivity.class);
        SimpleAlertDialog success = dialog(points, SimpleAlertDialog.class);
        assertNotNull(success);
        assertEquals("Penukaran berhasil", text(success.getView(), R.id.textTitle));
        // After a redemption the pager is on page 1, where the redeemed rewards are listed, rather
        // than on the catalogue at page 0.
        assertEquals(1, ((ViewPager) points.findViewById(R.id.vp_reward_list)).getCurrentItem());
        waitUntil("the lower total", () -> text(points, R.id.txt_total_points).equals("750 Poin"));
        RecyclerView redeemed = points.findViewById(R.id.rv_redeemed_rewards);
        waitUntil("the redemption listed", () -> items(redeemed).size() == 1);
        View redemption = row(redeemed, 0);
        assertEquals("Voucher Belanja Rp 25.000", text(redemption, R.id.txt_redemption_reward_list_title));
        // Only the fixed prefix of the voucher code is checked, because the backend generates the
        // rest of it.
        assertTrue(text(redemption, R.id.txt_redemption_reward_list_subtitle).startsWith("Kode voucher: NXP-"));

        // The backend's State confirms what the screens showed: 1.250 − 500 = 750 points and a
        // single redemption of reward r1.
        State.Store store = backend.state().stores.get(STORE);
        assertEquals(750, store.loyaltyPoints);
        assertEquals(1, store.redemptions.size());
        assertEquals("r1", store.redemptions.get(0).get("reward_id").getAsString());
        // a voucher needs no delivery: the details screen submits an empty body
        assertEquals("{}", backend.lastRequest("POST", "stores/{store_id}/loyalty-points/rewards/{reward_id}/redemption-form/").body());
    }

    /**
     * The product reward at position 1 costs 800 points, so the total falls from 1.250 to 450. It
     * also has to pass through the delivery form.
     */
    @Test
    public void redeemingAProductGoesThroughTheDeliveryFormWithTheChosenAddressAndContact() {
        State.Store store = backend.state().stores.get(STORE);
        // A second address is made by deep-copying the first, so the original is left untouched.
        // It gets a new id and is not the default, so the address dialog offers two rows and the
        // form starts on the default one.
        JsonObject second = store.addresses.get(0).deepCopy();
        second.addProperty("id", "799");
        second.addProperty("address", "Jl. Cikini Raya No. 5, Jakarta Pusat");
        second.addProperty("is_default", false);
        store.addresses.add(second);

        LoyaltyPointRewardDetailsActivity details = openReward(1);
        waitUntil("the reward's details", () -> details.findViewById(R.id.button_confirm_redeem).getVisibility() == View.VISIBLE);
        click(details, R.id.button_confirm_redeem);

        // For a product, the redeem button opens the redemption form instead of a confirmation
        // dialog.
        LoyaltyPointRedemptionFormActivity form = opened(LoyaltyPointRedemptionFormActivity.class);
        RecyclerView list = form.findViewById(R.id.rv_redemption_form);
        // The form row is taken as the list's last item once a LoyaltyPointRedemptionFormItem has
        // appeared. It comes prefilled with the default address and the account's contact name.
        waitUntil("the form", () -> items(list).stream().anyMatch(item -> item instanceof LoyaltyPointRedemptionFormItem));
        View formRow = row(list, items(list).size() - 1);
        assertEquals("Jl. Kebon Sirih No. 12, Jakarta Pusat", text(formRow, R.id.txt_loyalty_point_redemption_form_address));
        assertEquals("Budi Santoso", text(formRow, R.id.input_loyalty_point_redemption_form_name));

        // Tapping the address area opens the DeliveryAddressDialog as a fragment of the form. Its
        // list is only read after both addresses have loaded.
        formRow.findViewById(R.id.layout_loyalty_point_redemption_form_address).performClick();
        waitUntil("the address choice", () -> dialog(form, DeliveryAddressDialog.class) != null
                && items(dialog(form, DeliveryAddressDialog.class).getView().findViewById(R.id.rv_delivery_addresses)).size() == 2);
        DeliveryAddressDialog addresses = dialog(form, DeliveryAddressDialog.class);
        RecyclerView addressList = addresses.getView().findViewById(R.id.rv_delivery_addresses);
        assertTrue(items(addressList).get(1) instanceof DeliveryAddressDialogListItem);
        // Row 1 is the copied address added above. Tapping it selects it, and the submit button
        // carries that choice back to the form.
        row(addressList, 1).performClick();
        addresses.getView().findViewById(R.id.button_submit_extended).performClick();
        idle();

        // The form row is fetched again after the dialog closes, because the list may have rebound
        // it with the chosen address.
        View chosen = row(list, items(list).size() - 1);
        assertEquals("Jl. Cikini Raya No. 5, Jakarta Pusat", text(chosen, R.id.txt_loyalty_point_redemption_form_address));
        ((TextView) chosen.findViewById(R.id.input_loyalty_point_redemption_form_name)).setText("Sari Dewi");
        ((TextView) chosen.findViewById(R.id.input_loyalty_point_redemption_form_phone)).setText("+6281311112222");
        // The typed contact name and phone are given a looper step before saving, so the form
        // holds them when the save button reads the row.
        idle();
        chosen.findViewById(R.id.btn_loyalty_point_redemption_form_save).performClick();
        idle();
        AlertDialog confirmation = latestAlert();
        assertEquals("Tukar 800 poin dengan Minyak Goreng 2 L dan kirim ke alamat ini?", message(confirmation));
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming returns to the points screen, where the total shows 1.250 − 800 = 450 and the
        // redemption's subtitle names the chosen address.
        LoyaltyPointActivity points = opened(LoyaltyPointActivity.class);
        waitUntil("the lower total", () -> text(points, R.id.txt_total_points).equals("450 Poin"));
        RecyclerView redeemed = points.findViewById(R.id.rv_redeemed_rewards);
        waitUntil("the redemption listed", () -> items(redeemed).size() == 1);
        assertEquals("Minyak Goreng 2 L", text(row(redeemed, 0), R.id.txt_redemption_reward_list_title));
        assertEquals("Dikirim ke Jl. Cikini Raya No. 5, Jakarta Pusat", text(row(redeemed, 0), R.id.txt_redemption_reward_list_subtitle));

        // The stored redemption keeps the chosen address's id (799, not the default's) together
        // with the contact details typed into the form.
        assertEquals(450, store.loyaltyPoints);
        JsonObject delivery = store.redemptions.get(0).getAsJsonObject("delivery_address");
        assertEquals("799", delivery.get("id").getAsString());
        assertEquals("Sari Dewi", delivery.get("contact_name").getAsString());
        assertEquals("+6281311112222", delivery.get("contact_phone").getAsString());
        // The product went through the validation endpoint before being submitted, which the
        // voucher path does not need.
        assertNotNull(backend.lastRequest("POST", "stores/{store_id}/loyalty-points/rewards/{reward_id}/validate-redemption/"));
    }

    /**
     * Reward r3 is redeemed through the backend directly, so the balance screen is opened with the
     * credit already stored.
     */
    @Test
    public void aRedeemedBalanceRewardIsListedAmongTheBalanceTransactions() {
        redeemDirectly("r3");
        signedIn(PHONE, PASSWORD, STORE);
        BalanceTransactionsActivity balance = launch(BalanceTransactionsActivity.class);
        RecyclerView list = balance.findViewById(R.id.rv_balance_transactions);
        // the credit under its month comes first, before the two seeded transactions under theirs
        waitUntil("the transactions", () -> items(list).size() == 6);
        // Row 0 is the month header, so the credit from the points is the first real row, at
        // position 1.
        assertEquals("Tukar poin: Saldo Nordenix Rp 10.000", text(row(list, 1), R.id.txt_transaction_reason_text));
        assertEquals("Rp 10.000", text(row(list, 1), R.id.text_value));
    }

    /**
     * After r3 is redeemed for 200 points, the history covers three months: the current month with
     * the redemption, then the two seeded months with their earnings.
     */
    @Test
    public void theHistoryShowsTheEarnedAndSpentPoints() {
        // r3 costs 200 points, so the total at the top of the history becomes 1.250 − 200 = 1.050.
        redeemDirectly("r3");
        LoyaltyPointActivity points = openPointsScreen();
        click(points, R.id.txt_see_loyalty_point_history);

        LoyaltyPointTransactionHistoryActivity history = opened(LoyaltyPointTransactionHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_transaction_history);
        // Waiting for both the total item and the footer item ensures the whole history has loaded
        // before its rows are read.
        waitUntil("the history", () -> count(list, LoyaltyPointTotalItem.class) == 1
                && count(list, LoyaltyPointTransactionHistoryFooterItem.class) == 1);
        List<String> shown = new ArrayList<>();
        for (int position = 0; position < items(list).size(); position++) shown.add(texts(row(list, position)));
        // Item 0 is the total; item 1 is the current month's header, which is not checked.
        assertEquals("Warung Makan Sederhana | 1.050 Poin", shown.get(0));
        // The redemption's date depends on the day the test runs, so only its two ends are
        // compared.
        assertTrue(shown.get(2), shown.get(2).startsWith("Tukar poin: Saldo Nordenix Rp 10.000 | "));
        assertTrue(shown.get(2), shown.get(2).endsWith(" | -200 Poin"));
        assertEquals("Mei 2024", shown.get(3));
        assertEquals("NX-240502-004 | Total belanja Rp 250.000 | 2 Mei 2024 | +250 Poin", shown.get(4));
        assertEquals("April 2024", shown.get(5));
        assertEquals("NX-240412-001 | Total belanja Rp 1.000.000 | 12 Apr 2024 | +1.000 Poin", shown.get(6));
        assertEquals("Poin dari pesanan masuk setelah pesanan selesai.", shown.get(7));
        // The eight items are the total, three month headers, three entries and the footer note.
        assertEquals(8, shown.size());
    }

    /**
     * The backend's page size is lowered only after the points screen has opened, so only the
     * history requests are split into pages.
     */
    @Test
    public void theHistoryLoadsPageByPageAndEndsWithTheFooterNote() {
        redeemDirectly("r3");
        LoyaltyPointActivity points = openPointsScreen();
        // one month a page from here on: this month, May, April
        backend.state().pageSize = 1;
        click(points, R.id.txt_see_loyalty_point_history);

        LoyaltyPointTransactionHistoryActivity history = opened(LoyaltyPointTransactionHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_transaction_history);
        // With one month to a page, three headers and a footer can only appear once pages 1, 2 and
        // 3 have all been fetched.
        waitUntil("the last page", () -> count(list, LoyaltyPointTransactionHistoryListHeaderItem.class) == 3
                && count(list, LoyaltyPointTransactionHistoryFooterItem.class) == 1);
        // The extra step lets any request that is still pending reach the log, so the page count
        // below cannot pass too early.
        idle();
        assertEquals(3, count(list, LoyaltyPointTransactionHistoryListItem.class));
        assertTrue(items(list).get(items(list).size() - 1) instanceof LoyaltyPointTransactionHistoryFooterItem);
        List<String> pages = new ArrayList<>();
        // The backend's request log is filtered down to the history endpoint, and each request's
        // page query is collected in the order sent.
        for (Request request : backend.requests()) {
            if (request.path().endsWith("loyalty-points/history")) pages.add(request.query("page"));
        }
        assertEquals(List.of("1", "2", "3"), pages);
    }

    /**
     * Two refusals are checked, at the validation step and at submission. Afterwards nothing in
     * the store may have changed.
     */
    @Test
    public void aRewardCostingMoreThanTheTotalIsRefusedAndSpendsNothing() {
        State.Store store = backend.state().stores.get(STORE);

        // a product reward: the validation refuses it before the form
        LoyaltyPointRewardDetailsActivity details = openReward(3);
        // The reward at position 3 costs 5.000 points while the store has 1.250, so the validation
        // call refuses it.
        waitUntil("the reward's details", () -> details.findViewById(R.id.button_confirm_redeem).getVisibility() == View.VISIBLE);
        click(details, R.id.button_confirm_redeem);
        // A progress dialog may be the latest while the request runs, so title() returns null and
        // the wait keeps polling until the refusal alert replaces it.
        waitUntil("the refusal", () -> "Poin tidak cukup".equals(title(latestAlert())));
        AlertDialog refusal = latestAlert();
        assertEquals("Hadiah ini membutuhkan 5.000 poin, sedangkan poin Anda 1.250.", message(refusal));
        // No activity was started, which shows the refusal stopped the product before the delivery
        // form.
        assertNull(shadowOf((Application) context).peekNextStartedActivity());
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // back on the points screen, a voucher: the submission itself is refused when the points
        // have dropped below its cost
        LoyaltyPointActivity points = opened(LoyaltyPointActivity.class);
        // The backend's points are lowered to 400, below the voucher's 500, only after the
        // catalogue has been shown. The screen still offers the voucher, and the backend refuses
        // it on submission.
        store.loyaltyPoints = 400;
        LoyaltyPointRewardDetailsActivity voucher = tapReward(points, 0);
        waitUntil("the voucher's details", () -> voucher.findViewById(R.id.button_confirm_redeem).getVisibility() == View.VISIBLE);
        click(voucher, R.id.button_confirm_redeem);
        // This accepts the confirmation dialog; the refusal that follows comes from the submission
        // request.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the refusal", () -> "Poin tidak cukup".equals(title(latestAlert())));
        assertEquals("Hadiah ini membutuhkan 500 poin, sedangkan poin Anda 400.", message(latestAlert()));

        // Nothing was spent: the points stay at the lowered 400, no redemption was stored, the
        // history keeps its two seeded entries, and the voucher's stock stays at 20.
        assertEquals(400, store.loyaltyPoints);
        assertTrue(store.redemptions.isEmpty());
        assertEquals(2, store.loyaltyHistory.size());
        assertEquals(20, backend.state().loyaltyRewards.get(0).get("stock").getAsInt());
    }

    /**
     * The fifth reward in the seeded catalogue has no stock left.
     */
    @Test
    public void anOutOfStockRewardIsGreyedOutAndOpensNothing() {
        LoyaltyPointActivity points = openPointsScreen();
        RecyclerView rewards = points.findViewById(R.id.rv_rewards);
        waitUntil("the catalogue", () -> items(rewards).size() == 5);
        View soldOut = row(rewards, 4);
        assertEquals("Habis", text(soldOut, R.id.txt_num_stock));
        // The stock label reads as sold out, and the details button is disabled.
        assertFalse(soldOut.findViewById(R.id.btn_see_reward_detail).isEnabled());

        soldOut.performClick();
        idle();
        // Tapping the row as a whole must not start the details screen either.
        assertNull(shadowOf((Application) context).peekNextStartedActivity());
    }

    // ---- the way there ----------------------------------------------------------------------

    /** Signs in, opens the main screen from the launcher, and taps the Home tab's loyalty summary. */
    private LoyaltyPointActivity openPointsScreen() {
        // Every caller starts from a fresh sign-in and the launcher, so the points screen is
        // always reached through the Home tab.
        signedIn(PHONE, PASSWORD, STORE);
        launch(LaunchActivity.class);
        MainActivity main = opened(MainActivity.class);
        RecyclerView home = main.findViewById(R.id.rv_home);
        waitUntil("the loyalty summary", () -> items(home).stream().anyMatch(item -> item instanceof HomeLoyaltyPointInfoItem));
        // The wait above guarantees a summary item exists, so this scan always finds its position.
        int position = 0;
        while (!(items(home).get(position) instanceof HomeLoyaltyPointInfoItem)) position++;
        assertEquals("Warung Makan Sederhana", text(row(home, position), R.id.txt_store_name));
        // The tap starts LoyaltyPointActivity; the idle step lets it be started before opened()
        // takes it.
        row(home, position).findViewById(R.id.layout_see_loyalty_point_page).performClick();
        idle();
        return opened(LoyaltyPointActivity.class);
    }

    /** From the Home tab, opens the points screen and taps the catalogue's reward at the position. */
    private LoyaltyPointRewardDetailsActivity openReward(int position) {
        return tapReward(openPointsScreen(), position);
    }

    /**
     * Taps the catalogue row at the position on an already open points screen. Tests that return
     * to the points screen reuse it this way.
     */
    private LoyaltyPointRewardDetailsActivity tapReward(LoyaltyPointActivity points, int position) {
        RecyclerView rewards = points.findViewById(R.id.rv_rewards);
        // This waits only until the catalogue reaches the position, not until it has all five
        // rewards.
        waitUntil("the catalogue", () -> items(rewards).size() > position);
        assertTrue(items(rewards).get(position) instanceof LoyaltyPointRewardListItem);
        row(rewards, position).performClick();
        idle();
        // The details screen is built by hand through openedAfterAFrame rather than opened(), so a
        // frame passes before it resumes.
        return openedAfterAFrame(LoyaltyPointRewardDetailsActivity.class);
    }

    /**
     * The screen the app opened last, shown and given a frame before it resumes: on a device the
     * first frame comes long before any answer from the network, and the details screen's toolbar
     * menu, where the answer's total goes, is built in that frame.
     */
    private <T extends Activity> T openedAfterAFrame(Class<T> type) {
        // peekNextStartedActivity only looks at the queued intent. getNextStartedActivity below
        // takes it off the queue, so each started screen is consumed once.
        waitUntil(type.getSimpleName() + " to be started",
                () -> shadowOf((Application) context).peekNextStartedActivity() != null);
        Intent intent = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is created, started and made visible but not resumed. The idle step that
        // follows stands in for the first frame that builds the toolbar menu.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).visible();
        idle();
        return controller.resume().get();
    }

    /** Redeems a voucher or balance reward for the store through the backend itself. */
    private void redeemDirectly(String rewardId) {
        // These are the same credentials the UI tests sign in with, sent to the backend's login
        // endpoint to get a token.
        JsonObject login = new JsonObject();
        login.addProperty("phone", PHONE);
        login.addProperty("password", PASSWORD);
        String token = call("POST", "login/", null, login).get("token").getAsString();
        // The empty JSON body matches what the details screen sends for a voucher or balance
        // reward, which need no delivery address.
        JsonObject result = call("POST", "stores/" + STORE + "/loyalty-points/rewards/" + rewardId + "/redemption-form/", token, new JsonObject());
        // The call fails here unless the backend reports SUCCESS, so a test never goes on with the
        // points unspent.
        assertEquals("SUCCESS", result.get("status").getAsString());
    }

    // ---- reading the screens ----------------------------------------------------------------

    private static void idle() {
        // Advances the main looper by 100 ms, so tasks posted with delays up to that long run as
        // well as the immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The cast is unchecked because getAdapter() returns a plain RecyclerView.Adapter. It holds
     * because every list read here uses a FastAdapter.
     */
    @SuppressWarnings("unchecked")
    private static List<IItem> items(RecyclerView list) {
        // The items are copied into a new list, so callers see a snapshot of the adapter's current
        // contents.
        FastAdapter<IItem> adapter = (FastAdapter<IItem>) list.getAdapter();
        List<IItem> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) items.add(adapter.getItem(i));
        return items;
    }

    /**
     * Counts items by runtime type, so subclasses of the given item type are counted as well.
     */
    private static long count(RecyclerView list, Class<? extends IItem> type) {
        return items(list).stream().filter(type::isInstance).count();
    }

    /** The row at the position as shown, scrolled to. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView only creates view holders for rows that are laid out, so the row is
        // scrolled into view first.
        list.scrollToPosition(position);
        // Each poll advances the looper before checking, so the scroll's layout pass can happen
        // between checks.
        waitUntil("row " + position + " laid out", () -> {
            idle();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible texts of a row, joined with " | ". */
    private static String texts(View view) {
        // Any TextView, buttons and inputs included, contributes its own text and is not descended
        // into.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        List<String> texts = new ArrayList<>();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Invisible and gone children are skipped, and empty texts are dropped. A row with
                // a visible title and amount and a hidden badge therefore yields "title | amount".
                if (child.getVisibility() != View.VISIBLE) continue;
                String text = texts(child);
                if (!text.isEmpty()) texts.add(text);
            }
        }
        return String.join(" | ", texts);
    }

    /** The alert shown last, or null while the app's progress dialog is the latest (a request runs). */
    private static AlertDialog latestAlert() {
        // Pending dialogs are allowed to show before the latest one is read.
        idle();
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        // The latest dialog is returned only if it is an AlertDialog; a progress dialog or any
        // other kind yields null.
        return latest instanceof AlertDialog ? (AlertDialog) latest : null;
    }

    /**
     * Reads the AlertDialog's standard message view; the dialog must have a message.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Returns null for a null dialog or a missing title view, so it can be polled directly with
     * latestAlert().
     */
    private static String title(AlertDialog dialog) {
        if (dialog == null) return null;
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }
}

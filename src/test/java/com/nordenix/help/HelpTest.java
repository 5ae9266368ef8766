/*
 * Checks the Help tab of the signed-in main screen: the category cards and their sub-category
 * rows, a sub-category's question screen, the links to the helpdesk page and to the chat, and how
 * loading copes with dropped connections and HTTP errors. Tests drive the screens with taps and
 * main-looper idling, then compare them with the seeded help content and with the requests the
 * backend recorded. count tallies GET requests for a path, which is how the number of tries is
 * checked.
 */
package com.nordenix.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.nordenix.AppTestCase;
import com.nordenix.R;
import com.nordenix.backend.Request;
import com.nordenix.cs_chat.SupportChatActivity;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.mvvm.main.help.HelpFragment;
import com.nordenix.mvvm.main.help.HelpViewModel;
import com.nordenix.mvvm.main.help.detail.HelpDetailActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.WebViewActivity;

import java.time.Duration;

import org.junit.Test;

/** The Help tab of the main screen: categories, a sub-category's questions, its links, retries and errors. */
public class HelpTest extends AppTestCase {

    /**
     * Zero-based position of the Help tab, as TabLayout.getTabAt counts.
     */
    private static final int TAB_HELP = 4;

    @Test
    public void helpTabShowsTheCategoriesByPriorityAndTheSubCategoriesOfTheChosenOne() {
        MainActivity main = helpTab();
        // Categories are loaded after the tab opens, so the test waits for the first card.
        waitUntil("the categories", () -> main.findViewById(R.id.card_category_1).isShown());

        // stored as Pembayaran (2), Pesanan (1), Akun (3): the cards follow the priorities
        assertEquals("Pesanan", text(main, R.id.text_category_1));
        assertEquals("Pembayaran", text(main, R.id.text_category_2));
        assertEquals("Akun", text(main, R.id.text_category_3));
        // The three cards are all shown.
        assertTrue(main.findViewById(R.id.card_category_3).isShown());
        // the first card is chosen: its sub-categories are the rows
        assertEquals("Membuat pesanan", text(main, R.id.text_sub_category_1));
        assertEquals("Mengubah pesanan", text(main, R.id.text_sub_category_2));
        // The chosen category has two sub-categories, so the third row is hidden.
        assertFalse(main.findViewById(R.id.text_sub_category_3).isShown());

        // Switching cards uses the loaded categories, so the rows change with no wait.
        click(main, R.id.card_category_2);
        assertEquals("Cara membayar pesanan", text(main, R.id.text_sub_category_1));
        assertFalse(main.findViewById(R.id.text_sub_category_2).isShown());

        Request request = backend.lastRequest("GET", "help/");
        // The help request carries the token of a known user, the signed-in session.
        assertNotNull(backend.state().userByToken(request.token()));
    }

    @Test
    public void aSubCategoryShowsItsQuestionsWithTheFirstAnswerOpen() {
        MainActivity main = helpTab();
        waitUntil("the categories", () -> main.findViewById(R.id.card_category_1).isShown());
        click(main, R.id.text_sub_category_1);

        HelpDetailActivity detail = opened(HelpDetailActivity.class);
        RecyclerView questions = detail.findViewById(R.id.rv_question_answers);
        // getChildCount counts the laid-out rows, two once both questions are bound.
        waitUntil("the questions", () -> questions.getChildCount() == 2);
        assertEquals("Pesanan", text(detail, R.id.text_category_title));
        assertEquals("Membuat pesanan", text(detail, R.id.text_sub_category_title));
        assertEquals("Langkah memesan barang untuk toko Anda.", text(detail, R.id.text_sub_category_description));
        assertEquals("Kapan batas waktu pemesanan?", text(questions, 0, R.id.text_question));
        // the answer is HTML: the markup is gone from the text
        assertEquals("Pesan sebelum pukul 22.00 agar dikirim besok pagi.",
                text(questions, 0, R.id.text_answer));
        assertEquals("Berapa minimal belanja?", text(questions, 1, R.id.text_question));

        // the first answer opens by itself after half a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Only the first answer opened after the delay.
        assertTrue(answerOpen(questions, 0));
        assertFalse(answerOpen(questions, 1));

        // opening another question closes the open one; tapping it again closes it
        question(questions, 1, R.id.layout_question).performClick();
        // The taps toggle answers at once, with no delay.
        assertFalse(answerOpen(questions, 0));
        assertTrue(answerOpen(questions, 1));
        question(questions, 1, R.id.layout_question).performClick();
        assertFalse(answerOpen(questions, 1));

        // The questions are fetched by the id of the chosen sub-category.
        assertNotNull(backend.lastRequest("GET", "help/h11/"));
    }

    @Test
    public void theHelpLinksOpenTheHelpdeskPageAndTheSupportChat() {
        MainActivity main = helpTab();
        waitUntil("the categories", () -> main.findViewById(R.id.card_category_1).isShown());
        Application application = (Application) context;

        click(main, R.id.button_read);
        Intent tab = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // With a browser present, the page is opened as a custom tab: a view intent for the help
        // URL that carries the custom tabs session extra.
        assertEquals(Uri.parse("https://www.helpdesk.example/help"), tab.getData());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        // without a browser the page opens in the app's own web page
        shadowOf(application).checkActivities(true);
        // With checkActivities on, starting an intent that no installed activity resolves fails,
        // so the app falls back to its web page screen with the URL under key_url.
        click(main, R.id.button_read);
        Intent page = shadowOf(application).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.helpdesk.example/help", page.getStringExtra("key_url"));
        // Turned off again so the next start is recorded without resolving.
        shadowOf(application).checkActivities(false);

        click(main, R.id.layout_chat_button);
        Intent chat = shadowOf(application).getNextStartedActivity();
        assertEquals(SupportChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void networkFailuresAreTriedThreeTimes() {
        // two failed tries, the third answers
        backend.dropNext("GET", "help/", 2);
        MainActivity main = helpTab();
        waitUntil("the categories", () -> main.findViewById(R.id.card_category_1).isShown());
        assertEquals("Pesanan", text(main, R.id.text_category_1));
        // Two dropped tries plus the one that answered make three requests.
        assertEquals(3, count("help/"));

        // The backend matches the path pattern, while count needs the concrete path of the chosen
        // sub-category.
        backend.dropNext("GET", "help/{sub_category_id}/", 2);
        click(main, R.id.text_sub_category_2);
        HelpDetailActivity detail = opened(HelpDetailActivity.class);
        RecyclerView questions = detail.findViewById(R.id.rv_question_answers);
        waitUntil("the questions", () -> questions.getChildCount() == 1);
        assertEquals("Bisakah pesanan diubah?", text(questions, 0, R.id.text_question));
        // Again two dropped tries and a third that answered.
        assertEquals(3, count("help/h12/"));
    }

    @Test
    public void aBackendThatKeepsFailingLeavesTheScreensEmpty() {
        // three network failures: no fourth try, no categories
        backend.dropNext("GET", "help/", 3);
        MainActivity main = helpTab();
        // After three dropped tries the view model holds an error and no categories.
        HelpViewModel model = waitForError(main);
        assertNotNull(model.getShowGetCategoriesError().getValue().peekContent());
        // The limit is three tries: there is no fourth request.
        assertEquals(3, count("help/"));
        assertNoCategories(main);

        // an HTTP error is not tried again
        backend.failNext("GET", "help/", 500, 1);
        // Leaving the tab and coming back makes the Help tab load its categories again.
        selectTab(main, 0);
        selectTab(main, TAB_HELP);
        model = waitForError(main);
        assertTrue(model.getShowGetCategoriesError().getValue().peekContent().contains("Gagal (HTTP 500)"));
        // One request more than before: 3 plus 1 makes 4, as the HTTP 500 is not tried again.
        assertEquals(4, count("help/"));
        assertNoCategories(main);

        // the details of a sub-category stay empty under the title it was opened with
        selectTab(main, 0);
        selectTab(main, TAB_HELP);
        waitUntil("the categories", () -> main.findViewById(R.id.card_category_1).isShown());
        backend.dropNext("GET", "help/{sub_category_id}/", 3);
        click(main, R.id.text_sub_category_1);
        HelpDetailActivity detail = opened(HelpDetailActivity.class);
        // Both must hold: the third try was made and the details card is shown once loading ends.
        waitUntil("the end of loading", () -> count("help/h11/") == 3
                && detail.findViewById(R.id.card_category_details).isShown());
        assertFalse(detail.findViewById(R.id.progress_sub_category).isShown());
        // The toolbar keeps the title the screen was opened with, while the loaded title stays
        // empty.
        assertEquals("Membuat pesanan", text(detail, R.id.toolbar_title));
        assertEquals("", text(detail, R.id.text_sub_category_title));
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rv_question_answers)).getAdapter().getItemCount());
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The main screen the launcher opens for the seeded owner, on its Help tab. */
    private MainActivity helpTab() {
        // Signs in afresh each time, before the launcher decides which screen to open.
        signedIn(PHONE, PASSWORD, "101");
        launch(LaunchActivity.class);
        MainActivity main = opened(MainActivity.class);
        selectTab(main, TAB_HELP);
        return main;
    }

    private static void selectTab(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // Tapping the tab's own view picks the tab as a user would; idling then runs the fragment
        // switch.
        tabs.getTabAt(position).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HelpViewModel waitForError(MainActivity main) {
        // The Help tab's fragment is the one held in the main container after selectTab.
        HelpFragment fragment = (HelpFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // With the fragment as owner and its factory, the provider returns the view model instance
        // the fragment already uses, not a new one.
        HelpViewModel model = new ViewModelProvider(fragment, fragment.getViewModelFactory()).get(HelpViewModel.class);
        // The error value stays null until a load fails.
        waitUntil("the error", () -> model.getShowGetCategoriesError().getValue() != null);
        return model;
    }

    private static void assertNoCategories(Activity main) {
        // A failed load also hides the progress indicator, so nothing of the categories is shown.
        assertFalse(main.findViewById(R.id.progress_categories).isShown());
        assertFalse(main.findViewById(R.id.card_category_1).isShown());
        assertFalse(main.findViewById(R.id.card_category_2).isShown());
        assertFalse(main.findViewById(R.id.card_category_3).isShown());
    }

    private int count(String path) {
        int count = 0;
        for (Request request : backend.requests()) {
            // One trailing slash is stripped so the paths match the ones recorded: for example
            // help/h11/ is compared as help/h11.
            if (request.method().equals("GET") && request.path().equals(path.replaceAll("/$", ""))) count++;
        }
        return count;
    }

    private static <T extends View> T question(RecyclerView questions, int position, int id) {
        // The holder is only found for a laid-out row; callers pass positions that are shown.
        return questions.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView questions, int position, int id) {
        return ((TextView) question(questions, position, id)).getText().toString();
    }

    private static boolean answerOpen(RecyclerView questions, int position) {
        // Open means VISIBLE; a hidden answer, whether gone or invisible, counts as closed.
        return question(questions, position, R.id.layout_answer).getVisibility() == View.VISIBLE;
    }
}

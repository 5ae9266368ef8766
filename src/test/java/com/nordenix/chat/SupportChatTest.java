/*
 * Drives the support chat through the app's own screens. Each test signs in, reaches the chat
 * screen from the Help tab and acts on it, while SupportDesk plays the agent side and records what
 * the visitor sent or left. The chat service is built at most once per test and registered so that
 * the chat screen's bind reaches it; the After method destroys it and resets SupportDesk.
 * Assertions compare the chat log's rows with the store's chat session in the backend state, read
 * as JSON through session, types and messages.
 */
package com.nordenix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordenix.AppTestCase;
import com.nordenix.R;
import com.nordenix.cs_chat.OfflineMessageActivity;
import com.nordenix.cs_chat.SupportChatActivity;
import com.nordenix.cs_chat.ZendeskChatService;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.dialogs.OfflineMessageSentDialog;
import com.zopim.android.sdk.standin.SupportDesk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The support chat as the Help tab opens it: chatting with an agent, ending the chat, offline messages. */
public class SupportChatTest extends AppTestCase {

    /**
     * Zero-based position of the Help tab in the main screen's tab row, as TabLayout.getTabAt
     * counts.
     */
    private static final int TAB_HELP = 4;
    /**
     * Store the owner signs in to, and also the key under which the backend state holds that
     * store's chat sessions.
     */
    private static final String STORE = "101";

    /**
     * Null at the start of each test; the first chatFromHelpTab call fills it, and a second call
     * in the same test binds the same service again.
     */
    private ServiceController<ZendeskChatService> service;

    @After
    public void forgetTheChat() {
        // The null check covers a test that fails before any chat screen was opened.
        if (service != null) {
            service.destroy();
        }
        // SupportDesk is reached through static calls, so its agents, visitor messages and offline
        // messages would otherwise carry into the next test.
        SupportDesk.reset();
    }

    @Test
    public void aStartedChatShowsTheVisitorsMessagesAndTheAgentsAndKeepsThemInTheSession() {
        SupportChatActivity chat = chatFromHelpTab();
        startChat(chat);

        send(chat, "Halo, pesanan saya belum datang");
        send(chat, "Nomor pesanan 1234");
        assertEquals(List.of("Halo, pesanan saya belum datang", "Nomor pesanan 1234"), SupportDesk.getVisitorMessages());
        // The log lists the newest row first as chatLogTexts reads it, so the texts come in the
        // reverse of the order sent above.
        assertEquals(List.of("Nomor pesanan 1234", "Halo, pesanan saya belum datang"), chatLogTexts(chat, R.id.txt_visitor_message));

        // Joining and writing are two events, which later show in the session as MEMBER_EVENT and
        // AGENT_MESSAGE.
        SupportDesk.agent("Rina").join().write("Baik, kami cek dulu ya");
        // The agent's events are posted to the main looper; idling it lets them reach the log
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Baik, kami cek dulu ya"), chatLogTexts(chat, R.id.txt_agent_message));
        assertEquals(List.of("Rina"), chatLogTexts(chat, R.id.txt_agent_name));

        // every change is synced into the backend's open session, newest first
        waitUntil("the conversation synced", () -> types(session()).size() == 4);
        JsonObject session = session();
        assertEquals("open", session.get("status").getAsString());
        assertEquals(List.of("AGENT_MESSAGE", "MEMBER_EVENT", "VISITOR_MESSAGE", "VISITOR_MESSAGE"), types(session));
        // MEMBER_EVENT carries no text, so the four conversation rows give three messages, again
        // newest first.
        assertEquals(List.of("Baik, kami cek dulu ya", "Nomor pesanan 1234", "Halo, pesanan saya belum datang"),
                messages(session));
    }

    @Test
    public void tappingTheAgentsOnlyOptionSendsItAsTheVisitorsAnswer() {
        SupportChatActivity chat = chatFromHelpTab();
        startChat(chat);
        SupportDesk.agent("Rina").join().ask("Pesanan sudah diterima?", "Sudah");
        shadowOf(Looper.getMainLooper()).idle();

        // a single option is the first child of the row's options view
        ViewGroup options = (ViewGroup) row(chat.findViewById(R.id.rv_chat_log), R.id.layout_options_view);
        TextView option = (TextView) ((ViewGroup) options.getChildAt(0)).getChildAt(0);
        assertEquals("Sudah", option.getText().toString());
        // The tapped option is sent as the visitor's own message, which is why SupportDesk then
        // records it.
        option.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Sudah"), SupportDesk.getVisitorMessages());
        // Syncing to the backend is asynchronous, so the test waits instead of asserting at once.
        waitUntil("the answer synced", () -> messages(session()).contains("Sudah"));
    }

    @Test
    public void endingTheChatClosesTheSessionWithItsConversation() {
        SupportChatActivity chat = chatFromHelpTab();
        startChat(chat);
        send(chat, "Terima kasih");

        // Backing out during a chat asks for confirmation first; only the dialog's positive button
        // ends the chat.
        chat.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the chat screen to close", chat::isFinishing);

        JsonObject session = session();
        assertEquals("closed", session.get("status").getAsString());
        // A closed session has its end time filled in.
        assertFalse(session.get("end_datetime").isJsonNull());
        assertEquals(List.of("Terima kasih"), messages(session));
        assertFalse(SupportDesk.isChatGoingOn());

        // the closed session is the history the chat screen shows next time
        SupportChatActivity again = chatFromHelpTab();
        // The history is loaded after the screen opens, so the test waits for it.
        waitUntil("the history", () -> chatLogTexts(again, R.id.txt_visitor_message).contains("Terima kasih"));
        // With no chat going on, the screen offers a new one.
        assertTrue(again.findViewById(R.id.button_start_chat).isShown());
    }

    @Test
    public void aChatLeftIdleForFiveMinutesEndsItselfAndIsSyncedClosed() {
        SupportChatActivity chat = chatFromHelpTab();
        startChat(chat);
        send(chat, "Apakah ada orang?");
        // The message must be synced before the clock moves, so that the closed session checked
        // below still holds it.
        waitUntil("the message synced", () -> messages(session()).size() == 1);

        // idleFor advances the main looper's clock and runs what falls due: 4 minutes leaves the
        // chat open, one more makes 5 and ends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertTrue(SupportDesk.isChatGoingOn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(SupportDesk.isChatGoingOn());

        waitUntil("the session synced closed", () -> "closed".equals(session().get("status").getAsString()));
        assertEquals(List.of("Apakah ada orang?"), messages(session()));
        // the screen goes back to offering a new chat
        assertTrue(chat.findViewById(R.id.button_start_chat).isShown());
        assertFalse(chat.findViewById(R.id.layout_input_message).isShown());
    }

    @Test
    public void withNoAgentOnlineTheVisitorLeavesAnOfflineMessage() {
        // Set before the chat screen opens, so the screen starts in its offline state.
        SupportDesk.setAgentsOnline(false);
        SupportChatActivity chat = chatFromHelpTab();
        // With no agent online the input footer is hidden and the log offers a leave-message row
        // instead.
        assertFalse(chat.findViewById(R.id.layout_footer).isShown());
        RecyclerView log = chat.findViewById(R.id.rv_chat_log);
        waitUntil("the offline row", () -> !chatLogTexts(chat, R.id.button_leave_message).isEmpty());
        assertEquals(List.of("Tinggalkan pesan"), chatLogTexts(chat, R.id.button_leave_message));

        row(log, R.id.button_leave_message).performClick();
        // Robolectric records a started activity without running it, so the form is launched by
        // hand from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(OfflineMessageActivity.REQUEST_OFFLINE_MESSAGE, started.requestCode);
        OfflineMessageActivity form = launch(OfflineMessageActivity.class, started.intent);
        // The form arrives with the signed-in owner's name already in it.
        assertEquals("Budi Santoso", text(form, R.id.input_name));
        type(form, R.id.input_message, "Tolong hubungi saya besok");
        click(form, R.id.button_leave_message);
        assertTrue(form.isFinishing());
        // Hands the form's result back as onActivityResult would, which makes the chat screen show
        // its sent dialog.
        shadowOf(chat).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(dialog(chat, OfflineMessageSentDialog.class));
        List<SupportDesk.OfflineMessage> left = SupportDesk.getOfflineMessages();
        assertEquals(1, left.size());
        assertEquals("Budi Santoso", left.get(0).getName());
        assertEquals("Tolong hubungi saya besok", left.get(0).getMessage());
    }

    // ---- helpers ----------------------------------------------------------------------------

    /**
     * The seeded owner's main screen, from the launcher, on its Help tab; its chat button opens the
     * chat screen, which binds the chat service (created as Android creates a bound service).
     */
    private SupportChatActivity chatFromHelpTab() {
        signedIn(PHONE, PASSWORD, STORE);
        // Built once per test: the service is created, and its binder from onBind is registered
        // for the service intent, so a bindService call for that intent connects to it.
        if (service == null) {
            service = Robolectric.buildService(ZendeskChatService.class).create();
            Intent intent = ZendeskChatService.createIntent(context);
            shadowOf((Application) context).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(context, ZendeskChatService.class), service.get().onBind(intent));
            // The service loads the general chat content itself; opening the chat before that
            // would find no offline message content.
            waitUntil("the general chat content", () -> service.get().getOfflineMessageContent() != null);
        }
        launch(LaunchActivity.class);
        MainActivity main = opened(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        tabs.getTabAt(TAB_HELP).view.performClick();
        // Runs the tab switch; the Help tab's content can still appear later, hence the wait
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the help tab", () -> main.findViewById(R.id.layout_chat_button) != null
                && main.findViewById(R.id.layout_chat_button).isShown());
        click(main, R.id.layout_chat_button);
        SupportChatActivity chat = opened(SupportChatActivity.class);
        // Lets the chat screen finish binding and loading before the test acts on it.
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private void startChat(SupportChatActivity chat) {
        // Precondition for starting: no chat is going on, so the start button is shown.
        assertTrue(chat.findViewById(R.id.button_start_chat).isShown());
        click(chat, R.id.button_start_chat);
        waitUntil("the chat to start", () -> chat.findViewById(R.id.layout_input_message).isShown());
        // Starting a chat creates exactly one session for the store in the backend.
        assertEquals(1, backend.state().stores.get(STORE).chatSessions.size());
        assertTrue(SupportDesk.isChatGoingOn());
    }

    private static void send(SupportChatActivity chat, String message) {
        type(chat, R.id.input_message, message);
        assertTrue(chat.findViewById(R.id.button_send).isEnabled());
        click(chat, R.id.button_send);
        // A sent message clears the input, which also tells the send went through.
        assertEquals("", text(chat, R.id.input_message));
    }

    /** The store's one chat session as the backend holds it. */
    private JsonObject session() {
        List<JsonObject> sessions = new ArrayList<>(backend.state().stores.get(STORE).chatSessions.values());
        // Fails the test if starting or ending a chat leaves a second session behind.
        assertEquals(1, sessions.size());
        return sessions.get(0);
    }

    private static List<String> types(JsonObject session) {
        List<String> types = new ArrayList<>();
        for (JsonElement row : session.getAsJsonArray("conversations")) {
            types.add(row.getAsJsonObject().get("message_type").getAsString());
        }
        return types;
    }

    private static List<String> messages(JsonObject session) {
        List<String> messages = new ArrayList<>();
        JsonArray rows = session.getAsJsonArray("conversations");
        for (JsonElement row : rows) {
            String type = row.getAsJsonObject().get("message_type").getAsString();
            // The suffix keeps VISITOR_MESSAGE and AGENT_MESSAGE rows and drops MEMBER_EVENT ones.
            if (type.endsWith("_MESSAGE")) messages.add(row.getAsJsonObject().get("message").getAsString());
        }
        return messages;
    }

    /** The texts of the views with this id in the chat log's rows, top row last (the list is drawn from the bottom). */
    private static List<String> chatLogTexts(Activity chat, int id) {
        RecyclerView log = chat.findViewById(R.id.rv_chat_log);
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < log.getAdapter().getItemCount(); position++) {
            // Only rows that are laid out have a holder; rows scrolled out of view give null and
            // are skipped, so their texts are missing from the result.
            RecyclerView.ViewHolder holder = log.findViewHolderForAdapterPosition(position);
            View view = holder == null ? null : holder.itemView.findViewById(id);
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private static View row(RecyclerView log, int id) {
        for (int position = 0; position < log.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = log.findViewHolderForAdapterPosition(position);
            // Returns the first matching view found, not its row; the thrown AssertionError fails
            // the test when no shown row has it.
            if (holder != null && holder.itemView.findViewById(id) != null) return holder.itemView.findViewById(id);
        }
        throw new AssertionError("no row with " + id);
    }
}

package com.nordenix.cs_chat;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.nordenix.R;
import com.nordenix.cs_chat.items.ChatRowItem;
import com.nordenix.cs_chat.items.SessionStatusItem;
import com.nordenix.cs_chat.model.ChatSession;
import com.nordenix.cs_chat.model.ZChatHistoryLimit;
import com.nordenix.cs_chat.model.ZOfflineMessage;
import com.nordenix.cs_chat.model.ZProgress;
import com.nordenix.cs_chat.model.ZSessionDate;
import com.nordenix.cs_chat.model.ZSessionStatus;
import com.nordenix.cs_chat.model.ZVisitorAttachment;
import com.nordenix.cs_chat.viewholder.OfflineMessageHolder;
import com.nordenix.utils.DateTimeUtils;
import com.nordenix.utils.DialogUtils;
import com.nordenix.utils.imagepicker.DefaultCallback;
import com.nordenix.utils.imagepicker.ImagePicker;
import com.nordenix.views.activities.BaseActivity;
import com.nordenix.views.activities.WebViewActivity;
import com.nordenix.views.dialogs.OfflineMessageSentDialog;
import com.nordenix.webservices.requests.ZendeskChatRequest;
import com.zopim.android.sdk.api.ZopimChatApi;
import com.zopim.android.sdk.data.observers.AccountObserver;
import com.zopim.android.sdk.data.observers.AgentsObserver;
import com.zopim.android.sdk.data.observers.ChatItemsObserver;
import com.zopim.android.sdk.data.observers.ConnectionObserver;
import com.zopim.android.sdk.model.Account;
import com.zopim.android.sdk.model.Agent;
import com.zopim.android.sdk.model.Connection;
import com.zopim.android.sdk.model.items.ChatEvent;
import com.zopim.android.sdk.model.items.RowItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Support chat screen. The chat log shows, newest at the bottom, the chat going on (from the
 * Zendesk chat log), the offline-message row when no agent is online, and the closed sessions of
 * the backend history, loaded page by page as the progress row at the top comes into view.
 * The chat itself lives in ZendeskChatService, which this screen binds to; leaving the screen
 * keeps the chat going, and back offers to end it.
 */
public class SupportChatActivity extends BaseActivity implements ZProgress.OnLoadHistoryListener,
        OfflineMessageHolder.OnLeaveMessageClickListener, ChatLogAdapter.OnAttachmentClickListener,
        ZendeskChatService.ZendeskChatListener {

    private static final String TAG = "SupportChatActivity";

    RecyclerView rvChatLog;
    Button buttonStartChat;
    FrameLayout layoutStartChatButton;
    RelativeLayout layoutInputMessage;
    ImageButton buttonAttachment;
    EditText inputMessage;
    ImageButton buttonSend;
    FrameLayout layoutFooter;
    TextView txtCustomerDetail;
    MaterialCardView colorConnectionStatus;
    TextView txtConnectionStatus;
    TextView txtTypingIndicator;
    RelativeLayout layoutHeader;
    View topShadow;
    View bottomShadow;
    ConstraintLayout constraintLayout;
    FrameLayout layoutProgressBar;
    ProgressBar createSessionProgress;
    ConstraintLayout emptyState;

    private ZendeskChatService zendeskChatService;
    private boolean serviceBound = false;
    private ChatLogAdapter chatLogAdapter;
    /**
     * Rows of the chat going on, newest first; shown only while the session is active.
     */
    private List<ChatRowItem> currentRows = new ArrayList<>();
    /**
     * Rows of the closed sessions, newest first, each session below its status and above its
     * date header.
     */
    private List<ChatRowItem> historyRows = new ArrayList<>();
    private ZOfflineMessage offlineMessage;
    /**
     * Starts true, so until the account observer reports, the start button shows and no offline
     * row is added.
     */
    private boolean agentsOnline = true;
    private boolean loadingHistory = false;
    /**
     * Starts true, so the first chat log holds the progress row, whose coming into view asks for
     * page 1.
     */
    private boolean hasMoreHistory = true;
    /**
     * Once set, neither the progress row nor any further page load comes back while this screen
     * lives.
     */
    private boolean historyFailed = false;
    /**
     * Next page to ask for; it goes up only after a page has loaded.
     */
    private int historyPage = 1;
    private final ZProgress progressRow = new ZProgress();
    /**
     * Built in onCreate, as its text comes from a string resource.
     */
    private ZChatHistoryLimit historyLimitRow;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            zendeskChatService = ((ZendeskChatService.LocalBinder) service).getService();
            onChatServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            zendeskChatService = null;
            // The adapter drops the service too; isSessionActive is now false.
            chatLogAdapter.setZendeskChatService(null);
        }
    };

    /**
     * The chat going on, rebuilt from the whole Zendesk chat log at every change, with the rows
     * the service leaves out of the session left out here too.
     */
    private final ChatItemsObserver chatItemsObserver = new ChatItemsObserver(this) {
        @Override
        protected void updateChatItems(TreeMap<String, RowItem> treeMap) {
            List<ChatRowItem> rows = new ArrayList<>();
            for (RowItem rowItem : treeMap.values()) {
                ChatRowItem row = ChatRowItem.wrapItem(rowItem);
                // Rows that wrapItem gives null for are left out.
                if (row == null) {
                    continue;
                }
                if (row instanceof ZVisitorAttachment && !((ZVisitorAttachment) row).hasValidExt()) {
                    //ignore attachments without a valid extension
                } else if (rowItem instanceof ChatEvent &&
                        (TextUtils.isEmpty(rowItem.getDisplayName()) || TextUtils.isEmpty(rowItem.getParticipantId()))) {
                    //ignore the event if it has an empty name or participant
                } else {
                    // The map runs oldest first, so each row goes in front of the ones before it.
                    rows.add(0, row);
                }
            }
            currentRows = rows;
            refreshChatLog();
            if (isSessionActive()) {
                // Position 0 is the newest row, drawn at the bottom of the reversed list.
                rvChatLog.scrollToPosition(0);
            }
        }
    };

    private final ConnectionObserver connectionObserver = new ConnectionObserver() {
        @Override
        protected void update(Connection connection) {
            // One event per status: the status name is appended to the prefix.
            logAmplitudeEvents(SUPPORT_CHAT_STATUS + connection.getStatus().name());
            switch (connection.getStatus()) {
                case CONNECTED:
                    colorConnectionStatus.setCardBackgroundColor(getColorRes(R.color.colorGreen1));
                    txtConnectionStatus.setText(R.string.activity_support_chat_status_connected);
                    break;
                case CONNECTING:
                    colorConnectionStatus.setCardBackgroundColor(getColorRes(R.color.colorGray4));
                    txtConnectionStatus.setText(R.string.activity_support_chat_status_connecting);
                    break;
                // Every other status shows as disconnected.
                default:
                    colorConnectionStatus.setCardBackgroundColor(getColorRes(R.color.colorGray4));
                    txtConnectionStatus.setText(R.string.activity_support_chat_status_disconnected);
                    break;
            }
        }
    };

    private final AgentsObserver agentsObserver = new AgentsObserver() {
        @Override
        protected void update(Map<String, Agent> agents) {
            String typingAgent = null;
            for (Agent agent : agents.values()) {
                // Only the first typing agent in map order is named.
                if (agent.isTyping()) {
                    typingAgent = agent.getDisplayName();
                    break;
                }
            }
            // Hidden outside a chat even while an agent types.
            if (typingAgent != null && isSessionActive()) {
                txtTypingIndicator.setText(String.format(getStringRes(R.string.activity_support_chat_typing), typingAgent));
                VISIBLE(txtTypingIndicator);
            } else {
                GONE(txtTypingIndicator);
            }
        }
    };

    private final AccountObserver accountObserver = new AccountObserver() {
        @Override
        protected void update(Account account) {
            // Any status other than ONLINE counts as no agent online.
            agentsOnline = account.getStatus() == Account.Status.ONLINE;
            showChatControls();
            refreshChatLog();
        }
    };

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SupportChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_chat);
        setToolbarTitle(R.string.activity_support_chat_title);
        displayUpButton();

        historyLimitRow = new ZChatHistoryLimit(getStringRes(R.string.activity_support_chat_history_limit));
        // Needs a signed-in user and a store: getUser_2 or getStore giving null throws here.
        txtCustomerDetail.setText(String.format(getStringRes(R.string.activity_support_chat_customer_detail),
                getUser_2().getName(), getStore().getName()));
        // Enabled by onMessageTextChange only once the text is not blank.
        buttonSend.setEnabled(false);

        // The adapter must exist before the observers are added: each one is triggered right away,
        // and the callbacks refresh the chat log.
        initChatLog();
        addZendeskObservers();
        showChatControls();

        // Bound, not started: the service is started only when a chat starts, so it keeps running
        // after this screen is gone only while there is a chat.
        serviceBound = bindService(ZendeskChatService.createIntent(this), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZendeskChatService.IS_CHAT_SCREEN_PAUSED = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZendeskChatService.IS_CHAT_SCREEN_PAUSED = true;
    }

    @Override
    protected void onDestroy() {
        // Observers are removed so no Zopim update reaches this screen's views after it is gone.
        removeZendeskObservers();
        if (zendeskChatService != null) {
            // The service may outlive this screen, so it must not keep calling back into it.
            zendeskChatService.setZendeskChatListener(null);
        }
        // unbindService on a connection that is not bound throws, so it runs only if bindService
        // succeeded, and only once.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through the same end-chat question as back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With a chat going on, back asks whether to end it; keeping it leaves the screen and the
     * chat goes on in the service.
     */
    @Override
    public void onBackPressed() {
        if (!isSessionActive()) {
            super.onBackPressed();
            return;
        }
        logAmplitudeEvents(SUPPORT_CHAT_END_CHAT);
        showDecisionDialog(getStringRes(R.string.activity_support_chat_end_chat_title),
                getStringRes(R.string.activity_support_chat_end_chat_message),
                getStringRes(R.string.activity_support_chat_end_chat_positive),
                getStringRes(R.string.activity_support_chat_end_chat_negative),
                new DialogUtils().new OnAlertDismissListener() {
                    @Override
                    public void onPositive() {
                        logAmplitudeEvents(SUPPORT_CHAT_END_CHAT_CONFIRMED);
                        endChatSession();
                    }

                    @Override
                    public void onNegative() {
                        logAmplitudeEvents(SUPPORT_CHAT_END_CHAT_BACK);
                        // The outer super, not onBackPressed, which would show this dialog again.
                        SupportChatActivity.super.onBackPressed();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The offline-message result stops here; any other result goes to the image cropper.
        if (requestCode == OfflineMessageActivity.REQUEST_OFFLINE_MESSAGE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                sendOfflineMessage(data.getStringExtra(OfflineMessageActivity.KEY_NAME),
                        data.getStringExtra(OfflineMessageActivity.KEY_PHONE),
                        data.getStringExtra(OfflineMessageActivity.KEY_MESSAGE));
            }
            return;
        }

        // When an image is picked it is sent as an attachment
        ImagePicker.openCropper(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImageCropped(Intent data, Uri imageUri, String imageName) {
                // Nothing is sent without both the data and the image URI.
                if (data == null || imageUri == null) {
                    showAlertDialog(R.string.alert_invalid_image);
                    return;
                }

                sendAttachment(new File(imageUri.getPath()));
            }
        });
    }

    //region Bound views
    public void onStartChatClick() {
        // Ignored until the service is bound.
        if (zendeskChatService == null) {
            return;
        }
        logAmplitudeEvents(SUPPORT_CHAT_START_CHAT);
        VISIBLE(layoutProgressBar);
        // Disabled until the request ends either way, so a second tap cannot ask for a second
        // session.
        DISABLE(buttonStartChat);
        addDisposable(zendeskChatService.createNewSession().subscribe(session -> {
            GONE(layoutProgressBar);
            ENABLE(buttonStartChat);
            // Started as well as bound, so the chat outlives this screen.
            ZendeskChatService.startService(this);
            zendeskChatService.setChatSession(session);
            zendeskChatService.initChat(this);
            showChatControls();
            refreshChatLog();
        }, throwable -> {
            GONE(layoutProgressBar);
            ENABLE(buttonStartChat);
            dispatchOnFailure(throwable, true);
        }));
    }

    public void onSendClick() {
        String message = inputMessage.getText().toString().trim();
        // Blank text or no chat going on: nothing is sent and the text stays in the box.
        if (TextUtils.isEmpty(message) || !isSessionActive()) {
            return;
        }
        zendeskChatService.chat().send(message);
        inputMessage.setText("");
    }

    public void onAttachmentClick() {
        if (!isSessionActive()) {
            return;
        }
        logAmplitudeEvents(SUPPORT_CHAT_ATTACHMENT);
        chooseImage();
    }

    public void onMessageTextChange(CharSequence text, int start, int before, int count) {
        buttonSend.setEnabled(text != null && text.toString().trim().length() > 0);
    }
    //endregion

    //region Chat log listeners
    @Override
    public void onLoadHistory() {
        // One request at a time, none after the last page or after a failure.
        if (loadingHistory || !hasMoreHistory || historyFailed) {
            return;
        }
        loadingHistory = true;
        // Uses the store's id, so a store must be set.
        addDisposable(new ZendeskChatRequest()
                .withStoreId(getStore().getId())
                .withPageNo(String.valueOf(historyPage))
                .getChatHistory(getToken())
                .compose(applySchedulers())
                .subscribe(history -> {
                    loadingHistory = false;
                    addHistory(history.getResults());
                    // Read after the page is added; the refresh below then shows the progress row
                    // or the history limit.
                    hasMoreHistory = history.hasNext();
                    historyPage++;
                    refreshChatLog();
                }, throwable -> {
                    loadingHistory = false;
                    // No retry from the progress row, which would ask again at every bind.
                    historyFailed = true;
                    refreshChatLog();
                    dispatchOnFailure(throwable, false);
                }));
    }

    @Override
    public void onLeaveMessageClick() {
        logAmplitudeEvents(SUPPORT_CHAT_LEAVE_MESSAGE);
        OfflineMessageActivity.startActivity(this);
    }

    @Override
    public void onAttachmentClicked(String url) {
        WebViewActivity.startActivity(this, getStringRes(R.string.activity_support_chat_attachment_title), url);
    }
    //endregion

    //region ZendeskChatListener
    /**
     * The chat ended without this screen asking (inactivity or the notification's action): the
     * chat going on becomes the newest closed session of the history.
     */
    @Override
    public void onChatEnded() {
        logAmplitudeEvents(SUPPORT_CHAT_INACTIVE);
        // An empty chat moves nothing into the history and gets no status row.
        if (!currentRows.isEmpty()) {
            ZSessionStatus status = new ZSessionStatus(getStringRes(R.string.activity_support_chat_session_ended),
                    System.currentTimeMillis(), true);
            // Example: timestamp 1234 gives the id session_status_ended_1234; backend sessions use
            // session_status_ plus their id.
            status.setId("session_status_ended_" + status.getTimestamp());
            List<ChatRowItem> endedSession = new ArrayList<>();
            endedSession.add(status);
            endedSession.addAll(currentRows);
            // At index 0, being the newest: its status row first, then its rows newest first.
            historyRows.addAll(0, endedSession);
        }
        currentRows = new ArrayList<>();
        // No session left for the closing chat log updates to be synced into.
        if (zendeskChatService != null) {
            zendeskChatService.setChatSession(null);
        }
        showChatControls();
        refreshChatLog();
    }

    @Override
    public void onOfflineContentLoaded(ZOfflineMessage offlineMessage) {
        this.offlineMessage = offlineMessage;
        refreshChatLog();
    }
    //endregion

    //region Private
    private void onChatServiceConnected() {
        // From here the service reports chat end and offline content to this screen, until
        // onDestroy clears the listener.
        zendeskChatService.setZendeskChatListener(this);
        chatLogAdapter.setZendeskChatService(zendeskChatService);
        // Takes the offline content the service already holds; later content comes through
        // onOfflineContentLoaded.
        offlineMessage = zendeskChatService.getOfflineMessageContent();
        if (zendeskChatService.isSessionActive()) {
            // Back to a chat that went on while the screen was closed.
            zendeskChatService.initChat(this);
        }
        showChatControls();
        refreshChatLog();
    }

    private boolean isSessionActive() {
        // False before the service connects and after it disconnects.
        return zendeskChatService != null && zendeskChatService.isSessionActive();
    }

    private void initChatLog() {
        // Newest row first, drawn at the bottom; the progress row at the end is drawn at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        rvChatLog.setLayoutManager(layoutManager);
        chatLogAdapter = new ChatLogAdapter(this, new ArrayList<>(), this, this);
        rvChatLog.setAdapter(chatLogAdapter);
        rvChatLog.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateShadows();
            }
        });
        // Before the service connects, with agents taken as online, this gives just the progress
        // row, which starts the first history load.
        refreshChatLog();
    }

    private void addZendeskObservers() {
        ZopimChatApi.getDataSource().addChatLogObserver(chatItemsObserver).trigger();
        ZopimChatApi.getDataSource().addConnectionObserver(connectionObserver).trigger();
        ZopimChatApi.getDataSource().addAgentsObserver(agentsObserver).trigger();
        ZopimChatApi.getDataSource().addAccountObserver(accountObserver).trigger();
    }

    private void removeZendeskObservers() {
        ZopimChatApi.getDataSource().deleteChatLogObserver(chatItemsObserver);
        ZopimChatApi.getDataSource().deleteConnectionObserver(connectionObserver);
        ZopimChatApi.getDataSource().deleteAgentsObserver(agentsObserver);
        ZopimChatApi.getDataSource().deleteAccountObserver(accountObserver);
    }

    /**
     * Input and header while a chat goes on; the start button otherwise, or nothing at all when
     * no agent is online (the offline row offers to leave a message).
     */
    private void showChatControls() {
        if (isSessionActive()) {
            VISIBLE(layoutHeader, layoutInputMessage);
            GONE(layoutStartChatButton);
        } else {
            // The typing indicator goes too, whatever the agents observer last set.
            GONE(layoutHeader, layoutInputMessage, txtTypingIndicator);
            VISIBLE(layoutStartChatButton);
        }
        // The footer is hidden only when no agent is online and no chat goes on.
        if (agentsOnline || isSessionActive()) {
            VISIBLE(layoutFooter);
        } else {
            GONE(layoutFooter);
        }
    }

    /**
     * Rebuilds the rows: the chat going on (or the offline row), the history, then the progress
     * row while more history is to come, or the history limit.
     */
    private void refreshChatLog() {
        List<ChatRowItem> rows = new ArrayList<>();
        if (isSessionActive()) {
            rows.addAll(currentRows);
        } else if (!agentsOnline) {
            // A blank offline row until the service gives its content.
            rows.add(offlineMessage != null ? offlineMessage : new ZOfflineMessage());
        }
        rows.addAll(historyRows);
        // Example: more pages but a failed load gives neither row, so no further load is asked
        // for.
        if (!hasMoreHistory) {
            rows.add(historyLimitRow);
        } else if (!historyFailed) {
            rows.add(progressRow);
        }
        chatLogAdapter.update(rows);

        // The empty state needs no chat, agents online, and the last page loaded with no sessions
        // in it.
        if (!isSessionActive() && agentsOnline && historyRows.isEmpty() && !hasMoreHistory) {
            VISIBLE(emptyState);
        } else {
            GONE(emptyState);
        }
        // Content changes without a scroll, so the shadows are checked here too.
        updateShadows();
    }

    /**
     * Adds a page of closed sessions below the ones already shown (they are older). A day's date
     * header stays above the oldest session of that day.
     */
    private void addHistory(List<ChatSession> sessions) {
        if (sessions == null) {
            return;
        }
        for (ChatSession session : sessions) {
            // A session needs at least one row to give its timestamps.
            if (session == null || session.getConversation() == null || session.getConversation().isEmpty()) {
                continue;
            }
            List<ChatRowItem> conversation = session.getConversation();
            // Conversations run newest first: the status takes the newest time, the date header
            // the oldest row's day.
            Long newest = conversation.get(0).getTimestamp();
            Long oldest = conversation.get(conversation.size() - 1).getTimestamp();

            SessionStatusItem status = new SessionStatusItem(getStringRes(R.string.activity_support_chat_session_ended),
                    newest, historyRows.isEmpty());
            status.setId("session_status_" + session.getSessionId());
            historyRows.add(status);
            historyRows.addAll(conversation);

            // A missing timestamp is formatted as 0.
            ZSessionDate date = new ZSessionDate(DateTimeUtils.formatChatSessionDate(oldest != null ? oldest : 0));
            // One header per day, always after the oldest session of that day: the adapter
            // remembers every date handed out, and an earlier header is taken out and put back
            // after this session. Example, newest first: A and B on one day, C on another give
            // status A, A rows, status B, B rows, date, status C, C rows, date. remove finds the
            // header by equals, not identity.
            if (chatLogAdapter.hasDate(date)) {
                historyRows.remove(date);
            } else {
                chatLogAdapter.addDate(date);
            }
            historyRows.add(date);
        }
    }

    private void updateShadows() {
        // The list is drawn from the bottom: -1 is towards older rows, at the top.
        topShadow.setVisibility(rvChatLog.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        bottomShadow.setVisibility(rvChatLog.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }

    private void chooseImage() {
        // Without storage permission the picker is not opened this time; the dialog asks for the
        // permission.
        if (hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ImagePicker.showImagePicker(this);
        } else {
            showPermissionRequestDialog(R.string.alert_permission_storage_permission_required,
                    new DialogUtils().new OnAlertDismissListener() {
                        @Override
                        public void onPositive() {
                            logAmplitudeEvents(SUPPORT_CHAT_STORAGE_PEERMISSION);
                            requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }

                        @Override
                        public void onNegative() {
                            logAmplitudeEvents(SUPPORT_CHAT_STORAGE_PEERMISSION_BACK);
                        }
                    });
        }
    }

    private void sendAttachment(File file) {
        // The chat may have ended while the image was picked; the file is then dropped.
        if (!isSessionActive()) {
            return;
        }
        zendeskChatService.chat().send(file);
    }

    /**
     * Leaves the offline message through the Zendesk chat, building one if none is open.
     */
    private void sendOfflineMessage(String name, String email, String message) {
        if (zendeskChatService == null) {
            return;
        }
        zendeskChatService.initChat(this);
        // The sent dialog shows only when the chat accepts the message; otherwise nothing is
        // shown.
        if (zendeskChatService.chat().sendOfflineMessage(name, email, message)) {
            logAmplitudeEvents(SUPPORT_CHAT_SEND_OFFLINE_MESSAGE_SUCCESS);
            // The dialog's callback closes this screen.
            OfflineMessageSentDialog.newInstance(v -> finish()).show(getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Closes the backend session (synced with its conversation, or ended when empty), then ends
     * the Zendesk chat and leaves.
     */
    private void endChatSession() {
        VISIBLE(layoutProgressBar);
        // On failure the Zendesk chat and this screen stay as they are, so ending can be tried
        // again.
        addDisposable(zendeskChatService.endChatSession().subscribe(session -> {
            GONE(layoutProgressBar);
            // The session goes first, so the chat's last updates are not synced into it again.
            zendeskChatService.setChatSession(null);
            zendeskChatService.endChat();
            finish();
        }, throwable -> {
            GONE(layoutProgressBar);
            dispatchOnFailure(throwable, true);
        }));
    }
    //endregion
}

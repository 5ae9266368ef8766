package com.zopim.android.sdk.standin;

import com.zopim.android.sdk.api.ChatApi;
import com.zopim.android.sdk.api.ZopimChatApi;
import com.zopim.android.sdk.data.DataSource;
import com.zopim.android.sdk.model.Account;
import com.zopim.android.sdk.model.Agent;
import com.zopim.android.sdk.model.ChatLog;
import com.zopim.android.sdk.model.Connection;
import com.zopim.android.sdk.model.items.AgentAttachment;
import com.zopim.android.sdk.model.items.AgentMessage;
import com.zopim.android.sdk.model.items.AgentOptions;
import com.zopim.android.sdk.model.items.ChatEvent;
import com.zopim.android.sdk.model.items.ChatMemberEvent;
import com.zopim.android.sdk.model.items.ChatRating;
import com.zopim.android.sdk.model.items.RowItem;
import com.zopim.android.sdk.model.items.VisitorAttachment;
import com.zopim.android.sdk.model.items.VisitorMessage;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Zendesk Chat (Zopim) service behind the SDK, which is not served and cannot be
 * reached: it keeps this device's one chat locally and publishes every change through
 * ZopimChatApi.getDataSource(), as the SDK's data source would.
 * <ul>
 * <li>Visitor side: the ChatApi that ZopimChat.SessionConfig.build / ZopimChatApi.resume give.
 * Messages and files go into the chat log, a rating updates the rating row, endChat ends the chat
 * (its log stays until the next chat starts), disconnect drops the connection, offline messages
 * are kept.</li>
 * <li>Agent side, for tests: {@code SupportDesk.agent("Rina").join().write("Halo").leave()},
 * plus typing, options, files, events and a rating request; {@link #setAgentsOnline} switches
 * the account between online and offline.</li>
 * <li>Reading, for tests: the chat log, the visitor's messages and files, the rating, the offline
 * messages; {@link #reset} starts afresh.</li>
 * </ul>
 * Row ids grow with time, so the log's key order is the order rows were written.
 */
public final class SupportDesk {

    public static final String VISITOR_ID = "visitor";
    public static final String VISITOR_NAME = "Visitor";

    private static LocalChat chat;
    private static final TreeMap<String, RowItem> chatLog = new TreeMap<>();
    private static final Map<String, Agent> agents = new LinkedHashMap<>();
    private static final List<OfflineMessage> offlineMessages = new ArrayList<>();
    private static ChatLog.Rating rating = ChatLog.Rating.UNRATED;
    private static boolean online = true;
    private static long lastId;

    private SupportDesk() {
    }

    // ---- visitor side --------------------------------------------------------------------------

    /**
     * The chat going on, or a new one with an empty log when there is none or it has ended.
     */
    public static synchronized ChatApi startChat(boolean fileSending) {
        if (chat != null && !chat.ended) {
            return chat;
        }
        chat = new LocalChat(fileSending);
        chatLog.clear();
        agents.clear();
        rating = ChatLog.Rating.UNRATED;
        publishChatLog();
        publishAgents();
        dataSource().connection().publish(new Connection(Connection.Status.CONNECTED));
        return chat;
    }

    /**
     * The last chat, ended or not; a new one when there has been none.
     */
    public static synchronized ChatApi resumeChat() {
        return chat != null ? chat : startChat(true);
    }

    // ---- agent side ----------------------------------------------------------------------------

    public static DeskAgent agent(String name) {
        return new DeskAgent(name, null);
    }

    public static DeskAgent agent(String name, String avatarUri) {
        return new DeskAgent(name, avatarUri);
    }

    /**
     * Agents online (the default) take chats; offline, the app offers the offline message form.
     */
    public static synchronized void setAgentsOnline(boolean agentsOnline) {
        online = agentsOnline;
        dataSource().account().publish(new Account(online ? Account.Status.ONLINE : Account.Status.OFFLINE));
    }

    // ---- reading -------------------------------------------------------------------------------

    public static synchronized boolean isChatGoingOn() {
        return chat != null && !chat.ended;
    }

    public static synchronized List<RowItem> getChatLog() {
        return new ArrayList<>(chatLog.values());
    }

    public static synchronized List<String> getVisitorMessages() {
        List<String> messages = new ArrayList<>();
        for (RowItem row : chatLog.values()) {
            if (row instanceof VisitorMessage) {
                messages.add(((VisitorMessage) row).getMessage());
            }
        }
        return messages;
    }

    public static synchronized List<File> getVisitorFiles() {
        List<File> files = new ArrayList<>();
        for (RowItem row : chatLog.values()) {
            if (row instanceof VisitorAttachment) {
                files.add(((VisitorAttachment) row).getFile());
            }
        }
        return files;
    }

    public static synchronized ChatLog.Rating getRating() {
        return rating;
    }

    public static synchronized List<OfflineMessage> getOfflineMessages() {
        return new ArrayList<>(offlineMessages);
    }

    /**
     * Forgets the chat, the offline messages and every observer; agents are online again.
     */
    public static synchronized void reset() {
        if (chat != null) {
            chat.ended = true;
        }
        chat = null;
        chatLog.clear();
        agents.clear();
        offlineMessages.clear();
        rating = ChatLog.Rating.UNRATED;
        online = true;
        dataSource().deleteAllObservers();
        publishChatLog();
        publishAgents();
        dataSource().connection().publish(new Connection(Connection.Status.DISCONNECTED));
        dataSource().account().publish(new Account(Account.Status.ONLINE));
    }

    // ---- inside --------------------------------------------------------------------------------

    private static DataSource dataSource() {
        return ZopimChatApi.getDataSource();
    }

    private static String nextId() {
        lastId = Math.max(System.currentTimeMillis(), lastId + 1);
        return String.format(Locale.US, "%015d", lastId);
    }

    private static Long now() {
        return System.currentTimeMillis();
    }

    private static void put(RowItem row) {
        chatLog.put(row.getId(), row);
        publishChatLog();
    }

    private static void publishChatLog() {
        dataSource().chatLog().publish(new TreeMap<>(chatLog));
    }

    private static void publishAgents() {
        dataSource().agents().publish(Collections.unmodifiableMap(new LinkedHashMap<>(agents)));
    }

    private static boolean isCurrent(LocalChat localChat) {
        return localChat == chat && !localChat.ended;
    }

    private static void requireChat() {
        if (chat == null || chat.ended) {
            throw new IllegalStateException("No chat is going on: the visitor has not started one");
        }
    }

    /**
     * Options asked before the visitor's latest answer can no longer be picked.
     */
    private static void disableOptions() {
        for (RowItem row : new ArrayList<>(chatLog.values())) {
            if (row instanceof AgentOptions && !((AgentOptions) row).isDisabled()) {
                AgentOptions options = (AgentOptions) row;
                chatLog.put(row.getId(), new AgentOptions(options.getId(), options.getParticipantId(),
                        options.getDisplayName(), options.getTimestamp(), options.getAvatarUri(),
                        options.getMessage(), options.getOptions(), true));
            }
        }
    }

    private static synchronized void visitorSends(LocalChat localChat, String message) {
        if (!isCurrent(localChat) || message == null) {
            return;
        }
        disableOptions();
        put(new VisitorMessage(nextId(), VISITOR_ID, VISITOR_NAME, now(), false, message));
    }

    private static synchronized void visitorSends(LocalChat localChat, File file) {
        if (!isCurrent(localChat) || !localChat.fileSending || file == null) {
            return;
        }
        URL uploadUrl = null;
        if (file.isFile()) {
            try {
                uploadUrl = file.toURI().toURL();
            } catch (MalformedURLException e) {
                uploadUrl = null;
            }
        }
        disableOptions();
        put(new VisitorAttachment(nextId(), VISITOR_ID, VISITOR_NAME, now(), uploadUrl == null, file, uploadUrl));
    }

    private static synchronized void visitorRates(LocalChat localChat, ChatLog.Rating newRating) {
        if (!isCurrent(localChat) || newRating == null) {
            return;
        }
        rating = newRating;
        ChatRating last = null;
        for (RowItem row : chatLog.descendingMap().values()) {
            if (row instanceof ChatRating) {
                last = (ChatRating) row;
                break;
            }
        }
        if (last != null) {
            put(new ChatRating(last.getId(), last.getParticipantId(), last.getDisplayName(), last.getTimestamp(), newRating));
        } else {
            put(new ChatRating(nextId(), VISITOR_ID, VISITOR_NAME, now(), newRating));
        }
    }

    private static synchronized boolean visitorLeavesMessage(String name, String email, String message) {
        offlineMessages.add(new OfflineMessage(name, email, message));
        return true;
    }

    private static synchronized void visitorEnds(LocalChat localChat) {
        if (localChat.ended) {
            return;
        }
        localChat.ended = true;
        if (localChat == chat) {
            agents.clear();
            publishAgents();
        }
    }

    private static synchronized void visitorDisconnects(LocalChat localChat) {
        if (localChat == chat) {
            dataSource().connection().publish(new Connection(Connection.Status.DISCONNECTED));
        }
    }

    /**
     * The visitor's chat.
     */
    static final class LocalChat implements ChatApi {

        private final boolean fileSending;
        private boolean ended;

        LocalChat(boolean fileSending) {
            this.fileSending = fileSending;
        }

        @Override
        public void send(String message) {
            visitorSends(this, message);
        }

        @Override
        public void send(File file) {
            visitorSends(this, file);
        }

        @Override
        public void sendChatRating(ChatLog.Rating rating) {
            visitorRates(this, rating);
        }

        @Override
        public boolean sendOfflineMessage(String name, String email, String message) {
            return visitorLeavesMessage(name, email, message);
        }

        @Override
        public void endChat() {
            visitorEnds(this);
        }

        @Override
        public boolean hasEnded() {
            synchronized (SupportDesk.class) {
                return ended;
            }
        }

        @Override
        public void disconnect() {
            visitorDisconnects(this);
        }
    }

    /**
     * An agent as a test drives it; every call needs a chat going on and returns the same agent.
     */
    public static final class DeskAgent {

        private final String name;
        private final String avatarUri;
        private final String participantId;

        private DeskAgent(String name, String avatarUri) {
            this.name = name;
            this.avatarUri = avatarUri;
            this.participantId = "agent:" + name;
        }

        public DeskAgent join() {
            synchronized (SupportDesk.class) {
                requireChat();
                agents.put(participantId, new Agent(name, avatarUri, false));
                publishAgents();
                put(new ChatMemberEvent(nextId(), participantId, name, now(), name + " bergabung dalam chat"));
            }
            return this;
        }

        public DeskAgent typing(boolean typing) {
            synchronized (SupportDesk.class) {
                requireChat();
                agents.put(participantId, new Agent(name, avatarUri, typing));
                publishAgents();
            }
            return this;
        }

        public DeskAgent write(String message) {
            synchronized (SupportDesk.class) {
                requireChat();
                stopTyping();
                put(new AgentMessage(nextId(), participantId, name, now(), avatarUri, message));
            }
            return this;
        }

        /**
         * A question with options to pick from.
         */
        public DeskAgent ask(String message, String... options) {
            synchronized (SupportDesk.class) {
                requireChat();
                stopTyping();
                put(new AgentOptions(nextId(), participantId, name, now(), avatarUri, message, options, false));
            }
            return this;
        }

        public DeskAgent sendFile(String url) {
            URL attachmentUrl;
            try {
                attachmentUrl = new URL(url);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(url, e);
            }
            synchronized (SupportDesk.class) {
                requireChat();
                stopTyping();
                put(new AgentAttachment(nextId(), participantId, name, now(), avatarUri, attachmentUrl));
            }
            return this;
        }

        /**
         * A notice in the chat from this agent.
         */
        public DeskAgent event(String message) {
            synchronized (SupportDesk.class) {
                requireChat();
                put(new ChatEvent(nextId(), participantId, name, now(), avatarUri, message));
            }
            return this;
        }

        /**
         * Asks the visitor to rate the chat: an unrated rating row.
         */
        public DeskAgent requestRating() {
            synchronized (SupportDesk.class) {
                requireChat();
                put(new ChatRating(nextId(), VISITOR_ID, VISITOR_NAME, now(), ChatLog.Rating.UNRATED));
            }
            return this;
        }

        public DeskAgent leave() {
            synchronized (SupportDesk.class) {
                requireChat();
                agents.remove(participantId);
                publishAgents();
                put(new ChatMemberEvent(nextId(), participantId, name, now(), name + " meninggalkan chat"));
            }
            return this;
        }

        private void stopTyping() {
            Agent agent = agents.get(participantId);
            if (agent != null && agent.isTyping()) {
                agents.put(participantId, new Agent(name, avatarUri, false));
                publishAgents();
            }
        }
    }

    /**
     * A message left for when no agent was online.
     */
    public static final class OfflineMessage {

        private final String name;
        private final String email;
        private final String message;

        OfflineMessage(String name, String email, String message) {
            this.name = name;
            this.email = email;
            this.message = message;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return name + " <" + email + ">: " + message;
        }
    }
}

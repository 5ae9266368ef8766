package com.zopim.android.sdk.data;

import android.os.Handler;
import android.os.Looper;

import com.zopim.android.sdk.data.observers.AccountObserver;
import com.zopim.android.sdk.data.observers.AgentsObserver;
import com.zopim.android.sdk.data.observers.ChatItemsObserver;
import com.zopim.android.sdk.data.observers.ConnectionObserver;
import com.zopim.android.sdk.model.Account;
import com.zopim.android.sdk.model.Agent;
import com.zopim.android.sdk.model.Connection;
import com.zopim.android.sdk.model.items.RowItem;

import java.util.Collections;
import java.util.Map;
import java.util.Observable;
import java.util.TreeMap;

/**
 * Stand-in for the Zopim chat SDK's data source (the SDK is not served), as
 * ZopimChatApi.getDataSource() gives it: the chat log, the connection, the agents and the account,
 * each a path that observers are added to. The stand-in's SupportDesk publishes every change;
 * observers are told on the main thread, at once when the change is made there.
 */
public class DataSource {

    private final Path<TreeMap<String, RowItem>> chatLog = new Path<>(new TreeMap<>());
    private final Path<Connection> connection = new Path<>(new Connection(Connection.Status.DISCONNECTED));
    private final Path<Map<String, Agent>> agents = new Path<>(Collections.emptyMap());
    private final Path<Account> account = new Path<>(new Account(Account.Status.ONLINE));

    public Path<TreeMap<String, RowItem>> addChatLogObserver(ChatItemsObserver observer) {
        chatLog.addObserver(observer);
        return chatLog;
    }

    public void deleteChatLogObserver(ChatItemsObserver observer) {
        chatLog.deleteObserver(observer);
    }

    public Path<Connection> addConnectionObserver(ConnectionObserver observer) {
        connection.addObserver(observer);
        return connection;
    }

    public void deleteConnectionObserver(ConnectionObserver observer) {
        connection.deleteObserver(observer);
    }

    public Path<Map<String, Agent>> addAgentsObserver(AgentsObserver observer) {
        agents.addObserver(observer);
        return agents;
    }

    public void deleteAgentsObserver(AgentsObserver observer) {
        agents.deleteObserver(observer);
    }

    public Path<Account> addAccountObserver(AccountObserver observer) {
        account.addObserver(observer);
        return account;
    }

    public void deleteAccountObserver(AccountObserver observer) {
        account.deleteObserver(observer);
    }

    // ---- stand-in side, called by SupportDesk --------------------------------------------------

    public Path<TreeMap<String, RowItem>> chatLog() {
        return chatLog;
    }

    public Path<Connection> connection() {
        return connection;
    }

    public Path<Map<String, Agent>> agents() {
        return agents;
    }

    public Path<Account> account() {
        return account;
    }

    /**
     * Drops every observer (a test starting afresh).
     */
    public void deleteAllObservers() {
        chatLog.deleteObservers();
        connection.deleteObservers();
        agents.deleteObservers();
        account.deleteObservers();
    }

    /**
     * One kind of data with its observers. trigger() tells every observer the current value.
     */
    public static class Path<T> extends Observable {

        private volatile T data;

        Path(T data) {
            this.data = data;
        }

        public T get() {
            return data;
        }

        /**
         * Stand-in side: sets a new value (a snapshot the stand-in no longer changes) and tells
         * the observers.
         */
        public void publish(T data) {
            this.data = data;
            trigger();
        }

        public void trigger() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                tell();
            } else {
                new Handler(Looper.getMainLooper()).post(this::tell);
            }
        }

        private void tell() {
            setChanged();
            notifyObservers(data);
        }
    }
}

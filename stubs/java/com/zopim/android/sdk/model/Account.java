package com.zopim.android.sdk.model;

/**
 * Stand-in for the Zopim chat SDK's account state (the SDK is not served): whether any agent of
 * the account takes chats now; what an AccountObserver is told.
 */
public class Account {

    private final Status status;

    public Account(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public enum Status {
        ONLINE,
        OFFLINE
    }
}

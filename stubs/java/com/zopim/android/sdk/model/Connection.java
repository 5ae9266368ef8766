package com.zopim.android.sdk.model;

/**
 * Stand-in for the Zopim chat SDK's connection state (the SDK is not served): what a
 * ConnectionObserver is told.
 */
public class Connection {

    private final Status status;

    public Connection(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public enum Status {
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }
}

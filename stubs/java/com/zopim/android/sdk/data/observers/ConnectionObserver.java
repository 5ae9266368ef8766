package com.zopim.android.sdk.data.observers;

import com.zopim.android.sdk.model.Connection;

import java.util.Observable;
import java.util.Observer;

/**
 * Stand-in for the Zopim chat SDK's connection observer (the SDK is not served): told the state
 * of the chat connection whenever it changes.
 */
public abstract class ConnectionObserver implements Observer {

    protected abstract void update(Connection connection);

    @Override
    public final void update(Observable observable, Object data) {
        update((Connection) data);
    }
}

package com.zopim.android.sdk.data.observers;

import com.zopim.android.sdk.model.Account;

import java.util.Observable;
import java.util.Observer;

/**
 * Stand-in for the Zopim chat SDK's account observer (the SDK is not served): told whether agents
 * take chats (online) or not (offline).
 */
public abstract class AccountObserver implements Observer {

    protected abstract void update(Account account);

    @Override
    public final void update(Observable observable, Object data) {
        update((Account) data);
    }
}

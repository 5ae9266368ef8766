package com.zopim.android.sdk.data.observers;

import com.zopim.android.sdk.model.Agent;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Stand-in for the Zopim chat SDK's agents observer (the SDK is not served): told the agents in
 * the chat, by participant id, whenever one joins, leaves or starts or stops typing.
 */
public abstract class AgentsObserver implements Observer {

    protected abstract void update(Map<String, Agent> agents);

    @Override
    @SuppressWarnings("unchecked")
    public final void update(Observable observable, Object data) {
        update((Map<String, Agent>) data);
    }
}

package com.zopim.android.sdk.data.observers;

import android.content.Context;

import com.zopim.android.sdk.model.items.RowItem;

import java.util.Observable;
import java.util.Observer;
import java.util.TreeMap;

/**
 * Stand-in for the Zopim chat SDK's chat log observer (the SDK is not served). It is told the
 * whole chat log, keyed and ordered by row id, every time the log changes. Each observer gets a
 * copy of its own, since callers remove entries from the map they are given.
 */
public abstract class ChatItemsObserver implements Observer {

    /**
     * The data source already delivers on the main thread, so the context is not kept.
     */
    public ChatItemsObserver(Context context) {
    }

    protected abstract void updateChatItems(TreeMap<String, RowItem> treeMap);

    @Override
    @SuppressWarnings("unchecked")
    public final void update(Observable observable, Object data) {
        updateChatItems(new TreeMap<>((TreeMap<String, RowItem>) data));
    }
}

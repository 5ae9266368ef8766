package com.zopim.android.sdk.api;

import androidx.fragment.app.FragmentActivity;

import com.zopim.android.sdk.data.DataSource;
import com.zopim.android.sdk.standin.SupportDesk;

/**
 * Stand-in for the Zopim chat SDK's com.zopim.android.sdk.api.ZopimChatApi (the SDK is not
 * served): resuming the chat and the data source that observers are added to.
 */
public class ZopimChatApi {

    private static final DataSource DATA_SOURCE = new DataSource();

    public static ChatApi resume(FragmentActivity activity) {
        return SupportDesk.resumeChat();
    }

    public static DataSource getDataSource() {
        return DATA_SOURCE;
    }
}

package com.zopim.android.sdk.api;

import androidx.fragment.app.FragmentActivity;

import com.zopim.android.sdk.standin.SupportDesk;

/**
 * Stand-in for the Zopim chat SDK's com.zopim.android.sdk.api.ZopimChat (the SDK is not served):
 * the session configuration that builds the visitor's chat, here a chat kept by SupportDesk.
 */
public class ZopimChat {

    public static class SessionConfig {

        private boolean fileSending;

        public SessionConfig fileSending(boolean enabled) {
            this.fileSending = enabled;
            return this;
        }

        /**
         * Gives the chat going on, or starts a new one (with an empty chat log) when there is none
         * or the last one has ended.
         */
        public ChatApi build(FragmentActivity activity) {
            return SupportDesk.startChat(fileSending);
        }
    }
}

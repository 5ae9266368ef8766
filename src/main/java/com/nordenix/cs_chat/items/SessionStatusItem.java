package com.nordenix.cs_chat.items;

import com.nordenix.cs_chat.model.ZSessionStatus;

/**
 * Session status row of a past session in the chat history; the most recent one is marked as the
 * last session, and its status line is drawn with dividers.
 */
public class SessionStatusItem extends ZSessionStatus {

    private boolean lastSession;

    /**
     * message and date go to ZSessionStatus. lastSession is fixed here, and nothing in this class
     * changes it later.
     */
    public SessionStatusItem(String message, Long date, boolean lastSession) {
        super(message, date);
        this.lastSession = lastSession;
    }

    public boolean isLastSession() {
        return lastSession;
    }
}

package com.zopim.android.sdk.model.items;

/**
 * Stand-in for the Zopim chat SDK's agent question-with-options row (the SDK is not served). It
 * is disabled once the visitor has written after it.
 */
public class AgentOptions extends AgentItem {

    private final String message;
    private final String[] options;
    private final boolean disabled;

    public AgentOptions(String id, String participantId, String displayName, Long timestamp, String avatarUri,
                        String message, String[] options, boolean disabled) {
        super(id, participantId, displayName, timestamp, avatarUri);
        this.message = message;
        this.options = options;
        this.disabled = disabled;
    }

    public String getMessage() {
        return message;
    }

    public String[] getOptions() {
        return options;
    }

    public boolean isDisabled() {
        return disabled;
    }
}

/*
 * Holds the fields every chat row shares (id, type, participant, display name and timestamp), and
 * gives each row kind one way to be filled, copied and compared. wrapItem picks the row subclass
 * from the SDK row's class. That subclass's constructor fixes the type, and its update method for
 * the SDK row copies the shared fields through updateFromRowItem before adding its own. The
 * self-bound T lets update take only another row of the same subclass. Subclasses extend update,
 * hashCode and equals by calling the base version before handling their own fields.
 */
package com.nordenix.cs_chat.items;

import com.google.gson.annotations.SerializedName;
import com.nordenix.cs_chat.model.ZAgentAttachment;
import com.nordenix.cs_chat.model.ZAgentMessage;
import com.nordenix.cs_chat.model.ZAgentOptions;
import com.nordenix.cs_chat.model.ZChatEvent;
import com.nordenix.cs_chat.model.ZChatMemberEvent;
import com.nordenix.cs_chat.model.ZChatRating;
import com.nordenix.cs_chat.model.ZVisitorAttachment;
import com.nordenix.cs_chat.model.ZVisitorMessage;
import com.zopim.android.sdk.model.items.AgentAttachment;
import com.zopim.android.sdk.model.items.AgentMessage;
import com.zopim.android.sdk.model.items.AgentOptions;
import com.zopim.android.sdk.model.items.ChatEvent;
import com.zopim.android.sdk.model.items.ChatMemberEvent;
import com.zopim.android.sdk.model.items.ChatRating;
import com.zopim.android.sdk.model.items.RowItem;
import com.zopim.android.sdk.model.items.VisitorAttachment;
import com.zopim.android.sdk.model.items.VisitorMessage;

/**
 * Base of every row in the chat log: the rows that come from the Zendesk chat log (turned into
 * ours by wrapItem) and are synced to the backend, and the rows the chat screen adds itself. The
 * type is stored as message_type, which the deserializers use to pick the row class.
 */
public abstract class ChatRowItem<T extends ChatRowItem<T>> {

    /**
     * Key of the row. Rows the screen adds itself get a fixed id from their constructor, for
     * example "offline_message" or "chat_history_limit".
     */
    @SerializedName("id")
    private String id;

    /**
     * Set by the subclass constructor and kept by updateFromRowItem. Apart from deserialization,
     * only update(T) and setType change it afterwards.
     */
    @SerializedName("message_type")
    private Type type;

    @SerializedName("participant_id")
    private String participantId;

    @SerializedName("display_name")
    private String displayName;

    /**
     * Boxed so a row can have no timestamp; equals and hashCode treat null as a value of its own.
     */
    @SerializedName("timestamp")
    private Long timestamp;

    /**
     * Turns a Zendesk chat log row into a chat row; null for a null row or one of a kind the chat
     * does not show.
     */
    public static ChatRowItem wrapItem(RowItem item) {
        // The first matching check decides the row class. Each branch builds a fresh row and fills
        // it from the SDK row, so a VisitorMessage becomes a ZVisitorMessage of type
        // VISITOR_MESSAGE.
        if (item instanceof VisitorMessage) {
            ZVisitorMessage zVisitorMessage = new ZVisitorMessage();
            zVisitorMessage.updateVisitorMessage((VisitorMessage) item);
            return zVisitorMessage;
        } else if (item instanceof VisitorAttachment) {
            ZVisitorAttachment zVisitorAttachment = new ZVisitorAttachment();
            zVisitorAttachment.updateVisitorAttachment((VisitorAttachment) item);
            return zVisitorAttachment;
        } else if (item instanceof AgentMessage) {
            ZAgentMessage zAgentMessage = new ZAgentMessage();
            zAgentMessage.updateAgentMessage((AgentMessage) item);
            return zAgentMessage;
        } else if (item instanceof AgentOptions) {
            ZAgentOptions zAgentOptions = new ZAgentOptions();
            zAgentOptions.updateAgentOptions((AgentOptions) item);
            return zAgentOptions;
        } else if (item instanceof AgentAttachment) {
            ZAgentAttachment zAgentAttachment = new ZAgentAttachment();
            zAgentAttachment.updateAgentAttachment((AgentAttachment) item);
            return zAgentAttachment;
        } else if (item instanceof ChatEvent) {
            ZChatEvent zChatEvent = new ZChatEvent();
            zChatEvent.updateChatEvent((ChatEvent) item);
            return zChatEvent;
        } else if (item instanceof ChatMemberEvent) {
            ZChatMemberEvent zChatMemberEvent = new ZChatMemberEvent();
            zChatMemberEvent.updateChatMemberEvent((ChatMemberEvent) item);
            return zChatMemberEvent;
        } else if (item instanceof ChatRating) {
            ZChatRating zChatRating = new ZChatRating();
            zChatRating.updateChatRating((ChatRating) item);
            return zChatRating;
        }
        // Reached for a null item, because instanceof is false for null, and for any SDK row class
        // not listed above; callers must handle null.
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getParticipantId() {
        return participantId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Copies the base fields of a Zendesk row; the type stays the one the subclass set.
     */
    public void updateFromRowItem(RowItem rowItem) {
        // Every field except type is overwritten, with null where the SDK row has no value.
        id = rowItem.getId();
        participantId = rowItem.getParticipantId();
        displayName = rowItem.getDisplayName();
        timestamp = rowItem.getTimestamp();
    }

    /**
     * Copies all five base fields, type included, from another row of the same subclass. Subclass
     * overrides call this first and then copy their own fields.
     */
    public void update(T item) {
        id = item.getId();
        type = item.getType();
        participantId = item.getParticipantId();
        displayName = item.getDisplayName();
        timestamp = item.getTimestamp();
    }

    @Override
    public int hashCode() {
        // Null fields count as 0 and each step multiplies by 31. With only id "a" set (hash 97),
        // the result is 97 * 31^4 = 89,581,537. The type adds its enum hashCode, which is
        // identity-based and differs between runs, so the value only means something within one
        // process.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (participantId != null ? participantId.hashCode() : 0);
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Accepts any row class. Rows of different subclasses normally fail the type check below,
        // because each constructor sets its own type.
        if (!(o instanceof ChatRowItem)) return false;

        ChatRowItem<?> that = (ChatRowItem<?>) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        // Enum constants are singletons, so == compares the types, null included.
        if (type != that.type) return false;
        if (participantId != null ? !participantId.equals(that.participantId) : that.participantId != null) return false;
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null) return false;
        return !(timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null);
    }

    @Override
    public String toString() {
        // Starts with a space so subclasses can put their own fields in front of it.
        return " id:" + id + " type:" + type + " participant:" + participantId + " name:" + displayName + " ts:" + timestamp;
    }

    /**
     * Row types; the value is the adapter's view type.
     */
    public enum Type {
        /**
         * Each value equals the constant's position, but getType searches instead of indexing, so
         * it does not depend on that.
         */
        VISITOR_MESSAGE(0),
        VISITOR_ATTACHMENT(1),
        AGENT_MESSAGE(2),
        AGENT_OPTIONS(3),
        AGENT_ATTACHMENT(4),
        CHAT_EVENT(5),
        MEMBER_EVENT(6),
        PROGRESS(7),
        SESSION_STATUS(8),
        SESSION_DATE(9),
        OFFLINE_MESSAGE(10),
        CHAT_HISTORY_LIMIT(11),
        CHAT_RATING(12),
        UNKNOWN(13);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * The type of a view type; UNKNOWN for a value no type has.
         */
        public static Type getType(int value) {
            // Linear scan over all 14 constants: 7 gives PROGRESS, while -1 or 42 fall through to
            // UNKNOWN.
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}

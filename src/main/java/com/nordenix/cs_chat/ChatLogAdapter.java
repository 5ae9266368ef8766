/*
 * Feeds a RecyclerView with chat rows of many kinds: getItemViewType maps each ChatRowItem to its
 * type value, onCreateViewHolder inflates the matching layout and holder and wires its callbacks,
 * and onBindViewHolder hands the row to the holder. The items list is shared with the caller, and
 * getItems returns it as is. It is changed in place by apend, prepend, clear, remove and update,
 * and only remove and update notify the RecyclerView themselves. Taps on rows go to the chat
 * service set through setZendeskChatService, or to listeners taken from the context. Session dates
 * are tracked in a separate list for hasDate checks.
 */
package com.nordenix.cs_chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.nordenix.R;
import com.nordenix.cs_chat.items.ChatRowItem;
import com.nordenix.cs_chat.model.ZAgentOptions;
import com.nordenix.cs_chat.model.ZProgress;
import com.nordenix.cs_chat.model.ZSessionDate;
import com.nordenix.cs_chat.model.ZVisitorAttachment;
import com.nordenix.cs_chat.model.ZVisitorMessage;
import com.nordenix.cs_chat.viewholder.AgentAttachmentHolder;
import com.nordenix.cs_chat.viewholder.AgentMessageHolder;
import com.nordenix.cs_chat.viewholder.AgentOptionsHolder;
import com.nordenix.cs_chat.viewholder.ChatEventHolder;
import com.nordenix.cs_chat.viewholder.ChatHistoryLimitViewHolder;
import com.nordenix.cs_chat.viewholder.ChatMemberEventHolder;
import com.nordenix.cs_chat.viewholder.ChatRatingHolder;
import com.nordenix.cs_chat.viewholder.ChatStatusViewHolder;
import com.nordenix.cs_chat.viewholder.OfflineMessageHolder;
import com.nordenix.cs_chat.viewholder.ProgressViewHolder;
import com.nordenix.cs_chat.viewholder.SessionDateViewHolder;
import com.nordenix.cs_chat.viewholder.UnknownTypeHolder;
import com.nordenix.cs_chat.viewholder.VisitorAttachmentHolder;
import com.nordenix.cs_chat.viewholder.VisitorMessageHolder;
import com.nordenix.cs_chat.viewholder.base.ViewBinder;
import com.nordenix.cs_chat.viewholder.base.VisitorHolder;

import com.zendesk.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Adapter displaying different types of {@link ChatRowItem}
 */
public class ChatLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ChatLogAdapter";

    /**
     * Held by apend, clear and prepend while they change items.
     */
    private final Object mLock = new Object();
    /**
     * The constructor replaces this with the caller's list, kept by reference, so caller and
     * adapter share one list; it must be mutable for apend, prepend, clear, remove and update to
     * work.
     */
    private List<ChatRowItem> items = Collections.emptyList();
    /**
     * Null until setZendeskChatService is called; every callback that sends through it checks for
     * null first, so taps before then send nothing.
     */
    private ZendeskChatService zendeskChatService;
    private OfflineMessageHolder.OnLeaveMessageClickListener onLeaveMessageClickListener;
    private Context context;
    private ZProgress.OnLoadHistoryListener onLoadHistoryListener;
    private OnAttachmentClickListener onAttachmentClickListener;
    /**
     * Filled by addDate; hasDate looks entries up with equals.
     */
    private ArrayList<ZSessionDate> datesList = new ArrayList<>();

    ChatLogAdapter(Context context, List<ChatRowItem> items,
                   ZProgress.OnLoadHistoryListener onLoadHistoryListener,
                   OfflineMessageHolder.OnLeaveMessageClickListener onLeaveMessageClickListener) {
        this.items = items;
        this.context = context;
        // The listeners are obtained by casting the context, so the context must implement
        // ZProgress.OnLoadHistoryListener, OfflineMessageHolder.OnLeaveMessageClickListener and
        // OnAttachmentClickListener, or construction throws ClassCastException.
        this.onLoadHistoryListener = (ZProgress.OnLoadHistoryListener) context;
        this.onLeaveMessageClickListener = (OfflineMessageHolder.OnLeaveMessageClickListener) context;
        this.onAttachmentClickListener = (OnAttachmentClickListener) context;
    }

    /**
     * Safely retrieve a {@link ChatRowItem}
     *
     * @param position position
     * @return nullable {@link ChatRowItem}
     */
    private ChatRowItem getItem(int position) {
        // Returns null rather than throwing for a null list or an out-of-range position, e.g.
        // RecyclerView.NO_POSITION (-1) from a detached holder, so callers need only an instanceof
        // check.
        return items != null
                && position >= 0
                && position < items.size()
                ? items.get(position)
                : null;
    }

    /**
     * Synchronized on the adapter instance, not on mLock.
     */
    public synchronized void addDate(ZSessionDate zSessionDate) {
        datesList.add(zSessionDate);
    }

    /**
     * Appends an {@link ChatRowItem} to the end of the list
     *
     * @param rowItem the row item to append
     */
    public void apend(ChatRowItem rowItem) {
        synchronized (mLock) {
            items.add(rowItem);
        }
    }

    /**
     * Clears the adapter items
     */
    public void clear() {
        synchronized (mLock) {
            items.clear();
        }
    }

    /**
     * Reads items directly, so unlike getItem it needs the list to be non-null.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null
                && position >= 0
                && position < items.size()) {
            ChatRowItem rowItem = items.get(position);
            // A null row or an UNKNOWN type is logged and mapped to UNKNOWN, which
            // onCreateViewHolder turns into an empty UnknownTypeHolder.
            if (rowItem == null || rowItem.getType() == ChatRowItem.Type.UNKNOWN) {
                Logger.w(TAG, "Unknown row item of %s type may cause issues down the line", rowItem);
                return ChatRowItem.Type.UNKNOWN.getValue();
            }
            return rowItem.getType().getValue();
        }
        // Out-of-range positions map to UNKNOWN as well.
        return ChatRowItem.Type.UNKNOWN.getValue();
    }

    /**
     * Returns the live list, not a copy; changes made through it bypass mLock and send no
     * notifications.
     */
    public List<ChatRowItem> getItems() {
        return items;
    }

    public boolean hasDate(ZSessionDate zSessionDate) {
        return datesList.contains(zSessionDate);
    }

    /**
     * Determines if the Adapter is empty
     *
     * @return true if empty, false otherwise
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // May be null; the instanceof tests below are false for null, but ViewBinder holders still
        // receive it in bind.
        final ChatRowItem chatRowItem = getItem(position);
        if (holder instanceof AgentOptionsHolder && chatRowItem instanceof ZAgentOptions) {
            AgentOptionsHolder agentOptionsHolder = (AgentOptionsHolder) holder;
            ZAgentOptions opts = (ZAgentOptions) chatRowItem;
            // Holders are recycled, so option views left over from an earlier row are removed
            // before new ones are added.
            agentOptionsHolder.optionsContainer.removeAllViews();

            if (opts.getOptions() != null && opts.getOptions().length > 0) {
                LayoutInflater li = LayoutInflater.from(this.context);
                // With two or more options, one agent-option view is inflated per option, e.g.
                // three options give three views; a single option gets one visitor-option view
                // instead. Inflating happens before bind, so the container already holds these
                // views when bind runs.
                if (opts.getOptions().length > 1) {
                    for (int i = 0; i < opts.getOptions().length; i++) {
                        li.inflate(R.layout.questinnaire_agent_option, agentOptionsHolder.optionsContainer);
                    }
                } else {
                    li.inflate(R.layout.questinnaire_visitor_option, agentOptionsHolder.optionsContainer);
                }
            }
        }
        if (holder instanceof ViewBinder) {
            ((ViewBinder) holder).bind(chatRowItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Turns the int from getItemViewType back into an enum constant.
        final ChatRowItem.Type type = ChatRowItem.Type.getType(viewType);
        switch (type) {
            case VISITOR_MESSAGE: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_visitor_message, parent, false);
                VisitorMessageHolder holder = new VisitorMessageHolder(view);
                // A tap on a failed visitor message resends it by id; the row is looked up by
                // adapter position at tap time, so it matches the row's current place in the list.
                holder.setClickListener(new VisitorHolder.OnClickListener() {
                    @Override
                    public void onFailedClick(int adapterPosition) {
                        final ChatRowItem chatRowItem = getItem(adapterPosition);
                        if (chatRowItem instanceof ZVisitorMessage
                                && zendeskChatService != null) {
                            zendeskChatService.chat().send(chatRowItem.getId());
                        }
                    }

                    @Override
                    public void onSuccessClicked(String url) {

                    }
                });
                return holder;
            }
            case VISITOR_ATTACHMENT: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_visitor_attachment, parent, false);
                VisitorAttachmentHolder holder = new VisitorAttachmentHolder(view);
                // A tap on a failed attachment resends its file; a tap on a sent one passes its
                // url to the attachment listener.
                holder.setClickListener(new VisitorHolder.OnClickListener() {
                    @Override
                    public void onFailedClick(int adapterPosition) {
                        final ChatRowItem chatRowItem = getItem(adapterPosition);
                        if (chatRowItem instanceof ZVisitorAttachment
                                && zendeskChatService != null) {
                            zendeskChatService.chat().send(((ZVisitorAttachment) chatRowItem).getFile());
                        }
                    }

                    @Override
                    public void onSuccessClicked(String url) {
                        if (onAttachmentClickListener != null) {
                            onAttachmentClickListener.onAttachmentClicked(url);
                        }
                    }
                });
                return holder;
            }
            case AGENT_MESSAGE: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_agent_message, parent, false);
                return new AgentMessageHolder(view);
            }
            case AGENT_OPTIONS: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_agent_options, parent, false);
                AgentOptionsHolder holder = new AgentOptionsHolder(view);
                // The chosen option is sent as a chat message.
                holder.setClickListener(option -> {
                    if (zendeskChatService != null) {
                        zendeskChatService.chat().send(option);
                    }
                });
                return holder;
            }
            case AGENT_ATTACHMENT: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_agent_attachment, parent, false);
                AgentAttachmentHolder holder = new AgentAttachmentHolder(view);
                holder.setOnClickListener(imageUrl -> {
                    if (onAttachmentClickListener != null) {
                        onAttachmentClickListener.onAttachmentClicked(imageUrl);
                    }
                });
                return holder;
            }
            // Reuses the agent message layout, bound by an event holder.
            case CHAT_EVENT: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_agent_message, parent, false);
                return new ChatEventHolder(view);
            }
            case MEMBER_EVENT: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_member_event, parent, false);
                return new ChatMemberEventHolder(view);
            }
            case PROGRESS: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_progress_bar, parent, false);
                return new ProgressViewHolder(view, onLoadHistoryListener);
            }
            case SESSION_STATUS: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_session_status, parent, false);
                return new ChatStatusViewHolder(view);
            }
            case SESSION_DATE: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_session_date, parent, false);
                return new SessionDateViewHolder(view);
            }
            case OFFLINE_MESSAGE: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_offline_message, parent, false);
                return new OfflineMessageHolder(view, onLeaveMessageClickListener);
            }
            case CHAT_HISTORY_LIMIT: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_history_limit, parent, false);
                return new ChatHistoryLimitViewHolder(view);
            }
            case CHAT_RATING: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_rating, parent, false);
                ChatRatingHolder holder = new ChatRatingHolder(view);
                // A rating is sent to the service and also stored as a string on the chat session;
                // both steps are skipped when no service is set.
                holder.setChatRatingListener(rating -> {
                    if (zendeskChatService != null) {
                        zendeskChatService.chat().sendChatRating(rating);
                        zendeskChatService.getChatSession().setChatRating(rating.toString());
                    }
                });
                return holder;
            }
            default: {
                Logger.w(TAG, String.format(
                        Locale.US,
                        "Unexpected %s item type during ViewHolder creation. " +
                                "Creating UnknownTypeHolder instead or NullPointerException might occur.",
                        type));
                // A bare View keeps the RecyclerView working for unexpected types instead of
                // returning null.
                return new UnknownTypeHolder(new View(parent.getContext()));
            }
        }
    }

    /**
     * Inserts at index 0 without notifying; the caller must notify the RecyclerView.
     */
    public void prepend(ChatRowItem item) {
        synchronized (mLock) {
            items.add(0, item);
        }
    }

    /**
     * notifyItemRemoved runs only after a successful removal; an unmodifiable list or a bad
     * position is logged and leaves both the list and the view unchanged.
     */
    public void remove(int position) {
        try {
            items.remove(position);
            notifyItemRemoved(position);
        } catch (UnsupportedOperationException e) {
            Logger.i(TAG, "Can not remove an item from the adapter.", e);
        } catch (IndexOutOfBoundsException e) {
            Logger.i(TAG, "Can not remove item. Item does not exist.", e);
        }
    }

    void setZendeskChatService(ZendeskChatService zendeskChatService) {
        this.zendeskChatService = zendeskChatService;
    }

    public void update(List<ChatRowItem> newItems) {
        // The diff is computed before items is cleared, because the callback's old list is this
        // same object; computing it afterwards would compare newItems with a copy of itself. For
        // example, old [A,B] and new [A,C] give a removal of B and an insertion of C, dispatched
        // once items holds [A,C].
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ChatLogDiffCallBack(newItems, items));
        items.clear();
        items.addAll(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Implemented by the context passed to the constructor; receives the url of a tapped visitor
     * or agent attachment.
     */
    public interface OnAttachmentClickListener {

        /**
         * On attachment clicked
         *
         * @param url url of attachment
         */
        void onAttachmentClicked(String url);
    }
}

/*
 * Binds a SupportChatActivity's view fields to views found under a source view and forwards clicks
 * on the start-chat, attachment and send buttons, plus text changes in the message input, to the
 * activity's handler methods. The constructor does all lookups and listener registration once, and
 * unbind undoes them. The four views that carry listeners, and the text watcher, are kept in this
 * object so unbind can detach them even after the activity's own fields are nulled. Call unbind at
 * most once per binding, because a second call throws.
 */
package com.nordenix.cs_chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.nordenix.R;
import com.nordenix.views.activities.BaseActivity_ViewBinding;

public class SupportChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks the binding as already
   * cleared.
   */
  private SupportChatActivity target;

  /**
   * Held separately from target.buttonStartChat because unbind nulls the activity fields before it
   * removes listeners.
   */
  private View startChatView;

  private View attachmentView;

  /**
   * The same watcher instance must be passed to removeTextChangedListener in unbind, or the
   * listener would stay attached.
   */
  private TextWatcher inputMessageTextWatcher;

  private View inputMessageView;

  private View sendView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * before this runs.
   */
  public SupportChatActivity_ViewBinding(SupportChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportChatActivity_ViewBinding(final SupportChatActivity target, View source) {
    // The base binding binds the inherited fields first, and unbind releases them last through
    // super.unbind.
    super(target, source);

    this.target = target;

    target.rvChatLog = Utils.findRequiredViewAsType(source, R.id.rv_chat_log, "field 'rvChatLog'", RecyclerView.class);
    View view;
    // One required lookup serves both the field and its click handler; the description string
    // names both so a missing view is reported against each.
    view = Utils.findRequiredView(source, R.id.button_start_chat, "field 'buttonStartChat' and method 'onStartChatClick'");
    target.buttonStartChat = Utils.castView(view, R.id.button_start_chat, "field 'buttonStartChat'", Button.class);
    startChatView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so
    // onStartChatClick is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartChatClick();
      }
    });
    target.layoutStartChatButton = Utils.findRequiredViewAsType(source, R.id.layout_start_chat_button, "field 'layoutStartChatButton'", FrameLayout.class);
    target.layoutInputMessage = Utils.findRequiredViewAsType(source, R.id.layout_input_message, "field 'layoutInputMessage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.button_attachment, "field 'buttonAttachment' and method 'onAttachmentClick'");
    target.buttonAttachment = Utils.castView(view, R.id.button_attachment, "field 'buttonAttachment'", ImageButton.class);
    attachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAttachmentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_message, "field 'inputMessage' and method 'onMessageTextChange'");
    target.inputMessage = Utils.castView(view, R.id.input_message, "field 'inputMessage'", EditText.class);
    inputMessageView = view;
    // Only onTextChanged is forwarded, with its arguments unchanged; the before and after
    // callbacks do nothing.
    inputMessageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onMessageTextChange(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(inputMessageTextWatcher);
    view = Utils.findRequiredView(source, R.id.button_send, "field 'buttonSend' and method 'onSendClick'");
    target.buttonSend = Utils.castView(view, R.id.button_send, "field 'buttonSend'", ImageButton.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendClick();
      }
    });
    target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'layoutFooter'", FrameLayout.class);
    target.txtCustomerDetail = Utils.findRequiredViewAsType(source, R.id.txt_customer_detail, "field 'txtCustomerDetail'", TextView.class);
    target.colorConnectionStatus = Utils.findRequiredViewAsType(source, R.id.color_connection_status, "field 'colorConnectionStatus'", MaterialCardView.class);
    target.txtConnectionStatus = Utils.findRequiredViewAsType(source, R.id.txt_connection_status, "field 'txtConnectionStatus'", TextView.class);
    target.txtTypingIndicator = Utils.findRequiredViewAsType(source, R.id.txt_typing_indicator, "field 'txtTypingIndicator'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    // The shadows are bound as plain View, so no cast is needed.
    target.topShadow = Utils.findRequiredView(source, R.id.top_shadow, "field 'topShadow'");
    target.bottomShadow = Utils.findRequiredView(source, R.id.bottom_shadow, "field 'bottomShadow'");
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.layoutProgressBar = Utils.findRequiredViewAsType(source, R.id.layout_progress_bar, "field 'layoutProgressBar'", FrameLayout.class);
    target.createSessionProgress = Utils.findRequiredViewAsType(source, R.id.create_session_progress, "field 'createSessionProgress'", ProgressBar.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.layout_empty_state, "field 'emptyState'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SupportChatActivity target = this.target;
    // Fails fast on a repeated unbind rather than hitting a null pointer on the listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChatLog = null;
    target.buttonStartChat = null;
    target.layoutStartChatButton = null;
    target.layoutInputMessage = null;
    target.buttonAttachment = null;
    target.inputMessage = null;
    target.buttonSend = null;
    target.layoutFooter = null;
    target.txtCustomerDetail = null;
    target.colorConnectionStatus = null;
    target.txtConnectionStatus = null;
    target.txtTypingIndicator = null;
    target.layoutHeader = null;
    target.topShadow = null;
    target.bottomShadow = null;
    target.constraintLayout = null;
    target.layoutProgressBar = null;
    target.createSessionProgress = null;
    target.emptyState = null;

    // Listeners are removed through the views stored here, since the matching target fields were
    // nulled just above.
    startChatView.setOnClickListener(null);
    startChatView = null;
    attachmentView.setOnClickListener(null);
    attachmentView = null;
    ((TextView) inputMessageView).removeTextChangedListener(inputMessageTextWatcher);
    inputMessageTextWatcher = null;
    inputMessageView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    // Runs after this class's cleanup, so the base fields are released last, in the reverse of the
    // order they were bound.
    super.unbind();
  }
}

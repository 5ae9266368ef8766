/*
 * Shows a rotating series of styled messages in a TextSwitcher, one at a time, with a fade between
 * them. Callers set the list with setMessages and then call updateSwitcher, which restarts from
 * the first message. A posted runnable reposts itself every elapseTime for as long as there is
 * more than one message. The layout hides itself when the list is empty and drops pending switches
 * while detached. stopSwitcher clears the list and hides the layout.
 */
package com.nordenix.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.nordenix.R;

import java.util.ArrayList;
import java.util.List;

public class InfoViewerLayout extends FrameLayout {
    private static final long MESSAGE_SWITCH_DURATION = 5000;
    /**
     * Fade length in milliseconds. The incoming text also waits this long, so it appears only
     * after the outgoing text has faded out.
     */
    private static final long ANIM_DURATION = 1000;
    private final Handler handler = new Handler();

    private List<Spanned> messages = new ArrayList<>();
    /**
     * -1 means nothing has been shown since the last updateSwitcher, so the next run shows index 0
     * without animation.
     */
    private int currentMessageIndex = -1;
    /**
     * -1 marks "no colour set" and is checked in updateSwitcher before the colour is applied.
     */
    private int backgrounColor = -1;
    private long elapseTime = MESSAGE_SWITCH_DURATION;

    private boolean isStarted = false;

    TextSwitcher txtSwitcher;

    View parentView;

    private Runnable messageSwitcherRunnable = new Runnable() {
        @Override
        public void run() {
            // With no messages the layout hides itself and the cycle ends without being
            // rescheduled.
            if (messages.isEmpty()) {
                setVisibility(GONE);
                return;
            } else {
                setVisibility(VISIBLE);
            }

            // isStarted becomes true only here, once a posted run has found messages.
            isStarted = true;
            if (currentMessageIndex == -1) {
                // setCurrentText changes the text without animation, so the first message appears
                // at once.
                txtSwitcher.setCurrentText(messages.get(0));
                currentMessageIndex = 0;
            } else {
                // The index wraps modulo the list size, so three messages show in the order 0, 1,
                // 2, 0.
                txtSwitcher.setText(messages.get((currentMessageIndex + 1) % messages.size()));
                currentMessageIndex = (currentMessageIndex + 1) % messages.size();
            }
            // A single message stays on screen; the runnable is not posted again.
            if (messages.size() > 1) {
                // more than 1 message, run message switching
                handler.postDelayed(this, elapseTime);
            }
        }
    };

    public InfoViewerLayout(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public InfoViewerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public InfoViewerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(final Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoViewerLayout, defStyle, 0);
        // Integer.MIN_VALUE marks a missing attribute, and in that case the factory keeps the
        // default text colour.
        int textColor = typedArray.getColor(R.styleable.InfoViewerLayout_ivl_textColor, Integer.MIN_VALUE);
        typedArray.recycle();

        parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_info_viewer, null);
        // Binding must come before setFactory, which needs the txtSwitcher field filled here.
        ButterKnife.bind(this, parentView);
        this.addView(parentView);

        // Each TextView the switcher creates gets the Lato font and, if one was given, the text
        // colour.
        txtSwitcher.setFactory(() -> {
            TextView myText = new TextView(getContext());
            myText.setGravity(Gravity.CENTER_VERTICAL);
            if (textColor != Integer.MIN_VALUE) {
                myText.setTextColor(textColor);
            }
            myText.setTypeface(ResourcesCompat.getFont(context, R.font.lato));
            return myText;
        });

        Animation in = new AlphaAnimation(0, 1);
        in.setInterpolator(new DecelerateInterpolator());
        in.setStartOffset(ANIM_DURATION);
        in.setDuration(ANIM_DURATION);

        Animation out = new AlphaAnimation(1, 0);
        out.setInterpolator(new AccelerateInterpolator());
        out.setDuration(ANIM_DURATION);

        txtSwitcher.setInAnimation(in);
        txtSwitcher.setOutAnimation(out);

        // This runs during construction, while messages is still empty, so the first run hides the
        // layout.
        startSwitcher();
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void setBackgrounColor(int backgrounColor) {
        this.backgrounColor = backgrounColor;
    }

    public void setElapseTime(long elapseTime) {
        // Zero is ignored and the previous delay is kept.
        if (elapseTime == 0) {
            return;
        }

        this.elapseTime = elapseTime;
    }

    /**
     * The list reference is stored as given. Nothing changes on screen until updateSwitcher runs.
     */
    public void setMessages(List<Spanned> messages) {
        this.messages = messages;
    }

    public void startSwitcher() {
        // Until a run has found messages, each call still goes through to updateSwitcher and
        // reposts the runnable.
        if (isStarted) {
            return;
        }

        updateSwitcher();
    }

    public void stopSwitcher() {
        isStarted = false;
        // The list is replaced with an empty one, so a run that is already pending hides the
        // layout and stops.
        messages = new ArrayList<>();
        setVisibility(GONE);
    }

    public void updateSwitcher() {
        currentMessageIndex = -1;
        if (backgrounColor != -1) {
            parentView.setBackgroundColor(backgrounColor);
        }

        // Removing first leaves at most one pending runnable, so repeated updates do not speed up
        // switching.
        handler.removeCallbacks(messageSwitcherRunnable);
        handler.post(messageSwitcherRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rotation resumes after a full delay, and only when there is more than one message to
        // rotate.
        if (isStarted && messages.size() > 1) {
            handler.removeCallbacks(messageSwitcherRunnable);
            handler.postDelayed(messageSwitcherRunnable, elapseTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(messageSwitcherRunnable);
        super.onDetachedFromWindow();
    }
}

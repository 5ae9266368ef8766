/*
 * Reports whether the soft keyboard is open by watching layout passes on the activity's content
 * view. Each pass compares the visible window height with the root view's height. If the hidden
 * part exceeds a quarter of the root height it emits OPEN, otherwise CLOSED. The stream skips its
 * first value and drops repeats, and disposing it removes the listener.
 */
package com.nordenix.customs;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class KeyboardStatusHelper {
    /**
     * This starts at 0, so the first layout pass always counts as a change. The field is shared by
     * every subscription to this helper.
     */
    private int usableHeightPrevious;
    private final View mChildOfContent;


    public enum KeyboardStatus {OPEN, CLOSED}

    public KeyboardStatusHelper(Activity activityRootView) {
        // The activity must already have its content view set, because the first child of
        // android.R.id.content is taken here.
        FrameLayout content = activityRootView.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);  // Height of the visible window area.
    }

    public Observable<KeyboardStatus> status() {
        // The value from the first height change is dropped by skip(1), and distinctUntilChanged
        // then passes only real switches between OPEN and CLOSED.
        return Observable.create((ObservableOnSubscribe<KeyboardStatus>) emitter -> {
            ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
                int usableHeightNow = computeUsableHeight();
                // Layout passes with an unchanged visible height emit nothing.
                if (usableHeightNow != usableHeightPrevious) {
                    int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
                    int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                    // Example: with a root height of 2000 px and a visible height of 1200 px, the
                    // difference of 800 exceeds 500, so OPEN is emitted.
                    if (heightDifference > (usableHeightSansKeyboard / 4)) {
                        emitter.onNext(KeyboardStatus.OPEN);
                    } else {
                        emitter.onNext(KeyboardStatus.CLOSED);
                    }
                    mChildOfContent.requestLayout();
                    usableHeightPrevious = usableHeightNow;
                }
            };
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            emitter.setCancellable(() -> mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener));
        }).skip(1L).distinctUntilChanged();
    }
}

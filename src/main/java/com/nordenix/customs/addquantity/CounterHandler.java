/*
 * Counts up and down in response to taps and long presses on two views and reports each change to
 * a CounterListener. Builder collects the views, range, step, delay and cycling flag. The
 * constructor puts listeners on both views and announces the start number through both callbacks.
 * A long press sets autoIncrement or autoDecrement and starts counterRunnable, which reposts
 * itself every counterDelay milliseconds until the finger lifts or a bound is reached without
 * cycling. reset changes the count from outside and fires a callback only when asked.
 */
package com.nordenix.customs.addquantity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class CounterHandler {

    public interface CounterListener {
        void onDecrement(View view, long number);

        void onIncrement(View view, long number);
    }

    public static final class Builder {
        private View incrementalView;
        private View decrementalView;
        private CounterListener listener;
        /**
         * -1 means no bound on that side, so -1 itself cannot serve as a limit.
         */
        private long minRange = -1;
        private long maxRange = -1;
        private long startNumber = 0;
        private long counterStep = 1;
        private int counterDelay = 50;
        private boolean isCycle;


        public Builder() {
        }

        public CounterHandler build() {
            return new CounterHandler(this);
        }

        public Builder counterDelay(int counterDelay) {
            this.counterDelay = counterDelay;
            return this;
        }

        public Builder counterStep(long counterStep) {
            this.counterStep = counterStep;
            return this;
        }

        public Builder decrementalView(View decrementalView) {
            this.decrementalView = decrementalView;
            return this;
        }

        public Builder incrementalView(View incrementalView) {
            this.incrementalView = incrementalView;
            return this;
        }

        public Builder isCycle(boolean isCycle) {
            this.isCycle = isCycle;
            return this;
        }

        public Builder listener(CounterListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder maxRange(long maxRange) {
            this.maxRange = maxRange;
            return this;
        }

        public Builder minRange(long minRange) {
            this.minRange = minRange;
            return this;
        }

        public Builder startNumber(long startNumber) {
            this.startNumber = startNumber;
            return this;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // FIELDS
    ///////////////////////////////////////////////////////////////////////////

    final Handler handler = new Handler();
    private final CounterListener listener;
    private final View incrementalView, decrementalView;
    private long minRange = -1;
    private long maxRange = -1;
    private long startNumber = 0;
    private long counterStep = 1;
    private int counterDelay = 50;
    private long currentNumber;
    private boolean isCycle = false, autoIncrement = false, autoDecrement = false;

    /**
     * Both views must be set on the builder, because the listener setup calls methods on them.
     */
    private CounterHandler(Builder builder) {
        incrementalView = builder.incrementalView;
        decrementalView = builder.decrementalView;
        minRange = builder.minRange;
        maxRange = builder.maxRange;
        startNumber = builder.startNumber;
        counterStep = builder.counterStep;
        counterDelay = builder.counterDelay;
        isCycle = builder.isCycle;
        listener = builder.listener;
        initDecrementalView();
        initIncrementalView();
        // startNumber is not checked against the range.
        currentNumber = startNumber;
        if (listener != null) {
            listener.onIncrement(incrementalView, currentNumber);
            listener.onDecrement(decrementalView, currentNumber);
        }
    }

    public void reset(int value) {
        reset(value, false);
    }

    /**
     * Stores the value without checking the range; with true it calls listener.onIncrement, which
     * needs a non-null listener.
     */
    public void reset(int value, boolean shouldCallIncrementAgain) {
        currentNumber = value;
        if (shouldCallIncrementAgain) {
            listener.onIncrement(incrementalView, currentNumber);
        }
    }

    /**
     * With minRange 0 and step 1, a count of 1 goes to 0 and onDecrement fires. At 0 the next step
     * would pass the bound, so without cycling autoDecrement is cleared and no callback fires.
     * With cycling the count jumps to maxRange, or to 0 when maxRange is -1.
     */
    private void decrement() {
        long temp = currentNumber;
        if (minRange != -1) {
            if (temp - counterStep >= minRange) {
                temp -= counterStep;
            } else {
                if (isCycle) {
                    temp = (maxRange != -1) ? maxRange : 0;
                } else {
                    autoDecrement = false;
                }
            }
        } else {
            temp -= counterStep;
        }
        // Callbacks fire only when the value changed, so a stop at a bound reports nothing.
        if (temp != currentNumber && listener != null) {
            currentNumber = temp;
            listener.onDecrement(decrementalView, currentNumber);
        }
    }

    /**
     * Mirrors decrement: with maxRange 100, step 1 and a count of 100, the next value 101 passes
     * the bound. Repeating then stops, or with cycling the count wraps to minRange, or to 0 when
     * minRange is -1.
     */
    private void increment() {
        long temp = currentNumber;
        if (maxRange != -1) {
            if (temp + counterStep <= maxRange) {
                temp += counterStep;
            } else {
                if (isCycle) {
                    temp = (minRange != -1) ? minRange : 0;
                } else {
                    autoIncrement = false;
                }
            }
        } else {
            temp += counterStep;
        }
        if (temp != currentNumber && listener != null) {
            currentNumber = temp;
            listener.onIncrement(incrementalView, currentNumber);
        }
    }

    private void initDecrementalView() {
        decrementalView.setOnClickListener(v -> decrement());
        // The first repeated step comes counterDelay ms after the long press is recognised;
        // returning false leaves the long press unconsumed.
        decrementalView.setOnLongClickListener(v -> {
            autoDecrement = true;
            handler.postDelayed(counterRunnable, counterDelay);
            return false;
        });
        decrementalView.setOnTouchListener((v, event) -> {
            // Lifting the finger or a cancelled gesture ends auto-repeat; the runnable then stops
            // posting itself.
            if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (autoDecrement)
                    autoDecrement = false;
            }
            return false;
        });
    }

    private void initIncrementalView() {
        incrementalView.setOnClickListener(v -> increment());
        incrementalView.setOnLongClickListener(v -> {
            autoIncrement = true;
            handler.postDelayed(counterRunnable, counterDelay);
            return false;
        });
        // Returns false so the view still gets the event for its own click and long-click
        // detection.
        incrementalView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (autoIncrement)
                    autoIncrement = false;
            }
            return false;
        });
    }

    /**
     * One runnable serves both directions, with increment checked first. When neither flag is set
     * it does not repost, which ends the loop. With the 50 ms default a held button steps about 20
     * times a second.
     */
    private final Runnable counterRunnable = new Runnable() {
        @Override
        public void run() {
            if (autoIncrement) {
                increment();
                handler.postDelayed(this, counterDelay);
            } else if (autoDecrement) {
                decrement();
                handler.postDelayed(this, counterDelay);
            }
        }
    };
}

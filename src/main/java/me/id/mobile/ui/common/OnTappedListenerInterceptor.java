/*
 * Turns raw touch events into tap callbacks. A down event records the time and position. An up
 * event calls onTapped only if the press was short, came well after the last accepted tap, and did
 * not move far. Callers must feed every MotionEvent to onTouch in order, since each instance keeps
 * its own press state.
 */
package me.id.mobile.ui.common;

import android.view.MotionEvent;

import java.beans.ConstructorProperties;

import me.id.mobile.helper.ui.MetricsHelper;

import rx.functions.Action0;

public class OnTappedListenerInterceptor {

    /**
     * Example: a 300 ms press that moved 5 dp, 500 ms after the previous tap, fires; the distance
     * limit is converted from 15 dp to pixels once, at class load.
     */
    private static final int MAX_CLICK_DURATION = 1000;
    private static final int MAX_CLICK_RATE = 200;
    private static final int MAX_CLICK_DISTANCE = MetricsHelper.dpToPxInt(15.0F);

    private final Action0 onTapped;
    private long pressStartTime;
    private float pressedX;
    private float pressedY;
    private long lastClickTime;

    @ConstructorProperties("onTapped") public OnTappedListenerInterceptor(final Action0 onTapped) {
        this.onTapped = onTapped;
    }

    public final boolean onTouch(final MotionEvent event) {
        long currentSystemTime = System.currentTimeMillis();
        long pressDuration = currentSystemTime - pressStartTime;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            pressStartTime = currentSystemTime;
            pressedX = event.getX();
            pressedY = event.getY();
            break;
        // A rejected up event returns true, which a touch listener treats as consumed; an accepted
        // tap and every other action return false.
        case MotionEvent.ACTION_UP:
            if (pressDuration >= MAX_CLICK_DURATION) {
                return true;
            }
            if (currentSystemTime - lastClickTime <= MAX_CLICK_RATE) {
                return true;
            }
            if (MetricsHelper.euclideanDistance(pressedX, pressedY, event.getX(), event.getY()) >= MAX_CLICK_DISTANCE) {
                return true;
            }
            lastClickTime = currentSystemTime;
            onTapped.call();
            break;
        }
        return false;
    }

}

package me.id.mobile.ui.u2f;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;

import java.util.function.BooleanSupplier;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.u2f.confirmation.U2fConfirmationActivity;
import me.id.mobile.ui.u2f.event.U2fAuthenticationEventActivity;
import me.id.mobile.ui.u2f.pin.VerifyPinActivity;
import stubserver.AppHost;

/**
 * Steps the U2F tests share: the server (the relying party) opens an enrolment or a sign-in attempt,
 * the app finds it when the user refreshes the dashboard or comes back to it and shows the banner.
 */
public abstract class U2fAppTest extends AppTest {

    protected static final String PIN = "275913";

    /**
     * Closes the app after each test: the PIN screen releases the user presence check it holds
     * (process-wide state that outlives a test).
     */
    @After
    public void closeApp() {
        AppHost.closeAll();
    }

    /** Signs in, enrols a key with a new PIN and is back on the dashboard. */
    protected static DashboardActivity signInAndEnrol() {
        DashboardActivity dashboard = signIn();
        VerifyPinActivity pinScreen = openEnrolment(dashboard);
        AppHost.tap(pinScreen, text(pinScreen, R.string.pin));
        enterPin(pinScreen, PIN);
        enterPin(pinScreen, PIN);
        AppHost.returnTo(dashboard, pinScreen);
        U2fConfirmationActivity secured = AppHost.next(U2fConfirmationActivity.class);
        AppHost.tap(secured, text(secured, R.string.continue_text));
        AppHost.returnTo(dashboard, secured);
        return dashboard;
    }

    /** The server opens an enrolment; the user pulls the dashboard to refresh it and taps the banner. */
    protected static VerifyPinActivity openEnrolment(DashboardActivity dashboard) {
        server.u2f().openEnrolment();
        View list = dashboard.findViewById(R.id.swipeRefreshLayout);
        againUntil(dashboard, () -> AppHost.pullToRefresh(dashboard, list),
                () -> AppHost.visibleTexts(dashboard).contains(banner(dashboard, 1)));
        tapBanner(dashboard, 1);
        return AppHost.next(VerifyPinActivity.class);
    }

    /** The server opens a sign-in attempt; the user comes back to the app and taps the banner. */
    protected static U2fAuthenticationEventActivity openSignInAttempt(DashboardActivity dashboard) {
        server.u2f().openSignInAttempt();
        comeBack(dashboard, 1);
        tapBanner(dashboard, 1);
        return AppHost.next(U2fAuthenticationEventActivity.class);
    }

    /** The user leaves the app and comes back to it until the banner counts the events. */
    protected static void comeBack(Activity top, int events) {
        comeBackUntil(top, () -> AppHost.visibleTexts(top).contains(banner(top, events)));
    }

    /** The user leaves the app and comes back to it until the condition holds. */
    protected static void comeBackUntil(Activity top, BooleanSupplier condition) {
        againUntil(top, () -> {
            AppHost.leave();
            AppHost.comeBack(top);
        }, condition);
    }

    /**
     * The user does it (comes back, refreshes) until the condition holds: a fetch the app started
     * just before answers without the newest events, so the user may need to do it again.
     */
    protected static void againUntil(Activity top, Runnable userAction, BooleanSupplier condition) {
        for (int attempt = 1; ; attempt++) {
            userAction.run();
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                if (condition.getAsBoolean()) {
                    return;
                }
                AppHost.idle();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            if (attempt == 5) {
                throw new AssertionError("Still not there: " + AppHost.describe(top));
            }
        }
    }

    /** The banner that counts the pending events. */
    protected static String banner(Activity activity, int events) {
        return activity.getResources().getQuantityString(R.plurals.pending_events, events);
    }

    /** Waits for the banner with its count and taps it (it reacts to the finger lifting). */
    protected static void tapBanner(Activity activity, int events) {
        AppHost.waitForText(activity, banner(activity, events));
        AppHost.waitForText(activity, String.valueOf(events));
        View bar = (View) AppHost.viewWithText(activity, banner(activity, events)).getParent();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.idle();
    }

    /** Types the digits on the PIN pad. */
    protected static void enterPin(Activity pinScreen, String pin) {
        for (char digit : pin.toCharArray()) {
            AppHost.tap(pinScreen, String.valueOf(digit));
        }
    }
}

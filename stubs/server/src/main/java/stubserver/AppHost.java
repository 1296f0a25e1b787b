// Part of the stand-in host the app runs in (the start command and the tests): Robolectric plays
// Android here, and this class plays its activity manager, starting the activities and services the
// app asks for, while the replacement server (StubServer) answers the app's calls.
package stubserver;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateFactory;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public final class AppHost {

    private static final long WAIT_MS = 15000;
    private static final long FRAME_MS = 16;

    private AppHost() {
    }

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        CONTROLLERS.clear();
        sign(app);
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity an intent names, through its whole visible lifecycle. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            Activity activity = controller.get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the next activity the app starts, starts it and returns it. */
    public static Activity next() {
        Intent[] started = new Intent[1];
        try {
            waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity()) != null);
        } catch (AssertionError e) {
            throw new AssertionError("No screen opened; the app shows " + describeScreen(), e);
        }
        return start(started[0]);
    }

    /** Waits for the next activity the app starts, which must be of the given class. */
    public static <T extends Activity> T next(Class<T> type) {
        Activity activity = next();
        if (!type.isInstance(activity)) {
            throw new AssertionError("Expected " + type.getSimpleName() + " but the app opened " + describe(activity));
        }
        return type.cast(activity);
    }

    /** Runs what is queued on the main thread, and starts the services the app asked for. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        startServices();
    }

    /**
     * Starts each service the app asked for as Android does: the manifest's service for the intent
     * is created and gets the start command.
     */
    private static void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            ResolveInfo service = app.getPackageManager().resolveService(intent, 0);
            if (service != null) {
                try {
                    Robolectric.buildService(Class.forName(service.serviceInfo.name).asSubclass(Service.class), intent)
                            .create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Runs the main thread until the condition holds (the app's calls run on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the screen shows the text. */
    public static void waitForText(Activity activity, String text) {
        try {
            waitUntil(() -> visibleTexts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("No \"" + text + "\" on " + describe(activity), e);
        }
    }

    /** The texts the user sees on the activity's screen, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The latest screen and the dialog it shows, if any, with their texts. */
    private static String describeScreen() {
        List<String> dialog = new ArrayList<>();
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing()) {
            collect(latest.getWindow().getDecorView(), dialog);
        }
        Activity last = null;
        for (Activity activity : CONTROLLERS.keySet()) {
            last = activity;
        }
        return (last == null ? "no screen" : describe(last)) + ", dialog " + dialog;
    }

    /** The activity and the texts it shows. */
    public static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + " " + visibleTexts(activity);
    }

    /** The visible view showing exactly this text. */
    public static View viewWithText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" on " + describe(activity));
        }
        return view;
    }

    /**
     * Taps the visible view showing exactly this text; where several show it, the first that
     * reacts to a tap (a screen's title doesn't).
     */
    public static void tap(Activity activity, String text) {
        View view = viewWithText(activity, text);
        List<View> shown = new ArrayList<>();
        collectShown(activity.getWindow().getDecorView(), text, shown);
        for (View candidate : shown) {
            if (visible(candidate) && clickable(candidate).isClickable()) {
                view = candidate;
                break;
            }
        }
        clickable(view).performClick();
        idle();
    }

    /** The view or the nearest of its parents that takes taps (the root if none does). */
    private static View clickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static boolean visible(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static void collect(View view, List<String> texts) {
        if (!visible(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String text) {
        if (!visible(view)) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lets time pass while the screen is drawn frame by frame, as a device's display does:
     * animations that run as the views draw (a pager's scroll) reach their end.
     */
    public static void animate(Activity activity, long millis) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888));
        // Each frame draws at the frame's time, as the display's frames do: a view's animation
        // starts with the first frame that draws it and tells its view when it ends.
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        for (long time = 0; time < millis; time += FRAME_MS) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        }
    }

    /**
     * Waits until the screen shows the text, in sight or scrolled out of it, and scrolls it into
     * sight, as the user does (a text clipped away, e.g. in a collapsed card, never comes in sight).
     */
    public static void scrollTo(Activity activity, String text) {
        waitUntil(() -> {
            List<View> views = new ArrayList<>();
            collectShown(activity.getWindow().getDecorView(), text, views);
            for (View view : views) {
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                idle();
                if (visible(view)) {
                    return true;
                }
            }
            if (views.isEmpty()) {
                // A list builds its rows only as they come into sight.
                scrollDown(activity.getWindow().getDecorView());
            }
            return false;
        });
    }

    /** Scrolls the first view that can scroll further down by half its height; false if none can. */
    private static boolean scrollDown(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view.canScrollVertically(1)) {
            view.scrollBy(0, Math.max(1, view.getHeight() / 2));
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (scrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Touches the visible view showing this text with a finger (down, then up), for views that
     * act on touches rather than clicks, and lets a second pass for what the touch animates.
     */
    public static void touch(Activity activity, String text) {
        View view = viewWithText(activity, text);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Pulls the screen's content down from its top with a finger and lets go, as the user asks a
     * pull-to-refresh list to load again, and lets the spinner's animation run.
     */
    public static void pullToRefresh(Activity activity, View content) {
        if (content instanceof SwipeRefreshLayout) {
            // As a user, pulls once the last load's spinner is gone: the layout ignores a pull meanwhile.
            waitUntil(() -> !((SwipeRefreshLayout) content).isRefreshing());
        }
        int[] at = new int[2];
        content.getLocationInWindow(at);
        float x = at[0] + content.getWidth() / 2f;
        float y = at[1] + 1;
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + step * 40, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x, y + 400, 0));
        animate(activity, 1000);
    }

    private static void collectShown(View view, String text, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectShown(group.getChildAt(i), text, found);
            }
        }
    }

    /** The activities started here, with what drives their lifecycle. */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new LinkedHashMap<>();

    /**
     * The user is back on the caller once the activity it started finishes, as Android brings them
     * back: the caller, stopped while the other showed, restarts, gets the result if it had asked
     * for one, and resumes; the finished activity is destroyed.
     */
    public static void returnTo(Activity caller, Activity finished) {
        waitUntil(finished::isFinishing);
        stop(caller);
        if (finished.isResumed()) {
            CONTROLLERS.get(finished).pause();
        }
        CONTROLLERS.get(caller).restart();
        ShadowInstrumentation instrumentation = (ShadowInstrumentation) Shadow.extract(
                ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        Object target = ReflectionHelpers.callInstanceMethod(instrumentation, "getTargetAndRequestCodeForIntent",
                ClassParameter.from(Intent.class, finished.getIntent()));
        int requestCode = ReflectionHelpers.getField(target, "requestCode");
        if (requestCode >= 0) {
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        }
        CONTROLLERS.get(caller).resume();
        stop(finished);
        CONTROLLERS.remove(finished).destroy();
        idle();
    }

    /**
     * The user leaves the app: every activity is paused and stopped, and those that finished are
     * destroyed.
     */
    public static void leave() {
        for (Activity activity : new ArrayList<>(CONTROLLERS.keySet())) {
            stop(activity);
            if (activity.isFinishing()) {
                CONTROLLERS.remove(activity).destroy();
            }
        }
        idle();
    }

    /** The user closes the app: every activity still there is stopped and destroyed. */
    public static void closeAll() {
        for (Activity activity : new ArrayList<>(CONTROLLERS.keySet())) {
            stop(activity);
            CONTROLLERS.remove(activity).destroy();
        }
        idle();
    }

    private static void stop(Activity activity) {
        if (activity.isResumed()) {
            CONTROLLERS.get(activity).pause();
        }
        if (!ReflectionHelpers.<Boolean>getField(activity, "mStopped")) {
            CONTROLLERS.get(activity).stop();
        }
    }

    /** The user comes back to the app: the activity on top starts and resumes again. */
    public static void comeBack(Activity top) {
        CONTROLLERS.get(top).restart().resume();
        idle();
    }

    /**
     * Gives the app the signing certificate an installed app has (app-signing.pem, made for the
     * host), which Robolectric's package lacks: the app reads it for its U2F facet id.
     */
    private static void sign(Context app) {
        try (InputStream in = AppHost.class.getResourceAsStream("app-signing.pem")) {
            byte[] certificate = CertificateFactory.getInstance("X.509").generateCertificate(in).getEncoded();
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                    new Signature[]{new Signature(certificate)};
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

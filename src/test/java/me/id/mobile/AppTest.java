package me.id.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import me.id.mobile.common.OnceKey;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity;
import me.id.mobile.ui.onboarding.SignInSignUpActivity;
import stubserver.AndroidKeyStore;
import stubserver.AppHost;
import stubserver.StubServer;

/**
 * A test of the app as its user runs it: the app under Robolectric against the replacement
 * server, which each test gets freshly seeded.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void resetServer() {
        server.reset();
    }

    /** Starts the app after its tutorial was seen: the sign-in screen. */
    protected static SignInSignUpActivity startSignedOut() {
        OnceKey.SHOW_TUTORIAL.markDone();
        AppHost.launch();
        return AppHost.next(SignInSignUpActivity.class);
    }

    /** Starts the app and signs in through the sign-in screen: the dashboard. */
    protected static DashboardActivity signIn() {
        return signIn(startSignedOut());
    }

    /** Signs in through the sign-in screen: the dashboard. */
    protected static DashboardActivity signIn(SignInSignUpActivity signIn) {
        AppHost.tap(signIn, signIn.getString(R.string.sign_in));
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        return AppHost.next(DashboardActivity.class);
    }

    /** Answers the latest plain dialog (the identity SDK's pages), once it shows. */
    protected static void answerLatestDialog(int button) {
        AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        AppHost.idle();
    }

    protected static String text(Activity activity, int resId, Object... args) {
        return activity.getString(resId, args);
    }

    /**
     * Once the dashboard has loaded (the screens behind the menu read the user it stores), taps
     * its menu button (the toolbar's navigation button): the navigation menu.
     */
    protected static NavigationMenuActivity openMenu(DashboardActivity dashboard) {
        SwipeRefreshLayout loading = (SwipeRefreshLayout) dashboard.findViewById(R.id.swipeRefreshLayout);
        AppHost.waitUntil(() -> !loading.isRefreshing());
        Toolbar toolbar = (Toolbar) dashboard.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        return AppHost.next(NavigationMenuActivity.class);
    }

    /** Taps "Sign out", the menu's last row, once the menu shows the user: the question shows. */
    protected static NavigationMenuActivity tapSignOut(NavigationMenuActivity menu) {
        AppHost.waitForText(menu, "Jordan Rivera");
        RecyclerView options = (RecyclerView) menu.findViewById(R.id.recyclerView);
        options.smoothScrollToPosition(options.getAdapter().getItemCount() - 1);
        AppHost.animate(menu, 1000);
        AppHost.tap(menu, text(menu, R.string.sign_out));
        return menu;
    }

    /** Answers the sign-out question. */
    protected static void answerSignOut(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        AppHost.idle();
    }

    /** The device's keystore provider, which Robolectric lacks (FingerprintHelper reads it once). */
    @BeforeClass
    public static void installAndroidKeyStore() {
        AndroidKeyStore.install();
    }
}

/*
 * Base for the AppCompat screens. onCreate runs setup in a fixed order: super, extras, the
 * secure-window flag for production builds, graph injection, then the protection check that can
 * redirect to the compatibility-issue screen. attachBaseContext wraps the context for Calligraphy
 * fonts before any of this runs. Subclasses can override protectionFailedReaction to react another
 * way.
 */
package me.id.mobile.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.f2prateek.dart.Dart;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.BuildType;
import me.id.mobile.WalletApplication;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.compatibilityissue.CompatibilityIssueDetectedActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The AppCompat counterpart of BaseActivity: the same extras, injection, window flag, protection
 * check and font context.
 */
public abstract class BaseAppCompatActivity extends RxAppCompatActivity {

    /**
     * Filled when onCreate runs the graph injection, so it is not set before that point.
     */
    @Inject AnalyticProvider analyticProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras first, so subclass code run after this call can read them.
        Dart.inject(this);
        secureWindowContent();

        WalletApplication.getContext().inject(this);

        // The compatibility-issue screen is itself the reaction, so it does not open itself again.
        if (WalletApplication.getInstance().isProtectionFailed()
                && !(this instanceof CompatibilityIssueDetectedActivity)) {
            protectionFailedReaction();
        }
    }

    protected void protectionFailedReaction() {
        // CLEAR_TASK with NEW_TASK drops every activity in the task, so back cannot return here or
        // to anything below; NO_ANIMATION makes the switch instant.
        Intent intent = Henson.with(this).gotoCompatibilityIssueDetectedActivity().build().setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // finish() does not stop the code running: a subclass onCreate still continues after
        // super.onCreate returns unless it checks isFinishing().
        finish();
    }

    public void removeFragment(@NonNull Fragment fragment) {
        // commit() applies the removal later, not at once, and throws IllegalStateException if
        // called after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    private void secureWindowContent() {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; other build
        // types leave the window flags as they are.
        if (BuildType.fromBuildConfig() == BuildType.PRODUCTION) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context here, before onCreate, is what lets views inflated later use the
        // Calligraphy fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}

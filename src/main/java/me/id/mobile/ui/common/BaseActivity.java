/*
 * Base activity that routes its views' fonts through a Calligraphy-wrapped context and, on
 * creation, fills intent-extra fields, hides window content in production builds, injects
 * dependencies from the application and, if the application reports failed protection, replaces
 * the task with a compatibility-issue screen. All of this is done by the time a subclass's call to
 * super.onCreate returns.
 */
package me.id.mobile.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.f2prateek.dart.Dart;
import com.trello.rxlifecycle.components.RxActivity;

import javax.inject.Inject;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.BuildType;
import me.id.mobile.WalletApplication;
import me.id.mobile.ui.Henson;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * All Activities extend this, or BaseAppCompatActivity, the RxAppCompatActivity
 * subclass.
 */
public abstract class BaseActivity extends RxActivity {

    @Inject AnalyticProvider analyticProvider;

    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dart.inject(this);
        secureWindowContent();

        // Sets analyticProvider from the application's object graph; the field stays null until
        // this call.
        WalletApplication.getContext().inject(this);

        // Checked after injection, so the redirect runs only once the activity is fully set up.
        if (WalletApplication.getInstance().isProtectionFailed()) {
            protectionFailedReaction();
        }
    }

    protected void protectionFailedReaction() {
        // Clearing the task and starting a new one removes every activity beneath, and finish()
        // closes this one, so back navigation cannot return here.
        Intent intent = Henson.with(getContext()).gotoCompatibilityIssueDetectedActivity().build().setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void secureWindowContent() {
        // Only production builds get FLAG_SECURE, which blocks screenshots and display on
        // non-secure screens; other build types stay capturable.
        if (BuildType.fromBuildConfig() == BuildType.PRODUCTION) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * This hooks into the Activity lifecycle, before layout inflation.
     * Use this to apply the special Calligraphy view Context wrapper.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}

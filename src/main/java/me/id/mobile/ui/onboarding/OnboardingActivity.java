/*
 * Hosts the onboarding screen as the single fragment of a SingleFragmentActivity, handing it an
 * OnboardingFragment built without arguments.
 */
package me.id.mobile.ui.onboarding;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentActivity;

/**
 * Onboarding Activity: introduces users to the app.
 */
public class OnboardingActivity extends SingleFragmentActivity {

    @Override
    @NonNull
    protected BaseFragment createFragment() {
        // No authorizationEvent is set, so its marker flag stays unset and
        // OnboardingFragmentBuilder.injectArguments would not assign that field.
        return new OnboardingFragmentBuilder().build();
    }
}

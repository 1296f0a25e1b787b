/*
 * Hosts the sign-in and sign-up fragment and passes along an optional authorization event that the
 * extra injector takes from the launching intent.
 */
package me.id.mobile.ui.onboarding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentActivity;

public class SignInSignUpActivity extends SingleFragmentActivity {

    @Nullable
    U2fAuthorizationEvent authorizationEvent;

    @Override
    @NonNull
    protected BaseFragment createFragment() {
        // authorizationEvent may be null, as it is when the onboarding screen launches this
        // activity without one.
        return new SignInSignUpFragmentBuilder().authorizationEvent(authorizationEvent).build();
    }
}

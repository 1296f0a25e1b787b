/*
 * Each button starts a login of its type through AuthController while a progress dialog shows. The
 * subscription lasts until the fragment's view is destroyed. On success the dashboard activity
 * starts in a fresh task, carrying the pending authorizationEvent if there is one. When the login
 * finishes the dialog is hidden, and errors go to the shared subscriber's handling.
 */
package me.id.mobile.ui.onboarding;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle.android.FragmentEvent;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.controller.AuthController;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.BaseFragment;
import me.id.webverifylib.LoginType;
import me.id.webverifylib.exception.UserCanceledException;

/**
 * The signed-out home screen: sign in or sign up through the identity SDK, then the dashboard.
 */
@FragmentWithArgs
public class SignInSignUpFragment extends BaseFragment {

    /**
     * Both fields are filled by SignInSignUpFragment_MembersInjector after the base fragment's own
     * fields.
     */
    @Inject
    AuthController authController;
    @Inject
    Picasso picasso;

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_sign_in_sign_up;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.HOME;
    }

    /**
     * Nobody is signed in here, so a pending authorizationEvent is kept for the dashboard instead
     * of being opened.
     */
    @Override
    protected boolean shouldShowU2fEvents() {
        return false;
    }

    @OnClick(R.id.sign_in_button)
    void onSignInTapped() {
        login(LoginType.SIGN_IN);
    }

    @OnClick(R.id.sign_up_button)
    void onSignUpTapped() {
        login(LoginType.SIGN_UP);
    }

    private void login(@NonNull LoginType loginType) {
        // Shown before subscribing; onFinished hides it again.
        showProgressDialog();
        // bindUntilEvent(DESTROY_VIEW) ends the subscription when the view goes, so no callback
        // runs on a destroyed view.
        authController.login(getActivity(), loginType)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW).forCompletable())
                .subscribe(new GeneralCompletableSubscriber(this) {
                    @Override
                    public void onCompleted() {
                        // The base subscriber's completion handling runs first, then navigation.
                        super.onCompleted();
                        gotoDashboard();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideProgressDialog();
                    }

                    // Backing out of the sign-in page stays silent.
                    @Override
                    protected boolean alertOnError(Throwable throwable) {
                        return !(throwable instanceof UserCanceledException);
                    }
                });
    }

    private void gotoDashboard() {
        // authorizationEvent is set by SignInSignUpFragmentBuilder.injectArguments only when the
        // builder was given one; otherwise it keeps its default.
        Intent intent = Henson.with(getContext())
                .gotoDashboardActivity()
                .authorizationEvent(authorizationEvent)
                .build();
        // Clearing the task keeps the sign-in screen out of the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}

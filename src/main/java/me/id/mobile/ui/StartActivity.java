/*
 * Picks the first screen at launch. It validates stored authentication, tries to register the
 * device, then routes to the dashboard on success, or to sign-in or onboarding on failure. The
 * injected controllers must be set before onCreate runs this chain. authorizationEvent, which
 * StartActivity$$ExtraInjector can fill, is forwarded to the dashboard and sign-in screens. Every
 * route replaces the task and finishes this activity.
 */
package me.id.mobile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.common.OnceKey;
import me.id.mobile.controller.AuthController;
import me.id.mobile.controller.SessionController;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;
import me.id.mobile.ui.common.BaseActivity;
import me.id.webverifylib.exception.UnauthenticatedException;

import rx.Completable;

import timber.log.Timber;

public class StartActivity extends BaseActivity {

  @Inject
  AuthController authController;
  @Inject
  SessionController sessionController;

  @Nullable
  U2fAuthorizationEvent authorizationEvent;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registration runs only after validation completes. Its failure is logged and turned into
    // completion, so only a validation error reaches onError.
    authController.validateAuthInformation()
      .concatWith(authController.registerDeviceInTheService()
        .toCompletable()
        .onErrorResumeNext(throwable -> {
          Timber.w(throwable, "Failed to register device");
          return Completable.complete();
        }))
      .subscribe(new GeneralCompletableSubscriber() {

        @Override public void onCompleted() {
          super.onCompleted();
          gotoDashboard();
        }

        @Override public void onError(Throwable throwable) {
          super.onError(throwable);

          // Only an UnauthenticatedException clears the stored session. Other errors keep it, but
          // they still route away from the dashboard.
          if (throwable instanceof UnauthenticatedException) {
            authController.removeSessionInformation();
          }

          gotoSignInOrOnboarding();
        }
      });
  }


  protected void gotoSignInOrOnboarding() {
    // Onboarding is shown until the tutorial once-key has been marked done. After that, launches
    // that fail validation go to sign-in.
    if (OnceKey.SHOW_TUTORIAL.beenDone()) {
      gotoOnSignInSignUp();
    } else {
      gotoOnboarding();
    }
  }

  private void gotoDashboard() {
    Intent intent = Henson.with(getContext()).gotoDashboardActivity().authorizationEvent(authorizationEvent).build();
    gotoActivity(intent);
  }

  private void gotoOnboarding() {
    Intent intent = Henson.with(getContext()).gotoOnboardingActivity().build();
    gotoActivity(intent);
  }

  private void gotoOnSignInSignUp() {
    Intent intent = Henson.with(getContext()).gotoSignInSignUpActivity().authorizationEvent(authorizationEvent).build();
    gotoActivity(intent);
  }

  private void gotoActivity(Intent intent) {
    // NEW_TASK together with CLEAR_TASK starts the target as the root of a fresh task, dropping
    // earlier activities, so Back cannot return here.
    intent.setFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    getContext().startActivity(intent);
    finish();
  }
}

/*
 * Confirmation screen that removes one MFA verification method. setupView fills the shared delete
 * layout with remove-specific icons and texts; onRemoveActionTapped asks MfaController to remove
 * the method and, once that completes, shows the success page and logs an analytics event.
 */
package me.id.mobile.ui.mfa.remove;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import javax.annotation.Nullable;
import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.controller.MfaController;
import me.id.mobile.model.mfa.MfaVerificationMethod;
import me.id.mobile.ui.common.DeleteEntityFragment;

@FragmentWithArgs
public class MfaRemoveVerificationMethodFragment extends DeleteEntityFragment {
    @Inject
    MfaController mfaController;

    /**
     * Filled by MfaRemoveVerificationMethodFragmentBuilder.injectArguments, which throws when it
     * is absent.
     */
    @Arg(bundler = ParcelerArgsBundler.class)
    MfaVerificationMethod verificationMethod;

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.PGA_REVOKE;
    }

    @Override
    protected void setupView() {
        confirmationIcon.setImageDrawable(getDrawable(R.drawable.canceled));
        icon.setImageDrawable(getResources().getDrawable(R.drawable.lock_with_cross));

        revokeAccessText.setText(R.string.remove_mfa_account_question);
        confirmationText.setText(R.string.remove_mfa_account_confirmation);
        confirmationText.setText(R.string.remove_mfa_account_confirmation);
    }

    @Override
    public void onRemoveActionTapped() {
        // The subscription ends when the fragment's view is destroyed, so onCompleted never runs
        // against a view that is gone.
        mfaController.removeMfaVerificationMethod(verificationMethod)
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forCompletable())
                .subscribe(new GeneralCompletableSubscriber(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                        // Child 1 of the flipper is the page shown after a successful removal; the
                        // success event is tracked only on this path.
                        viewFlipper.setDisplayedChild(1);

                        trackAnalyticScreenEvent(AnalyticEvent.REMOVE_MFA_ACCOUNT_SUCCESSFUL);
                    }
                });
    }
}

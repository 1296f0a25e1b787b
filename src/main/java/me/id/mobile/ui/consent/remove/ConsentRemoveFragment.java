/*
 * Shows a confirmation screen for revoking a consumer's access. setupView loads the consumer's
 * logo and fills the prompt and success texts with its name, and tapping remove asks
 * UserController to delete the consent. The consent arrives as a Parceler-bundled fragment
 * argument, while userController and uiHelper are set by the members injector, so all three must
 * be in place before setupView or the tap handler runs. On success the view flipper moves to child
 * 1 and a success event is tracked. Errors go through GeneralCompletableSubscriber with a
 * revoke-specific message.
 */
package me.id.mobile.ui.consent.remove;

import android.support.annotation.Nullable;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.Locale;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.StringUtils;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.model.Consent;
import me.id.mobile.ui.common.DeleteEntityFragment;

@FragmentWithArgs
public class ConsentRemoveFragment extends DeleteEntityFragment {

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        // Event tracked for the screen itself; the success event is sent separately once deletion
        // completes.
        return AnalyticEvent.PGA_REVOKE;
    }

    @Override
    protected void setupView() {
        confirmationIcon.setImageDrawable(getDrawable(R.drawable.canceled));
        uiHelper.loadImage(consent.getLogoUrl(), consent.getPlaceholder(), icon);

        revokeAccessText.setText(String.format(Locale.getDefault(),
                getString(R.string.are_you_sure_you_want_to_revoke_access),
                StringUtils.capitalizeSentence(consent.getConsumerName())));

        // The success text is formatted up front, so it is already filled in when the flipper
        // switches after a successful deletion.
        confirmationText.setText(String.format(Locale.getDefault(),
                getString(R.string.message_remove_access_successful),
                StringUtils.capitalizeSentence(consent.getConsumerName())));
    }

    @Arg(bundler = ParcelerArgsBundler.class)
    Consent consent;

    @Inject
    UserController userController;

    @Inject
    UiHelper uiHelper;

    @Override
    public void onRemoveActionTapped() {
        userController.deleteConsent(consent)
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forCompletable())
                .subscribe(new GeneralCompletableSubscriber(this){
                    @Override
                    public void onCompleted() {
                        // The base subscriber's completion handling runs first, before the flipper
                        // changes and the success event is tracked.
                        super.onCompleted();
                        viewFlipper.setDisplayedChild(1);
                        trackAnalyticScreenEvent(AnalyticEvent.PGA_REVOKE_SUCCESS);
                    }

                    @Nullable
                    @Override
                    protected Integer getErrorMessage(Throwable e) {
                        // Every error maps to the same revoke message, whatever the throwable.
                        return R.string.message_error_revoke_gpa;
                    }
                });
    }
}

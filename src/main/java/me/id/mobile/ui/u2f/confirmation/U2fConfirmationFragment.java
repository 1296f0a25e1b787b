/*
 * Shows the outcome of a U2F registration or authentication. Without an error it shows the
 * secured-account message and the success title. With an error it switches the title, icon and
 * description to the failure state and shows the error's code and message. The error arrives as an
 * optional FragmentArgs argument, and the views are ButterKnife-bound fields that onViewCreated
 * writes to. The continue button finishes the hosting activity.
 */
package me.id.mobile.ui.u2f.confirmation;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.Locale;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException;
import me.id.mobile.ui.common.BaseFragment;

@FragmentWithArgs
public class U2fConfirmationFragment extends BaseFragment {

    // region Arguments
    @Nullable
    @Arg(required = false, bundler = ParcelerArgsBundler.class)
    U2fRegistrationOrAuthenticationException error;
    // endregion

    // region ButterKnife Views
    @BindView(R.id.description_text)
    TextView descriptionText;

    /**
     * Only the error branch makes this view visible; the success branch leaves its visibility as
     * the layout sets it.
     */
    @BindView(R.id.error_code_with_message)
    TextView errorCodeWithMessage;

    /**
     * Only the success branch makes this view visible; the error branch leaves it untouched.
     */
    @BindView(R.id.success_title)
    TextView successTitle;

    @BindView(android.R.id.icon)
    ImageView icon;
    // endregion

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_u2f_confirmation;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.FIDO_CONFIRMATION_SCREEN;
    }

    /**
     * Returning false turns off the base class's U2F event display for this screen.
     */
    @Override
    protected boolean shouldShowU2fEvents() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ofNullable picks the branch: a non-null error leads to the failure views and null to the
        // success views.
        Optional.ofNullable(error)
                .ifPresentOrElse(error -> {
                            setTitle(R.string.sign_in_failed);
                            icon.setImageDrawable(getDrawable(R.drawable.authentication_error_illustration));
                            // Fills the resource's format string with the error's code and then
                            // its message, in that order, using the device's default locale.
                            errorCodeWithMessage.setText(String.format(Locale.getDefault(), getString(R.string.fido_error_code_with_message), error.getCode(), error.getMessage()));
                            descriptionText.setText(R.string.there_was_an_issue_authenticating_your_account_please_contact_customer);
                            errorCodeWithMessage.setVisibility(View.VISIBLE);
                        },
                        () -> {
                            setTitle(R.string.your_account_is_secured);
                            descriptionText.setText(R.string.you_have_secured_your_idme_wallet_account);
                            // Only the success path changes the description's text color.
                            descriptionText.setTextColor(getResources().getColor(R.color.blueDarkest));
                            successTitle.setVisibility(View.VISIBLE);
                        });
    }

    /**
     * Casts the host to AppCompatActivity and sets the support action bar's title, so the host
     * must be an AppCompatActivity with an action bar.
     */
    private void setTitle(@StringRes int titleStringRes) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(titleStringRes);
    }

    // region On-Click Events
    @OnClick(R.id.continue_button)
    public void onContinueButtonTapped() {
        finishActivity();
    }
    // endregion
}

/*
 * Shows a fixed layout for the invalid certificate case, reports its screen analytics event, and
 * starts the intent from IntentHelper.getOpenGooglePlayIntent when the Google Play button is
 * tapped.
 */
package me.id.mobile.ui.certificate;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.helper.ui.IntentHelper;
import me.id.mobile.ui.common.BaseFragment;

@FragmentWithArgs
public class InvalidCertificateFragment extends BaseFragment {

    @LayoutRes
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invalid_certificate;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.INVALID_CERTIFICATE;
    }

    /**
     * The click reaches this method through the debouncing listener set up in
     * InvalidCertificateFragment_ViewBinding.
     */
    @OnClick(R.id.google_play_button)
    public void onGoToGooglePlayButtonTapped() {
        final Intent intent = IntentHelper.getOpenGooglePlayIntent();
        startActivity(intent);
    }
}

/*
 * Presents the compatibility-issue screen. Once the view exists, the error code passed as a
 * fragment argument is formatted into the code and description labels. The contact-support button
 * opens an email chooser whose subject carries that code and whose body carries device details.
 * The description template takes the support address first and the error code second.
 */
package me.id.mobile.ui.compatibilityissue;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.helper.DeviceHelper;
import me.id.mobile.helper.ui.IntentHelper;
import me.id.mobile.ui.common.BaseFragment;

@FragmentWithArgs
public class CompatibilityIssueDetectedFragment extends BaseFragment {
    /**
     * Starts empty and is overwritten by the builder's injectArguments, which throws if the
     * errorCode key is absent.
     */
    @Arg String errorCode = "";

    /**
     * Views
     */
    @BindView(R.id.error_code) TextView errorCodeTextView;
    @BindView(R.id.error_description) TextView errorDescriptionTextView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        errorCodeTextView.setText(String.format(getContext().getString(R.string.error_code), errorCode));
        errorDescriptionTextView.setText(
                String.format(getContext().getString(R.string.compatibility_issue_description),
                        getContext().getString(R.string.app_support_email), errorCode));
    }

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_compaibility_issue_detected;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.COMPATIBILITY_ISSUE;
    }

    @OnClick(R.id.contact_support_button)
    public void onContactSupportButtonTapped() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);

        // Device id, name and version fill the body template in that order; the version is an int,
        // so its placeholder must accept an integer.
        String deviceId = DeviceHelper.getDeviceId();
        String deviceName = DeviceHelper.getDeviceName();
        int deviceVersion = DeviceHelper.getDeviceVersion();
        String body = String.format(getContext().getString(R.string.compatibility_email_body),
                deviceId, deviceName, deviceVersion);

        // The subject template receives the error code, and the same chooser title string goes
        // both to the helper and to createChooser below.
        Intent messageIntent = IntentHelper.getSendEmailIntent(getContext().getString(R.string.app_support_email),
                String.format(getContext().getString(R.string.compatibility_email_subject), errorCode),
                body,
                getContext().getString(R.string.settings_email_chooser));

        // Wrapping the message in a chooser lets the user pick which mail app sends it.
        Intent activityChooserIntent = Intent.createChooser(messageIntent,
                getString(R.string.settings_email_chooser));

        startActivity(activityChooserIntent);
    }
}

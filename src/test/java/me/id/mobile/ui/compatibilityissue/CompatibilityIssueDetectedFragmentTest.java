/*
 * Fires a tamper guard with TamperActions.hdg1() on the sign-in screen, then signs in. The
 * dashboard must be finishing in favour of the compatibility-issue screen, which shows error code
 * 114. Its contact-support button must build a mailto SENDTO intent to the support address. The
 * intent's subject carries the code, and its body carries the device ID, device name and SDK
 * level.
 */
package me.id.mobile.ui.compatibilityissue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import org.junit.Test;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.common.TamperActions;
import me.id.mobile.helper.DeviceHelper;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.onboarding.SignInSignUpActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompatibilityIssueDetectedFragmentTest extends AppTest {

    @Test
    public void aFiredGuardShowsTheIssueWithItsCodeAndContactSupportWritesAnEmail() {
        SignInSignUpActivity signIn = startSignedOut();
        TamperActions.hdg1();
        AppHost.tap(signIn, text(signIn, R.string.sign_in));
        // Confirms the dialog that the sign-in tap opens.
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);

        // The dashboard still starts but is already finishing when it is taken.
        assertTrue(AppHost.next(DashboardActivity.class).isFinishing());
        CompatibilityIssueDetectedActivity issue = AppHost.next(CompatibilityIssueDetectedActivity.class);
        AppHost.waitForText(issue, text(issue, R.string.error_code, "114"));
        AppHost.tap(issue, text(issue, R.string.contact_support));

        Intent email = shadowOf(issue).getNextStartedActivity();
        // Chooser intents can wrap one another, so they are unwrapped until the email intent
        // itself is reached.
        while (Intent.ACTION_CHOOSER.equals(email.getAction())) {
            email = email.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals(text(issue, R.string.app_support_email), email.getData().getSchemeSpecificPart());
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).contains("114"));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // The body is passed as the failure message, so a miss shows what was actually written.
        assertTrue(body, body.contains(DeviceHelper.getDeviceId()) && body.contains(DeviceHelper.getDeviceName())
                && body.contains(String.valueOf(Build.VERSION.SDK_INT)));
    }
}

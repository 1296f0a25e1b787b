/*
 * Signs in, then server.impersonate() makes the stub answer with another certificate. The relaunch
 * passes through the dashboard to the invalid-certificate screen, whose Play Store button must
 * start a VIEW intent for the app's store page.
 */
package me.id.mobile.ui.certificate;

import android.content.Intent;

import org.junit.Test;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.dashboard.DashboardActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InvalidCertificateFragmentTest extends AppTest {

    @Test
    public void aServerWithAnotherCertificateOpensTheScreenWhoseButtonOpensThePlayStore() {
        DashboardActivity dashboard = signIn();
        AppHost.waitForText(dashboard, "Troop ID affiliation");
        server.impersonate();

        // Relaunches so the app's next requests meet the changed certificate.
        AppHost.launch();
        AppHost.next(DashboardActivity.class);
        InvalidCertificateActivity screen = AppHost.next(InvalidCertificateActivity.class);
        AppHost.waitForText(screen, text(screen, R.string.invalid_certificate));
        AppHost.tap(screen, text(screen, R.string.open_google_play));

        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=me.id.mobile", store.getDataString());
    }
}

package me.id.mobile.ui.onboarding;

import org.junit.Test;

import me.id.mobile.AppTest;
import me.id.mobile.ui.dashboard.DashboardActivity;
import stubserver.Account;
import stubserver.AppHost;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SignInSignUpFragmentTest extends AppTest {

    @Test
    public void signingInExchangesKeysAndShowsTheAccountsIdsAndLogins() {
        DashboardActivity dashboard = signIn();

        AppHost.waitForText(dashboard, "Troop ID affiliation");
        assertTrue(AppHost.visibleTexts(dashboard).containsAll(java.util.Arrays.asList(
                "Student ID affiliation", "Legal ID affiliation", "Facebook", "Google")));
        Account.Device device = server.account().devices().values().iterator().next();
        assertNotNull(device.registration);
        assertNotNull(device.publicKey);
    }
}

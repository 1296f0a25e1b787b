/*
 * Launches the app in different stored states and checks which screens the start activity leads
 * to. A first start shows onboarding, and a start after the tutorial with nobody signed in shows
 * sign-in. A signed-in start shows the dashboard. When the start intent carries an authorization
 * event, the dashboard is followed by the U2F request screen. AppHost.next takes activities in the
 * order they start, so each test names them in sequence.
 */
package me.id.mobile.ui;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;

import java.util.Arrays;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.helper.u2f.IdentityMetadata;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;
import me.id.mobile.model.mfa.u2f.U2fEvent;
import me.id.mobile.model.mfa.u2f.U2fEventLocation;
import me.id.mobile.model.mfa.u2f.U2fEventMetadata;
import me.id.mobile.model.mfa.u2f.U2fKindType;
import me.id.mobile.ui.dashboard.DashboardActivity;
import me.id.mobile.ui.onboarding.OnboardingActivity;
import me.id.mobile.ui.onboarding.SignInSignUpActivity;
import me.id.mobile.ui.u2f.event.U2fAuthenticationEventActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;

public class StartActivityTest extends AppTest {

    @Test
    public void aFirstStartShowsTheFirstOnboardingPage() {
        AppHost.launch();
        Activity onboarding = AppHost.next(OnboardingActivity.class);

        AppHost.waitForText(onboarding, onboarding.getString(R.string.next));
        // visibleTexts must match exactly, so the first page shows only these two texts, in this
        // order.
        assertEquals(Arrays.asList(onboarding.getString(R.string.onboarding_identity),
                onboarding.getString(R.string.next)), AppHost.visibleTexts(onboarding));
    }

    @Test
    public void aStartAfterTheTutorialWithNobodySignedInShowsSignIn() {
        SignInSignUpActivity signIn = startSignedOut();

        AppHost.waitForText(signIn, signIn.getString(R.string.sign_in));
        assertEquals(Arrays.asList(signIn.getString(R.string.app_name), signIn.getString(R.string.sign_in),
                signIn.getString(R.string.sign_up)), AppHost.visibleTexts(signIn));
    }

    @Test
    public void aStartWhileSignedInShowsTheDashboard() {
        // The activity that signIn returns is not used; the relaunch must reach the dashboard from
        // the stored session alone.
        signIn();

        AppHost.launch();
        DashboardActivity dashboard = AppHost.next(DashboardActivity.class);
        AppHost.waitForText(dashboard, "Troop ID affiliation");
    }

    @Test
    public void aPendingAuthorisationEventIsForwardedToTheDashboard() {
        signIn();
        // The event expires five minutes from now, so it is still pending when the request screen
        // shows it.
        U2fAuthorizationEvent event = U2fAuthorizationEvent.builder()
                .metadata(IdentityMetadata.builder().email("jordan.rivera@example.com").build())
                .event(U2fEvent.builder().uuid("attempt-1").kind(U2fKindType.CONFIRMATION)
                        .createdAt(ZonedDateTime.now()).expiresAt(LocalDateTime.now().plusMinutes(5))
                        .metadata(new U2fEventMetadata("Outdoor Outfitters", "Windows 10"))
                        .location(new U2fEventLocation("Austin", "TX", "United States", "203.0.113.24"))
                        .build())
                .build();

        // The intent of the push notification for a sign-in attempt (FcmService).
        AppHost.start(Henson.with(RuntimeEnvironment.getApplication()).gotoStartActivity()
                .authorizationEvent(event).build().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The dashboard starts first, and the request screen starts on top of it.
        AppHost.next(DashboardActivity.class);
        Activity request = AppHost.next(U2fAuthenticationEventActivity.class);
        // Polls because the request text may render after the activity starts. contains() is used
        // because the sentence has other words around the site name.
        AppHost.waitUntil(() -> AppHost.visibleTexts(request).stream()
                .anyMatch(text -> text.contains("sign in to Outdoor Outfitters")));
    }
}

package me.id.mobile.ui;

import android.app.Activity;

import org.junit.Test;

import java.util.Arrays;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.ui.onboarding.OnboardingActivity;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;

public class StartActivityTest extends AppTest {

    @Test
    public void aFirstStartShowsTheFirstOnboardingPage() {
        AppHost.launch();
        Activity onboarding = AppHost.next(OnboardingActivity.class);

        AppHost.waitForText(onboarding, onboarding.getString(R.string.next));
        assertEquals(Arrays.asList(onboarding.getString(R.string.onboarding_identity),
                onboarding.getString(R.string.next)), AppHost.visibleTexts(onboarding));
    }
}

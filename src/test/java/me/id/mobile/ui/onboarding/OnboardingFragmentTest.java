/*
 * Launches the app fresh and walks the four onboarding pages. On each page it checks that only the
 * page text and its button show, and that the indicator fills the dot for that page. The last
 * page's button must lead to sign-in and record that the tutorial was shown.
 */
package me.id.mobile.ui.onboarding;

import android.app.Activity;
import android.graphics.Canvas;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

import java.util.Arrays;

import me.id.mobile.AppTest;
import me.id.mobile.R;
import me.id.mobile.common.OnceKey;
import stubserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OnboardingFragmentTest extends AppTest {

    @Test
    public void nextWalksTheFourPagesAndGetStartedLeadsToSignIn() {
        AppHost.launch();
        Activity onboarding = AppHost.next(OnboardingActivity.class);
        int[] pages = {R.string.onboarding_identity, R.string.onboarding_discounts,
                R.string.onboarding_security, R.string.onboarding_activities};
        for (int page = 0; page < pages.length; page++) {
            // Only the last page (index 3) labels its button with the get-started text; pages 0 to
            // 2 say next.
            String button = text(onboarding, page == pages.length - 1 ? R.string.get_started : R.string.next);
            AppHost.waitForText(onboarding, text(onboarding, pages[page]));
            // The visible texts must be exactly the page text followed by the button, in that
            // order.
            assertEquals(Arrays.asList(text(onboarding, pages[page]), button), AppHost.visibleTexts(onboarding));
            assertEquals(page, highlightedDot(onboarding));
            AppHost.tap(onboarding, button);
            // Advancing the animation by 1000 ms lets the page change finish before the next page
            // is checked.
            AppHost.animate(onboarding, 1000);
        }

        AppHost.next(SignInSignUpActivity.class);
        // Finishing onboarding records the tutorial flag, so this once-only step counts as done.
        assertTrue(OnceKey.SHOW_TUTORIAL.beenDone());
    }

    /** Which of the indicator's four dots is filled: the fill is drawn last, over a page's dot. */
    private static int highlightedDot(Activity activity) {
        Canvas canvas = new Canvas();
        activity.findViewById(R.id.pageIndicator).draw(canvas);
        ShadowCanvas drawn = Shadow.extract(canvas);
        // The indicator must draw five circles: the four dots and then the fill.
        assertEquals(5, drawn.getCirclePaintHistoryCount());
        // The fifth circle (index 4) is the fill, so matching its centre x against each dot's
        // gives the page; a fill at dot 2's x returns 2, and no match returns -1.
        float fill = drawn.getDrawnCircle(4).centerX;
        for (int dot = 0; dot < 4; dot++) {
            if (drawn.getDrawnCircle(dot).centerX == fill) {
                return dot;
            }
        }
        return -1;
    }
}

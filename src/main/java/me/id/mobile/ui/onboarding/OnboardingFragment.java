/*
 * Shows the onboarding pages in a ViewPager with a circle indicator, plus a button that advances
 * one page at a time. onViewCreated attaches an OnboardingPageAdapter, each page selection
 * relabels the button, and on the last page the button marks the tutorial done and starts
 * SignInSignUpActivity in a fresh task. isLastPage compares against the adapter's count, so
 * adapter must be assigned in onViewCreated before any click or page change reaches it.
 */
package me.id.mobile.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.viewpagerindicator.CirclePageIndicator;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.OnceKey;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.BaseFragment;

@FragmentWithArgs
public class OnboardingFragment extends BaseFragment {

    U2fAuthorizationEvent authorizationEvent;

    @BindView(R.id.next_button)
    Button nextButton;

    @BindView(R.id.pageIndicator)
    CirclePageIndicator pageIndicator;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private PagerAdapter adapter;

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_onboarding;
    }

    @Override
    @Nullable
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.ONBOARDING;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new OnboardingPageAdapter();
        viewPager.setAdapter(adapter);
        // The indicator is given the pager after setAdapter so that it has pages to draw.
        pageIndicator.setViewPager(viewPager);

        nextButton.setOnClickListener(view1 -> moveForward(view1));
    }

    /*==============================================================================================
                                          VIEW LISTENERS
      =============================================================================================*/
    @OnPageChange(R.id.viewPager)
    public void onPageChanged(int page) {
        // Example with four pages: pages 0 to 2 show next, and page 3 shows get_started.
        nextButton.setText(isLastPage(page) ? R.string.get_started : R.string.next);
    }

    public void moveForward(View sender) {
        int item = viewPager.getCurrentItem();
        if (isLastPage(item)) {
            // The SHOW_TUTORIAL once-key is marked done before leaving, so onboarding counts as
            // completed once this button is pressed on the last page.
            OnceKey.SHOW_TUTORIAL.markDone();
            getActivity()
                    .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            Intent intent = Henson.with(getContext()).gotoSignInSignUpActivity().build();
            // NEW_TASK together with CLEAR_TASK drops the existing task, so pressing back from
            // sign-in cannot return to onboarding.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getContext().startActivity(intent);
        } else {
            viewPager.setCurrentItem(item + 1);
        }
    }

    private boolean isLastPage(int index) {
        // Indices start at zero, so with a count of 4 only index 3 matches.
        return index + 1 == adapter.getCount();
    }
}

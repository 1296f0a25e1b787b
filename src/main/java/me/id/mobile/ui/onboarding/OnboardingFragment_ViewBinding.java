/*
 * Binds OnboardingFragment's three view fields from the inflated layout and forwards ViewPager
 * page selections to onPageChanged. The constructor looks up each required view and registers a
 * single page-change listener. unbind, after the base unbind, nulls the fields and removes that
 * listener, which is why the pager view and the listener are kept in fields.
 */
package me.id.mobile.ui.onboarding;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;

public class OnboardingFragment_ViewBinding<T extends OnboardingFragment> extends BaseFragment_ViewBinding<T> {

  private View viewPagerView;
  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  @UiThread
  public OnboardingFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", CirclePageIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageChanged'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only onPageSelected forwards to the fragment; scroll callbacks are ignored, so the button
    // label changes once per selected page.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageChanged(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.pageIndicator = null;
    target.viewPager = null;
    target.nextButton = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;
  }
}

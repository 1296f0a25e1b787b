/*
 * Supplies ViewPager pages, one for each OnboardingItem constant. Each page is a new
 * OnboardingItemView that is added to the container and returned as its own key, which is why
 * isViewFromObject compares by identity and destroyItem removes that same object.
 */
package me.id.mobile.ui.onboarding;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class OnboardingPageAdapter extends PagerAdapter {

    public OnboardingPageAdapter() {
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        OnboardingItemView onboardingItemView = new OnboardingItemView(collection.getContext());

        // The position indexes values() directly and is valid from 0 to getCount minus 1.
        OnboardingItem onboardingItem = OnboardingItem.values()[position];
        onboardingItemView.bindOnboardingItem(onboardingItem);

        collection.addView(onboardingItemView);
        return onboardingItemView;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return OnboardingItem.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

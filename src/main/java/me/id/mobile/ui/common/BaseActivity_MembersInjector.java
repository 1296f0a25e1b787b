/*
 * Sets BaseActivity's analyticProvider field from a stored provider; injectMembers rejects a null
 * activity with a descriptive exception, while the static injectAnalyticProvider helper sets the
 * same field without that check.
 */
package me.id.mobile.ui.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AnalyticProvider> analyticProvider;

  public BaseActivity_MembersInjector(Provider<AnalyticProvider> analyticProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is kept and
    // fails at the first get().
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AnalyticProvider> analyticProvider) {
    return new BaseActivity_MembersInjector(analyticProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() happens on every injection, so sharing depends on the provider's binding.
    instance.analyticProvider = analyticProvider.get();
  }

  public static void injectAnalyticProvider(
      BaseActivity instance, Provider<AnalyticProvider> analyticProvider) {
    instance.analyticProvider = analyticProvider.get();
  }
}

/*
 * Sets BaseAppCompatActivity's analyticProvider field from a stored provider, either through
 * injectMembers, which first rejects a null activity, or through the static injectAnalyticProvider
 * helper, which skips that check.
 */
package me.id.mobile.ui.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;

public final class BaseAppCompatActivity_MembersInjector
    implements MembersInjector<BaseAppCompatActivity> {
  private final Provider<AnalyticProvider> analyticProvider;

  public BaseAppCompatActivity_MembersInjector(Provider<AnalyticProvider> analyticProvider) {
    // Enforced only with assertions enabled; a null provider otherwise surfaces at the first
    // injection.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
  }

  public static MembersInjector<BaseAppCompatActivity> create(
      Provider<AnalyticProvider> analyticProvider) {
    return new BaseAppCompatActivity_MembersInjector(analyticProvider);
  }

  @Override
  public void injectMembers(BaseAppCompatActivity instance) {
    // Throws before the provider is asked for a value, so no provider work happens for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticProvider = analyticProvider.get();
  }

  public static void injectAnalyticProvider(
      BaseAppCompatActivity instance, Provider<AnalyticProvider> analyticProvider) {
    // A null instance here fails at the assignment with a plain NullPointerException.
    instance.analyticProvider = analyticProvider.get();
  }
}

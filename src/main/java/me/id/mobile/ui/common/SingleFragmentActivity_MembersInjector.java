/*
 * Injects the analytics provider into a SingleFragmentActivity. The Provider is stored at
 * construction and asked for a value on each injectMembers call, which rejects a null activity
 * with NullPointerException.
 */
package me.id.mobile.ui.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;

public final class SingleFragmentActivity_MembersInjector
    implements MembersInjector<SingleFragmentActivity> {
  private final Provider<AnalyticProvider> analyticProvider;

  public SingleFragmentActivity_MembersInjector(Provider<AnalyticProvider> analyticProvider) {
    // Checked only when assertions are enabled.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
  }

  public static MembersInjector<SingleFragmentActivity> create(
      Provider<AnalyticProvider> analyticProvider) {
    return new SingleFragmentActivity_MembersInjector(analyticProvider);
  }

  @Override
  public void injectMembers(SingleFragmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticProvider = analyticProvider.get();
  }

}

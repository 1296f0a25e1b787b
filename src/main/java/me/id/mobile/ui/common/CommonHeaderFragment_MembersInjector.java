/*
 * Sets the analytics, U2F controller and U2F event manager fields of a CommonHeaderFragment of any
 * menu item type from three stored providers. The item type parameter only follows the fragment's
 * generic type; none of the injected fields depend on it.
 */
package me.id.mobile.ui.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;

public final class CommonHeaderFragment_MembersInjector<T extends MenuItem>
    implements MembersInjector<CommonHeaderFragment<T>> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  public CommonHeaderFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider) {
    // Enforced only with assertions enabled; a null provider otherwise fails at its first get().
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Each call yields an injector for one item type T chosen by the caller; the same providers
   * serve every item type.
   */
  public static <T extends MenuItem> MembersInjector<CommonHeaderFragment<T>> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider) {
    return new CommonHeaderFragment_MembersInjector<T>(analyticProvider, u2fControllerProvider, eventManagerProvider);
  }

  @Override
  public void injectMembers(CommonHeaderFragment<T> instance) {
    // A null fragment throws before any provider is queried; the three fields are then set in
    // declaration order from fresh get() calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticProvider = analyticProvider.get();
    instance.u2fController = u2fControllerProvider.get();
    instance.eventManager = eventManagerProvider.get();
  }
}

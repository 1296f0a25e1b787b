/*
 * Sets the analytics provider, U2F controller and U2F event manager on a ValidatableFragment. Each
 * dependency arrives as a Provider when the injector is constructed, directly or through create,
 * and is read again on every injectMembers call. A null target raises NullPointerException before
 * any field is assigned.
 */
package me.id.mobile.ui.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;

public final class ValidatableFragment_MembersInjector implements MembersInjector<ValidatableFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  public ValidatableFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider) {
    // These asserts only check when assertions are enabled; otherwise a null Provider is kept and
    // fails at injection.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<ValidatableFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider) {
    return new ValidatableFragment_MembersInjector(
        analyticProvider, u2fControllerProvider, eventManagerProvider);
  }

  @Override
  public void injectMembers(ValidatableFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment is independent and uses whatever its Provider returns at this call, so
    // scoping decides whether instances are shared.
    instance.analyticProvider = analyticProvider.get();
    instance.u2fController = u2fControllerProvider.get();
    instance.eventManager = eventManagerProvider.get();
  }

}

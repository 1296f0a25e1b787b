/*
 * Sets the analytics, U2F controller and U2F event manager fields of a DeleteCardEntityFragment
 * from three providers stored by the constructor. injectMembers fills every field in one call
 * after rejecting a null fragment.
 */
package me.id.mobile.ui.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;

public final class DeleteCardEntityFragment_MembersInjector
    implements MembersInjector<DeleteCardEntityFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  public DeleteCardEntityFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider) {
    // Enforced only with assertions enabled; a null provider otherwise is kept and fails at its
    // first get().
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<DeleteCardEntityFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider) {
    return new DeleteCardEntityFragment_MembersInjector(
        analyticProvider, u2fControllerProvider, eventManagerProvider);
  }

  @Override
  public void injectMembers(DeleteCardEntityFragment instance) {
    // Checked first, so a null fragment never causes any provider to be queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fresh get() calls on each injection; whether instances are shared depends on each provider's
    // binding.
    instance.analyticProvider = analyticProvider.get();
    instance.u2fController = u2fControllerProvider.get();
    instance.eventManager = eventManagerProvider.get();
  }
}

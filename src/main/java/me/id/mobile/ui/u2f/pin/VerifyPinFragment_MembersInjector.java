/*
 * Fills a VerifyPinFragment's injected fields from four providers: the three inherited fields
 * through BaseFragment_MembersInjector's static helpers, then pinHandle directly. create is a
 * factory that matches the constructor, and injectPinHandle sets only the handle. Each injection
 * calls get() on the providers, so which instances a fragment receives depends on how each
 * provider is scoped.
 */
package me.id.mobile.ui.u2f.pin;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.PinHandle;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class VerifyPinFragment_MembersInjector
    implements MembersInjector<VerifyPinFragment> {
  private final Provider<AnalyticProvider> analyticProvider;
  private final Provider<U2fController> u2fControllerProvider;
  private final Provider<U2fEventManager> eventManagerProvider;
  private final Provider<PinHandle> pinHandleProvider;

  public VerifyPinFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<PinHandle> pinHandleProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, during injection.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert pinHandleProvider != null;
    this.pinHandleProvider = pinHandleProvider;
  }

  public static MembersInjector<VerifyPinFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<PinHandle> pinHandleProvider) {
    return new VerifyPinFragment_MembersInjector(
        analyticProvider, u2fControllerProvider, eventManagerProvider, pinHandleProvider);
  }

  @Override
  public void injectMembers(VerifyPinFragment instance) {
    // Rejects a null fragment before any provider is touched; the base-class fields are set first,
    // then the handle.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    instance.pinHandle = pinHandleProvider.get();
  }

  public static void injectPinHandle(
      VerifyPinFragment instance, Provider<PinHandle> pinHandleProvider) {
    instance.pinHandle = pinHandleProvider.get();
  }
}

/*
 * Fills the three BaseFragment fields of an InvalidCertificateFragment, one from each stored
 * provider, by handing off to the static helpers of BaseFragment_MembersInjector; no field
 * declared in the fragment's own class is set. The constructor and create only keep the providers,
 * and each injectMembers call fetches fresh values from them.
 */
package me.id.mobile.ui.certificate;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class InvalidCertificateFragment_MembersInjector
    implements MembersInjector<InvalidCertificateFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  public InvalidCertificateFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider) {
    // These null checks take effect only when assertions are enabled; otherwise a null provider
    // surfaces later in injectMembers.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<InvalidCertificateFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider) {
    return new InvalidCertificateFragment_MembersInjector(
        analyticProvider, u2fControllerProvider, eventManagerProvider);
  }

  @Override
  public void injectMembers(InvalidCertificateFragment instance) {
    // A null target throws with a clear message before any provider is queried, rather than
    // failing inside a helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
  }
}

/*
 * Fills the injectable fields of a MfaRemoveVerificationMethodFragment from four providers kept
 * since construction. injectMembers first passes the analytics, U2F controller and event manager
 * providers to BaseFragment_MembersInjector for the base-class fields, then sets the fragment's
 * own mfaController from the last provider. The static injectMfaController helper does that last
 * step alone for a given fragment and provider.
 */
package me.id.mobile.ui.mfa.remove;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.MfaController;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class MfaRemoveVerificationMethodFragment_MembersInjector
    implements MembersInjector<MfaRemoveVerificationMethodFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  private final Provider<MfaController> mfaControllerProvider;

  public MfaRemoveVerificationMethodFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<MfaController> mfaControllerProvider) {
    // Assertions run only with the JVM's -ea flag; without it a null provider is accepted here and
    // fails on its first get().
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert mfaControllerProvider != null;
    this.mfaControllerProvider = mfaControllerProvider;
  }

  public static MembersInjector<MfaRemoveVerificationMethodFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<MfaController> mfaControllerProvider) {
    return new MfaRemoveVerificationMethodFragment_MembersInjector(
        analyticProvider,
        u2fControllerProvider,
        eventManagerProvider,
        mfaControllerProvider);
  }

  @Override
  public void injectMembers(MfaRemoveVerificationMethodFragment instance) {
    // Checked before any provider is used, so a null fragment pulls no values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    // Set after the base-class fields, so the superclass part is complete first.
    instance.mfaController = mfaControllerProvider.get();
  }

  public static void injectMfaController(
      MfaRemoveVerificationMethodFragment instance,
      Provider<MfaController> mfaControllerProvider) {
    // No null check here: a null instance or provider throws NullPointerException.
    instance.mfaController = mfaControllerProvider.get();
  }
}

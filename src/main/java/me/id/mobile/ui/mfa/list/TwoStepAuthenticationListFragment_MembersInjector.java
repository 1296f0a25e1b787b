/*
 * Fills the injectable fields of a TwoStepAuthenticationListFragment from five providers held
 * since construction. An instance comes from create or the constructor, and injectMembers does all
 * the work: it hands the analytics, U2F controller and event manager providers to
 * BaseFragment_MembersInjector first, then reads the MFA, session and U2F controllers straight
 * into the fragment's own fields. The U2F controller provider feeds both steps, so it is asked for
 * a value twice per injection; whether both calls give one object depends on how that provider is
 * scoped. The static inject helpers each set one fragment field and can be used on their own.
 */
package me.id.mobile.ui.mfa.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.MfaController;
import me.id.mobile.controller.SessionController;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class TwoStepAuthenticationListFragment_MembersInjector
    implements MembersInjector<TwoStepAuthenticationListFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  private final Provider<MfaController> mfaControllerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public TwoStepAuthenticationListFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<MfaController> mfaControllerProvider,
      Provider<SessionController> sessionControllerProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, on its first get() inside injectMembers.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert mfaControllerProvider != null;
    this.mfaControllerProvider = mfaControllerProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<TwoStepAuthenticationListFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<MfaController> mfaControllerProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new TwoStepAuthenticationListFragment_MembersInjector(
        analyticProvider,
        u2fControllerProvider,
        eventManagerProvider,
        mfaControllerProvider,
        sessionControllerProvider);
  }

  @Override
  public void injectMembers(TwoStepAuthenticationListFragment instance) {
    // Rejects a null fragment before any provider is touched, so no value is pulled for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three base-class fields are injected before the fragment's own, so the superclass part
    // is filled first.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    instance.mfaController = mfaControllerProvider.get();
    instance.sessionController = sessionControllerProvider.get();
    instance.u2fController = u2fControllerProvider.get();
  }

  /**
   * Each static helper calls get() once on the given provider and stores the result; a null
   * instance or provider ends in a NullPointerException.
   */
  public static void injectMfaController(
      TwoStepAuthenticationListFragment instance,
      Provider<MfaController> mfaControllerProvider) {
    instance.mfaController = mfaControllerProvider.get();
  }

  public static void injectSessionController(
      TwoStepAuthenticationListFragment instance,
      Provider<SessionController> sessionControllerProvider) {
    instance.sessionController = sessionControllerProvider.get();
  }

  public static void injectU2fController(
      TwoStepAuthenticationListFragment instance,
      Provider<U2fController> u2fControllerProvider) {
    instance.u2fController = u2fControllerProvider.get();
  }
}

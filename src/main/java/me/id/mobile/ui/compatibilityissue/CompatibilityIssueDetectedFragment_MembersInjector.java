/*
 * Injects the three dependencies the fragment inherits from BaseFragment, each supplied through a
 * Provider given at construction. create is a static factory that does the same as calling the
 * constructor. injectMembers hands each field to a static helper on BaseFragment_MembersInjector,
 * passing the providers themselves rather than resolved values.
 */
package me.id.mobile.ui.compatibilityissue;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class CompatibilityIssueDetectedFragment_MembersInjector 
    implements MembersInjector<CompatibilityIssueDetectedFragment> {
  private final Provider<AnalyticProvider> analyticProvider;
  private final Provider<U2fController> u2fControllerProvider;
  private final Provider<U2fEventManager> eventManagerProvider;

  public CompatibilityIssueDetectedFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider) {  
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider is stored unchecked.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<CompatibilityIssueDetectedFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider) {    return new CompatibilityIssueDetectedFragment_MembersInjector(
        analyticProvider, u2fControllerProvider, eventManagerProvider);
  }

  @Override
  public void injectMembers(CompatibilityIssueDetectedFragment instance) {  
    // A null target fails fast with an explicit message instead of failing later inside a helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Analytic provider, U2F controller and event manager are injected in that order; no fields
    // declared by this fragment itself are injected here.
    BaseFragment_MembersInjector.injectAnalyticProvider(
        instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(
        instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(
        instance, eventManagerProvider);
  }

}

/*
 * Injects the fragment's dependencies from three providers held in fields. It hands each provider
 * to the base fragment's injection helpers, because the fragment declares no injected fields of
 * its own. Built through create or the constructor, then injectMembers is called once per fragment
 * instance.
 */
package me.id.mobile.ui.u2f.event;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class U2fAuthenticationEventFragment_MembersInjector implements MembersInjector<U2fAuthenticationEventFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  public U2fAuthenticationEventFragment_MembersInjector(Provider<AnalyticProvider> analyticProvider, Provider<U2fController> u2fControllerProvider, Provider<U2fEventManager> eventManagerProvider) {  
    // Asserts run only when assertions are enabled; otherwise a null provider is stored without
    // complaint.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<U2fAuthenticationEventFragment> create(Provider<AnalyticProvider> analyticProvider, Provider<U2fController> u2fControllerProvider, Provider<U2fEventManager> eventManagerProvider) {  
      return new U2fAuthenticationEventFragment_MembersInjector(analyticProvider, u2fControllerProvider, eventManagerProvider);
  }

  @Override
  public void injectMembers(U2fAuthenticationEventFragment instance) {  
    // A null fragment fails here, before any helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injects in this order: analytic provider, U2f controller, event manager.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
  }

}

/*
 * Fills the injected fields of a ConsentDetailsFragment from four providers. The three fields
 * owned by the base fragment are set through BaseFragment_MembersInjector, and then uiHelper is
 * set directly. The constructor, or create(), takes the providers. injectMembers runs the whole
 * sequence, while injectUiHelper sets only uiHelper.
 */
package me.id.mobile.ui.consent.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class ConsentDetailsFragment_MembersInjector implements MembersInjector<ConsentDetailsFragment> {
  private final Provider<AnalyticProvider> analyticProvider;
  private final Provider<U2fController> u2fControllerProvider;
  private final Provider<U2fEventManager> eventManagerProvider;
  private final Provider<UiHelper> uiHelperProvider;

  public ConsentDetailsFragment_MembersInjector(Provider<AnalyticProvider> analyticProvider, Provider<U2fController> u2fControllerProvider, Provider<U2fEventManager> eventManagerProvider, Provider<UiHelper> uiHelperProvider) {  
    // These asserts check for null providers only when Java assertions are enabled. Otherwise a
    // null provider is stored and causes a failure only when injection uses it.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;  
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;  
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;  
    assert uiHelperProvider != null;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<ConsentDetailsFragment> create(Provider<AnalyticProvider> analyticProvider, Provider<U2fController> u2fControllerProvider, Provider<U2fEventManager> eventManagerProvider, Provider<UiHelper> uiHelperProvider) {  
    return new ConsentDetailsFragment_MembersInjector(analyticProvider, u2fControllerProvider, eventManagerProvider, uiHelperProvider);
  }

  @Override
  public void injectMembers(ConsentDetailsFragment instance) {  
    // A null target is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);  
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);  
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);  
    // Each call asks the provider again, so whether fragments share a UiHelper depends on how the
    // provider is scoped.
    instance.uiHelper = uiHelperProvider.get();
  }

  public static void injectUiHelper(ConsentDetailsFragment instance, Provider<UiHelper> uiHelperProvider) {  
    instance.uiHelper = uiHelperProvider.get();
  }
}

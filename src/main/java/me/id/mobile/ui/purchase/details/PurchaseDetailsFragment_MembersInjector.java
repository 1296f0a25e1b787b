/*
 * Supplies a PurchaseDetailsFragment with its dependencies from four providers. The three base
 * fields (analytics provider, U2F controller and event manager) are filled through
 * BaseFragment_MembersInjector, and then uiHelper is taken from its own provider. create is a
 * factory that matches the constructor, and injectUiHelper sets only that one field.
 */
package me.id.mobile.ui.purchase.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class PurchaseDetailsFragment_MembersInjector implements MembersInjector<PurchaseDetailsFragment> {
  private final Provider<AnalyticProvider> analyticProvider;
  private final Provider<U2fController> u2fControllerProvider;
  private final Provider<U2fEventManager> eventManagerProvider;
  private final Provider<UiHelper> uiHelperProvider;

  /**
   * The providers are checked with assert, which fires only when assertions are enabled; otherwise
   * a null provider is stored and fails later, when injectMembers calls get on it.
   */
  public PurchaseDetailsFragment_MembersInjector(Provider<AnalyticProvider> analyticProvider, Provider<U2fController> u2fControllerProvider, Provider<U2fEventManager> eventManagerProvider, Provider<UiHelper> uiHelperProvider) {  
      assert analyticProvider != null;
      this.analyticProvider = analyticProvider;
      assert u2fControllerProvider != null;
      this.u2fControllerProvider = u2fControllerProvider;
      assert eventManagerProvider != null;
      this.eventManagerProvider = eventManagerProvider;
      assert uiHelperProvider != null;
      this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<PurchaseDetailsFragment> create(Provider<AnalyticProvider> analyticProvider, Provider<U2fController> u2fControllerProvider, Provider<U2fEventManager> eventManagerProvider, Provider<UiHelper> uiHelperProvider) {  
      return new PurchaseDetailsFragment_MembersInjector(analyticProvider, u2fControllerProvider, eventManagerProvider, uiHelperProvider);
  }

  @Override
  public void injectMembers(PurchaseDetailsFragment instance) {  
    // A null instance fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before uiHelper, and each provider's get is called once per
    // injection.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    instance.uiHelper = uiHelperProvider.get();
  }

  public static void injectUiHelper(PurchaseDetailsFragment instance, Provider<UiHelper> uiHelperProvider) {  
    instance.uiHelper = uiHelperProvider.get();
  }
}

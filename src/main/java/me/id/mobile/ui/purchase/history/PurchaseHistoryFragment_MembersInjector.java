/*
 * Supplies a PurchaseHistoryFragment with dependencies from five providers. The base analytics
 * provider, U2F controller and event manager fields go through BaseFragment_MembersInjector, and
 * then userController and uiHelper are set directly. create builds an injector from the same
 * providers. The two static inject methods each set one field, so a single dependency can be
 * filled without a whole injector.
 */
package me.id.mobile.ui.purchase.history;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class PurchaseHistoryFragment_MembersInjector implements MembersInjector<PurchaseHistoryFragment> {
  private final Provider<AnalyticProvider> analyticProvider;
  private final Provider<U2fController> u2fControllerProvider;
  private final Provider<U2fEventManager> eventManagerProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<UiHelper> uiHelperProvider;

  /**
   * Null checks rely on assert, so they run only when assertions are enabled; otherwise a null
   * provider is stored and fails when injectMembers calls its get.
   */
  public PurchaseHistoryFragment_MembersInjector(Provider<AnalyticProvider> analyticProvider, Provider<U2fController> u2fControllerProvider, Provider<U2fEventManager> eventManagerProvider, Provider<UserController> userControllerProvider, Provider<UiHelper> uiHelperProvider) {  
      assert analyticProvider != null;
      this.analyticProvider = analyticProvider;
      assert u2fControllerProvider != null;
      this.u2fControllerProvider = u2fControllerProvider;
      assert eventManagerProvider != null;
      this.eventManagerProvider = eventManagerProvider;
      assert userControllerProvider != null;
      this.userControllerProvider = userControllerProvider;
      assert uiHelperProvider != null;
      this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<PurchaseHistoryFragment> create(Provider<AnalyticProvider> analyticProvider, Provider<U2fController> u2fControllerProvider, Provider<U2fEventManager> eventManagerProvider, Provider<UserController> userControllerProvider, Provider<UiHelper> uiHelperProvider) {  
      return new PurchaseHistoryFragment_MembersInjector(analyticProvider, u2fControllerProvider, eventManagerProvider, userControllerProvider, uiHelperProvider);
  }

  @Override
  public void injectMembers(PurchaseHistoryFragment instance) {  
    // A null instance fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled first, then the fragment's own fields. Each call to get may return a
    // new or a shared object, depending on how the provider is scoped.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    instance.userController = userControllerProvider.get();
    instance.uiHelper = uiHelperProvider.get();
  }

  public static void injectUserController(PurchaseHistoryFragment instance, Provider<UserController> userControllerProvider) {  
    instance.userController = userControllerProvider.get();
  }

  public static void injectUiHelper(PurchaseHistoryFragment instance, Provider<UiHelper> uiHelperProvider) {  
    instance.uiHelper = uiHelperProvider.get();
  }
}

/*
 * Fills ConsentListFragment's injected fields from five providers. injectMembers first sets the
 * three base-class fields through BaseFragment_MembersInjector helpers, then sets userController
 * and uiHelper directly. create is a static factory over the constructor. The static inject
 * methods each set one field from a provider, so other code can inject single fields.
 */
package me.id.mobile.ui.consent;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class ConsentListFragment_MembersInjector implements MembersInjector<ConsentListFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<UiHelper> uiHelperProvider;

  public ConsentListFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider,
      Provider<UiHelper> uiHelperProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // surfaces as a NullPointerException only when injectMembers calls it.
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

  public static MembersInjector<ConsentListFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider,
      Provider<UiHelper> uiHelperProvider) {  
      return new ConsentListFragment_MembersInjector(
          analyticProvider, u2fControllerProvider, eventManagerProvider, userControllerProvider, uiHelperProvider);
  }

  @Override
  public void injectMembers(ConsentListFragment instance) {
    // A null instance is rejected before any field is touched, so a failed call leaves nothing
    // half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then this class's own, each from a fresh get() on its
    // provider.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    instance.userController = userControllerProvider.get();
    instance.uiHelper = uiHelperProvider.get();
  }

  /**
   * Sets only userController, asking the provider once per call.
   */
  public static void injectUserController(ConsentListFragment instance, Provider<UserController> userControllerProvider) {
    instance.userController = userControllerProvider.get();
  }

  public static void injectUiHelper(ConsentListFragment instance, Provider<UiHelper> uiHelperProvider) {
    instance.uiHelper = uiHelperProvider.get();
  }
}

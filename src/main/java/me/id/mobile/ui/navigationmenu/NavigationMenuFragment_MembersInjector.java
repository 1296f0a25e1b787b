/*
 * Fills the injected fields of a NavigationMenuFragment from six providers. Values for the base
 * fragment fields (analytics, U2F controller, event manager) are set through
 * BaseFragment_MembersInjector first, then this class's auth controller, user controller and UI
 * helper. Each provider's get is called on every injection, so the provider decides whether
 * instances are shared.
 */
package me.id.mobile.ui.navigationmenu;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.AuthController;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class NavigationMenuFragment_MembersInjector
    implements MembersInjector<NavigationMenuFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<UiHelper> uiHelperProvider;

  public NavigationMenuFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<UiHelper> uiHelperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, when injectMembers calls get on it.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert uiHelperProvider != null;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<NavigationMenuFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<UiHelper> uiHelperProvider) {
    return new NavigationMenuFragment_MembersInjector(analyticProvider,
            u2fControllerProvider,
            eventManagerProvider,
            authControllerProvider,
            userControllerProvider,
            uiHelperProvider);
  }

  @Override
  public void injectMembers(NavigationMenuFragment instance) {
    // Injecting into null fails at once with a clear message instead of a later
    // NullPointerException on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before this class's own fields, so members inherited from
    // BaseFragment are in place by the time the fragment's own dependencies are set.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    instance.authController = authControllerProvider.get();
    instance.userController = userControllerProvider.get();
    instance.uiHelper = uiHelperProvider.get();
  }

  /**
   * Sets one field on its own, without touching the others.
   */
  public static void injectAuthController(
      NavigationMenuFragment instance, Provider<AuthController> authControllerProvider) {
    instance.authController = authControllerProvider.get();
  }

  public static void injectUserController(
      NavigationMenuFragment instance, Provider<UserController> userControllerProvider) {
    instance.userController = userControllerProvider.get();
  }

  public static void injectUiHelper(
      NavigationMenuFragment instance, Provider<UiHelper> uiHelperProvider) {
    instance.uiHelper = uiHelperProvider.get();
  }
}

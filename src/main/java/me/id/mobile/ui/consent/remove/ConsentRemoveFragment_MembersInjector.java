/*
 * Sets a ConsentRemoveFragment's dependencies from five Providers captured at construction.
 * injectMembers first fills the three base-fragment fields (analytics, U2F controller and event
 * manager) through BaseFragment_MembersInjector, then the fragment's own uiHelper and
 * userController. Each field takes whatever its provider's get() returns at injection time, so
 * sharing between fragments depends on how each provider is scoped. The static injectUiHelper and
 * injectUserController each set one field from a given provider.
 */
package me.id.mobile.ui.consent.remove;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class ConsentRemoveFragment_MembersInjector
    implements MembersInjector<ConsentRemoveFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  private final Provider<UiHelper> uiHelperProvider;

  private final Provider<UserController> userControllerProvider;

  public ConsentRemoveFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UiHelper> uiHelperProvider,
      Provider<UserController> userControllerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert uiHelperProvider != null;
    this.uiHelperProvider = uiHelperProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Factory equivalent to the constructor, exposing the result only through the MembersInjector
   * interface.
   */
  public static MembersInjector<ConsentRemoveFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UiHelper> uiHelperProvider,
      Provider<UserController> userControllerProvider) {
    return new ConsentRemoveFragment_MembersInjector(
        analyticProvider, u2fControllerProvider, eventManagerProvider, uiHelperProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(ConsentRemoveFragment instance) {
    // A null fragment is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass's own, following the order of the
    // constructor parameters.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    instance.uiHelper = uiHelperProvider.get();
    instance.userController = userControllerProvider.get();
  }

  public static void injectUiHelper(
      ConsentRemoveFragment instance, Provider<UiHelper> uiHelperProvider) {
    instance.uiHelper = uiHelperProvider.get();
  }

  public static void injectUserController(
      ConsentRemoveFragment instance, Provider<UserController> userControllerProvider) {
    instance.userController = userControllerProvider.get();
  }
}

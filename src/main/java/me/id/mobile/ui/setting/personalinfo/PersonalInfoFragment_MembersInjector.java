/*
 * Dagger members injector for PersonalInfoFragment. It holds one Provider per dependency, which
 * the static `create` factory receives. `injectMembers` first fills the three fields set by
 * BaseFragment_MembersInjector, then the fragment's own `uiHelper` and `userController`. Each
 * Provider's `get` is called at injection time. The static inject methods set a single field each.
 */
package me.id.mobile.ui.setting.personalinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class PersonalInfoFragment_MembersInjector implements MembersInjector<PersonalInfoFragment> {  private final Provider<AnalyticProvider> analyticProvider; private final Provider<U2fController> u2fControllerProvider; private final Provider<U2fEventManager> eventManagerProvider; private final Provider<UiHelper> uiHelperProvider; private final Provider<UserController> userControllerProvider;
  public PersonalInfoFragment_MembersInjector(Provider<AnalyticProvider> analyticProvider, Provider<U2fController> u2fControllerProvider, Provider<U2fEventManager> eventManagerProvider, Provider<UiHelper> uiHelperProvider, Provider<UserController> userControllerProvider) {
    // These asserts check for null only when assertions are enabled; otherwise a null provider
    // fails later, in `injectMembers`.
    assert analyticProvider != null;  this.analyticProvider = analyticProvider; assert u2fControllerProvider != null;  this.u2fControllerProvider = u2fControllerProvider; assert eventManagerProvider != null;  this.eventManagerProvider = eventManagerProvider; assert uiHelperProvider != null;  this.uiHelperProvider = uiHelperProvider; assert userControllerProvider != null;  this.userControllerProvider = userControllerProvider;
}
  public static MembersInjector<PersonalInfoFragment> create(Provider<AnalyticProvider> analyticProvider, Provider<U2fController> u2fControllerProvider, Provider<U2fEventManager> eventManagerProvider, Provider<UiHelper> uiHelperProvider, Provider<UserController> userControllerProvider) {  return new PersonalInfoFragment_MembersInjector(analyticProvider, u2fControllerProvider, eventManagerProvider, uiHelperProvider, userControllerProvider);
}
  /**
   * A null fragment fails at once with a NullPointerException, before any provider is called.
   */
  @Override  public void injectMembers(PersonalInfoFragment instance) {  if (instance == null) {throw new NullPointerException("Cannot inject members into a null reference");}
    // Fields set by BaseFragment_MembersInjector are filled before this fragment's own, following
    // the class hierarchy.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    instance.uiHelper = uiHelperProvider.get();
    instance.userController = userControllerProvider.get();
}
  /**
   * Sets only `uiHelper`, with one `get` call.
   */
  public static void injectUiHelper(PersonalInfoFragment instance, Provider<UiHelper> uiHelperProvider) {  instance.uiHelper = uiHelperProvider.get();}
  public static void injectUserController(PersonalInfoFragment instance, Provider<UserController> userControllerProvider) {  instance.userController = userControllerProvider.get();}}

/*
 * Fills the dependencies of an AddLoginsFragment from four providers. create and the constructor
 * only store the providers. injectMembers, called on a given fragment, first sets the three fields
 * shared with the base fragment through BaseFragment_MembersInjector, then the SDK operations
 * controller, asking each provider for a value at that moment. The static
 * injectIdMeSdkOperationsController sets just that one field, for callers that inject it on its
 * own.
 */
package me.id.mobile.ui.mylogins.addlogin;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.IdMeSdkOperationsController;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class AddLoginsFragment_MembersInjector implements MembersInjector<AddLoginsFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  private final Provider<IdMeSdkOperationsController> idMeSdkOperationsControllerProvider;

  public AddLoginsFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<IdMeSdkOperationsController> idMeSdkOperationsControllerProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider surfaces later,
    // when injectMembers calls it.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;  
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;  
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;  
    assert idMeSdkOperationsControllerProvider != null;
    this.idMeSdkOperationsControllerProvider = idMeSdkOperationsControllerProvider;
  }

  public static MembersInjector<AddLoginsFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<IdMeSdkOperationsController> idMeSdkOperationsControllerProvider) {  
      return new AddLoginsFragment_MembersInjector(
          analyticProvider,
          u2fControllerProvider,
          eventManagerProvider,
          idMeSdkOperationsControllerProvider);
  }

  @Override
  public void injectMembers(AddLoginsFragment instance) {  
    // A null target fails at once with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's fields are filled before this class's own field.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    // get is called on every injection, so whether fragments share one controller depends on how
    // the provider is scoped.
    instance.idMeSdkOperationsController = idMeSdkOperationsControllerProvider.get();
  }

  public static void injectIdMeSdkOperationsController(
      AddLoginsFragment instance,
      Provider<IdMeSdkOperationsController> idMeSdkOperationsControllerProvider) {
    instance.idMeSdkOperationsController = idMeSdkOperationsControllerProvider.get();
  }
}

/*
 * Sets every dependency of a U2fController from its own Provider, including fields declared in its
 * superclasses. injectMembers fills all of them in one pass, while the static helpers each set one
 * field of U2fController itself. Every assignment calls get() at injection time, so the instance
 * receives whatever its provider returns then.
 */
package me.id.mobile.controller;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.googleservices.SystemNotificationManager;
import me.id.mobile.helper.u2f.AuthenticatorSpecificModule;
import me.id.mobile.service.U2fService;

/**
 * Fills U2fController's own fields and the ones it inherits, using one provider per dependency.
 */
public final class U2fController_MembersInjector implements MembersInjector<U2fController> {
  /**
   * Providers are held instead of values, and each injection asks them again.
   */
  private final Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<AuthenticatorSpecificModule> authenticatorSpecificModuleProvider;

  private final Provider<U2fService> u2fServiceProvider;

  private final Provider<SystemNotificationManager> notificationManagerProvider;

  public U2fController_MembersInjector(
      Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<AuthenticatorSpecificModule> authenticatorSpecificModuleProvider,
      Provider<U2fService> u2fServiceProvider,
      Provider<SystemNotificationManager> notificationManagerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, at injection, with a NullPointerException.
    assert idMeSdkAuthControllerProvider != null;
    this.idMeSdkAuthControllerProvider = idMeSdkAuthControllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
    assert authenticatorSpecificModuleProvider != null;
    this.authenticatorSpecificModuleProvider = authenticatorSpecificModuleProvider;
    assert u2fServiceProvider != null;
    this.u2fServiceProvider = u2fServiceProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<U2fController> create(
      Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<AuthenticatorSpecificModule> authenticatorSpecificModuleProvider,
      Provider<U2fService> u2fServiceProvider,
      Provider<SystemNotificationManager> notificationManagerProvider) {
    // Returns a new injector on every call; create does nothing but pass its arguments to the
    // constructor in the same order.
    return new U2fController_MembersInjector(
        idMeSdkAuthControllerProvider,
        contextProvider,
        gsonProvider,
        sessionControllerProvider,
        authenticatorSpecificModuleProvider,
        u2fServiceProvider,
        notificationManagerProvider);
  }

  @Override
  public void injectMembers(U2fController instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // idMeSdkAuthController, context and sessionController are not declared in U2fController, so
    // these are inherited fields.
    instance.idMeSdkAuthController = idMeSdkAuthControllerProvider.get();
    // The gson provider is asked twice per call, once for each gson field. The two fields hold the
    // same object only if the provider returns the same one each time.
    instance.context = contextProvider.get();
    ((ServiceController) instance).gson = gsonProvider.get();
    instance.sessionController = sessionControllerProvider.get();
    instance.authenticatorSpecificModule = authenticatorSpecificModuleProvider.get();
    instance.u2fService = u2fServiceProvider.get();
    // The gets run in the order written, so if one of them throws, the fields assigned after it
    // stay unset.
    instance.notificationManager = notificationManagerProvider.get();
    // U2fController declares its own gson, hiding the inherited one, so both are set: the cast
    // assignment fills the ServiceController field and this line fills the subclass field.
    instance.gson = gsonProvider.get();
  }

  /**
   * These static helpers do not check instance for null; a null instance throws
   * NullPointerException when the field is assigned.
   */
  public static void injectAuthenticatorSpecificModule(
      U2fController instance,
      Provider<AuthenticatorSpecificModule> authenticatorSpecificModuleProvider) {
    instance.authenticatorSpecificModule = authenticatorSpecificModuleProvider.get();
  }

  /**
   * Like the other helpers, this sets only its own field and changes nothing else in the instance.
   */
  public static void injectU2fService(
      U2fController instance, Provider<U2fService> u2fServiceProvider) {
    instance.u2fService = u2fServiceProvider.get();
  }

  public static void injectNotificationManager(
      U2fController instance, Provider<SystemNotificationManager> notificationManagerProvider) {
    instance.notificationManager = notificationManagerProvider.get();
  }

  /**
   * Sets only U2fController's own gson; the field declared in ServiceController is left
   * untouched.
   */
  public static void injectGson(U2fController instance, Provider<Gson> gsonProvider) {
    // Calls get() once, whereas injectMembers asks the gson provider once for each gson field.
    instance.gson = gsonProvider.get();
  }
}

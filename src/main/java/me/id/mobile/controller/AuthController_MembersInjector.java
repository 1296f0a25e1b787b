/*
 * Dagger members injector that fills the injected fields of an already constructed AuthController
 * from nine providers. The constructor or create stores the providers, and injectMembers then
 * calls get on each and assigns the results, including fields inherited from ServiceController.
 * The static inject helpers each set just one field declared by AuthController.
 */
package me.id.mobile.controller;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.service.DeviceService;

/**
 * Stateless apart from the provider references, so one injector can be reused for many
 * AuthController instances.
 */
public final class AuthController_MembersInjector implements MembersInjector<AuthController> {
  private final Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<CryptoController> cryptoControllerProvider;

  private final Provider<FirebaseController> firebaseControllerProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  /**
   * Parameter order matters: create passes its arguments through in the same order, and callers
   * must match it.
   */
  public AuthController_MembersInjector(
      Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<CryptoController> cryptoControllerProvider,
      Provider<FirebaseController> firebaseControllerProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get.
    assert idMeSdkAuthControllerProvider != null;
    this.idMeSdkAuthControllerProvider = idMeSdkAuthControllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
    assert cryptoControllerProvider != null;
    this.cryptoControllerProvider = cryptoControllerProvider;
    assert firebaseControllerProvider != null;
    this.firebaseControllerProvider = firebaseControllerProvider;
    assert deviceServiceProvider != null;
    this.deviceServiceProvider = deviceServiceProvider;
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector behind the
   * MembersInjector interface.
   */
  public static MembersInjector<AuthController> create(
      Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<CryptoController> cryptoControllerProvider,
      Provider<FirebaseController> firebaseControllerProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider) {
    return new AuthController_MembersInjector(
        idMeSdkAuthControllerProvider,
        contextProvider,
        gsonProvider,
        sessionControllerProvider,
        cryptoControllerProvider,
        firebaseControllerProvider,
        deviceServiceProvider,
        analyticProvider,
        u2fControllerProvider);
  }

  @Override
  public void injectMembers(AuthController instance) {
    // Explicit null check so a missing instance fails at once with a clear message instead of at
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((ServiceController) instance).idMeSdkAuthController = idMeSdkAuthControllerProvider.get();
    // AuthController declares no context or gson field, so these writes reach the inherited
    // fields; the cast on the line above is needed because AuthController's own
    // idMeSdkAuthController field hides the ServiceController field of the same name.
    instance.context = contextProvider.get();
    instance.gson = gsonProvider.get();
    ((ServiceController) instance).sessionController = sessionControllerProvider.get();
    instance.cryptoController = cryptoControllerProvider.get();
    instance.firebaseController = firebaseControllerProvider.get();
    // A second get on the same provider fills AuthController's own field; whether it is the same
    // object as the superclass copy depends on the provider's scope.
    instance.idMeSdkAuthController = idMeSdkAuthControllerProvider.get();
    instance.deviceService = deviceServiceProvider.get();
    // As above, the subclass sessionController is filled separately from the ServiceController one
    // set through the cast.
    instance.sessionController = sessionControllerProvider.get();
    instance.analyticProvider = analyticProvider.get();
    instance.u2fController = u2fControllerProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null and never touch the
   * ServiceController copies of shared field names.
   */
  public static void injectCryptoController(
      AuthController instance, Provider<CryptoController> cryptoControllerProvider) {
    instance.cryptoController = cryptoControllerProvider.get();
  }

  public static void injectFirebaseController(
      AuthController instance, Provider<FirebaseController> firebaseControllerProvider) {
    instance.firebaseController = firebaseControllerProvider.get();
  }

  public static void injectIdMeSdkAuthController(
      AuthController instance, Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider) {
    instance.idMeSdkAuthController = idMeSdkAuthControllerProvider.get();
  }

  public static void injectDeviceService(
      AuthController instance, Provider<DeviceService> deviceServiceProvider) {
    instance.deviceService = deviceServiceProvider.get();
  }

  public static void injectSessionController(
      AuthController instance, Provider<SessionController> sessionControllerProvider) {
    instance.sessionController = sessionControllerProvider.get();
  }

  public static void injectAnalyticProvider(
      AuthController instance, Provider<AnalyticProvider> analyticProvider) {
    instance.analyticProvider = analyticProvider.get();
  }

  public static void injectU2fController(
      AuthController instance, Provider<U2fController> u2fControllerProvider) {
    instance.u2fController = u2fControllerProvider.get();
  }
}

/*
 * Fills the four injected fields of FcmService from providers. The constructor, or create, keeps
 * one provider per field, and injectMembers asks each provider for a value on every run, so what a
 * field receives depends on that provider's own scoping. The static inject methods each set one
 * field from a provider passed in on that call.
 */
package me.id.mobile.googleservices;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.controller.SessionController;
import me.id.mobile.controller.U2fController;

public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  private final Provider<U2fController> u2fControllerProvider;
  private final Provider<SessionController> sessionControllerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<SystemNotificationManager> notificationManagerProvider;

  /**
   * The assert checks run only when Java assertions are enabled; otherwise a null provider is
   * stored and fails only when injectMembers calls it.
   */
  public FcmService_MembersInjector(
      Provider<U2fController> u2fControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Gson> gsonProvider,
      Provider<SystemNotificationManager> notificationManagerProvider) {
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<FcmService> create(
      Provider<U2fController> u2fControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Gson> gsonProvider,
      Provider<SystemNotificationManager> notificationManagerProvider) {
    return new FcmService_MembersInjector(
        u2fControllerProvider,
        sessionControllerProvider,
        gsonProvider,
        notificationManagerProvider);
  }

  @Override
  public void injectMembers(FcmService instance) {
    // A null target is rejected at once with NullPointerException, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // FcmService calls this from its constructor, so all four fields are set before any of its
    // message callbacks can read them.
    instance.u2fController = u2fControllerProvider.get();
    instance.sessionController = sessionControllerProvider.get();
    instance.gson = gsonProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
  }

  /**
   * Each static helper writes a single field and does no null check, so a null instance fails with
   * NullPointerException on the field write.
   */
  public static void injectU2fController(
      FcmService instance, Provider<U2fController> u2fControllerProvider) {
    instance.u2fController = u2fControllerProvider.get();
  }

  public static void injectSessionController(
      FcmService instance, Provider<SessionController> sessionControllerProvider) {
    instance.sessionController = sessionControllerProvider.get();
  }

  public static void injectGson(FcmService instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectNotificationManager(
      FcmService instance, Provider<SystemNotificationManager> notificationManagerProvider) {
    instance.notificationManager = notificationManagerProvider.get();
  }
}

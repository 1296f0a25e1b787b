/*
 * Fills the three injected fields of an MfaController (shared preferences controller, Gson and
 * session controller) from Dagger providers. create builds an injector that holds one provider per
 * field. injectMembers rejects a null instance and then calls each provider's get once, writing
 * each result into the matching field. The static inject methods set a single field from a
 * provider passed in. Whether instances share an object depends on how each provider is scoped.
 */
package me.id.mobile.controller;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MfaController_MembersInjector implements MembersInjector<MfaController> {
  private final Provider<SharedPreferencesController> sharedPreferencesControllerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<SessionController> sessionControllerProvider;

  public MfaController_MembersInjector(
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionController> sessionControllerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get.
    assert sharedPreferencesControllerProvider != null;
    this.sharedPreferencesControllerProvider = sharedPreferencesControllerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<MfaController> create(
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new MfaController_MembersInjector(
        sharedPreferencesControllerProvider, gsonProvider, sessionControllerProvider);
  }

  @Override
  public void injectMembers(MfaController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written one at a time, so if a later provider throws, the earlier fields stay
    // set.
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
    instance.gson = gsonProvider.get();
    instance.sessionController = sessionControllerProvider.get();
  }

  /**
   * Sets only this field and has no explicit null check, so a null instance fails with a plain
   * NullPointerException on the write.
   */
  public static void injectSharedPreferencesController(
      MfaController instance, Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
  }

  public static void injectGson(MfaController instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectSessionController(
      MfaController instance, Provider<SessionController> sessionControllerProvider) {
    instance.sessionController = sessionControllerProvider.get();
  }
}

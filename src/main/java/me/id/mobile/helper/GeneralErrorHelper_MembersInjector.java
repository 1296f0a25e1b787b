/*
 * Populates a GeneralErrorHelper's three injected fields, context, shared preferences and session
 * controller, from providers given at construction. injectMembers sets all of them in one pass;
 * the static methods each set a single field on an existing instance.
 */
package me.id.mobile.helper;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.controller.SessionController;

public final class GeneralErrorHelper_MembersInjector implements MembersInjector<GeneralErrorHelper> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public GeneralErrorHelper_MembersInjector(
      Provider<Context> applicationContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionController> sessionControllerProvider) {
    // These checks only run with Java assertions enabled; without them a null provider is accepted
    // here and fails when injectMembers calls get.
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<GeneralErrorHelper> create(
      Provider<Context> applicationContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new GeneralErrorHelper_MembersInjector(
        applicationContextProvider, sharedPreferencesProvider, sessionControllerProvider);
  }

  @Override
  public void injectMembers(GeneralErrorHelper instance) {
    if (instance == null) {
      // A null target fails fast with a descriptive NullPointerException instead of failing on the
      // first field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get happens at injection time, so the fields hold whatever the providers return at that
    // moment; calling injectMembers again replaces all three.
    instance.applicationContext = applicationContextProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.sessionController = sessionControllerProvider.get();
  }

  /**
   * Sets only the context field and leaves the other two untouched; the provider is queried on
   * every call.
   */
  public static void injectApplicationContext(
      GeneralErrorHelper instance, Provider<Context> applicationContextProvider) {
                instance.applicationContext = applicationContextProvider.get();
  }

  public static void injectSharedPreferences(
      GeneralErrorHelper instance, Provider<SharedPreferences> sharedPreferencesProvider) {
                instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectSessionController(
      GeneralErrorHelper instance, Provider<SessionController> sessionControllerProvider) {
                instance.sessionController = sessionControllerProvider.get();
  }
}

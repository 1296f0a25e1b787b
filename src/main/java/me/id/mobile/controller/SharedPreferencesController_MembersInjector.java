/*
 * Fills the two injected fields of a SharedPreferencesController that already exists, taking each
 * value from its provider when injection runs. create and the constructor bind the injector to
 * both providers. injectMembers is the full path: it sets gson before sharedPreferences, with a
 * fresh get() on each provider, so a provider that builds new objects gives new ones to every
 * injection.
 */
package me.id.mobile.controller;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the database Gson and the shared preferences of an existing SharedPreferencesController.
 */
public final class SharedPreferencesController_MembersInjector
    implements MembersInjector<SharedPreferencesController> {
  private final Provider<Gson> gsonProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesController_MembersInjector(
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts only run when assertions are enabled; without them a null provider is stored
    // and fails at the first get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SharedPreferencesController> create(
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesController_MembersInjector(gsonProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SharedPreferencesController instance) {
    // A null instance fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * Each static helper sets a single field from its provider without touching the other field.
   */
  public static void injectGson(SharedPreferencesController instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectSharedPreferences(
      SharedPreferencesController instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}

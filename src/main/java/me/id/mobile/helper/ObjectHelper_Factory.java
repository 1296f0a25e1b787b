/*
 * Supplies ObjectHelper instances for dependency injection, each built with a Gson taken from the
 * provider.
 */
package me.id.mobile.helper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectHelper_Factory implements Factory<ObjectHelper> {
  private final Provider<Gson> gsonProvider;

  public ObjectHelper_Factory(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ObjectHelper get() {
    // Every get call constructs a new ObjectHelper and asks the provider for Gson again.
    return new ObjectHelper(gsonProvider.get());
  }

  public static Factory<ObjectHelper> create(Provider<Gson> gsonProvider) {
    return new ObjectHelper_Factory(gsonProvider);
  }
}

/*
 * Sets ConnectionAdapter's gson field from a Gson provider, calling the provider once on each
 * injection.
 */
package me.id.mobile.database.adapter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionAdapter_MembersInjector implements MembersInjector<ConnectionAdapter> {
  private final Provider<Gson> gsonProvider;

  public ConnectionAdapter_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ConnectionAdapter> create(Provider<Gson> gsonProvider) {
    return new ConnectionAdapter_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ConnectionAdapter instance) {
    // Rejects a null target immediately with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }

  /**
   * Static form with no null check. It assigns the provider's value directly, so a null instance
   * fails on the assignment.
   */
  public static void injectGson(ConnectionAdapter instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}

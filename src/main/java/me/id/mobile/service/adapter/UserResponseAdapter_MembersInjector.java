/*
 * Fills the gson field of a UserResponseAdapter from a Gson provider, calling get() on it each
 * time. injectMembers rejects a null instance with NullPointerException, while the static
 * injectGson assigns the field without that check.
 */
package me.id.mobile.service.adapter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserResponseAdapter_MembersInjector implements MembersInjector<UserResponseAdapter> {
  private final Provider<Gson> gsonProvider;

  public UserResponseAdapter_MembersInjector(Provider<Gson> gsonProvider) {  
    // The assert runs only when assertions are enabled.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<UserResponseAdapter> create(Provider<Gson> gsonProvider) {  
      return new UserResponseAdapter_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(UserResponseAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }

  public static void injectGson(UserResponseAdapter instance, Provider<Gson> gsonProvider) {  
    instance.gson = gsonProvider.get();
  }
}

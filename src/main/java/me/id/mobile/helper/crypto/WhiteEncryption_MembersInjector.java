/*
 * Fills the gson field of a WhiteEncryption instance with a fresh provider.get() result.
 * injectMembers rejects a null instance first, while injectGson assigns directly with no null
 * check.
 */
package me.id.mobile.helper.crypto;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhiteEncryption_MembersInjector implements MembersInjector<WhiteEncryption> {
  private final Provider<Gson> gsonProvider;

  public WhiteEncryption_MembersInjector(Provider<Gson> gsonProvider) {  
    // The assert only runs when assertions are enabled. Otherwise a null provider fails later at
    // get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<WhiteEncryption> create(Provider<Gson> gsonProvider) {  
      return new WhiteEncryption_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(WhiteEncryption instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }

  public static void injectGson(WhiteEncryption instance, Provider<Gson> gsonProvider) {  
    instance.gson = gsonProvider.get();
  }
}

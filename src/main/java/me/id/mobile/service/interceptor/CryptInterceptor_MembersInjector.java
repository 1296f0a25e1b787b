/*
 * Sets the cryptoController and gson fields of a CryptInterceptor from two providers. The
 * constructor asserts that both providers are non-null; these checks run only with assertions
 * enabled. injectMembers throws NullPointerException for a null instance and then fills both
 * fields. The two static methods each set a single field without the null check. Every assignment
 * calls get() on its provider at that moment.
 */
package me.id.mobile.service.interceptor;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.controller.CryptoController;

public final class CryptInterceptor_MembersInjector implements MembersInjector<CryptInterceptor> {
  private final Provider<CryptoController> cryptoControllerProvider;

  private final Provider<Gson> gsonProvider;

  public CryptInterceptor_MembersInjector(
      Provider<CryptoController> cryptoControllerProvider, Provider<Gson> gsonProvider) {  
    assert cryptoControllerProvider != null;
    this.cryptoControllerProvider = cryptoControllerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<CryptInterceptor> create(
      Provider<CryptoController> cryptoControllerProvider, Provider<Gson> gsonProvider) {  
      return new CryptInterceptor_MembersInjector(cryptoControllerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(CryptInterceptor instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // CryptInterceptor's constructor relies on this running before intercept uses either field.
    instance.cryptoController = cryptoControllerProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static void injectCryptoController(
      CryptInterceptor instance, Provider<CryptoController> cryptoControllerProvider) {  
    instance.cryptoController = cryptoControllerProvider.get();
  }

  public static void injectGson(CryptInterceptor instance, Provider<Gson> gsonProvider) {  
    instance.gson = gsonProvider.get();
  }
}

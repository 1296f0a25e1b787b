/*
 * Supplies the Retrofit that RestServiceModule.provideIdpRetrofit assembles from an OkHttpClient,
 * an RxJava call adapter factory, a Gson converter factory, a ServiceStringConverter and a base
 * HttpUrl. Each input has its own Provider, stored at construction and read only when get runs, so
 * the scoping of those providers decides whether parts are shared between calls. get rejects a
 * null result, while proxyProvideIdpRetrofit bypasses both the providers and that check.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.id.mobile.service.common.ServiceStringConverter;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RestServiceModule_ProvideIdpRetrofitFactory implements Factory<Retrofit> {
  private final RestServiceModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
  private final Provider<ServiceStringConverter> serviceStringConverterProvider;
  private final Provider<HttpUrl> baseUrlProvider;

  public RestServiceModule_ProvideIdpRetrofitFactory(
      RestServiceModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<ServiceStringConverter> serviceStringConverterProvider,
      Provider<HttpUrl> baseUrlProvider) {
    // These asserts run only when assertions are enabled; without them a null provider is stored
    // and surfaces as a NullPointerException at the first get.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert rxJavaCallAdapterFactoryProvider != null;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
    assert gsonConverterFactoryProvider != null;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    assert serviceStringConverterProvider != null;
    this.serviceStringConverterProvider = serviceStringConverterProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The five providers are asked in argument order, client first and base URL last, every time
    // get runs; a null Retrofit from the module turns into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideIdpRetrofit(
            clientProvider.get(),
            rxJavaCallAdapterFactoryProvider.get(),
            gsonConverterFactoryProvider.get(),
            serviceStringConverterProvider.get(),
            baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and providers; nothing is built until get is called on the returned
   * factory.
   */
  public static Factory<Retrofit> create(
      RestServiceModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<ServiceStringConverter> serviceStringConverterProvider,
      Provider<HttpUrl> baseUrlProvider) {
    return new RestServiceModule_ProvideIdpRetrofitFactory(
        module,
        clientProvider,
        rxJavaCallAdapterFactoryProvider,
        gsonConverterFactoryProvider,
        serviceStringConverterProvider,
        baseUrlProvider);
  }

  /**
   * Proxies {@link RestServiceModule#provideIdpRetrofit(OkHttpClient, RxJavaCallAdapterFactory,
   * GsonConverterFactory, ServiceStringConverter, HttpUrl)}.
   */
  public static Retrofit proxyProvideIdpRetrofit(
      RestServiceModule instance,
      OkHttpClient client,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
      GsonConverterFactory gsonConverterFactory,
      ServiceStringConverter serviceStringConverter,
      HttpUrl baseUrl) {
    // Same module call as get, but with values the caller supplies and no null check, so a null
    // return reaches the caller unchanged.
    return instance.provideIdpRetrofit(
        client, rxJavaCallAdapterFactory, gsonConverterFactory, serviceStringConverter, baseUrl);
  }
}

/*
 * Supplies the Retrofit built by RestServiceModule.provideRetrofit, taking the same five kinds of
 * input as the IdP variant: client, RxJava call adapter factory, Gson converter factory,
 * ServiceStringConverter and base HttpUrl. Providers are captured at construction and read only
 * inside get, and the module's result is checked for null there. proxyProvideRetrofit lets a
 * caller run the module method directly with values it already has.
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

public final class RestServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RestServiceModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
  private final Provider<ServiceStringConverter> serviceStringConverterProvider;
  private final Provider<HttpUrl> baseUrlProvider;

  public RestServiceModule_ProvideRetrofitFactory(
      RestServiceModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<ServiceStringConverter> serviceStringConverterProvider,
      Provider<HttpUrl> baseUrlProvider) {
    // Each assert runs only with assertions enabled; otherwise a null is accepted here and fails
    // later when get calls through it.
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
    // Every get asks all five providers again, in parameter order, then passes the values to the
    // module; a null Retrofit raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            clientProvider.get(),
            rxJavaCallAdapterFactoryProvider.get(),
            gsonConverterFactoryProvider.get(),
            serviceStringConverterProvider.get(),
            baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Just wraps the arguments in a new factory; no provider is read and no Retrofit is built until
   * get.
   */
  public static Factory<Retrofit> create(
      RestServiceModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<ServiceStringConverter> serviceStringConverterProvider,
      Provider<HttpUrl> baseUrlProvider) {
    return new RestServiceModule_ProvideRetrofitFactory(
        module,
        clientProvider,
        rxJavaCallAdapterFactoryProvider,
        gsonConverterFactoryProvider,
        serviceStringConverterProvider,
        baseUrlProvider);
  }

  /**
   * Proxies {@link RestServiceModule#provideRetrofit(OkHttpClient, RxJavaCallAdapterFactory,
   * GsonConverterFactory, ServiceStringConverter, HttpUrl)}.
   */
  public static Retrofit proxyProvideRetrofit(
      RestServiceModule instance,
      OkHttpClient client,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
      GsonConverterFactory gsonConverterFactory,
      ServiceStringConverter serviceStringConverter,
      HttpUrl baseUrl) {
    // Skips the null check that get applies, so whatever the module returns, including null, goes
    // straight back.
    return instance.provideRetrofit(
        client, rxJavaCallAdapterFactory, gsonConverterFactory, serviceStringConverter, baseUrl);
  }
}

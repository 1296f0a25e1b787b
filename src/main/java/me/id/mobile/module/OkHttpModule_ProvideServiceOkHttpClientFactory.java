/*
 * Assembles the OkHttpClient used for REST calls from four parts: a client builder, a
 * SessionInterceptor, a CryptInterceptor and a CertificatePinner. Each get() pulls all four from
 * their providers and passes them to OkHttpModule.provideServiceOkHttpClient. SessionInterceptor
 * has no import, so it lives in this same package.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.id.mobile.service.interceptor.CryptInterceptor;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideServiceOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;
  /**
   * Request hook supplied per get(); its instance lifetime follows the provider's scope.
   */
  private final Provider<SessionInterceptor> sessionInterceptorProvider;
  private final Provider<CryptInterceptor> cryptInterceptorProvider;
  /**
   * Pinner supplied from the certificate-pinner binding, which itself depends on both base URLs.
   */
  private final Provider<CertificatePinner> certificatePinnerProvider;

  public OkHttpModule_ProvideServiceOkHttpClientFactory(OkHttpModule module,
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<CryptInterceptor> cryptInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    assert module != null;
    this.module = module;
    assert clientBuilderProvider != null;
    this.clientBuilderProvider = clientBuilderProvider;
    assert sessionInterceptorProvider != null;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    assert cryptInterceptorProvider != null;
    this.cryptInterceptorProvider = cryptInterceptorProvider;
    assert certificatePinnerProvider != null;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Provider calls happen left to right: builder, session interceptor, crypt interceptor,
    // pinner. Any exception thrown while one of them is being built propagates before the module
    // method runs. A null client from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideServiceOkHttpClient(clientBuilderProvider.get(), sessionInterceptorProvider.get(), cryptInterceptorProvider.get(), certificatePinnerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(OkHttpModule module,
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<CryptInterceptor> cryptInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    return new OkHttpModule_ProvideServiceOkHttpClientFactory(module, clientBuilderProvider, sessionInterceptorProvider, cryptInterceptorProvider, certificatePinnerProvider);
  }

  /**
   * Takes its arguments in the same order the module method expects, so the call sites of get()
   * and this proxy stay interchangeable.
   */
  public static OkHttpClient proxyProvideServiceOkHttpClient(OkHttpModule instance,
      OkHttpClient.Builder clientBuilder,
      SessionInterceptor sessionInterceptor,
      CryptInterceptor cryptInterceptor,
      CertificatePinner certificatePinner) {
    return instance.provideServiceOkHttpClient(clientBuilder, sessionInterceptor, cryptInterceptor, certificatePinner);
  }
}

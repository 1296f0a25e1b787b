/*
 * Builds the CertificatePinner binding by collecting a Context and two base URLs from their
 * providers and handing all three to OkHttpModule.provideCertificatePinner. The pinner therefore
 * depends on both URL bindings, and those must resolve before a pinner can be made.
 */
package me.id.mobile.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;

public final class OkHttpModule_ProvideCertificatePinnerFactory implements Factory<CertificatePinner> {
  private final OkHttpModule module;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the second argument of provideCertificatePinner, the main base URL; this field and
   * the next share a type, so swapping them at construction would silently swap the two URLs.
   */
  private final Provider<HttpUrl> baseUrlProvider;
  /**
   * Supplies the third argument, the identity-provider base URL.
   */
  private final Provider<HttpUrl> idpBaseUrlProvider;

  public OkHttpModule_ProvideCertificatePinnerFactory(OkHttpModule module,
      Provider<Context> contextProvider,
      Provider<HttpUrl> baseUrlProvider,
      Provider<HttpUrl> idpBaseUrlProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert idpBaseUrlProvider != null;
    this.idpBaseUrlProvider = idpBaseUrlProvider;
  }

  @Override
  public CertificatePinner get() {
    // Each get() calls the three providers in this order: context, base URL, then IdP URL. Whether
    // those calls return cached values depends on how the providers are scoped.
    return Preconditions.checkNotNull(
        module.provideCertificatePinner(contextProvider.get(), baseUrlProvider.get(), idpBaseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificatePinner> create(OkHttpModule module,
      Provider<Context> contextProvider,
      Provider<HttpUrl> baseUrlProvider,
      Provider<HttpUrl> idpBaseUrlProvider) {
    return new OkHttpModule_ProvideCertificatePinnerFactory(module, contextProvider, baseUrlProvider, idpBaseUrlProvider);
  }

  public static CertificatePinner proxyProvideCertificatePinner(OkHttpModule instance,
      Context context,
      HttpUrl baseUrl,
      HttpUrl idpBaseUrl) {
    // Takes the URLs in the same order as get(): main URL first, IdP URL second.
    return instance.provideCertificatePinner(context, baseUrl, idpBaseUrl);
  }
}

/*
 * Builds the OkHttp clients: a cached client for Picasso and a service client that adds session
 * and crypt interceptors and certificate pinning for both service hosts. Each client starts from
 * its own unscoped builder, while the cache, URLs, pinner and crypt interceptor are singletons.
 * The hosts to pin come from the base URLs parsed from string resources.
 */
package me.id.mobile.module;

import android.content.Context;

import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.service.interceptor.CryptInterceptor;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Provides the OkHttp clients: the service client for both hosts and the Picasso client.
 */
@dagger.Module
public class OkHttpModule {
    private static final String CACHE_DIRECTORY = "http-cache";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the upper bound OkHttp keeps the on-disk cache under.
     */
    private static final long CACHE_SIZE_BYTES = 10 * 1024 * 1024;

    /**
     * Unscoped, so each client starts from its own builder.
     */
    @Provides
    OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    Cache provideCache() {
        // The cache lives in the http-cache folder of the app's cache directory.
        return new Cache(new File(WalletApplication.getContext().getCacheDir(), CACHE_DIRECTORY), CACHE_SIZE_BYTES);
    }

    @Provides
    @Singleton
    @Named("Picasso")
    OkHttpClient providePicassoOkHttpClient(OkHttpClient.Builder clientBuilder, Cache cache) {
        // This client gets only the cache, with no interceptors or pinning.
        return clientBuilder
                .cache(cache)
                .build();
    }

    @Provides
    @Singleton
    @Named("baseUrl")
    HttpUrl provideBaseUrl(Context context) {
        // HttpUrl.parse returns null when the resource is not a valid http or https URL; the
        // pinner's host() call would then throw.
        return HttpUrl.parse(context.getString(R.string.url_service));
    }

    @Provides
    @Singleton
    @Named("baseIdpUrl")
    HttpUrl provideBaseIdpUrl(Context context) {
        return HttpUrl.parse(context.getString(R.string.url_idp_service));
    }

    /**
     * Every pin of the certificate_pins setting applies to both hosts; an empty setting pins
     * nothing.
     */
    @Provides
    @Singleton
    CertificatePinner provideCertificatePinner(Context context,
                                               @Named("baseUrl") HttpUrl baseUrl,
                                               @Named("baseIdpUrl") HttpUrl idpBaseUrl) {
        final String[] pins = context.getResources().getStringArray(R.array.certificate_pins);
        // The same pins array goes to both hosts, so a certificate for either host must match one
        // of the same pins.
        return new CertificatePinner.Builder()
                .add(baseUrl.host(), pins)
                .add(idpBaseUrl.host(), pins)
                .build();
    }

    @Provides
    @Singleton
    CryptInterceptor provideCryptInterceptor() {
        return new CryptInterceptor();
    }

    @Provides
    @Singleton
    @Named("Service")
    OkHttpClient provideServiceOkHttpClient(OkHttpClient.Builder clientBuilder,
                                            SessionInterceptor sessionInterceptor,
                                            CryptInterceptor cryptInterceptor,
                                            CertificatePinner certificatePinner) {
        // Interceptors run in the order added, so sessionInterceptor handles each request before
        // cryptInterceptor sees it.
        return clientBuilder
                .addInterceptor(sessionInterceptor)
                .addInterceptor(cryptInterceptor)
                .certificatePinner(certificatePinner)
                .build();
    }
}

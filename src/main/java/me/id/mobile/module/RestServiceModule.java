/*
 * Builds two Retrofit instances that share one client and converter setup and differ only in base
 * URL. It then derives the REST service interfaces from them. UserService and DeviceService go to
 * the default base URL, while U2fService goes to the identity-provider URL through a named
 * qualifier. Every binding is singleton-scoped, so each object is created once per component.
 */
package me.id.mobile.module;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import me.id.mobile.service.DeviceService;
import me.id.mobile.service.U2fService;
import me.id.mobile.service.UserService;
import me.id.mobile.service.common.ServiceStringConverter;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides dependencies for REST services.
 */
@Module
public class RestServiceModule {
    /**
     * Qualifier shared by the IdP Retrofit binding and the U2fService parameter; a single constant
     * keeps the two names matched.
     */
    private static final String IDP_RETROFIT_NAME = "Retrofit.IDP";

    /**
     * Retrofit consults converter factories in the order added, so the Gson factory is asked
     * before ServiceStringConverter for each type. Retrofit.Builder rejects a base URL whose path
     * does not end in "/".
     */
    @NonNull
    private Retrofit createRetrofitClient(OkHttpClient client,
                                          RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
                                          GsonConverterFactory gsonConverterFactory,
                                          ServiceStringConverter serviceStringConverter,
                                          HttpUrl baseUrl) {
        return new Retrofit.Builder()
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            .addConverterFactory(serviceStringConverter)
            .baseUrl(baseUrl)
            .client(client)
            .build();
    }

    /**
     * Bound under the named qualifier, so only injection points asking for that name receive this
     * IdP-based instance.
     */
    @Provides
    @Named(IDP_RETROFIT_NAME)
    @Singleton
    Retrofit provideIdpRetrofit(@Named("Service") OkHttpClient client,
                             RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
                             GsonConverterFactory gsonConverterFactory,
                             ServiceStringConverter serviceStringConverter,
                             @Named("baseIdpUrl") HttpUrl baseUrl) {
        return createRetrofitClient(client, rxJavaCallAdapterFactory, gsonConverterFactory, serviceStringConverter, baseUrl);
    }

    /**
     * Unqualified binding: any plain Retrofit injection point gets this one, built on the
     * "baseUrl" URL.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(@Named("Service") OkHttpClient client,
            RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
            GsonConverterFactory gsonConverterFactory,
            ServiceStringConverter serviceStringConverter,
            @Named("baseUrl") HttpUrl baseUrl) {
        return createRetrofitClient(client, rxJavaCallAdapterFactory, gsonConverterFactory, serviceStringConverter, baseUrl);
    }

    @Provides
    @Singleton
    RxJavaCallAdapterFactory provideRxJavaCallAdapterFactory() {
        return RxJavaCallAdapterFactory.create();
    }

    @Provides
    @Singleton
    GsonConverterFactory provideGsonConverterFactory(@Named("ServiceGson") Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @Singleton
    UserService provideUserService(Retrofit retrofit) {
        // Built on the unqualified Retrofit, so its relative paths resolve against the "baseUrl"
        // URL.
        return retrofit.create(UserService.class);
    }

    @Provides
    @Singleton
    DeviceService provideDeviceService(Retrofit retrofit) {
        // Also resolves its paths against the "baseUrl" URL.
        return retrofit.create(DeviceService.class);
    }

    @Provides
    @Singleton
    ServiceStringConverter provideStringConverter() {
        return new ServiceStringConverter();
    }

    @Provides
    @Singleton
    U2fService provideU2fService(@Named(IDP_RETROFIT_NAME) Retrofit retrofit) {
        // Requests the IdP Retrofit, so its endpoints resolve against the "baseIdpUrl" URL.
        return retrofit.create(U2fService.class);
    }

}

/*
 * Builds three Gson instances from one shared configuration: snake_case field names plus adapters
 * for date-time types, keys and certificates. The builder method is unscoped, so each Gson method
 * gets a builder of its own; the plain Gson uses it as is, while the service and database Gsons
 * add a field exclusion strategy keyed to GsonExclude and their own type adapters. The Gson
 * methods are singletons, so each variant is built once per component and consumers choose one by
 * its @Named qualifier, or no qualifier for the plain one.
 */
package me.id.mobile.module;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;

import javax.inject.Named;
import javax.inject.Singleton;

import me.id.mobile.common.GsonExclude;
import me.id.mobile.database.adapter.AffiliationAdapter;
import me.id.mobile.database.adapter.ConnectionAdapter;
import me.id.mobile.database.adapter.MfaVerificationMethodAdapter;
import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.model.connection.Connection;
import me.id.mobile.model.mfa.MfaVerificationMethod;
import me.id.mobile.model.service.response.UserResponse;
import me.id.mobile.service.adapter.Iso8601LocalDateTimeAdapter;
import me.id.mobile.service.adapter.Iso8601ZonedDateTimeAdapter;
import me.id.mobile.service.adapter.LocalDateAdapter;
import me.id.mobile.service.adapter.PrivateKeyAdapter;
import me.id.mobile.service.adapter.PublicKeyAdapter;
import me.id.mobile.service.adapter.UserResponseAdapter;
import me.id.mobile.service.adapter.X509CertificateAdapter;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;

/**
 * Provides the general, service and database Gson instances, all built on the common builder.
 */
@dagger.Module
public class GsonModule {

    /**
     * Unscoped: every Gson gets its own builder, so one Gson's exclusions and adapters stay out of
     * the others.
     */
    @Provides
    GsonBuilder provideCommonGsonBuilder() {
        // LOWER_CASE_WITH_UNDERSCORES maps a field named accessCount to access_count in JSON. The
        // key and certificate adapters are registered on the type hierarchy, so they also match
        // implementation classes of those interfaces, which is what runtime key and certificate
        // objects are.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(LocalDateTime.class, new Iso8601LocalDateTimeAdapter())
                .registerTypeAdapter(ZonedDateTime.class, new Iso8601ZonedDateTimeAdapter())
                .registerTypeAdapter(LocalDate.class, new LocalDateAdapter())
                .registerTypeHierarchyAdapter(PublicKey.class, new PublicKeyAdapter())
                .registerTypeHierarchyAdapter(PrivateKey.class, new PrivateKeyAdapter())
                .registerTypeHierarchyAdapter(X509Certificate.class, new X509CertificateAdapter());
    }

    /**
     * Has none of the type-tag or response adapters, because those adapters call this Gson
     * themselves.
     */
    @Provides
    @Singleton
    Gson provideGson(GsonBuilder gsonBuilder) {
        return gsonBuilder.create();
    }

    @Provides
    @Singleton
    @Named("ServiceGson")
    Gson provideServiceGson(GsonBuilder gsonBuilder) {
        // Only this Gson knows UserResponseAdapter, and its exclusion strategy skips fields marked
        // SERVICE or ALL.
        return gsonBuilder
                .setExclusionStrategies(new GsonExcludeStrategy(GsonExclude.Strategy.SERVICE))
                .registerTypeAdapter(UserResponse.class, new UserResponseAdapter())
                .create();
    }

    @Provides
    @Singleton
    @Named("DatabaseGson")
    Gson provideDatabaseGson(GsonBuilder gsonBuilder) {
        // Skips fields marked DATA_BASE or ALL and adds the adapters for Affiliation, Connection
        // and MfaVerificationMethod, none of which the other two Gsons carry.
        return gsonBuilder
                .setExclusionStrategies(new GsonExcludeStrategy(GsonExclude.Strategy.DATA_BASE))
                .registerTypeAdapter(Affiliation.class, new AffiliationAdapter())
                .registerTypeAdapter(Connection.class, new ConnectionAdapter())
                .registerTypeAdapter(MfaVerificationMethod.class, new MfaVerificationMethodAdapter())
                .create();
    }

    /**
     * Skips fields annotated with {@link GsonExclude} for this strategy or for ALL.
     */
    private static final class GsonExcludeStrategy implements ExclusionStrategy {
        /**
         * The strategy this instance matches in addition to ALL.
         */
        private final GsonExclude.Strategy strategy;

        GsonExcludeStrategy(GsonExclude.Strategy strategy) {
            this.strategy = strategy;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            // An unannotated field yields null and is kept. Example: a field marked DATA_BASE is
            // skipped by the database Gson but still serialized by the service Gson.
            final GsonExclude exclude = field.getAnnotation(GsonExclude.class);
            return exclude != null
                    && (exclude.strategy() == GsonExclude.Strategy.ALL || exclude.strategy() == strategy);
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // Exclusion is decided per field only; no class is ever skipped as a whole.
            return false;
        }
    }
}

package me.id.mobile.module;

import android.content.Context;
import android.net.Uri;

import com.joshdholtz.sentry.Sentry;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Provides dependencies for Picasso.
 */
@Module
public class PicassoModule {
    /**
     * Parses the failure message as an HTTP status: a message of " 404 " trims to 404 and records
     * a GET breadcrumb with that code. A message like "timeout", or a null message (String.valueOf
     * gives "null"), throws NumberFormatException and records the generic breadcrumb instead.
     */
    private static final Picasso.Listener LISTENER = (picasso, uri, exception) -> {
        // With a null uri nothing is sent to Sentry, but the warning below is still logged.
        if (null != uri) {
            try {
                // The failure message carries the HTTP status code when the server answered
                Sentry.addHttpBreadcrumb(uri.toString(), "GET", Integer.parseInt(String.valueOf(exception.getMessage()).trim()));
            } catch (NumberFormatException e) {
                Sentry.addBreadcrumb("http", String.format("Failed to get image from %s", uri.toString()));
            }
        }
        // Logged on every failure, whatever branch ran above.
        Timber.w(exception, "Picasso image load failed");
    };

    @Provides
    @Singleton
    public Picasso providePicasso(Picasso.Builder picassoBuilder) {
        // Singleton scope means the builder is built once and the same Picasso instance is shared.
        return picassoBuilder.build();
    }

    @Provides
    @Singleton
    public Picasso.Builder providePicassoBuilder(Context context, OkHttp3Downloader downloader) {
        // Attaches the downloader and the shared failure listener before the builder reaches
        // providePicasso.
        return new Picasso.Builder(context)
            .downloader(downloader)
            .listener(LISTENER);
    }

    @Provides
    @Singleton
    public OkHttp3Downloader provideOkHttpDownloader(@Named("Picasso") OkHttpClient client) {
        return new OkHttp3Downloader(client);
    }
}

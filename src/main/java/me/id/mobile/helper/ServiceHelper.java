package me.id.mobile.helper;

import android.support.annotation.NonNull;

import java.io.IOException;

import okio.BufferedSource;

import retrofit2.Response;

/**
 * Reads service responses.
 */
public class ServiceHelper {

    /**
     * The error body as text. It reads a copy of the buffered body, so every caller that looks at
     * the same failed response gets the whole text.
     */
    @NonNull
    public static String getErrorBody(@NonNull Response<?> response) throws IOException {
        final BufferedSource source = response.errorBody().source();
        source.request(Long.MAX_VALUE);
        return source.buffer().clone().readUtf8();
    }

    @NonNull
    public static String getUrl(@NonNull okhttp3.Response response) {
        return response.request().url().toString();
    }
}

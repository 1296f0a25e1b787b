package me.id.mobile.helper;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.nio.charset.Charset;

import javax.inject.Inject;

/**
 * Hashes objects through their Gson JSON.
 */
public class ObjectHelper {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    @Inject
    public ObjectHelper(Gson gson) {
        this.gson = gson;
    }

    /**
     * SHA-256 of the object's JSON in UTF-8.
     */
    @NonNull
    public byte[] toJsonSha256(@NonNull Object object) {
        return StringUtils.sha256(gson.toJson(object).getBytes(UTF_8));
    }
}

/*
 * Gson adapter that stores a PublicKey as a single JSON string and reads it back. Serializing
 * takes the RsaCryptoHelper string form of the key, Base64-encodes its bytes and wraps the result
 * in a JsonPrimitive. Deserializing undoes both steps in reverse order.
 */
package me.id.mobile.service.adapter;

import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.PublicKey;

import me.id.mobile.helper.crypto.RsaCryptoHelper;

/**
 * Converts public keys to base 64 strings for serialization.
 */
public class PublicKeyAdapter implements JsonSerializer<PublicKey>, JsonDeserializer<PublicKey> {
    /**
     * NO_WRAP keeps the Base64 output on one line, so the JSON string holds no line breaks;
     * decoding uses the same flag.
     */
    private static final int BASE64_FLAGS = Base64.NO_WRAP;

    /**
     * Synchronized, so concurrent deserialize calls on one adapter instance run one at a time;
     * serialize is not synchronized.
     */
    @Override
    public synchronized PublicKey deserialize(JsonElement jsonElement, Type type,
                                              JsonDeserializationContext jsonDeserializationContext) {
        PublicKey publicKey;
        try {
            // The decoded bytes become a String with the platform default charset, matching the
            // plain getBytes() used in serialize.
            String certificateAsString = new String(Base64.decode(jsonElement.getAsString().getBytes("UTF-8"), BASE64_FLAGS));
            publicKey = RsaCryptoHelper.getRsaPublicKeyFromString(certificateAsString);
        } catch (Exception e) {
            // Any failure here ends as JsonParseException: an element that is not a string,
            // invalid Base64, or a string the helper rejects.
            throw new JsonParseException("Public key cannot be deserialized");
        }
        return publicKey;
    }

    @Override
    public JsonElement serialize(PublicKey publicKey, Type typeOfSrc, JsonSerializationContext
            context) {
        try {
            String certificateAsString = RsaCryptoHelper.getPublicKeyAsString(publicKey);
            // The helper's string is Base64-encoded a second time, e.g. "ABC" becomes "QUJD".
            certificateAsString = Base64.encodeToString(certificateAsString.getBytes(), BASE64_FLAGS);
            return new JsonPrimitive(certificateAsString);
        } catch (IOException e) {
            // Only IOException is converted; runtime exceptions from the helper pass through
            // unchanged.
            throw new JsonParseException("Public key cannot be serialized");
        }
    }
}

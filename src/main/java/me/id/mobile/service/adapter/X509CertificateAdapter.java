/*
 * Gson adapter that stores an X509Certificate as one JSON string and reads it back. Serializing
 * Base64-encodes the bytes of the helper's PEM-style string and wraps the result in a
 * JsonPrimitive. Deserializing decodes that Base64 and hands the text to the helper to rebuild the
 * certificate.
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
import java.security.cert.X509Certificate;

import me.id.mobile.helper.crypto.RsaCryptoHelper;

public class X509CertificateAdapter implements JsonSerializer<X509Certificate>, JsonDeserializer<X509Certificate> {
    /**
     * NO_WRAP keeps the encoded value on one line; both directions use the same flag.
     */
    private static final int BASE64_FLAGS = Base64.NO_WRAP;

    /**
     * Synchronized per adapter instance; serialize is not.
     */
    @Override
    public synchronized X509Certificate deserialize(JsonElement jsonElement, Type type,
                                                    JsonDeserializationContext jsonDeserializationContext) {
        X509Certificate certificate;
        try {
            // new String uses the default charset, mirroring getBytes() in serialize.
            String certificateAsString = new String(Base64.decode(jsonElement.getAsString().getBytes("UTF-8"), BASE64_FLAGS));
            certificate = RsaCryptoHelper.getX509CertificateFromString(certificateAsString);
        } catch (Exception e) {
            // Catches every exception, including non-string elements and bad Base64.
            throw new JsonParseException("Certificate cannot be deserialized");
        }
        return certificate;
    }

    @Override
    public JsonElement serialize(X509Certificate certificate, Type typeOfSrc, JsonSerializationContext
            context) {
        try {
            String certificateAsString = RsaCryptoHelper.convertToBase64PemString(certificate);
            // The helper's string is Base64-encoded again, so reading it back needs this decoding
            // plus the helper's own parsing.
            certificateAsString = Base64.encodeToString(certificateAsString.getBytes(), BASE64_FLAGS);
            return new JsonPrimitive(certificateAsString);
        } catch (IOException e) {
            // Only IOException becomes JsonParseException here.
            throw new JsonParseException("Certificate cannot be serialized");
        }
    }
}

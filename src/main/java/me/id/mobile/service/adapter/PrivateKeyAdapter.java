/*
 * Gson adapter that stores a PrivateKey as a string in both directions through RsaCryptoHelper.
 * Unlike the date adapters, it throws failures as JsonParseException, so the whole Gson conversion
 * stops instead of leaving a null field.
 */
package me.id.mobile.service.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.PrivateKey;

import me.id.mobile.helper.crypto.RsaCryptoHelper;

public class PrivateKeyAdapter implements JsonSerializer<PrivateKey>, JsonDeserializer<PrivateKey> {

    @Override
    public synchronized PrivateKey deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        try {
            // Any exception from reading or decoding the string becomes the same
            // JsonParseException.
            return RsaCryptoHelper.getRsaPrivateKeyFromString(jsonElement.getAsString());
        } catch (Exception e) {
            throw new JsonParseException("Private key cannot be deserialized");
        }
    }

    @Override
    public JsonElement serialize(PrivateKey privateKey, Type typeOfSrc, JsonSerializationContext context) {
        try {
            // Only IOException is converted here, and other runtime failures propagate unchanged.
            return new JsonPrimitive(RsaCryptoHelper.getPrivateKeyAsString(privateKey));
        } catch (IOException e) {
            throw new JsonParseException("Private key cannot be serialized");
        }
    }
}

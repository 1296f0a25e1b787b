/*
 * Converts Connection subclasses to and from JSON, storing the login network type beside the
 * fields so deserializing can pick the concrete class. Serializing builds a tree with the injected
 * Gson and adds the network type under TYPE_KEY. Deserializing reads that tag, maps it through
 * CLASS_MAP to a class, and parses the full object as that class. The Gson instance comes from the
 * application injector during construction.
 */
package me.id.mobile.database.adapter;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.id.mobile.WalletApplication;
import me.id.mobile.model.LoginNetworkType;
import me.id.mobile.model.connection.Connection;
import me.id.mobile.model.connection.DsLogonConnection;
import me.id.mobile.model.connection.FacebookConnection;
import me.id.mobile.model.connection.GoogleConnection;
import me.id.mobile.model.connection.LinkedInConnection;

public class ConnectionAdapter implements JsonSerializer<Connection>, JsonDeserializer<Connection> {
    private static final String TYPE_KEY = "connection_key";
    /**
     * Network type to concrete class. Unlisted network types come back as null from deserialize.
     */
    private static final Map<LoginNetworkType, Class<? extends Connection>> CLASS_MAP = new TreeMap<>();

    static {
        // Register NetworkType to Class relationship
        CLASS_MAP.put(LoginNetworkType.FACEBOOK, FacebookConnection.class);
        CLASS_MAP.put(LoginNetworkType.GOOGLE, GoogleConnection.class);
        CLASS_MAP.put(LoginNetworkType.LINKED_IN, LinkedInConnection.class);
        CLASS_MAP.put(LoginNetworkType.DS_LOGON, DsLogonConnection.class);
    }

    @Inject Gson gson;

    /**
     * gson stays null until this injection completes.
     */
    public ConnectionAdapter() {
        // Ask WalletApplication to inject this object
        WalletApplication.getContext().inject(this);
    }

    @Override
    public Connection deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A non-object element such as a primitive makes getAsJsonObject throw.
        JsonObject jsonObject = json.getAsJsonObject();

        // A missing tag gives a null element, which Gson turns into null, so the Optional starts
        // empty.
        Optional<LoginNetworkType> networkType
                = Optional.ofNullable(gson.fromJson(jsonObject.get(TYPE_KEY), LoginNetworkType.class));

        // Find the associated class to NetworkType and deserialize using this class
        return networkType.map(CLASS_MAP::get)
                .map(clazz -> (Connection) gson.fromJson(jsonObject, clazz))
                .orElse(null);
    }

    @Override
    public JsonElement serialize(Connection connection, Type typeOfSrc, JsonSerializationContext context) {
        return Optional.ofNullable(connection)
                .map(value -> {
                    JsonObject jsonObject = gson.toJsonTree(value).getAsJsonObject();
                    // Written after the fields, so it overwrites any existing connection_key
                    // entry.
                    jsonObject.add(TYPE_KEY, gson.toJsonTree(value.getType()));

                    return jsonObject;
                })
                .orElse(null);
    }
}

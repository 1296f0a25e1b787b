/*
 * Builds an authentication push notification from a push data map: the base class reads the common
 * keys, and Gson maps the remaining entries into a U2fEvent.
 */
package me.id.mobile.model.pushnotification;

import android.support.annotation.NonNull;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import me.id.mobile.model.mfa.u2f.U2fEvent;
import me.id.mobile.model.mfa.u2f.U2fEventLocation;

@ToString
@EqualsAndHashCode(callSuper = true)
public class AuthenticationPushNotification extends PushNotification {

    @Getter
    private final U2fEvent event;

    public AuthenticationPushNotification(@NonNull Gson gson, @NonNull Map<String, String> data) throws JsonParseException {
        super(data);
        // The location arrives as a nested JSON string, so it is parsed separately
        JsonObject jsonObject = (JsonObject) gson.toJsonTree(data);
        // Removed from the tree so its raw string value stays out of the U2fEvent mapping.
        jsonObject.remove("location");

        event = gson.fromJson(jsonObject, U2fEvent.class);
        U2fEventLocation location = gson.fromJson( data.get("location"), U2fEventLocation.class);
        event.setLocation(location);

        // When the parsed payload has no uuid, the value under the "event" key is used instead.
        event.setUuid(Optional.ofNullable(event.getUuid()).orElse(data.get("event")));
    }

}

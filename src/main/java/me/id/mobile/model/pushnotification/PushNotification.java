/*
 * Holds the body, title and type read from a push data map; keys that are absent leave body and
 * title null.
 */
package me.id.mobile.model.pushnotification;

import android.support.annotation.NonNull;

import com.annimon.stream.Optional;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Setter
@Getter
public class PushNotification {

    private String body;

    String title;

    Optional<PushNotificationType> type;

    public PushNotification(@NonNull Map<String, String> data) {
        this.body = data.get("body");
        this.title = data.get("title");
        this.body = data.get("body");
        // An unknown or missing type gives an empty Optional rather than null.
        this.type = PushNotificationType.fromString(data.get("type"));
    }

}

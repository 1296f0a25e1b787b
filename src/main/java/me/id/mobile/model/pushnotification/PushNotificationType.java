/*
 * Lists push notification types and maps a type string to one by exact, case-sensitive name match.
 */
package me.id.mobile.model.pushnotification;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

public enum PushNotificationType {
    U2F_AUTHENTICATION;

    /**
     * Returns empty for null or unmatched input, such as "u2f_authentication".
     */
    public static Optional<PushNotificationType> fromString(String that) {
        return Stream.of(values())
                .filter(v -> Objects.equals(that, v.name()))
                .findFirst();
    }

}

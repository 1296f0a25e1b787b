/*
 * Describes one U2F event with its times, identifier, kind, status and optional metadata and
 * location, and judges whether it is still usable by checking its expiry against the device clock.
 */
package me.id.mobile.model.mfa.u2f;

import android.support.annotation.Nullable;

import com.annimon.stream.Optional;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.parceler.Parcel;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;

@Parcel
@Builder
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"createdAt",
                                                                "expiresAt",
                                                                "uuid",
                                                                "kind",
                                                                "status",
                                                                "metadata",
                                                                "location"})))
@NoArgsConstructor
@Getter
public class U2fEvent {
    ZonedDateTime createdAt;

    LocalDateTime expiresAt;

    @Setter
    String uuid;

    U2fKindType kind;

    U2fStatusType status;

    @Nullable
    U2fEventMetadata metadata;

    @Nullable
    @Setter
    U2fEventLocation location;

    public boolean isValid() {
        return !isExpired();
    }

    // True only when expiresAt is set and the current time is after it. With an expiry of 10:00, a
    // check at 10:01 counts as expired but one at exactly 10:00 does not, and a null expiry never
    // expires.
    public boolean isExpired() {
        // now() takes the system default zone and expiresAt has no zone, so the two are compared
        // as plain wall-clock times.
        final LocalDateTime now = LocalDateTime.now();

        return Optional.ofNullable(expiresAt).filter(now::isAfter).isPresent();
    }
}

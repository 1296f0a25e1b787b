package me.id.mobile.model.mfa.u2f;

import android.support.annotation.NonNull;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import me.id.mobile.helper.StringUtils;
import me.id.mobile.helper.u2f.IdentityMetadata;

import org.parceler.Parcel;
import org.threeten.bp.LocalDateTime;

/**
 * The U2F key events container, holding the events of a single key handle
 * together with its revocation state.
 * Equality is based on the key handle only.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(of = "keyHandle")
@AllArgsConstructor
@Builder
@Parcel
public class U2fEventsContainer {

    String uuid;
    boolean revoked;
    /**
     * May still be null after parcel reading (a -1 count), so readers wrap it with
     * Stream.ofNullable instead of iterating directly.
     */
    @Builder.Default List<U2fEvent> events = new ArrayList<>();
    LocalDateTime revokedAt;
    /**
     * Read from the JSON key "handle". Equality and hashCode use only this field, so containers
     * with the same handle but different events compare equal.
     */
    @SerializedName("handle") String keyHandle;
    IdentityMetadata metadata;

    public U2fEventsContainer() {
    }

    public String getUuid() {
        return uuid;
    }

    public List<U2fEvent> getEvents() {
        return events;
    }

    public LocalDateTime getRevokedAt() {
        return revokedAt;
    }

    public String getKeyHandle() {
        return keyHandle;
    }

    public IdentityMetadata getMetadata() {
        return metadata;
    }

    /**
     * Checks whether the current U2F container is revoked or has
     * at least one valid event
     *
     * @return The validity of the container
     */
    public boolean isValid() {
        // A revoked container counts as valid even with no valid events. A null or empty event
        // list gives false when not revoked.
        return isRevoked() || Stream.ofNullable(events).anyMatch(U2fEvent::isValid);
    }

    /**
     * Checks whether the U2F container is revoked, either explicitly
     * or because its revocation time has already passed
     *
     * @return The revoked state of the container
     */
    public boolean isRevoked() {
        // Make the revoked state true if already expired. A future revokedAt leaves the container
        // unrevoked until that moment passes. The comparison uses the device clock in the default
        // zone.
        return revoked || Optional.ofNullable(revokedAt)
                .filter(LocalDateTime.now()::isAfter)
                .isPresent();
    }

    /**
     * Gets the first event from the U2F container that has a UUID,
     * metadata and a location
     *
     * @return The first event found if available
     */
    @NonNull
    public Optional<U2fEvent> getFirstEvent() {
        // Events lacking a uuid, metadata or location are skipped. A null or empty list yields an
        // empty Optional.
        return Stream.ofNullable(getEvents())
                .filterNot(u2fEvent -> StringUtils.stringIsNullOrEmpty(u2fEvent.getUuid()))
                .filterNot(u2fEvent ->
                        u2fEvent.getMetadata() == null || u2fEvent.getLocation() == null)
                .findFirst();
    }
}

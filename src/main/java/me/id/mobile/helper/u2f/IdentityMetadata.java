package me.id.mobile.helper.u2f;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.parceler.Parcel;
import org.threeten.bp.LocalDateTime;

/**
 * What is shown about a stored U2F identity: its user, the key handle and how often and when it
 * was last used.
 */
@Parcel
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
public class IdentityMetadata {
    /**
     * The id of the user the identity was registered for.
     */
    String id;
    String email;
    String keyHandle;
    @Setter
    int accessCount;
    @Setter
    LocalDateTime lastAccess;
}

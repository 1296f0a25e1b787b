/*
 * Carries one U2F authorization: identity metadata, the event, the authentication response and
 * whether it was approved. Lombok adds accessors, equality, a builder and constructors, and the
 * package-visible fields let the parcel wrapper assign them directly.
 */
package me.id.mobile.model.mfa.u2f;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import me.id.mobile.helper.u2f.IdentityMetadata;
import me.id.mobile.model.service.response.U2fAuthenticationRequestResponse;

import org.parceler.Parcel;

/**
 * The parcel wrapper's read builds instances through the no-argument constructor before it fills
 * in the fields.
 */
@Builder
@Parcel
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"metadata",
                                                                "event",
                                                                "response",
                                                                "authorized"})))
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = false)
public class U2fAuthorizationEvent {
    IdentityMetadata metadata;

    U2fEvent event;

    U2fAuthenticationRequestResponse response;

    boolean authorized;
}

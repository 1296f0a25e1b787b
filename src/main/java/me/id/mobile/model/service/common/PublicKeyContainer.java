/*
 * Wraps a single immutable public key in a value object whose equality and hash follow the key.
 */
package me.id.mobile.model.service.common;

import java.beans.ConstructorProperties;
import java.security.PublicKey;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor(onConstructor = @__(@ConstructorProperties("publicKey")))
@EqualsAndHashCode
@ToString
@Getter
public class PublicKeyContainer {

    private final PublicKey publicKey;

}

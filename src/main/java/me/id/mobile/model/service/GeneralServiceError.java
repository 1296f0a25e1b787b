/*
 * Holds a service error's message and numeric code, with a constructor that names both properties
 * for frameworks binding by constructor.
 */
package me.id.mobile.model.service;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor(onConstructor = @__({@ConstructorProperties({"message", "code"})}))
@EqualsAndHashCode
@ToString
@Setter
@Getter
public class GeneralServiceError {

    String message;
    int code;

}

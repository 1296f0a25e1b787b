/*
 * Request body listing handles for a U2F authentication event; Lombok @Data adds a getter, setter,
 * equals, hashCode and toString.
 */
package me.id.mobile.model.service.request;

import java.beans.ConstructorProperties;
import java.util.Collection;

import lombok.Data;

@Data
public class U2fAuthenticationEventRequest {
    private Collection<String> handles;

    @ConstructorProperties("handles")
    public U2fAuthenticationEventRequest(Collection<String> handles) {
        this.handles = handles;
    }
}

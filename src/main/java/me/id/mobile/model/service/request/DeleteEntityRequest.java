/*
 * Request body naming one entity to delete by its boxed Long id, which may be null.
 */
package me.id.mobile.model.service.request;

import java.beans.ConstructorProperties;

public class DeleteEntityRequest {
    private final Long id;

    @ConstructorProperties("id")
    public DeleteEntityRequest(Long id) {
        this.id = id;
    }
}

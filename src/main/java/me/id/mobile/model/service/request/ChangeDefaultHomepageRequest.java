/*
 * Request body carrying the Homepage chosen as the new default, held in a final field that only
 * the constructor sets.
 */
package me.id.mobile.model.service.request;

import java.beans.ConstructorProperties;

import me.id.mobile.model.Homepage;

public class ChangeDefaultHomepageRequest {
    private final Homepage defaultHomepage;

    @ConstructorProperties("defaultHomepage")
    public ChangeDefaultHomepageRequest(Homepage defaultHomepage) {
        this.defaultHomepage = defaultHomepage;
    }
}

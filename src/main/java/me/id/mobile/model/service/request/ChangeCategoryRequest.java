/*
 * Request body wrapping a single Category value, held in a final field that only the constructor
 * sets.
 */
package me.id.mobile.model.service.request;

import java.beans.ConstructorProperties;

import me.id.mobile.model.Category;

public class ChangeCategoryRequest {
    private final Category category;

    @ConstructorProperties("category")
    public ChangeCategoryRequest(Category category) {
        this.category = category;
    }
}

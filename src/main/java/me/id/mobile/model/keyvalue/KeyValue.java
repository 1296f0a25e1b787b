/*
 * Contract for a named value that can also be shown as text.
 */
package me.id.mobile.model.keyvalue;

import android.support.annotation.Nullable;

public interface KeyValue<T> {
    String getName();
    T getValue();
    @Nullable String getStringValue();
}

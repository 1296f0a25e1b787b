/*
 * Wraps the platform's OK and canceled result codes as enum constants.
 */
package me.id.mobile.ui.common;

import com.annimon.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Getter;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

@AllArgsConstructor
public enum ActivityResult {
    OK(RESULT_OK),
    CANCELED(RESULT_CANCELED);

    @Getter
    private final int resultCode;

    /**
     * Scans the constants for a matching code; any other value, such as a custom result code,
     * leaves the Optional empty and get() fails.
     */
    public static ActivityResult fromCode(int code) {
        return Stream.of(values())
                .filter(value -> value.resultCode == code)
                .findFirst()
                .get();
    }
}

/*
 * Maps each request constant to its ordinal as its code, so reordering the constants renumbers
 * every code; fromCode throws for codes outside the array.
 */
package me.id.mobile.ui.common;

/**
 * Stores request codes for onActivityResults
 */
public enum ActivityRequest {
    ADD_ID,
    ADD_LOGIN,
    ADD_LOGIN_OR_ID,
    DELETE_ACCOUNT,
    PROCESS_U2F_AUTH_EVENT,
    REVOKE_CONSENT,;

    public int getCode() {
        return ordinal();
    }

    public static ActivityRequest fromCode(int code) {
        return values()[code];
    }
}

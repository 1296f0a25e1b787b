// Stand-in for the identity SDK's LoginType (me.id.webverifylib), which no registry serves.
package me.id.webverifylib;

/**
 * Whether the sign-in page opens on signing in or on signing up.
 */
public enum LoginType {
    SIGN_IN,
    SIGN_UP
}

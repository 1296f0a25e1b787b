// Stand-in for the identity SDK's IDmeConnectionType (me.id.webverifylib), which no registry
// serves.
package me.id.webverifylib;

/**
 * The outside logins a user can connect; the name is what the server is sent.
 */
public enum IDmeConnectionType {
    FACEBOOK,
    GOOGLE_PLUS,
    LINEDIN
}

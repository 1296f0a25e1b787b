// Stand-in for the identity SDK's IDmeAffiliationType (me.id.webverifylib), which no registry
// serves.
package me.id.webverifylib;

/**
 * The IDs a user can have verified; the name is what the server is sent.
 */
public enum IDmeAffiliationType {
    MILITARY,
    STUDENT,
    RESPONDER,
    TEACHER,
    GOVERNMENT
}

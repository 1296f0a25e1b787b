// Stand-in for the identity SDK's IDmeScope (me.id.webverifylib), which no registry serves.
package me.id.webverifylib.listener;

/**
 * The scope a token is asked for; callers give it as a lambda.
 */
public interface IDmeScope {
    String getScopeId();
}

// Stand-in for the identity SDK's UnauthenticatedException (me.id.webverifylib), which no registry
// serves.
package me.id.webverifylib.exception;

/**
 * Nobody is signed in, so there is no access token to hand out.
 */
public class UnauthenticatedException extends IDmeException {
    public UnauthenticatedException() {
        super("No user is signed in");
    }
}

// Stand-in for the identity SDK's UserCanceledException (me.id.webverifylib), which no registry
// serves.
package me.id.webverifylib.exception;

/**
 * The user backed out of an SDK page.
 */
public class UserCanceledException extends IDmeException {
    public UserCanceledException() {
        super("The user canceled");
    }
}

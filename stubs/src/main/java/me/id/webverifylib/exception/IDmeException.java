// Stand-in for the identity SDK's IDmeException (me.id.webverifylib), which no registry serves.
package me.id.webverifylib.exception;

/**
 * Base of the SDK's errors.
 */
public class IDmeException extends Exception {
    public IDmeException(String message) {
        super(message);
    }
}

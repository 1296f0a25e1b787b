// Stand-in for Firebase's com.google.firebase.FirebaseException: the served Firebase releases
// lack the old instance-id API and need Google's servers and Play services at run time.
package com.google.firebase;

/**
 * Base of the Firebase errors.
 */
public class FirebaseException extends Exception {
    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stand-in for RxPaparazzo's com.miguelbcr.ui.rx_paparazzo.entities.UserCanceledException, which no
// registry serves.
package com.miguelbcr.ui.rx_paparazzo.entities;

/**
 * The user backed out of the camera or the picker.
 */
public class UserCanceledException extends Exception {
    public UserCanceledException() {
        super("The user canceled");
    }
}

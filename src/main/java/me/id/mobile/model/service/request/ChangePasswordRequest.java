/*
 * Request body for a password change: the current password fills the inherited validation field,
 * and the new one is sent twice.
 */
package me.id.mobile.model.service.request;

public class ChangePasswordRequest extends RequestWithAuthentication {
    private final String password;
    private final String passwordConfirmation;

    public ChangePasswordRequest(
        String currentPassword,
        String newPassword
    ) {
        super(currentPassword);
        password = newPassword;
        // The confirmation is copied from the new password, so the pair always matches.
        passwordConfirmation = newPassword;
    }
}

/*
 * Package-private base for requests that must carry the user's password to authorize a change;
 * subclasses pass it in through their constructors.
 */
package me.id.mobile.model.service.request;

import java.beans.ConstructorProperties;

abstract class RequestWithAuthentication {
    String passwordValidation;

    @ConstructorProperties("passwordValidation")
    public RequestWithAuthentication(String passwordValidation) {
        this.passwordValidation = passwordValidation;
    }

    public String getPasswordValidation() {
        return passwordValidation;
    }
}

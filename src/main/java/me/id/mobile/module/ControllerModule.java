/*
 * Dagger module that binds each controller type to a new instance made by its no-argument
 * constructor. Every method carries @Singleton, so within a singleton-scoped component each one
 * runs at most once and all injection points share that instance. The methods take no arguments,
 * so they can run in any order.
 */
package me.id.mobile.module;

import dagger.Provides;

import javax.inject.Singleton;

import me.id.mobile.controller.AuthController;
import me.id.mobile.controller.CryptoController;
import me.id.mobile.controller.FirebaseController;
import me.id.mobile.controller.IdMeSdkAuthController;
import me.id.mobile.controller.IdMeSdkOperationsController;
import me.id.mobile.controller.MfaController;
import me.id.mobile.controller.SessionController;
import me.id.mobile.controller.SharedPreferencesController;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;

/**
 * Provides controller classes to application
 */
@dagger.Module
public class ControllerModule {

    @Provides
    @Singleton
    AuthController provideAuthController() {
        return new AuthController();
    }

    @Provides
    @Singleton
    IdMeSdkAuthController provideIdMeSdkAuthController() {
        return new IdMeSdkAuthController();
    }

    /**
     * Returns a CryptoController despite the Encrypt in its name; the matching factory class and
     * proxy method take their names from this method, so renaming it renames them.
     */
    @Provides
    @Singleton
    CryptoController provideEncryptController() {
        return new CryptoController();
    }

    @Provides
    @Singleton
    FirebaseController provideFirebaseController() {
        return new FirebaseController();
    }

    @Provides
    @Singleton
    IdMeSdkOperationsController provideIdMeSdkOperationsController() {
        return new IdMeSdkOperationsController();
    }

    @Provides
    @Singleton
    MfaController provideMfaController() {
        return new MfaController();
    }

    @Provides
    @Singleton
    SessionController provideSessionController() {
        return new SessionController();
    }

    /**
     * Dagger keys each binding by return type, so a second method here returning one of these
     * types would be a duplicate binding.
     */
    @Provides
    @Singleton
    SharedPreferencesController provideSharedPreferencesController() {
        return new SharedPreferencesController();
    }

    @Provides
    @Singleton
    U2fController provideU2fController() {
        return new U2fController();
    }

    @Provides
    @Singleton
    UserController provideUserController() {
        return new UserController();
    }

}

package me.id.mobile.module;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.Provides;

/**
 * Module class that provides the Firebase instance
 */
@dagger.Module
public class FirebaseModule {

    /**
     * Unscoped, so getInstance() runs again for every injection.
     */
    @Provides
    FirebaseInstanceId provideFirebaseInstanceId() {
        return FirebaseInstanceId.getInstance();
    }
}

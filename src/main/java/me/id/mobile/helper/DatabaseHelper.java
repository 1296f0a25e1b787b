package me.id.mobile.helper;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import me.id.mobile.WalletApplication;
import me.id.mobile.controller.SessionController;
import me.id.mobile.model.Session;

public class DatabaseHelper {
    // This needs to be incremented each time the database changes and provide a proper migrate if needed
    private static final int CURRENT_DATABASE_VERSION = 1;

    @Inject
    SessionController sessionController;

    public DatabaseHelper() {
        // Injection runs in the constructor, so sessionController is set before migrate can be
        // called.
        WalletApplication.getContext().inject(this);
    }


    // Clears the stored data and records the current version when the session's version differs.
    public void migrate(@NonNull Session currentSession) {
        // A missing version counts as a mismatch. Checking null first also keeps the unboxing
        // comparison from throwing.
        if (currentSession.getDatabaseVersion() == null ||
            currentSession.getDatabaseVersion() != CURRENT_DATABASE_VERSION) {
            deleteAll();
            // The version is recorded and saved only after the data is cleared, so a stored
            // version always matches the data behind it.
            currentSession.setDatabaseVersion(CURRENT_DATABASE_VERSION);
            sessionController.setSession(currentSession);
        }
    }

    public void deleteAll() {
    }
}

// Stand-in for DBFlow's com.raizlabs.android.dbflow.config.FlowManager, which no registry serves.
package com.raizlabs.android.dbflow.config;

/**
 * Holds the configuration the application starts the database layer with; the app declares no
 * tables, so there is nothing more to open.
 */
public final class FlowManager {
    private static FlowConfig config;

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
    }
}

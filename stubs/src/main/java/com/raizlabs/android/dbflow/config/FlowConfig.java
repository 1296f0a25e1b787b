// Stand-in for DBFlow's com.raizlabs.android.dbflow.config.FlowConfig, which no registry serves.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * The settings FlowManager starts with: the application context.
 */
public final class FlowConfig {
    private final Context context;

    private FlowConfig(Context context) {
        this.context = context;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public FlowConfig build() {
            return new FlowConfig(context);
        }
    }
}

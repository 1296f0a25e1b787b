// Stand-in for jenzz AppState's com.jenzz.appstate.AppState, which no registry serves.
package com.jenzz.appstate;

/**
 * Whether the app has an activity on screen.
 */
public enum AppState {
    FOREGROUND,
    BACKGROUND
}

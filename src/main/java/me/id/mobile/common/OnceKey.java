/*
 * Exposes run-once flags stored by the Once library, each keyed by its constant's name.
 */
package me.id.mobile.common;

import jonathanfinerty.once.Once;

public enum OnceKey {
    SHOW_TUTORIAL;

    private String getOnceKey(){
        return name();
    }

    public boolean beenDone(){
        return Once.beenDone(getOnceKey());
    }

    public void markDone(){
        Once.markDone(getOnceKey());
    }
}

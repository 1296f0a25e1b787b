/*
 * Holds a view only through a weak reference. Callers must go through getViewComponent or
 * isViewAlive and treat a collected or dead view as absent.
 */
package me.id.mobile.common;

import android.support.annotation.CheckResult;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Contract;

/**
 * Helper class to control the WeakReference of the view component implementing the ViewComponent
 * interface.
 */
public class ViewComponentReference<T extends ViewComponent> {

    @Nullable
    private final WeakReference<ViewComponent> viewComponentReference;

    public ViewComponentReference(@Nullable T viewComponent) {
        // A null view stores no reference at all, so getViewComponent returns null for this
        // object's whole life.
        viewComponentReference = viewComponent == null ? null : new WeakReference<>(viewComponent);
    }

    @Contract("null -> false")
    public boolean isViewAlive(@Nullable ViewComponent viewComponent) {
        return viewComponent != null && viewComponent.isViewAlive();
    }

    public boolean isViewAlive(){
        return isViewAlive(getViewComponent());
    }

    @CheckResult
    @Nullable
    public ViewComponent getViewComponent(){
        // Returns null when built with null or once the view has been garbage collected. Check the
        // result on each use instead of keeping it.
        return viewComponentReference == null ? null : viewComponentReference.get();
    }
}

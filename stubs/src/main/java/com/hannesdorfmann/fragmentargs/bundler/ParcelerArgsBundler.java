// Stand-in for FragmentArgs' com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler (its
// bundler-parceler artifact, which no registry serves).
package com.hannesdorfmann.fragmentargs.bundler;

import android.os.Bundle;

import org.parceler.Parcels;

/**
 * Keeps a Parceler-annotated argument in the Bundle as its Parcels wrapper.
 */
public class ParcelerArgsBundler implements ArgsBundler<Object> {

    @Override
    public void put(String key, Object value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    @Override
    public <V> V get(String key, Bundle bundle) {
        return Parcels.unwrap(bundle.getParcelable(key));
    }
}

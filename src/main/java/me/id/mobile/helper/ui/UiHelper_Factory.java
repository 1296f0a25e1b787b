/*
 * Dagger factory that builds a new UiHelper on each get(), taking the Picasso instance from the
 * provider at that moment rather than at construction; create() is the static entry point.
 */
package me.id.mobile.helper.ui;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiHelper_Factory implements Factory<UiHelper> {
  private final Provider<Picasso> picassoProvider;

  public UiHelper_Factory(Provider<Picasso> picassoProvider) {
    // Checked only when JVM assertions are enabled.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public UiHelper get() {
    return new UiHelper(picassoProvider.get());
  }

  public static Factory<UiHelper> create(Provider<Picasso> picassoProvider) {
    return new UiHelper_Factory(picassoProvider);
  }
}

/*
 * Produces the Picasso binding by taking a Picasso.Builder from its provider and passing it to
 * PicassoModule.providePicasso, which calls build().
 */
package me.id.mobile.module;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;
  private final Provider<Picasso.Builder> picassoBuilderProvider;

  public PicassoModule_ProvidePicassoFactory(PicassoModule module,
      Provider<Picasso.Builder> picassoBuilderProvider) {
    assert module != null;
    this.module = module;
    assert picassoBuilderProvider != null;
    this.picassoBuilderProvider = picassoBuilderProvider;
  }

  @Override
  public Picasso get() {
    // Each get() asks the builder provider again; a null Picasso is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePicasso(picassoBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(PicassoModule module,
      Provider<Picasso.Builder> picassoBuilderProvider) {
    return new PicassoModule_ProvidePicassoFactory(module, picassoBuilderProvider);
  }
}

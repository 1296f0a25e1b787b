/*
 * Makes the Picasso.Builder binding by passing a Context and an OkHttp3Downloader from their
 * providers to PicassoModule.providePicassoBuilder. The resulting builder already carries the
 * downloader and failure listener, and the Picasso factory consumes it.
 */
package me.id.mobile.module;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoModule_ProvidePicassoBuilderFactory implements Factory<Picasso.Builder> {
  private final PicassoModule module;
  private final Provider<Context> contextProvider;
  private final Provider<OkHttp3Downloader> downloaderProvider;

  public PicassoModule_ProvidePicassoBuilderFactory(PicassoModule module,
      Provider<Context> contextProvider,
      Provider<OkHttp3Downloader> downloaderProvider) {
    assert module != null;
    this.module = module;
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public Picasso.Builder get() {
    // Context is fetched before the downloader. The downloader wraps the "Picasso" OkHttpClient,
    // so building it triggers that client's construction. A null builder becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePicassoBuilder(contextProvider.get(), downloaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso.Builder> create(PicassoModule module,
      Provider<Context> contextProvider,
      Provider<OkHttp3Downloader> downloaderProvider) {
    return new PicassoModule_ProvidePicassoBuilderFactory(module, contextProvider, downloaderProvider);
  }
}

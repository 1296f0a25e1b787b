package me.id.mobile.module;

import com.squareup.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Wraps the client from its provider in a downloader by calling the module on each get().
 */
public final class PicassoModule_ProvideOkHttpDownloaderFactory implements Factory<OkHttp3Downloader> {
  private final PicassoModule module;
  private final Provider<OkHttpClient> clientProvider;

  public PicassoModule_ProvideOkHttpDownloaderFactory(PicassoModule module,
      Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // A null downloader is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpDownloader(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttp3Downloader> create(PicassoModule module,
      Provider<OkHttpClient> clientProvider) {
    return new PicassoModule_ProvideOkHttpDownloaderFactory(module, clientProvider);
  }
}

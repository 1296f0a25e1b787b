/*
 * Supplies the ServiceStringConverter by calling RestServiceModule.provideStringConverter, which
 * needs no other dependencies. get calls the module anew each time and rejects null; the static
 * proxy calls it without that check.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.service.common.ServiceStringConverter;

public final class RestServiceModule_ProvideStringConverterFactory
    implements Factory<ServiceStringConverter> {
  private final RestServiceModule module;

  public RestServiceModule_ProvideStringConverterFactory(RestServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ServiceStringConverter get() {
    // A null converter from the module raises a NullPointerException with the message below
    // instead of being handed out.
    return Preconditions.checkNotNull(
        module.provideStringConverter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceStringConverter> create(RestServiceModule module) {
    return new RestServiceModule_ProvideStringConverterFactory(module);
  }

  /** Proxies {@link RestServiceModule#provideStringConverter()}. */
  public static ServiceStringConverter proxyProvideStringConverter(RestServiceModule instance) {
    return instance.provideStringConverter();
  }
}

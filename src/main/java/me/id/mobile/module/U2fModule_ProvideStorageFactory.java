package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.helper.u2f.Storage;

/**
 * Supplies Storage from provideStorage. This factory keeps no instance, and each get() calls the
 * module.
 */
public final class U2fModule_ProvideStorageFactory implements Factory<Storage> {
  private final U2fModule module;

  public U2fModule_ProvideStorageFactory(U2fModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Storage get() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Storage> create(U2fModule module) {
    return new U2fModule_ProvideStorageFactory(module);
  }

  /** Proxies {@link U2fModule#provideStorage()}. */
  public static Storage proxyProvideStorage(U2fModule instance) {
    return instance.provideStorage();
  }
}

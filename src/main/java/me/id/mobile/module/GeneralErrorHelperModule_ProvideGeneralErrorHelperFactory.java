/*
 * Dagger factory for GeneralErrorHelperModule.provideGeneralErrorHelper. Each get() calls the
 * module and so returns a new GeneralErrorHelper; a null return throws NullPointerException with
 * the message given. There is no static proxy, so access goes through create() or the constructor.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.helper.GeneralErrorHelper;

public final class GeneralErrorHelperModule_ProvideGeneralErrorHelperFactory
        implements Factory<GeneralErrorHelper> {
    private final GeneralErrorHelperModule module;

    public GeneralErrorHelperModule_ProvideGeneralErrorHelperFactory(
            GeneralErrorHelperModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GeneralErrorHelper get() {
        return Preconditions.checkNotNull(
                module.provideGeneralErrorHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GeneralErrorHelper> create(GeneralErrorHelperModule module) {
        return new GeneralErrorHelperModule_ProvideGeneralErrorHelperFactory(module);
    }
}

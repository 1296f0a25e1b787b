/*
 * Dagger members injector that fills WalletApplication's two @Inject fields from their providers,
 * either together through injectMembers or one at a time through the static helpers.
 */
package me.id.mobile;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.controller.AuthController;
import me.id.mobile.controller.CryptoController;

public final class WalletApplication_MembersInjector implements MembersInjector<WalletApplication> {
  private final Provider<AuthController> authControllerProvider;

  private final Provider<CryptoController> cryptoControllerProvider;

  /**
   * The asserts check for null providers only when Java assertions are enabled; otherwise a null
   * provider fails later, at its first get.
   */
  public WalletApplication_MembersInjector(Provider<AuthController> authControllerProvider,
      Provider<CryptoController> cryptoControllerProvider) {
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert cryptoControllerProvider != null;
    this.cryptoControllerProvider = cryptoControllerProvider;
  }

  public static MembersInjector<WalletApplication> create(
      Provider<AuthController> authControllerProvider,
      Provider<CryptoController> cryptoControllerProvider) {
    return new WalletApplication_MembersInjector(authControllerProvider, cryptoControllerProvider);
  }

  /**
   * Calls each provider's get on every injection, so whether repeated calls share one controller
   * depends on how that provider is scoped.
   */
  @Override
  public void injectMembers(WalletApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authController = authControllerProvider.get();
    instance.cryptoController = cryptoControllerProvider.get();
  }

  /**
   * Sets only the one field and has no null check, so a null instance throws NullPointerException
   * on assignment.
   */
  public static void injectAuthController(WalletApplication instance,
      Provider<AuthController> authControllerProvider) {
    instance.authController = authControllerProvider.get();
  }

  public static void injectCryptoController(WalletApplication instance,
      Provider<CryptoController> cryptoControllerProvider) {
    instance.cryptoController = cryptoControllerProvider.get();
  }
}

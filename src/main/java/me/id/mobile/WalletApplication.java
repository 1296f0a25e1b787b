/*
 * Application entry point that brings up the app's libraries and dependency graph in a fixed order
 * during onCreate, then exposes itself as a process-wide singleton. The constructor stores the
 * static instance. initializeInjections then builds the Dagger component and its Bullet wrapper
 * and injects this object, and later steps rely on the injected controllers. Other code sends its
 * own objects through inject, and reads or writes the protection flags held here.
 */
package me.id.mobile;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;

import bullet.ObjectGraph;

import com.jakewharton.threetenabp.AndroidThreeTen;
import com.miguelbcr.ui.rx_paparazzo.RxPaparazzo;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import javax.inject.Inject;

import jonathanfinerty.once.Once;

import me.id.mobile.controller.AuthController;
import me.id.mobile.controller.CryptoController;
import me.id.mobile.module.AndroidModule;
import me.id.webverifylib.IDmeWebVerify;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class WalletApplication extends Application {

  /**
   * Set in the constructor, so getInstance and getContext return the object the framework created
   * even before onCreate has run; injected fields are still null at that point.
   */
  private static WalletApplication instance;
  @Inject AuthController authController;
  @Inject CryptoController cryptoController;

  @Nullable private String failedGuard;
  private ObjectGraph bullet;

  /**
   * Becomes true only after every step of onCreate has returned; if any step throws, it stays
   * false.
   */
  private boolean initializationDone = false;
  private boolean protectionFailed = false;

  public static WalletApplication getInstance() {
    return instance;
  }

  public WalletApplication() {
    instance = this;
  }

  public boolean isInitializationDone() {
    return initializationDone;
  }

  public boolean isProtectionFailed() {
    return protectionFailed;
  }

  public void setProtectionFailed(boolean protectionFailed) {
    this.protectionFailed = protectionFailed;
  }

  @Nullable public String getFailedGuard() {
    return failedGuard;
  }

  public void setFailedGuard(@Nullable String failedGuard) {
    this.failedGuard = failedGuard;
  }

  public static WalletApplication getContext() {
    return instance;
  }

  @Override public void onCreate() {
    super.onCreate();

    initializeOnce();

    initializeCustomFonts();

    initializeThreeTenABP();

    // Must run before initializeCryptography, which uses the injected cryptoController; before
    // this call that field is null.
    initializeInjections();

    initializeIdMeSdk();

    initializeDataBase();

    initializeRxPaparazzo();

    initializeCryptography();

    initializationDone = true;
  }

  private void initializeCryptography() {
    cryptoController.startRsaKeyGenerationProcess();
  }

  private void initializeOnce() {
    Once.initialise(this);
  }

  private void initializeRxPaparazzo() {
    RxPaparazzo.register(this);
  }

  private void initializeCustomFonts() {
    final CalligraphyConfig calligraphyConfig =
      new CalligraphyConfig.Builder().setDefaultFontPath("fonts/OpenSans-Regular.ttf").build();
    CalligraphyConfig.initDefault(calligraphyConfig);
  }

  private void initializeIdMeSdk() {
    final String clientSecret = getString(R.string.idme_secret_id);
    IDmeWebVerify.initialize(this, getString(R.string.oauth_client_id), clientSecret,
      getString(R.string.oauth_redirect_url));
  }

  private void initializeInjections() {
    ApplicationComponent component = createComponent();
    bullet = createBullet(component);

    inject(this);
  }

  /**
   * Protected so a subclass can supply a different component or ObjectGraph; createBullet receives
   * the component built here.
   */
  protected ApplicationComponent createComponent() {
    return DaggerApplicationComponent.builder()
      .androidModule(new AndroidModule(this))
      .build();
  }

  protected ObjectGraph createBullet(ApplicationComponent component) {
    return new BulletApplicationComponent(component);
  }

  private void initializeDataBase() {
    final FlowConfig.Builder flowConfig = new FlowConfig.Builder(this);
    FlowManager.init(flowConfig.build());
  }

  private void initializeThreeTenABP() {
    AndroidThreeTen.init(this);
  }

  /**
   * Delegates to the graph built in initializeInjections; calling it before that step throws
   * NullPointerException because bullet is still null.
   */
  public <T> T inject(T object) {
    return bullet.inject(object);
  }

  @SuppressLint("ObsoleteSdkInt") @Override protected void attachBaseContext(Context base) {
    // MultiDex.install runs on every SDK level, after the base context is attached.
    super.attachBaseContext(base);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
    }
    MultiDex.install(this);
  }

  public void removeSessionInformation() {
    authController.removeSessionInformation();
  }
}

/*
 * Hands out one shared, stateless factory through create. Each get call constructs a new
 * SystemNotificationManager, so keeping a single manager depends on whoever holds the factory.
 */
package me.id.mobile.googleservices;

import dagger.internal.Factory;

public final class SystemNotificationManager_Factory implements Factory<SystemNotificationManager> {
  private static final SystemNotificationManager_Factory INSTANCE =
      new SystemNotificationManager_Factory();

  @Override
  public SystemNotificationManager get() {
    return new SystemNotificationManager();
  }

  public static Factory<SystemNotificationManager> create() {
    return INSTANCE;
  }
}

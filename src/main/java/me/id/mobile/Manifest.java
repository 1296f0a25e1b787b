/*
 * Holds the app's custom permission name as a constant for code.
 */
package me.id.mobile;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "me.id.mobile.permission.C2D_MESSAGE";
  }
}

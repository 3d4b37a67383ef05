package me.evvatec.wifireminder;

/**
 * Constants for this application's manifest permissions, allowing constants instead of string
 * literals when referring to them.
 */
public final class Manifest {

  /**
   * Lower-case nested name mirrors the manifest permission grouping, so references read as
   * Manifest.permission.C2D_MESSAGE.
   */
  public static final class permission {
    /**
     * Permission necessary to receive Google Cloud Messaging messages.
     * <p>
     * Value: "me.evvatec.wifireminder.permission.C2D_MESSAGE"
     */
    public static final String C2D_MESSAGE="me.evvatec.wifireminder.permission.C2D_MESSAGE";
  }

}

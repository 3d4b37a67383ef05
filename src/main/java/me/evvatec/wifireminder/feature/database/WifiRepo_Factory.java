/*
 * Dagger factory for WifiRepo: the one shared INSTANCE hands out a new WifiRepo on each get call.
 */
package me.evvatec.wifireminder.feature.database;

import dagger.internal.Factory;

public final class WifiRepo_Factory implements Factory<WifiRepo> {
  private static final WifiRepo_Factory INSTANCE = new WifiRepo_Factory();

  @Override
  public WifiRepo get() {
    return new WifiRepo();
  }

  public static Factory<WifiRepo> create() {
    return INSTANCE;
  }
}

/*
 * Holds one Wi-Fi network as a name, an address and a signal strength, and gives it value
 * semantics. Equality and hashing use only name and address, so two readings of the same network
 * with different strengths count as equal, and toString yields the name.
 */
package me.evvatec.wifireminder.model;

import android.support.annotation.NonNull;

import java.util.Objects;

public class WifiModel {
    public static final int MAX_WIFI_LEVEL = 10;
    private String name = null;
    private String address = null;
    private int signalStrength = 0;

    public WifiModel(@NonNull String name, @NonNull String address, int signalStrength) {
        this.name = name;
        this.address = address;
        this.signalStrength = signalStrength;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj instanceof  WifiModel) {
            WifiModel wifiObj = (WifiModel) obj;
            // Relies on name and address being non-null, as the constructor's annotations require;
            // signalStrength is left out of the comparison.
            if (name.equals(wifiObj.name)  &&
                    address.equals(wifiObj.address)) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects always land in the
        // same hash bucket.
        return Objects.hash(name, address);
    }

    @Override
    public String toString() {
        return getName();
    }
}

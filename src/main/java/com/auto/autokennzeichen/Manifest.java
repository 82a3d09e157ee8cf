/*
 * Holds the MAPS_RECEIVE permission name as a compile-time string constant.
 */
package com.auto.autokennzeichen;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.auto.autokennzeichen.permission.MAPS_RECEIVE";
    }
}

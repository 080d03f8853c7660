/*
 * Pairs each connection kind with an integer database code and a label. There are no lookup
 * helpers, so callers use the getters directly.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.Intrinsics;

public enum ConnectionTypes {
    FUEL(0, "Fuel"),
    LOAD(1, "Load"),
    TEMPERATURE(2, "Temperature"),
    RPM(3, "RPM"),
    IGNITION(4, "Ignition"),
    ENGINE_2(5, "Engine 2"),
    AIR_CONDITIONER(6, "Air Conditioner"),
    DOOR(7, "Door"),
    CONTAINER_LOCK(8, "Container Lock"),
    SEAT_BELT(9, "Seat Belt");

    /**
     * As declared, each code equals the constant's ordinal (0 to 9). setDbValue can change that
     * for all callers, so code and ordinal must not be assumed equal.
     */
    private int dbValue;
    private String uiValue;

    ConnectionTypes(int dbVal, String uiVal) {
        dbValue = dbVal;
        uiValue = uiVal;
    }

    public final int getDbValue() {
        return this.dbValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final void setDbValue(int dbValue) {
        this.dbValue = dbValue;
    }

    public final void setUiValue(String uiValue) {
        Intrinsics.checkNotNullParameter(uiValue, "<set-?>");
        this.uiValue = uiValue;
    }



}

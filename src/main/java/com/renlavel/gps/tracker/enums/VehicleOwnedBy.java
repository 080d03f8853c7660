/*
 * Enum of the two vehicle ownership options with their display text, and a companion that lists
 * those texts; the static method forwards to it.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum VehicleOwnedBy {
    Own("Own"),
    Market("Market");
    
    public static final Companion Companion = new Companion(null);

    /** Static form of Companion.getAllUiValues, as Kotlin callers call it (a @JvmStatic companion member). */
    public static List<String> getAllUiValues() {
        return Companion.getAllUiValues();
    }
    /**
     * Display text, and the only content put into the list built below.
     */
    private final String uiValue;

    private VehicleOwnedBy(String uiValue) {
        this.uiValue = uiValue;
    }

    public final String getUiValue() {
        return uiValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Returns a fresh list on each call in declaration order, ["Own", "Market"], whose indexes
         * line up with VehicleOwnedBy.values().
         */
        public final List<String> getAllUiValues() {
            List<String> list = new ArrayList<>();
            VehicleOwnedBy[] owners = VehicleOwnedBy.values();
            for (VehicleOwnedBy owner : owners) {
                list.add(owner.getUiValue());
            }
            return list;
        }
    }
}

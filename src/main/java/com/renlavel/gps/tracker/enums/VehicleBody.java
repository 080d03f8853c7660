/*
 * Enum of vehicle body styles, each carrying the text shown to users; the companion collects those
 * texts into a list, and the static method forwards to it.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum VehicleBody {
    Open_Body("Open Body"),
    Contanierized("Contanierized"),
    Flatbed("Flatbed"),
    Lowbed("Lowbed"),
    Semi_Low_Bed("Semi Low Bed");
    
    public static final Companion Companion = new Companion(null);

    /** Static form of Companion.getAllUiValues, as Kotlin callers call it (a @JvmStatic companion member). */
    public static List<String> getAllUiValues() {
        return Companion.getAllUiValues();
    }
    private final String uiValue;

    private VehicleBody(String uiValue) {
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
         * Builds a new list on each call in declaration order, so index 0 is "Open Body" and index
         * 4 is "Semi Low Bed", matching the positions in VehicleBody.values().
         */
        public final List<String> getAllUiValues() {
            List<String> list = new ArrayList<>();
            VehicleBody[] bodies = VehicleBody.values();
            for (VehicleBody body : bodies) {
                list.add(body.getUiValue());
            }
            return list;
        }
    }
}

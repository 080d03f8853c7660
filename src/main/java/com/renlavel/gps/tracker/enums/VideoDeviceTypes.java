/*
 * Enum of video device models, each pairing a short stored code with a display label. The
 * companion lists the labels in declaration order and finds a constant by label, ignoring case;
 * the static methods forward to it.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.text.StringsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum VideoDeviceTypes {
    /**
     * Declared first, so its label "select" is the first entry from getDeviceTypes and also the
     * fallback of getByUiValue.
     */
    Select("Select", "select"),
    T9_4G("t94g", "T9-4G"),
    STREMAX("stx", "Streamax"),
    CONCOX_JC400("cxjc400", "Concox JC400"),
    HOWEN("hwn", "Howen"),
    MettaX("mettax", "MettaX"),
    MettaX_TB("mettax_tb", "MettaX_TB");
    
    public static final Companion Companion = new Companion(null);
    private final String dbValue;
    private final String uiValue;

    private VideoDeviceTypes(String dbValue, String uiValue) {
        this.dbValue = dbValue;
        this.uiValue = uiValue;
    }

    /** Static form of Companion.getDeviceTypes, as Kotlin callers call it (a @JvmStatic companion member). */
    public static ArrayList<String> getDeviceTypes() {
        return Companion.getDeviceTypes();
    }

    /** Static form of Companion.getByUiValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static VideoDeviceTypes getByUiValue(String uiValue) {
        return Companion.getByUiValue(uiValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Fresh list on each call with one label per constant, so index 0 is "select" and index 2
         * is "Streamax", matching VideoDeviceTypes.values().
         */
        public final ArrayList<String> getDeviceTypes() {
            ArrayList<String> list = new ArrayList<>();
            VideoDeviceTypes[] deviceTypes = VideoDeviceTypes.values();
            for (VideoDeviceTypes types : deviceTypes) {
                list.add(types.uiValue);
            }
            return list;
        }

        /**
         * Case-insensitive scan in declaration order; "streamax" gives STREMAX, while an unknown
         * label or null gives Select instead of null.
         */
        public final VideoDeviceTypes getByUiValue(String uiValue) {
            for (VideoDeviceTypes types : VideoDeviceTypes.values()) {
                if (StringsKt.equals(types.uiValue, uiValue, true)) {
                    return types;
                }
            }
            return VideoDeviceTypes.Select;
        }
    }
}

/*
 * Enum of user kinds, each with a display string, and a companion lookup from that string back to
 * the constant.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum UserTypes {
    CLIENT("Client"),
    TRANSPORTER("Transporter"),
    USER("User"),
    GROUP("Group");
    
    public static final Companion Companion = new Companion(null);
    /**
     * Mutable through setValue; a change affects every use of the constant and what the lookup
     * below matches.
     */
    private String value;

    private UserTypes(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Exact, case-sensitive match in declaration order; "Client" gives CLIENT, and anything
         * else, including null, gives null.
         */
        public final UserTypes getAnnouncementForByValue(String value) {
            for (UserTypes types : UserTypes.values()) {
                if (Intrinsics.areEqual(types.value, value)) {
                    return types;
                }
            }
            return null;
        }
    }
}

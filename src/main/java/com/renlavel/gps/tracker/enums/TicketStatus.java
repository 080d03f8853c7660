/*
 * Enum of support ticket statuses, each tied to a display string, with a companion lookup that
 * turns such a string back into its constant.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TicketStatus {
    ALL("All"),
    PENDING("Pending"),
    ANSWERED("Answered"),
    CLOSED("Closed");
    
    public static final Companion Companion = new Companion(null);
    private final String value;

    private TicketStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Matches exactly and case-sensitively against value, in declaration order, so "Pending"
         * gives PENDING while "pending" or null gives null.
         */
        public final TicketStatus getStatus(String status) {
            for (TicketStatus ticketStatus : TicketStatus.values()) {
                if (Intrinsics.areEqual(ticketStatus.value, status)) {
                    return ticketStatus;
                }
            }
            return null;
        }
    }
}

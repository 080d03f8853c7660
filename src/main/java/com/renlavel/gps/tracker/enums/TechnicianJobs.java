/*
 * Defines the technician job kinds, with numeric ids 1 to 6 and readable descriptions, plus a
 * Companion lookup from id to constant.
 */
package com.renlavel.gps.tracker.enums;

public enum TechnicianJobs {
    SIM_CHANGE(1, "Sim Change"),
    DEVICE_CHANGE(2, "Device Change"),
    NEW_INSTALLATION(3, "New Installation"),
    WIRE(4, "Wire"),
    OTHER(5, "Other Jobs"),
    PAYMENT_COLLECTION(6, "Payment Collection");
    public static final Companion Companion = new Companion();
    private final String description;
    private final int id;

    TechnicianJobs(int id, String description) {
        this.id = id;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans by id rather than ordinal, because ids start at 1 while ordinals start at 0.
         * fromId(3) returns NEW_INSTALLATION. Any id outside 1 to 6, such as 0 or 7, returns null,
         * so callers must check before dereferencing the result.
         */
        public final TechnicianJobs fromId(int id) {
            TechnicianJobs[] values = values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                TechnicianJobs technicianJobs = values[i];
                if (technicianJobs.getId() != id) {
                    i++;
                } else {
                    return technicianJobs;
                }
            }
            return null;
        }
    }
}

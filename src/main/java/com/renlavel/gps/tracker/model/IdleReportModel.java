/*
 * Holds one idle-report row (place, address, arrival and departure times, and idle duration as
 * text) plus a sequence number drawn from a static counter that every instance shares.
 */
package com.renlavel.gps.tracker.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IdleReportModel {

    // Running counter shared by all instances
    private static int index;

    public static final Companion Companion = new Companion(null);

    private String poi;

    private String address;

    private String arrivalTime;

    private String departureTime;

    private String idleDur;

    private int number;

    public final String getAddress() {
        return this.address;
    }

    public final String getArrivalTime() {
        return this.arrivalTime;
    }

    public final String getDepartureTime() {
        return this.departureTime;
    }

    public final String getIdleDur() {
        return this.idleDur;
    }

    /**
     * Returns this row's number, as assigned by setIndex.
     */
    public final int getIndex() {
        return this.number;
    }

    public final String getPoi() {
        return this.poi;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    /**
     * Increments the shared counter and copies the new value into number. After resetIndex,
     * calling this on three rows in turn numbers them 1, 2 and 3.
     */
    public final void setIndex() {
        Companion companion = Companion;
        int index = companion.getIndex();
        companion.setIndex(index + 1);
        this.number = companion.getIndex();
    }

    /** Static form of Companion.resetIndex, as Kotlin callers call it (a @JvmStatic companion member). */
    public static void resetIndex() {
        Companion.resetIndex();
    }

    public static final class Companion {
        private Companion() {
        }

        public  Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getIndex() {
            return index;
        }

        public final void setIndex(int index) {
            IdleReportModel.index = index;
        }

        /**
         * Call before building a new list so that its numbering restarts at 1 instead of
         * continuing from the previous list.
         */
        public final void resetIndex() {
            this.setIndex(0);
        }
    }
}

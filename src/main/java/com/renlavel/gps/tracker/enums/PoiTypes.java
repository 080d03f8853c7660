/*
 * Maps place-of-interest constant names to numeric codes through a single Companion lookup that
 * defaults to Other's code. The codes agree with PlaceType's codes for the same names, though this
 * enum ends at Waterfall (61).
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

public enum  PoiTypes {
    ATM(0),
    Airport(1),
    Bank(2),
    Beach(3),
    Bus_Stop(4),
    Restaurant(7),
    Dairy(9),
    District(10),
    Facility(11),
    Factory(12),
    Fuel_Station(13),
    Highway_Point(15),
    Home(16),
    Hospital(17),
    Hotel(18),
    Mosque(20),
    Office(21),
    Other(22),
    Police_Station(23),
    Post_Office(24),
    Railway_Station(25),
    Recycle_Station(26),
    School(27),
    Traffic_Signal(28),
    State_Border(29),
    Sub_Division(30),
    Temple(31),
    Theater(32),
    Theme_Park(33),
    Toll_Gate(34),
    Tunnel(35),
    University(36),
    Way_Bridge(37),
    Sensative_Points(39),
    Dumping_Yard(45),
    Mine(46),
    No_POI_Report(47),
    Entry_Restriction(48),
    Tyre_Shop(49),
    Workshop(50),
    Yard(51),
    Parking_Place(52),
    Driver_Home(53),
    Customer(54),
    Puspakom(55),
    Exit_Restriction(56),
    Gurudwara(57),
    Church(58),
    Distributor(59),
    State(60),
    Waterfall(61);
    public static final Companion Companion = new Companion();
    private int poiCode;

    PoiTypes(int poiCode) {
        this.poiCode = poiCode;
    }

    public final int getPoiCode() {
        return this.poiCode;
    }

    /**
     * The code lives on the shared constant, and getDbValueByUiValue reads the field directly.
     * After a change, every later lookup by name returns the new code.
     */
    public final void setPoiCode(int i) {
        this.poiCode = i;
    }

    public static final class Companion {
        private Companion() {
        }

        // Unknown or empty names map to the code of Other (22)
        public final int getDbValueByUiValue(String uiValue) {
            if (TextUtils.isEmpty(uiValue)) {
                return 22;
            }
            for (PoiTypes poiTypes : PoiTypes.values()) {
                // Matches against the constant name, ignoring case, so spelling must use
                // underscores. "bus_stop" and "BUS_STOP" both give 4, while "Bus Stop" gives 22.
                // Renaming a constant changes which strings are recognised.
                if (poiTypes.name().equalsIgnoreCase(uiValue)) {
                    return poiTypes.poiCode;
                }
            }
            return 22;
        }
    }
}

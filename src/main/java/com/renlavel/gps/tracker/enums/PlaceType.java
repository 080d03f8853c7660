/*
 * Lists the place categories offered by the geofence screens. Each constant pairs a numeric type
 * code with a string-resource id for its label, and getIcon adds a drawable for it. The Companion
 * turns a stored code back into a constant (getType) and a resource id into label text
 * (getBySpanishType). It also builds the full label list for a picker (getUiValues). Labels come
 * out in declaration order, the same order as values(), so an index in that list lines up with an
 * index into values().
 */
package com.renlavel.gps.tracker.enums;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.geofence.GeofenceActivity;
import com.renlavel.gps.tracker.geofence.ResourceContext;

import java.util.ArrayList;

public enum  PlaceType {
    /**
     * Constants are declared in ascending code order, with gaps: 5, 6, 8, 14, 19, 38 and 40 to 44
     * have no constant. Codes must stay unique because getType returns the first match.
     */
    ATM(0, R.string.ATM),
    Airport(1, R.string.Airport),
    Bank(2, R.string.Bank),
    Beach(3, R.string.Beach),
    Bus_Stop(4, R.string.Bus_Stop),
    Restaurant(7, R.string.Restaurant),
    Dairy(9, R.string.Dairy),
    District(10, R.string.District),
    Facility(11, R.string.Facility),
    Factory(12, R.string.Factory),
    Fuel_Station(13, R.string.Fuel_Station),
    Highway_Point(15, R.string.Highway_Point),
    Home(16, R.string.Home),
    Hospital(17, R.string.Hospital),
    Hotel(18, R.string.Hotel),
    Mosque(20, R.string.Mosque),
    Office(21, R.string.Office),
    Other(22, R.string.Other),
    Police_Station(23, R.string.Police_Station),
    Post_Office(24, R.string.Post_Office),
    Railway_Station(25, R.string.Railway_Station),
    Recycle_Station(26, R.string.Recycle_Station),
    School(27, R.string.School),
    Traffic_Signal(28, R.string.Traffic_Signal),
    State_Border(29, R.string.State_Border),
    Sub_Division(30, R.string.Sub_Division),
    Temple(31, R.string.Temple),
    Theater(32, R.string.Theater),
    Theme_Park(33, R.string.Theme_Park),
    Toll_Gate(34, R.string.Toll_Gate),
    Tunnel(35, R.string.Tunnel),
    University(36, R.string.University),
    Way_Bridge(37, R.string.Way_Bridge),
    Sensative_Points(39, R.string.Sensitive_Points),
    Dumping_Yard(45, R.string.Dumping),
    Mine(46, R.string.Mine),
    No_POI_Report(47, R.string.No_POI_Report),
    Entry_Restriction(48, R.string.Entry_Restriction),
    Tyre_Shop(49, R.string.Tyre_Shop),
    Workshop(50, R.string.WorkShop),
    Yard(51, R.string.Yard),
    Parking_Place(52, R.string.Parking_Place),
    Driver_Home(53, R.string.Driver_Home),
    Customer(54, R.string.Customer),
    Puspakom(55, R.string.Puspakom),
    Exit_Restriction(56, R.string.Exit_Restriction),
    Gurudwara(57, R.string.Gurudwara),
    Church(58, R.string.Church),
    Distributor(59, R.string.Distributor),
    State(60, R.string.State),
    Waterfall(61, R.string.Waterfall),
    Depot(62, R.string.Depot),
    Terminal(63, R.string.Terminal);
    public static final Companion Companion = new Companion();
    /**
     * type is the numeric code that getType searches for. uiValue is a string resource id, not
     * text, and must be resolved through resources before display.
     */
    private int type;
    private int uiValue;

    PlaceType(int type, int uiValue) {
        this.type = type;
        this.uiValue = uiValue;
    }

    /**
     * Every constant has its own case, so the default throw is reached only if a constant is added
     * without a matching drawable case; add one here whenever the enum grows. Icons are chosen by
     * constant, not by type code, so changing a code with setType keeps the same icon.
     */
    public final int getIcon() {
        switch (this) {
            case ATM:
                return R.drawable.atm;
            case Airport:
                return R.drawable.airport;
            case Bank:
                return R.drawable.bank;
            case Beach:
                return R.drawable.beach;
            case Bus_Stop:
                return R.drawable.bus_stop_place;
            case Restaurant:
                return R.drawable.restaurant;
            case Dairy:
                return R.drawable.dairy;
            case District:
                return R.drawable.district;
            case Facility:
                return R.drawable.facility;
            case Factory:
                return R.drawable.factory;
            case Fuel_Station:
                return R.drawable.fuel_station;
            case Highway_Point:
                return R.drawable.highway_point;
            case Home:
                return R.drawable.home;
            case Hospital:
                return R.drawable.hospital;
            case Hotel:
                return R.drawable.hotel;
            case Mosque:
                return R.drawable.mosque;
            case Office:
                return R.drawable.office;
            case Other:
                return R.drawable.other;
            case Police_Station:
                return R.drawable.police_station;
            case Post_Office:
                return R.drawable.post_office;
            case Railway_Station:
                return R.drawable.railway_station;
            case Recycle_Station:
                return R.drawable.recycle_station;
            case School:
                return R.drawable.school;
            case Traffic_Signal:
                return R.drawable.traffic_signal;
            case State_Border:
                return R.drawable.state_border;
            case Sub_Division:
                return R.drawable.sub_sivision;
            case Temple:
                return R.drawable.temple;
            case Theater:
                return R.drawable.theatre;
            case Theme_Park:
                return R.drawable.theme_park;
            case Toll_Gate:
                return R.drawable.toll_gate;
            case Tunnel:
                return R.drawable.tunnel;
            case University:
                return R.drawable.university;
            case Waterfall:
                return R.drawable.water_fall;
            case Gurudwara:
                return R.drawable.gurudwara;
            case Way_Bridge:
                return R.drawable.way_bridge;
            case Church:
                return R.drawable.church;
            case Sensative_Points:
                return R.drawable.sensitive_point;
            case Distributor:
                return R.drawable.distributor;
            case Dumping_Yard:
                return R.drawable.dumping_yard;
            case Mine:
                return R.drawable.mine;
            case No_POI_Report:
                return R.drawable.no_poi_report;
            case Entry_Restriction:
                return R.drawable.entry_restriction;
            case Tyre_Shop:
                return R.drawable.tyre_shop;
            case Workshop:
                return R.drawable.workshop;
            case Yard:
                return R.drawable.yard;
            case Parking_Place:
                return R.drawable.parking_place;
            case Driver_Home:
                return R.drawable.driver_home;
            case Customer:
                return R.drawable.customer;
            case Puspakom:
                return R.drawable.puspakom;
            case State:
                return R.drawable.state;
            case Exit_Restriction:
                return R.drawable.exit_restriction;
            case Depot : return R.drawable.depot ;
            case Terminal: return R.drawable.terminal;
            default:
                throw new IllegalStateException();
        }
    }

    public final int getType() {
        return this.type;
    }

    public final int getUiValue() {
        return this.uiValue;
    }

    /**
     * Setters mutate the single shared enum constant, so the change is seen process-wide by every
     * later lookup. For example, after Bank.setType(99), getType(2) no longer finds Bank and
     * returns ATM.
     */
    public final void setType(int i) {
        this.type = i;
    }

    public final void setUiValue(int i) {
        this.uiValue = i;
    }

    /** Static form of Companion.getType, as Kotlin callers call it (a @JvmStatic companion member). */
    public static PlaceType getType(int type) {
        return Companion.getType(type);
    }

    /** Static form of Companion.getUiValues, as Kotlin callers call it (a @JvmStatic companion member). */
    public static ArrayList<String> getUiValues(GeofenceActivity context) {
        return Companion.getUiValues(context);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans for a constant whose resource id equals uiValue, then resolves that same id to
         * text. Passing R.string.Bank yields the Bank label, so a match only checks that the id
         * belongs to this enum. An id outside the enum, including 0, is never passed to getString.
         * resourceContext is dereferenced on every path, so it must be non-null.
         */
        public final String getBySpanishType(ResourceContext resourceContext, int uiValue) {
            PlaceType[] values = values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                PlaceType placeType = values[i];
                if (placeType.getUiValue() != uiValue) {
                    i++;
                } else {
                    return resourceContext.getResources().getString(placeType.getUiValue());
                }
            }
            // No matching string resource: fall back to the ATM label
            return resourceContext.getResources().getString(R.string.ATM);
        }

        /**
         * A linear scan returns the first constant with this code. A code with no constant falls
         * back to ATM rather than null: getType(5) and getType(-1) both return ATM, so a caller
         * cannot tell an unknown code from a real ATM with code 0.
         */
        public final PlaceType getType(int type) {
            PlaceType[] values = values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                PlaceType placeType = values[i];
                if (placeType.getType() == type) {
                    return placeType;
                }
            }
            return PlaceType.ATM;
        }

        /**
         * Resolves every label through the activity in declaration order, so entry i of the result
         * is the label of values()[i]. A fresh list of 53 entries, one per constant, is built on
         * each call.
         */
        public final ArrayList<String> getUiValues(GeofenceActivity context) {
            ArrayList<String> list = new ArrayList<>();
            PlaceType[] values = values();
            for (PlaceType type : values){
                list.add(context.getString(type.getUiValue()));
            }
            return list;
        }
    }
}

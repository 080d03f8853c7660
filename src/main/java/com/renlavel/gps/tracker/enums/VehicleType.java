/*
 * Enum of vehicle categories, each pairing a stored key string with a string resource id for its
 * localized name. The companion maps a key to its constant, a key to its localized name and a
 * localized name back to its key, and lists all localized names in declaration order; the static
 * methods forward to it. Every comparison ignores case, and the localized lookups take a Context
 * so resources resolve in the current locale.
 */
package com.renlavel.gps.tracker.enums;

import android.content.Context;

import com.rytmap.gps.R;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum VehicleType {
    Sonographic("Sonographic", R.string.Sonographic),
    Jeep("Jeep", R.string.Jeep),
    Truck("Truck", R.string.Truck),
    Trailer("Trailer", R.string.Trailer),
    Tempo("Tempo", R.string.Tempo),
    Tractor("Tractor", R.string.Tractor),
    PersonalCar("Personal Car", R.string.Personal_Car),
    Taxi("Taxi", R.string.Taxi),
    Bike("Bike", R.string.Bike),
    SchoolBus("School Bus", R.string.School_Bus),
    PublicBus("Public Bus", R.string.Public_Bus),
    Ambulance("Ambulance", R.string.Ambulance),
    ThreeWheeler("3 Wheeler", R.string.Wheeler),
    Machinery("Machinery", R.string.Machinery),
    Mobile("Mobile", R.string.Mobile),
    Asset("Asset", R.string.Asset),
    Tanker("Tanker", R.string.Tanker),
    Pickup("Pickup", R.string.Pickup),
    Garbage("Garbage", R.string.Garbage),
    Dumper("Dumper", R.string.Dumper),
    Mixer("Mixer", R.string.Mixer),
    Crane("Crane", R.string.Crane),
    Person("Person", R.string.Person),
    Pet("Pet", R.string.Pet),
    MPV("MPV", R.string.MPV),
    Traveller("Traveller", R.string.Traveller),
    SUV("SUV", R.string.SUV),
    EBike("E Bike", R.string.E_Bike),
    BiCycle("BiCycle", R.string.BiCycle),
    ALS("ALS", R.string.ALS),
    CCA("CCA", R.string.CCA),
    DBV("DBV", R.string.DBV),
    FR("FR", R.string.FR),
    HVV("HVV", R.string.HVV),
    NNV("NNV", R.string.NNV),
    Bulldozer("Bulldozer", R.string.Bulldozer),
    Forklift("Forklift", R.string.Forklift),
    Roller("Road Roller", R.string.Road_Roller),
    JCB("JCB", R.string.JCB),
    VAN("Service Van", R.string.Service_Van),
    Scooty("Scooty", R.string.Scooty),
    Boat("Boat", R.string.Boat),
    Harvester("Harvester", R.string.harvester),
    Locomotive("Locomotive", R.string.Locomotive),
    Firetruck("Firetruck", R.string.Firetruck),
    E_Lock("E-Lock", R.string.E_Lock);
    
    public static final Companion Companion = new Companion(null);
    /**
     * Key as stored or exchanged; some differ from the constant name, such as "3 Wheeler" for
     * ThreeWheeler and "Service Van" for VAN.
     */
    private final String key;
    /**
     * A string resource id rather than text; it must be resolved with Context.getString.
     */
    private final int uiValue;

    private VehicleType(String key, int uiValue) {
        this.key = key;
        this.uiValue = uiValue;
    }

    public final String getKey() {
        return key;
    }

    public final int getUiValue() {
        return uiValue;
    }

    /** Static form of Companion.getByType, as Kotlin callers call it (a @JvmStatic companion member). */
    public static VehicleType getByType(String key) {
        return Companion.getByType(key);
    }

    /** Static form of Companion.getKeyToLocalized, as Kotlin callers call it (a @JvmStatic companion member). */
    public static String getKeyToLocalized(Context context, String key) {
        return Companion.getKeyToLocalized(context, key);
    }

    /** Static form of Companion.getLocalizedTypeToKey, as Kotlin callers call it (a @JvmStatic companion member). */
    public static String getLocalizedTypeToKey(Context context, String key) {
        return Companion.getLocalizedTypeToKey(context, key);
    }

    /** Static form of Companion.getUiValues, as Kotlin callers call it (a @JvmStatic companion member). */
    public static List<String> getUiValues(Context context) {
        return Companion.getUiValues(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Case-insensitive match on key in declaration order; "truck" or "TRUCK" gives Truck, and
         * an unknown key or null also gives Truck, so the result is never null.
         */
        public final VehicleType getByType(String key) {
            for (VehicleType type : VehicleType.values()) {
                if (StringsKt.equals(type.getKey(), key, true)) {
                    return type;
                }
            }
            return VehicleType.Truck;
        }

        /**
         * Finds the constant by key ignoring case, then returns its localized name; "3 wheeler"
         * yields the R.string.Wheeler text, and an unknown key is returned unchanged.
         */
        public final String getKeyToLocalized(Context context, String key) {
            VehicleType found = null;
            for (VehicleType type : VehicleType.values()) {
                if (StringsKt.equals(type.getKey(), key, true)) {
                    found = type;
                    break;
                }
            }
            if (found != null) {
                String string = context.getString(found.getUiValue());
                if (string != null) {
                    key = string;
                }
            }
            return key;
        }

        /**
         * Resolves each constant's resource and compares it to the given text ignoring case,
         * stopping at the first match, so up to 46 string lookups run per call. The matched
         * constant's key is returned, so the localized Road_Roller text yields "Road Roller";
         * unmatched text comes back unchanged, and if two constants share localized text the
         * earlier one wins.
         */
        public final String getLocalizedTypeToKey(Context context, String key) {
            VehicleType found = null;
            for (VehicleType type : VehicleType.values()) {
                if (StringsKt.equals(context.getString(type.getUiValue()), key, true)) {
                    found = type;
                    break;
                }
            }
            if (found != null) {
                String typeKey = found.getKey();
                if (typeKey != null) {
                    key = typeKey;
                }
            }
            return key;
        }

        /**
         * Labels follow declaration order, so index i is the name of VehicleType.values()[i], and
         * passing one to getLocalizedTypeToKey gives that constant's key.
         */
        public final List<String> getUiValues(Context context) {
            VehicleType[] types = VehicleType.values();
            // Presized to the constant count because exactly one label is added per constant.
            ArrayList<String> list = new ArrayList<>(types.length);
            for (VehicleType type : types) {
                list.add(context.getString(type.getUiValue()));
            }
            return list;
        }
    }
}

/*
 * Defines maintenance categories, each with a numeric code and a string resource for its localized
 * name. The companion converts four ways: all localized names for a dialog, a code to its
 * constant, a fixed English label to the localized name, and a localized name back to its
 * constant. Localized text always comes from the given context, so results follow that context's
 * locale.
 */
package com.renlavel.gps.tracker.enums;

import android.content.Context;
import android.util.Log;

import com.rytmap.gps.R;

import app.dialog.MaintenanceAlertDialog2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public enum MaintenanceType {
    INSURANCE(1, R.string.insurance),
    POLLUTION(2, R.string.pollution),
    SERVICE(3, R.string.service),
    ROAD_TAX(4, R.string.road_tax),
    FITNESS_PERMIT(5, R.string.fitness_permit),
    All_INDIA_PERMIT(6, R.string.all_india_permit),
    LOCAL_PERMIT(7, R.string.local_permit);

    public static final Companion Companion = new Companion();

    /**
     * The code identifies the type numerically, while text holds a string resource id rather than
     * text. Both are mutable and shared across the process.
     */
    private int code;
    private int text;

    MaintenanceType(int code, int text) {
        this.setCode(code);
        this.setText(text);

    }

    public final int getCode() {
        return this.code;
    }

    public final int getText() {
        return this.text;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setText(int text) {
        this.text = text;
    }

    /** Static form of Companion.getLocale, as Kotlin callers call it (a @JvmStatic companion member). */
    public static ArrayList<String> getLocale(MaintenanceAlertDialog2 context) {
        return Companion.getLocale(context);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Resolves each type's resource through the dialog in declaration order. The exclusion
         * list is empty, so all seven names are returned.
         */
        public final ArrayList<String> getLocale(MaintenanceAlertDialog2 context) {
            ArrayList<String> locale = new ArrayList<>();
            Log.d("MaintenaceType:value", "" + MaintenanceType.values());
            List excluded = CollectionsKt.emptyList();
            for (MaintenanceType type : MaintenanceType.values()) {
                if (!excluded.contains(type.text)) {
                    locale.add(context.getString(type.text));
                }
            }
            return locale;
        }

        /**
         * Does a linear scan on code. Any value outside 1 to 7 returns null, so callers must
         * handle a missing type.
         */
        public final MaintenanceType getByCode(int code) {
            MaintenanceType[] values = MaintenanceType.values();
            for (MaintenanceType maintenanceType : values) {
                if (maintenanceType.code == code) {
                    return maintenanceType;
                }
            }
            return null;
        }


        /**
         * Keys are fixed English labels that can differ from constant names, for example "Vehicle
         * Service" for SERVICE. Matching is exact and case-sensitive, and an unknown label returns
         * null. The map is rebuilt on every call.
         */
        public final String getByEnglishText(Context context, String englishText) {
            Number number = MapsKt.mapOf(
                    TuplesKt.to("Insurance", R.string.insurance),
                    TuplesKt.to("Pollution", R.string.pollution),
                    TuplesKt.to("Vehicle Service", R.string.service),
                    TuplesKt.to("Road Tax", R.string.road_tax),
                    TuplesKt.to("Fitness Permit", R.string.fitness_permit),
                    TuplesKt.to("All India Permit", R.string.all_india_permit),
                    TuplesKt.to("Local Permit", R.string.local_permit)
            ).get(englishText);
            return number != null ? context.getString(number.intValue()) : null;
        }

        /**
         * Returns the constant, not English text, by comparing the input with each type's name
         * rendered in the context's locale. With a null context every rendered name is null, so a
         * null input matches INSURANCE and any other input gives null.
         */
        public final MaintenanceType convertAnyLanguageToEnglishText(Context context, String anyLangString) {
            MaintenanceType[] values = MaintenanceType.values();
            for (MaintenanceType type : values) {
                if (Objects.equals(context != null ? context.getString(type.getText()) : null, anyLangString)) {
                    return type;
                }
            }
            return null;
        }
    }
}

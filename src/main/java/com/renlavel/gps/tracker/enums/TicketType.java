/*
 * Enum of support ticket categories, each holding an Android string resource id for its localized
 * label. The companion translates between three forms: fixed English names, localized labels read
 * from resources, and the ordered list of labels for display. The static methods forward to the
 * companion so Java code can call them without naming it.
 */
package com.renlavel.gps.tracker.enums;

import android.content.Context;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.support.RaiseTicketFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TicketType {
    VEHICLE_OFFLINE(R.string.offline_vehicle),
    ACCOUNT_RELATED(R.string.account_related),
    SOFTWARE_DEMO(R.string.software_demo),
    VIDEO_DEMO_REQUEST(R.string.video_demo),
    EXPLAIN_SOFTWARE_FEATURE(R.string.explain_software),
    SOFTWARE_ERROR(R.string.software_error);

    public static final Companion Companion = new Companion(null);
    /**
     * Holds the string resource id and is not final, so setType changes it for every user of that
     * constant and alters what getListOfUiValues returns.
     */
    private int type;

    private TicketType(int userFacingTypeResId) {
        this.type = userFacingTypeResId;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /** Static form of Companion.getLocalizedTypeToEnglish, as Kotlin callers call it (a @JvmStatic companion member). */
    public static String getLocalizedTypeToEnglish(RaiseTicketFragment context, String defType) {
        return Companion.getLocalizedTypeToEnglish(context, defType);
    }

    /** Static form of Companion.getListOfUiValues, as Kotlin callers call it (a @JvmStatic companion member). */
    public static List<String> getListOfUiValues(RaiseTicketFragment context) {
        return Companion.getListOfUiValues(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Looks the English name up in a map rebuilt on each call; "Software Error" gives the
         * localized software_error string, and an unknown or differently cased name comes back
         * unchanged.
         */
        public final String getLocalizedType(Context context, String type) {
            // English ticket type -> localized string resource
            Map<String, Integer> resIds = new HashMap<>();
            resIds.put("Vehicle Offline", R.string.offline_vehicle);
            resIds.put("Account Related", R.string.account_related);
            resIds.put("Software Demo", R.string.software_demo);
            resIds.put("Video Demo Request", R.string.video_demo);
            resIds.put("Explain Software Feature", R.string.explain_software);
            resIds.put("Software Error", R.string.software_error);
            Integer resId = resIds.get(type);
            if (resId != null) {
                String string = context.getString(resId.intValue());
                if (string != null) {
                    type = string;
                }
            }
            return type;
        }

        /**
         * Builds the reverse map from the current locale's strings, so it must run with the same
         * resources that produced defType; if two resources resolve to the same text, the later
         * put wins. Unmatched input comes back as given.
         */
        public final String getLocalizedTypeToEnglish(RaiseTicketFragment context, String defType) {
            // Localized ticket type -> English value
            Map<String, String> englishTypes = new HashMap<>();
            englishTypes.put(context.getString(R.string.offline_vehicle), "Vehicle Offline");
            englishTypes.put(context.getString(R.string.account_related), "Account Related");
            englishTypes.put(context.getString(R.string.software_demo), "Software Demo");
            englishTypes.put(context.getString(R.string.video_demo), "Video Demo Request");
            englishTypes.put(context.getString(R.string.explain_software), "Explain Software Feature");
            englishTypes.put(context.getString(R.string.software_error), "Software Error");
            String english = englishTypes.get(defType);
            return english != null ? english : defType;
        }

        /**
         * One label per constant in declaration order, read through each constant's current type
         * id, so positions in the list match TicketType.values().
         */
        public final List<String> getListOfUiValues(RaiseTicketFragment context) {
            List<String> list = new ArrayList<>();
            TicketType[] types = TicketType.values();
            for (TicketType type : types) {
                list.add(context.getString(type.getType()));
            }
            return list;
        }
    }
}

/*
 * Identifies assignee kinds by Android string resource ids. It finds a kind from its label text by
 * resolving each id through a Context, so the match depends on the strings of the current locale.
 * The static getTypeByValue only forwards to the companion.
 */
package com.renlavel.gps.tracker.enums;

import android.content.Context;

import com.rytmap.gps.R;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum AssigneeTypes {
    All_Vehicles(R.string.all_vehicles),
    CLIENT(R.string.client),
    VEHICLE(R.string.vehicle),
    TRANSPORTER(R.string.transporter),
    GROUP(R.string.group);

    public static final Companion Companion = new Companion();

    private final int resourceId;

    AssigneeTypes(int resId) {
        this.resourceId = resId;
    }

    public final int getResourceId() {
        return this.resourceId;
    }

    /** Static form of Companion.getTypeByValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static AssigneeTypes getTypeByValue(Context context, String value) {
        return Companion.getTypeByValue(context, value);
    }

    public static final class Companion {
        // Matches the localized label case-insensitively; throws when nothing matches.
        public final AssigneeTypes getTypeByValue(Context context, String value) {
            // A null context fails here, before any resource is resolved.
            Intrinsics.checkNotNullParameter(context, "context");

            for (AssigneeTypes type : AssigneeTypes.values()) {
                // Compared ignoring case, in declaration order. A null or unmatched value falls
                // through to the exception below instead of returning null.
                if (StringsKt.equals(context.getString(type.getResourceId()), value, true)) {
                    return type;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        private Companion() {
        }

    }
}

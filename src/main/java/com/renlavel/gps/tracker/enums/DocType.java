/*
 * Lists exportable document formats, each with a numeric code and a display name. The Companion
 * resolves either one and returns null when nothing matches.
 */
package com.renlavel.gps.tracker.enums;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public enum DocType {
    PDF(0, "Pdf"),
    EXCEL(1, "Excel"),
    IMG(2, "Image");

    public static final Companion Companion = new Companion();

    private final int dbValue;

    private final String uiValue;

    private DocType(int value, String uiValue) {
        this.dbValue = value;
        this.uiValue = uiValue;
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Compares codes exactly, for example 2 gives IMG and 3 gives null.
         */
        public final DocType getByDbValue(int dbValue) {
            for (DocType type : values()) {
                if (type.dbValue == dbValue)
                    return type;
            }
            return null;
        }

        /**
         * uiValue must be non-null, because toLowerCase is called on it. Locale.ROOT keeps case
         * folding the same on every device locale, so a match such as "IMAGE" to IMG does not
         * depend on the user's language settings.
         */
        public final DocType getByUiValue(String uiValue) {
            for (DocType type : values()) {
                String type2 = type.uiValue;
                Locale locale = Locale.ROOT;
                if (Intrinsics.areEqual(type2.toLowerCase(locale), uiValue.toLowerCase(locale)))
                    return type;
            }

            return null;
        }
    }
}

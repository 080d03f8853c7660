/*
 * Pairs each supported language's display name with its two-letter language code, and converts a
 * chosen display name back to that code.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.text.StringsKt;

public enum Language {
    ENGLISH("English", "en"),
    HINDI("हिंदी", "hi"),
    ARABIC("Arabic", "ar"),
    FRENCH("Français", "fr"),
    SPANISH("Española", "es"),
    TAMIL("தமிழ்", "ta"),
    GUJARATI("ગુજરાતી", "gu");

    public static final Companion Companion = new Companion();

    /**
     * This state is mutable and shared process-wide, so changing a display name through its setter
     * also changes what getByUiValue matches.
     */
    private String uiValue;
    private String dbValue;

    private Language(String uiValue, String dbValue) {
        this.uiValue = uiValue;
        this.dbValue = dbValue;
    }

    public final String getDbValue() {
        return this.dbValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    /** Static form of Companion.getByUiValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static String getByUiValue(String uiValue) {
        return Companion.getByUiValue(uiValue);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Compares display names ignoring case, so "english" and "ENGLISH" both give "en". An
         * unmatched or null name falls back to English's code instead of returning null.
         */
        public final String getByUiValue(String uiValue) {
            Language[] values = Language.values();
            for (Language language : values) {
                if (StringsKt.equals(language.getUiValue(), uiValue, true)) {
                    return language.getDbValue();
                }
            }
            return Language.ENGLISH.getDbValue();
        }
    }
}

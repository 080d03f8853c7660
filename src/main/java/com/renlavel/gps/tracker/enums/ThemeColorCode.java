/*
 * Maps theme names to hex colour strings and looks up a name from its colour. Both fields are
 * final and have no getters, so within this enum they are read only by the Companion lookup.
 */
package com.renlavel.gps.tracker.enums;

import java.util.Objects;

public enum  ThemeColorCode {
    CUSTTHEME1("theme1", "#b56a9f"),
    CUSTTHEME2("theme2", "#9fcb3d"),
    CUSTTHEME3("theme3", "#4679cc"),
    /**
     * This colour is written in upper-case hex, unlike the others. Lookups compare exact text, so
     * its case matters.
     */
    CUSTTHEME4("theme4", "#2198F3"),
    CUSTTHEME5("theme5", "#6ab5b4"),
    CUSTTHEME6("theme6", "#dd5293"),
    CUSTTHEME7("theme7", "#868e96"),
    CUSTTHEME8("theme8", "#7c91df"),
    CUSTTHEME9("theme9", "#e59c6c"),
    CUSTTHEME10("theme10", "#778c85"),
    CUSTTHEME11("theme11", "#a2b077"),
    CUSTTHEME12("theme12", "#7976b3"),
    CUSTTHEME13("theme13", "#55ce5f"),
    CUSTTHEME14("theme14", "#ffc800"),
    CUSTTHEME15("theme15", "#442063");
    public static final Companion Companion = new Companion();
    private final String colorCode;
    private final String colorName;

    ThemeColorCode(String colorName, String colorCode) {
        this.colorName = colorName;
        this.colorCode = colorCode;
    }

    /** Static form of Companion.getColorName, as Kotlin callers call it (a @JvmStatic companion member). */
    public static String getColorName(String colorCode) {
        return Companion.getColorName(colorCode);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getColorName(String colorCode) {
            ThemeColorCode[] values = values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                ThemeColorCode themeColorCode = values[i];
                // The match is an exact, case-sensitive string comparison. "#2198F3" returns
                // "theme4", but "#2198f3", "2198F3" or null falls through to "theme15". That
                // fallback is the same name CUSTTHEME15's own colour returns, so a miss and a real
                // theme15 look alike.
                if (!Objects.equals(themeColorCode.colorCode, colorCode)) {
                    i++;
                } else {
                    return themeColorCode.colorName;
                }
            }
            return ThemeColorCode.CUSTTHEME15.colorName;
        }
    }
}

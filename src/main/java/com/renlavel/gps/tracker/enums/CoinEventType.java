package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum CoinEventType {
    ATTACH("1", "Attach"),
    DETACH("2", "Detach");

    public static final Companion Companion = new Companion();

    private String value;
    private String uiValue;

     CoinEventType(String value, String uiValue) {
        this.value = value;
        this.uiValue = uiValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setUiValue(String uiValue) {
        Intrinsics.checkNotNullParameter(uiValue, "<set-?>");
        this.uiValue = uiValue;
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    /** Static form of Companion.getByUiValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static String getByUiValue(String uiVal) {
        return Companion.getByUiValue(uiVal);
    }

    /** Static form of Companion.getByValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static String getByValue(String dbVal) {
        return Companion.getByValue(dbVal);
    }

    public static final class Companion {
        /**
         * Returns the entry's own display text, which normalizes case. For example, "attach" gives
         * "Attach". Null when nothing matches.
         */
        public final String getByUiValue(String uiVal) {
            for (CoinEventType coinEventType : CoinEventType.values()) {
                if (StringsKt.equals(coinEventType.getUiValue(), uiVal, true)) {
                    return coinEventType.getUiValue();
                }
            }
            return null;
        }

        // Returns the stored value of the entry whose display text equals the argument.
        public final String getByValue(String dbVal) {
            for (CoinEventType coinEventType : CoinEventType.values()) {
                if (Intrinsics.areEqual(coinEventType.getUiValue(), dbVal)) {
                    return coinEventType.getValue();
                }
            }
            return null;
        }

        private Companion() {
        }

    }
}

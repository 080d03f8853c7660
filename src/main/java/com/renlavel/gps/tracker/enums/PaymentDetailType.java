/*
 * Lists whether a payment covers a single vehicle or a transporter, with the labels shown to
 * users, and returns all labels in declaration order.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

public enum PaymentDetailType {
    SINGLE_VEHICLE("Vehicle"),
    TRANSPORTER("Transporter");

    public static final Companion Companion = new Companion();

    /**
     * The label is mutable and shared by every user of the constant, so setUiValue changes what
     * getAllUiValues returns everywhere.
     */
    private String uiValue;


    PaymentDetailType(String uiValue) {
        this.uiValue = uiValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    /** Static form of Companion.getAllUiValues, as Kotlin callers call it (a @JvmStatic companion member). */
    public static List<String> getAllUiValues() {
        return Companion.getAllUiValues();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates a fresh list on each call, currently giving ["Vehicle", "Transporter"].
         */
        public final List<String> getAllUiValues() {
            List<String> list = new ArrayList<>();

            PaymentDetailType[] values = PaymentDetailType.values();
            for (PaymentDetailType type : values) {
                list.add(type.getUiValue());
            }
            return list;
        }
    }
}

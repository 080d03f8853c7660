/*
 * Lists the billing periods offered, with their display labels, and returns all labels in
 * declaration order from monthly to yearly.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

public enum PaymentTerm {
    MONTHLY("Monthly"),
    QUATERLY("Quaterly"),
    HALF_YEARLY("Half Yearly"),
    YEARLY("Yearly");

    public static final Companion Companion = new Companion();

    /**
     * The label is final with no setter, so these values stay fixed for the whole process.
     */
    private final String uiValue;

    PaymentTerm(String uiValue) {
        this.uiValue = uiValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    /** Static form of Companion.getAllUiValues, as Kotlin callers call it (a @JvmStatic companion member). */
    public static List<String> getAllUiValues() {
        return Companion.getAllUiValues();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a new list on each call: Monthly, Quaterly, Half Yearly, Yearly, with labels
         * spelled exactly as declared.
         */
        public final List<String> getAllUiValues() {
            List<String> list = new ArrayList<>();
            PaymentTerm[] values = PaymentTerm.values();
            for (PaymentTerm term : values) {
                list.add(term.getUiValue());
            }
            return list;
        }
    }
}

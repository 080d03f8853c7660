/*
 * Lists the enquiry categories with their display labels and lets callers fetch every label at
 * once, in declaration order, for example to fill a picker.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

public enum EnquiryTypes {
    FASTAG("Fastag"),
    INSURANCE("Insurance"),
    TYRES("Tyres"),
    GPS("Gps"),
    BATTERY("Battery");

    public static final Companion Companion = new Companion();

    private final String uiValue;


    EnquiryTypes(String uiValue) {
        this.uiValue = uiValue;
    }

    public final String getUiValue() {
        return uiValue;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a new list on each call, so the result is always Fastag, Insurance, Tyres, Gps,
         * Battery in that order.
         */
        public final List<String> getEnquiryTypes() {
            List<String> list = new ArrayList<>();
            EnquiryTypes[] typesArray = EnquiryTypes.values();
            for (EnquiryTypes type : typesArray) {
                list.add(type.getUiValue());
            }
            return list;
        }
    }
}

/*
 * Gives each message kind the string value used to label it; the setter changes that value for
 * every user of the constant.
 */
package com.renlavel.gps.tracker.enums;

public enum MessageTypes {
    TEXT("text"),
    IMAGE("image"),
    TICKET("ticket"),
    TICKET_RESPONSE("ticket response"),
    ENQUIRY("enquiry"),
    RAZORPAY_MODE("RazroPay"),
    OTHER_MODE("Other"),
    PAYMENT_SUCCESS("Payment Success");


    private String value;

    MessageTypes(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}

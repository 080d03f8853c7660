/*
 * Bundles the four strings needed to check a Razorpay payment signature, with plain accessors and
 * no checks of its own. The signature is only carried here; this class never computes or compares
 * it.
 */
package com.renlavel.gps.tracker.model;

/**
 * The Razorpay payment whose signature the server verifies: order, payment id, signature and
 * account.
 */
public class PaymentSignatureRequestModal {
    private String orderId;
    private String razorpayPaymentId;
    /**
     * Stored as received. All four fields stay null until set.
     */
    private String razorpaySignature;
    private String accountId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRazorpayPaymentId() {
        return razorpayPaymentId;
    }

    public void setRazorpayPaymentId(String razorpayPaymentId) {
        this.razorpayPaymentId = razorpayPaymentId;
    }

    public String getRazorpaySignature() {
        return razorpaySignature;
    }

    public void setRazorpaySignature(String razorpaySignature) {
        this.razorpaySignature = razorpaySignature;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}

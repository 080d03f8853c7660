/*
 * Groups the payment fields of one record behind plain getters and setters, with no derivation or
 * validation. Every date and term is kept as the text it was given, so parsing and formatting fall
 * to the code that reads it.
 */
package com.renlavel.gps.tracker.model;

/**
 * The payment details saved for a transporter or a vehicle: price, payment term, installation and
 * rental dates.
 */
public class PaymentDetailModel {
    /**
     * Identifier of the record the details belong to. It is used as given and is never generated
     * here.
     */
    private String ouid;
    /**
     * Free text. This class does not restrict it to transporter or vehicle, so callers decide what
     * values it may hold.
     */
    private String paymentDetailType;
    private String transporterUsername;
    /**
     * Primitive double, so an unset price reads as 0.0 and cannot be told apart from a real zero
     * price.
     */
    private double sellingPrice;
    private String paymentTerm;
    /**
     * The installation date and rental due date are strings, and no date format is enforced here.
     */
    private String installationDate;
    private String rentalDueDate;
    private String technicianName;
    private String rental;
    private String remark;

    public String getOuid() {
        return ouid;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public String getPaymentDetailType() {
        return paymentDetailType;
    }

    public void setPaymentDetailType(String paymentDetailType) {
        this.paymentDetailType = paymentDetailType;
    }

    public String getTransporterUsername() {
        return transporterUsername;
    }

    public void setTransporterUsername(String transporterUsername) {
        this.transporterUsername = transporterUsername;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getPaymentTerm() {
        return paymentTerm;
    }

    public void setPaymentTerm(String paymentTerm) {
        this.paymentTerm = paymentTerm;
    }

    public String getInstallationDate() {
        return installationDate;
    }

    public void setInstallationDate(String installationDate) {
        this.installationDate = installationDate;
    }

    public String getRentalDueDate() {
        return rentalDueDate;
    }

    public void setRentalDueDate(String rentalDueDate) {
        this.rentalDueDate = rentalDueDate;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    public String getRental() {
        return rental;
    }

    public void setRental(String rental) {
        this.rental = rental;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

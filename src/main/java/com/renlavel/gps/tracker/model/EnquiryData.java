package com.renlavel.gps.tracker.model;

/**
 * The body of a sales or support enquiry: its type and the user's comment.
 */
public class EnquiryData {
    private String enquiryType;
    private String comment;

    public String getEnquiryType() {
        return enquiryType;
    }

    public void setEnquiryType(String enquiryType) {
        this.enquiryType = enquiryType;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

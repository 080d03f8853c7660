/*
 * Keeps the prices as text but their day-on-day changes as boxed Doubles. Prices are therefore
 * shown exactly as received, while a change can be null when absent.
 */
package com.renlavel.gps.tracker.model;

/**
 * One day's fuel prices (diesel and petrol) and their change from the day before.
 */
public class FuelPriceDetailData {
    private String dieselPrice;
    private String petrolPrice;
    /**
     * Check a change for null before unboxing it. The sign is not interpreted here: -0.5 and 0.5
     * are stored alike.
     */
    private Double dieselChange;
    private Double petrolChange;
    /**
     * priceDate is plain text, and no date parsing happens in this class.
     */
    private String priceDate;

    public String getDieselPrice() {
        return dieselPrice;
    }

    public void setDieselPrice(String dieselPrice) {
        this.dieselPrice = dieselPrice;
    }

    public String getPetrolPrice() {
        return petrolPrice;
    }

    public void setPetrolPrice(String petrolPrice) {
        this.petrolPrice = petrolPrice;
    }

    public Double getDieselChange() {
        return dieselChange;
    }

    public void setDieselChange(Double dieselChange) {
        this.dieselChange = dieselChange;
    }

    public Double getPetrolChange() {
        return petrolChange;
    }

    public void setPetrolChange(Double petrolChange) {
        this.petrolChange = petrolChange;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }
}

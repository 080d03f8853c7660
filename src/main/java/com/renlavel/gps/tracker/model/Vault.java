package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * The documents a vehicle's vault holds: the file of each standard document (pollution, insurance,
 * road tax, fitness) and the names of the others.
 */
public class Vault implements java.io.Serializable {
    private String pollution;
    private String insurance;
    private String roadTax;
    private String fitness;
    private List<String> other;
    // The vehicle (id or ouid) the vault belongs to, so that a save names it.
    private String ouid;

    public String getPollution() {
        return pollution;
    }

    public void setPollution(String pollution) {
        this.pollution = pollution;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getRoadTax() {
        return roadTax;
    }

    public void setRoadTax(String roadTax) {
        this.roadTax = roadTax;
    }

    public String getFitness() {
        return fitness;
    }

    public void setFitness(String fitness) {
        this.fitness = fitness;
    }

    public List<String> getOther() {
        return other;
    }

    public void setOther(List<String> other) {
        this.other = other;
    }

    public String getOuid() {
        return ouid;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }
}

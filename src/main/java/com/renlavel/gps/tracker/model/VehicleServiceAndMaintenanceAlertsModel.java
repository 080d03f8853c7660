/*
 * Carries the fields of a service or maintenance alert as a plain bean whose getters return each
 * field and whose setters store the argument unchanged, with no validation. An alert can be
 * tracked by odometer, by engine hours and by days, each with an interval, a last-service value, a
 * remaining value and two Boolean tick flags. It picks its notification channels with four Boolean
 * flags.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * The body that adds or edits a service or maintenance alert: for one vehicle (ouid and id when
 * editing) or several (ouids); each *Tick flag is true or null.
 */
public class VehicleServiceAndMaintenanceAlertsModel {
    private String id;
    private String ouid;
    /**
     * The list itself is stored and returned, not copied, so changing it after setOuids changes
     * what this object carries.
     */
    private List<String> ouids;
    /**
     * code is a primitive int, so it is 0 until setCode is called and can never be null, unlike
     * the boxed numeric fields below.
     */
    private int code;
    private String serviceName;
    private String remark;
    private String docUrl;
    /**
     * The odometer values are Double, the engine-hours values Long and the days values Integer;
     * all are boxed, so null stands apart from 0.
     */
    private Double odometerInterval;
    private Double odometerLastService;
    private Double odometerLeft;
    /**
     * The tick flags are Boolean objects: a null one unboxed into a boolean by a caller throws
     * NullPointerException, so callers test for null or compare with Boolean.TRUE.
     */
    private Boolean odometerIntervalTick;
    private Boolean odometerLeftTick;
    private Long engineHoursInterval;
    private Long engineHoursLastService;
    private Long engineLeft;
    private Boolean engineIntervalTick;
    private Boolean engineLeftTick;
    private Integer daysInterval;
    /**
     * Unlike the other last-service fields, the days one is kept as text, not a number, and
     * nothing here parses or checks it.
     */
    private String daysIntervalLastService;
    private Integer daysLeft;
    private Boolean daysIntervalTick;
    private Boolean daysLeftTick;
    /**
     * The channel flags sms, email, mobile and telegram are separate Boolean fields; any mix of
     * them, including none, can be set.
     */
    private Boolean sms;
    private Boolean email;
    private Boolean mobile;
    private Boolean telegram;
    private String smsEmailTemplateName;
    /**
     * purchaseDate is a String too; its format is whatever the caller sets.
     */
    private String purchaseDate;
    private Integer thresholdKm;
    private Integer thresholdMonth;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOuid() {
        return ouid;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public List<String> getOuids() {
        return ouids;
    }

    public void setOuids(List<String> ouids) {
        this.ouids = ouids;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public Double getOdometerInterval() {
        return odometerInterval;
    }

    public void setOdometerInterval(Double odometerInterval) {
        this.odometerInterval = odometerInterval;
    }

    public Double getOdometerLastService() {
        return odometerLastService;
    }

    public void setOdometerLastService(Double odometerLastService) {
        this.odometerLastService = odometerLastService;
    }

    public Double getOdometerLeft() {
        return odometerLeft;
    }

    public void setOdometerLeft(Double odometerLeft) {
        this.odometerLeft = odometerLeft;
    }

    /**
     * Returns the boxed flag; with the field unset this is null, not false.
     */
    public Boolean getOdometerIntervalTick() {
        return odometerIntervalTick;
    }

    public void setOdometerIntervalTick(Boolean odometerIntervalTick) {
        this.odometerIntervalTick = odometerIntervalTick;
    }

    public Boolean getOdometerLeftTick() {
        return odometerLeftTick;
    }

    public void setOdometerLeftTick(Boolean odometerLeftTick) {
        this.odometerLeftTick = odometerLeftTick;
    }

    public Long getEngineHoursInterval() {
        return engineHoursInterval;
    }

    public void setEngineHoursInterval(Long engineHoursInterval) {
        this.engineHoursInterval = engineHoursInterval;
    }

    public Long getEngineHoursLastService() {
        return engineHoursLastService;
    }

    public void setEngineHoursLastService(Long engineHoursLastService) {
        this.engineHoursLastService = engineHoursLastService;
    }

    public Long getEngineLeft() {
        return engineLeft;
    }

    public void setEngineLeft(Long engineLeft) {
        this.engineLeft = engineLeft;
    }

    public Boolean getEngineIntervalTick() {
        return engineIntervalTick;
    }

    public void setEngineIntervalTick(Boolean engineIntervalTick) {
        this.engineIntervalTick = engineIntervalTick;
    }

    public Boolean getEngineLeftTick() {
        return engineLeftTick;
    }

    public void setEngineLeftTick(Boolean engineLeftTick) {
        this.engineLeftTick = engineLeftTick;
    }

    public Integer getDaysInterval() {
        return daysInterval;
    }

    public void setDaysInterval(Integer daysInterval) {
        this.daysInterval = daysInterval;
    }

    public String getDaysIntervalLastService() {
        return daysIntervalLastService;
    }

    public void setDaysIntervalLastService(String daysIntervalLastService) {
        this.daysIntervalLastService = daysIntervalLastService;
    }

    /**
     * daysLeft is kept as given and not computed from daysInterval and the last service; the same
     * holds for odometerLeft and engineLeft.
     */
    public Integer getDaysLeft() {
        return daysLeft;
    }

    public void setDaysLeft(Integer daysLeft) {
        this.daysLeft = daysLeft;
    }

    public Boolean getDaysIntervalTick() {
        return daysIntervalTick;
    }

    public void setDaysIntervalTick(Boolean daysIntervalTick) {
        this.daysIntervalTick = daysIntervalTick;
    }

    public Boolean getDaysLeftTick() {
        return daysLeftTick;
    }

    public void setDaysLeftTick(Boolean daysLeftTick) {
        this.daysLeftTick = daysLeftTick;
    }

    public Boolean getSms() {
        return sms;
    }

    public void setSms(Boolean sms) {
        this.sms = sms;
    }

    public Boolean getEmail() {
        return email;
    }

    public void setEmail(Boolean email) {
        this.email = email;
    }

    public Boolean getMobile() {
        return mobile;
    }

    public void setMobile(Boolean mobile) {
        this.mobile = mobile;
    }

    public Boolean getTelegram() {
        return telegram;
    }

    public void setTelegram(Boolean telegram) {
        this.telegram = telegram;
    }

    /**
     * The template name is stored as given; nothing here ties it to the channel flags.
     */
    public String getSmsEmailTemplateName() {
        return smsEmailTemplateName;
    }

    public void setSmsEmailTemplateName(String smsEmailTemplateName) {
        this.smsEmailTemplateName = smsEmailTemplateName;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**
     * thresholdKm and thresholdMonth are Integer, so each may be null when no threshold is set.
     */
    public Integer getThresholdKm() {
        return thresholdKm;
    }

    public void setThresholdKm(Integer thresholdKm) {
        this.thresholdKm = thresholdKm;
    }

    public Integer getThresholdMonth() {
        return thresholdMonth;
    }

    /**
     * Stores the value without a range check; zero or negative months are accepted.
     */
    public void setThresholdMonth(Integer thresholdMonth) {
        this.thresholdMonth = thresholdMonth;
    }
}

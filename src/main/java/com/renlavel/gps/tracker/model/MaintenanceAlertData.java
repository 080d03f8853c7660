/*
 * Mutable holder for one service reminder of a vehicle, which can be tracked on three axes at
 * once: odometer distance, engine hours and calendar days. Each axis has an interval, a
 * last-service value and an amount left. The class only stores and returns these values; it never
 * computes the amount left or a due date from the interval, so those arrive filled in or stay
 * null. Every numeric field except code is boxed, so a missing axis reads as null rather than zero
 * and must be checked before unboxing.
 */
package com.renlavel.gps.tracker.model;

/**
 * One service or maintenance alert of a vehicle as the server keeps it: what is due, by odometer,
 * engine hours or days, and who is told (sms, email, mobile, telegram).
 */
public class MaintenanceAlertData {
    private String serviceEntityId;
    private String vehicleOuid;
    /**
     * code is the only primitive number here, so it reads 0 when absent. uiValue holds a separate
     * text form, and nothing in the class keeps the two in step.
     */
    private int code;
    private String uiValue;
    private String serviceName;
    private String remark;
    private String createdBy;
    private String docUrl;
    /**
     * The odometer axis uses Double, so 45000.7 fits here. The odometer readings further down are
     * Integer and would lose the fraction if this value were copied into them.
     */
    private Double odometerInterval;
    private Double odometerLastService;
    private Double odometerLeft;
    /**
     * Engine hours use Long. engineLeft, like odometerLeft, is stored as set and never derived
     * from the interval and last service.
     */
    private Long engineHoursInterval;
    private Long engineHoursLastService;
    private Long engineLeft;
    /**
     * The day axis mixes types: daysInterval and daysLeft are Integer counts, but
     * daysIntervalLastService is a String. Relating them therefore means parsing that text first.
     */
    private Integer daysInterval;
    private String daysIntervalLastService;
    private Integer daysLeft;
    /**
     * The four channel flags are boxed Boolean, and any of them may be null. Testing one with a
     * plain if unboxes it and throws NullPointerException when it is null, while
     * Boolean.TRUE.equals(flag) reads an absent flag as off.
     */
    private Boolean sms;
    private Boolean email;
    private Boolean mobile;
    private Boolean telegram;
    private String smsEmailTemplateName;
    /**
     * lastServiceDate, startDate and dueDate are plain text, so any date comparison needs parsing
     * by the caller. dueDate is not computed here from startDate and daysInterval.
     */
    private String lastServiceDate;
    /**
     * These readings are Integer, unlike the Double odometer fields above. A reading of 45000.7
     * must be rounded or cut to fit, and nextOdometerReading is never computed from
     * lastOdometerReading here.
     */
    private Integer lastOdometerReading;
    private Integer nextOdometerReading;
    private String startDate;
    private String dueDate;

    public String getServiceEntityId() {
        return serviceEntityId;
    }

    public void setServiceEntityId(String serviceEntityId) {
        this.serviceEntityId = serviceEntityId;
    }

    public String getVehicleOuid() {
        return vehicleOuid;
    }

    public void setVehicleOuid(String vehicleOuid) {
        this.vehicleOuid = vehicleOuid;
    }

    /**
     * Returns 0, not null, when no code was set, because the field is a primitive int.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUiValue() {
        return uiValue;
    }

    public void setUiValue(String uiValue) {
        this.uiValue = uiValue;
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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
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

    public Integer getDaysLeft() {
        return daysLeft;
    }

    public void setDaysLeft(Integer daysLeft) {
        this.daysLeft = daysLeft;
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

    public String getSmsEmailTemplateName() {
        return smsEmailTemplateName;
    }

    public void setSmsEmailTemplateName(String smsEmailTemplateName) {
        this.smsEmailTemplateName = smsEmailTemplateName;
    }

    public String getLastServiceDate() {
        return lastServiceDate;
    }

    public void setLastServiceDate(String lastServiceDate) {
        this.lastServiceDate = lastServiceDate;
    }

    public Integer getLastOdometerReading() {
        return lastOdometerReading;
    }

    public void setLastOdometerReading(Integer lastOdometerReading) {
        this.lastOdometerReading = lastOdometerReading;
    }

    public Integer getNextOdometerReading() {
        return nextOdometerReading;
    }

    public void setNextOdometerReading(Integer nextOdometerReading) {
        this.nextOdometerReading = nextOdometerReading;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }
}

package app.dialog;

public interface ViolationDataCallback {
    void onViolationData(MaintenanceAlertDialog maintenanceAlertDialog);
}

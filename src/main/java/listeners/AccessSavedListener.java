package listeners;

/**
 * Told by a step of the add-vehicle wizard (newVehicle.NewVehicleActivity) that the step's data
 * was saved. The steps name the event after what they saved; each of them moves the wizard on, so
 * the named callbacks all end in onSaved.
 */
public interface AccessSavedListener {
    void onSaved();

    default void onAccessSaved() {
        onSaved();
    }

    default void onPaymentDetailSaved() {
        onSaved();
    }

    default void onVehicleAdded() {
        onSaved();
    }
}

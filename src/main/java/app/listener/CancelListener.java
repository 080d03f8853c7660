package app.listener;

/**
 * Told when the user cancels or closes a dialog (ParkingConfirmDialog's cancel button,
 * NearbyDialogFragment's close icon), so the host can undo what it set up for the dialog.
 */
public interface CancelListener {
    void onDismiss();
}

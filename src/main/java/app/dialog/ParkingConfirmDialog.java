/*
 * Asks the user to confirm parking or unparking a device, taking the wording and the outcome from
 * an isParked argument. Factory.newInstance stores that flag in the fragment arguments, and
 * onCreateDialog reads it back to build an AlertDialog whose buttons go to four static handlers.
 * Cancel handlers notify the CancelListener and cancel the dialog. Confirm handlers notify it and
 * then report the requested new state to the ParkingToggleListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.rytmap.gps.R;

import app.listener.CancelListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ParkingConfirmDialog extends DialogFragment {

    /**
     * Current parking state read from the arguments; a dialog with no arguments is treated as
     * unparked.
     */
    private boolean parked;
    private CancelListener cancelListener;
    private ParkingToggleListener listener;

    public static final Factory factory = new Factory(null);

    public final void setCancelListener(CancelListener cancelListener) {
        Intrinsics.checkNotNullParameter(cancelListener, "listener");
        this.cancelListener = cancelListener;
    }

    public final void setParkListener(ParkingToggleListener parkingToggleListener) {
        this.listener = parkingToggleListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle args = getArguments();

        // Fragment arguments survive fragment recreation, so the state is read from them here
        // rather than passed to a constructor.
        this.parked = (args != null ? args.getBoolean("isParked", false) : false);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String parkingConfirmText;
        DialogInterface.OnClickListener listener;
        // When parked, the positive button unparks and reports false; otherwise the positive
        // button parks and reports true.
        if (this.parked) {
            builder.setTitle(getResources().getString(R.string.un_park_device_title));
            builder.setMessage(getResources().getString(R.string.un_park_device_message));
            builder.setCancelable(false);

            // cancel button
            builder.setNegativeButton(getResources().getString(R.string.block_device_cancel), (dialog, which) ->
                    ParkingConfirmDialog.onUnparkCancel(ParkingConfirmDialog.this, dialog, which)
            );

            parkingConfirmText = getResources().getString(R.string.disable_device_parking);
            listener = (dialog, which) -> onUnparkConfirm(ParkingConfirmDialog.this, dialog, which);
        } else {
            builder.setTitle(getResources().getString(R.string.park_device_title));
            builder.setMessage(getResources().getString(R.string.park_device_message));
            builder.setCancelable(false);


            // cancel button
            builder.setNegativeButton(getResources().getString(R.string.block_device_cancel), (dialog, which) ->
                    ParkingConfirmDialog.onParkCancel(ParkingConfirmDialog.this, dialog, which)
            );

            parkingConfirmText = getResources().getString(R.string.enable_device_parking);
            listener = (dialog, which) -> onParkConfirm(ParkingConfirmDialog.this, dialog, which);
        }
        // The positive handler chosen in the branch above is attached here; AlertDialog dismisses
        // itself after a button click.
        builder.setPositiveButton(parkingConfirmText, listener);
        AlertDialog alertDialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.create()");
        return alertDialog;
    }

    /**
     * Receives the state the user chose to switch to, not the state the dialog was opened with.
     */
    public interface ParkingToggleListener {
        void onParkingToggled(boolean parked);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The key "isParked" must match the one read in onCreateDialog.
         */
        public final ParkingConfirmDialog newInstance(boolean isParked) {
            ParkingConfirmDialog dialog = new ParkingConfirmDialog();

            Bundle args = new Bundle();
            args.putBoolean("isParked", isParked);
            dialog.setArguments(args);
            return dialog;
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The dialog is passed in explicitly as this$0. Cancel notifies the CancelListener first and
     * then cancels the DialogInterface.
     */
    private static final void onUnparkCancel(ParkingConfirmDialog this$0, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CancelListener cancelListener = this$0.cancelListener;
        if (cancelListener != null) {
            cancelListener.onDismiss();
        }
        dialogInterface.cancel();
    }

    /**
     * Does nothing unless a toggle listener is set, so without one even the CancelListener is not
     * told. With one set, the CancelListener is notified before onParkingToggled(false).
     */
    private static final void onUnparkConfirm(ParkingConfirmDialog this$0, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.listener != null) {
            CancelListener cancelListener = this$0.cancelListener;
            if (cancelListener != null) {
                cancelListener.onDismiss();
            }
            ParkingToggleListener parkingToggleListener = this$0.listener;
            if (parkingToggleListener != null) {
                parkingToggleListener.onParkingToggled(false);
            }
        }
    }

    /**
     * Identical to onUnparkCancel; the park and unpark flows cancel the same way.
     */
    private static final void onParkCancel(ParkingConfirmDialog this$0, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CancelListener cancelListener = this$0.cancelListener;
        if (cancelListener != null) {
            cancelListener.onDismiss();
        }
        dialogInterface.cancel();
    }

    /**
     * Same as onUnparkConfirm, but reports true, the parked state that was requested.
     */
    private static final void onParkConfirm(ParkingConfirmDialog this$0, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.listener != null) {
            CancelListener cancelListener = this$0.cancelListener;
            if (cancelListener != null) {
                cancelListener.onDismiss();
            }
            ParkingToggleListener parkingToggleListener = this$0.listener;
            if (parkingToggleListener != null) {
                parkingToggleListener.onParkingToggled(true);
            }
        }
    }
}

/*
 * Confirmation dialog for turning panic mode on or off for a vehicle. Factory.newInstance stores
 * the current state in the arguments, and onCreateDialog builds an AlertDialog from it. The dialog
 * offers to disable when the state is on and to enable when it is off. The positive button passes
 * the new state to the listener, and the negative button cancels.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.rytmap.gps.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PanicModeDialogFragment extends DialogFragment {
    /**
     * Static entry point; the constructor parameter is only a marker and is passed null.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Kept only in this field, so after recreation it is null until setListener runs again.
     */
    private PanicModeListener listener;
    private boolean isPanic;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if the fragment was built without
        // newInstance.
        this.isPanic = requireArguments().getBoolean("isPanic");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String positiveText;
        DialogInterface.OnClickListener positiveListener;
        if (this.isPanic) {
            builder.setTitle("Disable Panic Mode");
            builder.setMessage("Are you sure to disable panic mode for this vehicle?");
            // A non-cancelable dialog closes only through its buttons.
            builder.setCancelable(false);
            builder.setNegativeButton(getResources().getString(R.string.block_device_cancel), (DialogInterface.OnClickListener) (dialog, id) -> dialog.cancel());
            positiveText = getResources().getString(R.string.disable_device_parking);
            // Disabling sends false. With no listener it shows a toast instead, and nothing is
            // changed.
            positiveListener = (dialog, id) -> {
                PanicModeListener localPanicModeListener = listener;
                if (localPanicModeListener != null) {
                    if (localPanicModeListener != null) {
                        localPanicModeListener.onPanicToggle(false);
                    }
                } else {
                    Toast.makeText(getContext(), "what is problem", Toast.LENGTH_SHORT).show();
                }
            };
        } else {
            builder.setTitle("Enable Panic Mode");
            builder.setMessage("Are you sure to enable Panic mode for this vehicle?");
            builder.setCancelable(false);
            builder.setNegativeButton(getResources().getString(R.string.block_device_cancel), (DialogInterface.OnClickListener) (dialog, id) -> dialog.cancel());
            positiveText = getResources().getString(R.string.enable_device_parking);
            // Enabling sends true. With no listener the button only closes the dialog.
            positiveListener = (dialog, id) -> {
                PanicModeListener localPanicModeListener = this.listener;
                if (localPanicModeListener != null && localPanicModeListener != null) {
                    localPanicModeListener.onPanicToggle(true);
                }
            };
        }
        builder.setPositiveButton(positiveText, positiveListener);
        return builder.create();
    }

    public final void setListener(PanicModeListener listener2) {
        this.listener = listener2;
    }

    public interface PanicModeListener {
        void onPanicToggle(boolean isPanic);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final PanicModeDialogFragment newInstance(boolean isPanic) {
            PanicModeDialogFragment panicModeDialogFragment = new PanicModeDialogFragment();
            Bundle bundle = new Bundle();
            // Arguments survive fragment recreation, so the state read in onCreateDialog matches
            // what was passed here.
            bundle.putBoolean("isPanic", isPanic);
            panicModeDialogFragment.setArguments(bundle);
            return panicModeDialogFragment;
        }
    }
}

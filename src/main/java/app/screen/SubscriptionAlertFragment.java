package app.screen;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.rytmap.gps.R;

import app.dialog.BaseSubscriptionFragment;

/**
 * The maintenance and subscription notice the home screen shows to transporters: every message of
 * the subscription check, one per line. When an entry says the application is closed, the notice
 * can't be cancelled and its button closes the app; otherwise the button confirms and the home
 * screen refreshes.
 */
public class SubscriptionAlertFragment extends BaseSubscriptionFragment {

    private boolean closeApp = false;

    @Override
    public void onApplicationClosed() {
        closeApp = true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String message = buildMessageText();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.subscription_alert_title)
                .setMessage(message)
                .setPositiveButton(closeApp ? R.string.subscription_alert_close_app : R.string.subscription_alert_ok, (dialog, which) -> {
                    if (closeApp) {
                        requireActivity().finishAffinity();
                    } else if (getListener() != null) {
                        getListener().onConfirm();
                    }
                })
                .create();
    }
}

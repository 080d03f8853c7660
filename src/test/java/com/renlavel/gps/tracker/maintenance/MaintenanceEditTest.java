/*
 * Exercises changes to service alerts against the test server: adding through the floating
 * button's dialog, reopening a custom alert's row to rename it, saving under a listed type's code,
 * swipe-deleting with and without undo, and a refused delete. alerts waits on the screen's view
 * model until its fetch state is SUCCESS, so lists are read only after loading. swipeLeft reaches
 * into ItemTouchHelper by reflection and calls its callback's onSwiped directly, with no touch
 * gesture. Results are confirmed by opening a fresh alert screen or by reading the server's stored
 * records through AppRun.stored.
 */
package com.renlavel.gps.tracker.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.enums.ServiceType;
import com.renlavel.gps.tracker.enums.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding, editing and swipe-deleting a vehicle's service alerts, from the home list's action sheet. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceEditTest {

    static Activity home() {
        return AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
    }

    /** Opens the vehicle's service alerts from its action sheet and waits until they are loaded. */
    static Activity alerts(Activity home, String vehicleNo) {
        // The cast to MaintenanceAlertActivity gives access to its view model; the wait needs a
        // non-null fetch result whose state is SUCCESS.
        MaintenanceAlertActivity alerts = (MaintenanceAlertActivity) AppRun.openFromSheet(home, vehicleNo, home.getString(R.string.bottomSheet_servieAlerts));
        AppRun.waitFor(() -> alerts.getViewModel().getFetchResult().getValue() != null
                && alerts.getViewModel().getFetchResult().getValue().getState() == State.SUCCESS);
        return alerts;
    }

    static RecyclerView list(Activity alerts) {
        return alerts.findViewById(R.id.maintenance_alert_recycler_view);
    }

    /** The alert dialog (shown under the tag "fragment_maintenance") once it shows. */
    static Dialog alertDialog(Activity alerts) {
        FragmentManager fm = ((FragmentActivity) alerts).getSupportFragmentManager();
        try {
            // Each check looks the fragment up again by tag; it must exist, have a Dialog and be
            // showing.
            AppRun.waitFor(() -> fm.findFragmentByTag("fragment_maintenance") != null
                    && ((DialogFragment) fm.findFragmentByTag("fragment_maintenance")).getDialog() != null
                    && ((DialogFragment) fm.findFragmentByTag("fragment_maintenance")).getDialog().isShowing());
        } catch (AssertionError e) {
            // On timeout the failure is rethrown with the fragment list and the latest Robolectric
            // dialog, keeping the original error as its cause, so a wrong tag or dialog can be
            // seen.
            throw new AssertionError("fragments " + fm.getFragments() + ", latest dialog " + ShadowDialog.getLatestDialog(), e);
        }
        return ((DialogFragment) fm.findFragmentByTag("fragment_maintenance")).getDialog();
    }

    /** Fills the alert dialog's service name and saves; waits until the dialog closes. */
    static void saveDialog(Dialog dialog, String serviceName) {
        ((EditText) dialog.findViewById(R.id.et_service_name)).setText(serviceName);
        // The dialog closing is what marks the save as done for the callers' next steps.
        dialog.findViewById(R.id.btn_save).performClick();
        AppRun.waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void alertAddedAndEditedThroughTheDialogIsSaved() {
        Activity home = home();
        Activity alerts = alerts(home, "MH14EF9012");
        alerts.findViewById(R.id.maintenance_fab).performClick();
        Dialog add = alertDialog(alerts);
        // The dialog has no picker for the type (a tap on it does nothing): the type a picker would set.
        ((TextView) add.findViewById(R.id.tv_select_service_type)).setText("+ Add Custom");
        // The new row must appear in the list before it can be opened again for editing.
        saveDialog(add, "Tyre rotation");
        AppRun.waitFor(() -> MaintenanceAlertTest.row(list(alerts), "Tyre rotation") != null);

        // a custom alert's row opens it (its foreground layer takes the tap)
        MaintenanceAlertTest.row(list(alerts), "Tyre rotation").findViewById(R.id.view_foreground).performClick();
        // The edit dialog comes back under the same tag, prefilled with the saved name.
        Dialog edit = alertDialog(alerts);
        assertEquals("Tyre rotation", ((TextView) edit.findViewById(R.id.et_service_name)).getText().toString());
        saveDialog(edit, "Tyre balancing");
        AppRun.waitFor(() -> MaintenanceAlertTest.row(list(alerts), "Tyre balancing") != null);
        // saved on the server: a fresh screen lists the edited alert only
        Activity again = alerts(home, "MH14EF9012");
        assertNotNull(MaintenanceAlertTest.row(list(again), "Tyre balancing"));
        assertNull(MaintenanceAlertTest.row(list(again), "Tyre rotation"));
    }

    /** Swipes the row left as the list's ItemTouchHelper reports it. */
    @Test
    public void alertOfAListedTypeIsSavedUnderThatTypesCode() {
        Activity alerts = alerts(home(), "MH14EF9012");
        alerts.findViewById(R.id.maintenance_fab).performClick();
        Dialog add = alertDialog(alerts);
        ((TextView) add.findViewById(R.id.tv_select_service_type)).setText(ServiceType.VEHICLE_ROADTAX_ALERT.getUiValue());
        saveDialog(add, "Road tax renewal");
        // Reads the server's stored services map and finds the new record by serviceName, throwing
        // AssertionError if none matches.
        java.util.Map<String, com.google.gson.JsonObject> services = AppRun.stored("services");
        com.google.gson.JsonObject saved = services.values().stream()
                .filter(s -> s.has("serviceName") && "Road tax renewal".equals(s.get("serviceName").getAsString()))
                .findFirst().orElseThrow(AssertionError::new);
        // The label chosen for the type must be saved as that type's numeric db value.
        assertEquals(ServiceType.VEHICLE_ROADTAX_ALERT.getDbValue(), saved.get("code").getAsInt());
    }

    static void swipeLeft(RecyclerView list, View row) throws Exception {
        // Every ItemTouchHelper decoration receives the swipe; mCallback is private, so reflection
        // reads it, and onSwiped with LEFT reaches the same handler a real left swipe would.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.getChildViewHolder(row), ItemTouchHelper.LEFT);
            }
        }
    }

    /** The view with the id under the view, or null. */
    static View find(View view, int id) {
        // Depth-first search by id that includes the starting view itself; returns null when no
        // view has the id.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void swipedAlertIsDeletedOnlyAfterTheUndoTimeAndUndoKeepsIt() throws Exception {
        Activity home = home();
        Activity alerts = alerts(home, "MH12GH3456");
        View row = MaintenanceAlertTest.row(list(alerts), "Insurance");
        // After the swipe the row leaves the list at once, and the snackbar's action button is
        // found by the material library's id to undo it.
        swipeLeft(list(alerts), row);
        AppRun.waitFor(() -> MaintenanceAlertTest.row(list(alerts), "Insurance") == null);
        View coordinator = alerts.findViewById(R.id.coordinator_layout);
        AppRun.waitFor(() -> find(coordinator, com.google.android.material.R.id.snackbar_action) != null);
        // Pressing the snackbar action must put the row back in the list.
        find(coordinator, com.google.android.material.R.id.snackbar_action).performClick();
        AppRun.waitFor(() -> MaintenanceAlertTest.row(list(alerts), "Insurance") != null);
        Thread.sleep(5000); // past the undo time: the delete was never sent
        // This check loads the alerts again, so it reflects the server rather than the restored
        // local row.
        assertNotNull(MaintenanceAlertTest.row(list(alerts(home, "MH12GH3456")), "Insurance"));

        MaintenanceAlertActivity second = (MaintenanceAlertActivity) alerts(home, "MH12GH3456");
        // A second round on a new screen, this time with no undo.
        swipeLeft(list(second), MaintenanceAlertTest.row(list(second), "Insurance"));
        AppRun.waitFor(() -> MaintenanceAlertTest.row(list(second), "Insurance") == null);
        // the undo time passes and the delete goes out
        AppRun.waitFor(() -> second.getViewModel().getDeleteResult().getValue() != null
                && second.getViewModel().getDeleteResult().getValue().getState() == State.SUCCESS);
        // Once the delete result reports SUCCESS, a freshly loaded list no longer has the row.
        assertNull(MaintenanceAlertTest.row(list(alerts(home, "MH12GH3456")), "Insurance"));
    }

    @Test
    public void alertOfAnotherCreatorIsNotDeleted() throws Exception {
        Activity home = home();
        Activity alerts = alerts(home, "MH12CD5678");
        // Swiping the Vehicle Service alert on this vehicle must be refused with the
        // can_not_remove_item toast, and the row must still be listed right away, with no wait.
        swipeLeft(list(alerts), MaintenanceAlertTest.row(list(alerts), "Vehicle Service"));
        assertEquals(alerts.getString(R.string.can_not_remove_item), ShadowToast.getTextOfLatestToast());
        assertNotNull(MaintenanceAlertTest.row(list(alerts), "Vehicle Service"));
        assertTrue(list(alerts).getAdapter().getItemCount() > 0);
    }
}

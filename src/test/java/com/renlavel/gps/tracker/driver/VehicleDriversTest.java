/*
 * Checks a vehicle's drivers dialog, opened from the home screen's action sheet as transporter1,
 * and the assign flow it leads to. The helpers chain together: driversDialog finds the dialog,
 * waitForRows waits for its rows, names reads each laid-out row by a text id, and assignList and
 * tapDriver pick a driver in DriverListActivity. The tests cover calling a driver, removing one
 * after confirming, assigning a free driver, and confirming a driver who belongs to another
 * vehicle. Each test reopens the dialog afterwards to read the result.
 */
package com.renlavel.gps.tracker.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A vehicle's drivers dialog, opened from the home list's action sheet, and assigning a driver from it. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDriversTest {

    /** Signs in, taps the vehicle's card and the action sheet's "Drivers"; returns the drivers dialog. */
    static Dialog driversDialog(Activity home, String vehicleNo) {
        Dialog sheet = AppRun.tapSheetRow(home, vehicleNo, home.getString(R.string.drivers));
        // Only a dialog whose content holds a recycler_view is accepted as the drivers dialog.
        return AppRun.dialogOver(home, sheet, dialog -> dialog.findViewById(R.id.recycler_view) != null);
    }

    /** The names shown in a driver list (dialog rows use driver_name, list rows tv_driver_name). */
    static List<String> names(RecyclerView list, int nameId) {
        AppRun.layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    static RecyclerView waitForRows(Dialog dialog) {
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // A vehicle with no drivers never meets this condition, so the removal test waits on the
        // item count reaching zero itself.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    static Activity home() {
        return AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
    }

    @Test
    public void vehiclesDriversAreListedAndCalled() {
        Activity home = home();
        RecyclerView list = waitForRows(driversDialog(home, "MH12CD5678"));
        List<String> shown = names(list, R.id.driver_name);
        assertEquals(1, shown.size());
        assertTrue(shown.toString(), shown.get(0).startsWith("Suresh "));
        list.getChildAt(0).findViewById(R.id.call_button).performClick();
        // The call button is expected to start a dial intent from home with the driver's number as
        // a tel: URI, not to place the call.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+919811110002", dial.getData().toString());
    }

    @Test
    public void driverIsRemovedFromTheVehicleAfterConfirming() {
        Activity home = home();
        Dialog drivers = driversDialog(home, "MH12GH3456");
        RecyclerView list = waitForRows(drivers);
        assertEquals("[Dinesh Kale]", names(list, R.id.driver_name).toString());
        list.getChildAt(0).findViewById(R.id.edit_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The expected message joins the first and last name with no space, unlike the row text
        // "Dinesh Kale".
        assertEquals("Do you want to remove DineshKale from MH12GH3456",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Removal is seen as the dialog's adapter dropping to zero items after the confirm.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Opens the driver list in assign mode from the vehicle's drivers dialog. */
    static Activity assignList(Activity home, String vehicleNo) {
        Dialog drivers = driversDialog(home, vehicleNo);
        drivers.findViewById(R.id.assign_driver_button).performClick();
        Activity list = AppRun.follow(home);
        assertEquals(DriverListActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.driver_list_recycler_view);
        AppRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the row of the driver list whose text (name or vehicle) is the given one; returns the row's name. */
    static String tapDriver(Activity list, int textId, String text) {
        RecyclerView rows = list.findViewById(R.id.driver_list_recycler_view);
        List<String> shown = names(rows, textId);
        // If no row shows the text, indexOf returns -1, getChildAt returns null and the next line
        // throws, so the text must be on a laid-out row.
        View row = rows.getChildAt(shown.indexOf(text));
        String name = ((TextView) row.findViewById(R.id.tv_driver_name)).getText().toString();
        row.performClick();
        return name;
    }

    @Test
    public void enabledDriverIsAssignedFromTheVehiclesDriversDialog() {
        Activity home = home();
        Activity list = assignList(home, "MH14EF9012");
        List<String> shown = names(list.findViewById(R.id.driver_list_recycler_view), R.id.tv_driver_name);
        assertTrue(shown.toString(), shown.contains("Ganesh More"));
        // Kiran Pawar must not be offered in the assign list, while Ganesh More is.
        assertFalse(shown.toString(), shown.contains("Kiran Pawar"));
        tapDriver(list, R.id.tv_driver_name, "Ganesh More");
        AppRun.waitFor(list::isFinishing);
        assertEquals("[Ganesh More]", names(waitForRows(driversDialog(home, "MH14EF9012")), R.id.driver_name).toString());
    }

    @Test
    public void assigningADriverOfAnotherVehicleAsksFirst() {
        Activity home = home();
        Activity list = assignList(home, "MH12NP1357");
        // The row is chosen by its assigned-vehicle text, and its name is returned so that the
        // confirm message and the final check need not hard-code the driver.
        String name = tapDriver(list, R.id.tv_asigned_vehicle, "MH12AB1234");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(name + " is already assigned to MH12AB1234",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Before confirming, the list must stay open, since the tap alone does not assign.
        assertFalse(list.isFinishing());
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(list::isFinishing);
        assertEquals("[" + name + "]", names(waitForRows(driversDialog(home, "MH12NP1357")), R.id.driver_name).toString());
    }
}

/*
 * Registers a SIM device from the drawer's add screen and returns home with the toolbar's back
 * arrow, where the home list must show its vehicle number. It then opens the tracking schedule
 * from the SIM screen's menu, selects that vehicle, sets hours 9 to 18 and a frequency of 60, and
 * waits for the schedule toast. pickTime sets each time through the dialog the field opens, and
 * NewVehicleTest.homeList supplies the home list's text.
 */
package com.renlavel.gps.tracker.simtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.newVehicle.NewVehicleTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A SIM device added from the drawer, listed at home, and its tracking schedule from the SIM screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class SimTrackTest {

    static Activity openSimScreen(Activity home) {
        AppRun.tapDrawerItem(home, R.id.nav_add_sim_device);
        Activity sim = AppRun.follow(home);
        assertEquals(SimDetailAddActivity.class, sim.getClass());
        return sim;
    }

    /** Taps the time field and sets the time in its picker. */
    static void pickTime(Activity a, int field, int hour) {
        a.findViewById(field).performClick();
        // The click must have opened a TimePickerDialog, taken here as the latest dialog shown.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour is in 24-hour form and the minutes are always 0, so 18 sets 18:00.
        picker.updateTime(hour, 0);
        // updateTime only moves the picker; the positive button is what passes the time on to the
        // screen.
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void simDeviceIsRegisteredListedAndItsTrackingScheduled() throws Exception {
        Activity home = AppRun.signIn(AppRun.launch(), "simuser", "sim@123");
        Activity sim = openSimScreen(home);
        ((EditText) sim.findViewById(R.id.et_sim_number)).setText("+919700055001");
        ((EditText) sim.findViewById(R.id.et_vehicle_number)).setText("MH12SM5501");
        sim.findViewById(R.id.btn_save).performClick();
        // A hidden progress layout means the save request has finished; success is shown by the
        // home list later on.
        AppRun.waitFor(() -> sim.findViewById(R.id.rl_progress_layout).getVisibility() == View.GONE);
        // back on the home screen, the list shows the SIM vehicle
        androidx.appcompat.widget.Toolbar bar = sim.findViewById(R.id.my_toolbar);
        // The back arrow is found by type, as an ImageButton child of the toolbar, and every such
        // child is clicked.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick(); // the back arrow
            }
        }
        assertTrue(sim.isFinishing());
        // After going back, the home list may refresh later, so the test waits for the number
        // rather than reading it at once.
        AppRun.backTo(home);
        AppRun.waitFor(() -> NewVehicleTest.homeList(home).contains("MH12SM5501"));
        // the SIM screen's menu opens the schedule, which lists the SIM vehicle
        Activity again = openSimScreen(home);
        shadowOf(again).clickMenuItem(R.id.action_schedule);
        Activity schedule = AppRun.follow(again);
        assertEquals(SimTrackScheduleActivity.class, schedule.getClass());
        Spinner vehicles = schedule.findViewById(R.id.spr_vehicles);
        int at = -1;
        // The last matching index is kept; if nothing matches, at stays -1 and the assertion
        // fails.
        for (int i = 0; i < vehicles.getAdapter().getCount(); i++) {
            if (vehicles.getAdapter().getItem(i).equals("MH12SM5501")) {
                at = i;
            }
        }
        assertTrue("SIM vehicle listed", at >= 0);
        vehicles.setSelection(at);
        pickTime(schedule, R.id.filter_date_from_time, 9);
        pickTime(schedule, R.id.filter_date_to_time, 18);
        ((EditText) schedule.findViewById(R.id.et_frequency)).setText("60");
        schedule.findViewById(R.id.btn_schedule).performClick();
        // Success shows as a toast whose text equals the schedule string resource.
        AppRun.waitFor(() -> schedule.getString(R.string.schedule).equals(ShadowToast.getTextOfLatestToast()));
    }
}

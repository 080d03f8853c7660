/*
 * Two tests sign in, open settings from the drawer and open one profile screen from a settings
 * row. Each waits for the form to load, edits it, saves it and waits for the screen to finish.
 * Each then reopens the screen from the same settings activity to confirm that the saved value
 * came back. The vehicle test restores the old name and limit at the end, because the change
 * outlives the test.
 */
package com.renlavel.gps.tracker.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My profile and the vehicle profile, opened from the settings screen after signing in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Signs in from the start and opens settings from the drawer. */
    static Activity settings(String user, String password) {
        // The drawer tap starts settings on top of home, and follow returns that started screen.
        Activity home = AppRun.signIn(AppRun.launch(), user, password);
        AppRun.tapDrawerItem(home, R.id.nav_settings);
        return AppRun.follow(home);
    }

    /** Taps the settings row; returns what opens. */
    static Activity open(Activity settings, int row) {
        // The row is a view id on the settings screen, clicked directly, so the test depends on
        // that id being a clickable view.
        settings.findViewById(row).performClick();
        return AppRun.follow(settings);
    }

    /**
     * The cast also covers EditText, a TextView subclass, so form fields can be read with this
     * helper too.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myProfileLoadsAndSavesTheUsersProfile() {
        Activity settings = settings("ticketuser", "ticket@123");
        Activity profile = open(settings, R.id.tv_profile);
        assertEquals(ProfileActivity.class, profile.getClass());
        // The name field stays empty until the profile has loaded, so waiting on it keeps the
        // email check from reading a blank form.
        AppRun.waitFor(() -> !text(profile, R.id.et_profile_name).isEmpty());
        assertEquals("kiran@acme.example", text(profile, R.id.et_profile_email));
        ((EditText) profile.findViewById(R.id.et_profile_name)).setText("Kiran Haulage Co");
        profile.findViewById(R.id.btn_profile_sbmt).performClick();
        // Saving closes the screen, and only after that is the latest toast the save result.
        AppRun.waitFor(profile::isFinishing);
        assertEquals("user profile updated", ShadowToast.getTextOfLatestToast());
        // The settings activity stays under the finished profile screen, so it can open the
        // profile again.
        Activity again = open(settings, R.id.tv_profile);
        AppRun.waitFor(() -> !text(again, R.id.et_profile_name).isEmpty());
        assertEquals("Kiran Haulage Co", text(again, R.id.tv_profile_name));
    }

    /** Picks the vehicle from the screen's vehicle picker and waits for its form. */
    static void pick(Activity vehicleProfile, String vehicleNo) {
        // Clicking the spinner shows its choices in a popup, which is taken as the application's
        // most recent popup window.
        vehicleProfile.findViewById(R.id.vehicles_spn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.list_item);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched with equals on the adapter item, so only string items can match,
            // and the loop does not stop at a match: a number listed twice is clicked twice. If no
            // item matches, nothing is clicked and the wait below never holds.
            if (vehicleNo.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
            }
        }
        // A pick fills the name field with the vehicle number, and that text marks the chosen
        // vehicle's form as loaded.
        AppRun.waitFor(() -> vehicleNo.equals(text(vehicleProfile, R.id.et_vehicle_name)));
    }

    /** Sets the vehicle's name and overspeed limit in the form and presses update. */
    static void update(Activity vehicleProfile, String name, String overspeed) {
        ((EditText) vehicleProfile.findViewById(R.id.et_vehicle_name)).setText(name);
        ((EditText) vehicleProfile.findViewById(R.id.et_vehicle_overSpeed)).setText(overspeed);
        vehicleProfile.findViewById(R.id.btn_update).performClick();
        AppRun.waitFor(vehicleProfile::isFinishing);
        // The success text is read from the app's resources, so the check follows whatever that
        // string says.
        assertEquals(vehicleProfile.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vehicleProfileLoadsAndSavesNameAndOverspeed() {
        Activity settings = settings("transporter1", "trans@123");
        Activity form = open(settings, R.id.tv_vehicle_profile);
        assertEquals(VehicleProfileActivity.class, form.getClass());
        // The first vehicle's form has to load before the picker is used, otherwise the pick could
        // be overwritten by the initial load.
        AppRun.waitFor(() -> !text(form, R.id.et_vehicle_name).isEmpty());
        pick(form, "MH14EF9012");
        // 80 is the stored limit that the last line writes back after the change to 95.
        assertEquals("80", text(form, R.id.et_vehicle_overSpeed));
        update(form, "MH14EF9099", "95");
        Activity again = open(settings, R.id.tv_vehicle_profile);
        AppRun.waitFor(() -> !text(again, R.id.et_vehicle_name).isEmpty());
        // The vehicle now appears under its new number, so the picker is searched for MH14EF9099.
        pick(again, "MH14EF9099");
        assertEquals("95", text(again, R.id.et_vehicle_overSpeed));
        update(again, "MH14EF9012", "80"); // as it was, for the other tests
    }
}

/*
 * Chooses the vehicle list in the settings as the start screen, then launches the app again and
 * expects DefaultVehicleListActivity showing five vehicles, MH12AB1234 first. The @After method
 * sets the preference back to the dashboard so the choice does not carry into other tests that
 * launch the app.
 */
package com.renlavel.gps.tracker.vehiclelist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.settings.SettingsActivity;
import com.renlavel.gps.tracker.util.PrefUtils;
import com.renlavel.gps.tracker.vehicleList.DefaultVehicleListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The vehicle list chosen in the settings as the screen a start opens. */
@RunWith(RobolectricTestRunner.class)
public class DefaultVehicleListTest {

    @After
    public void backToTheDashboard() {
        // Runs even when the test fails, so the saved start screen is always restored.
        PrefUtils.Companion.setDefaultActivityValue("dashboard");
    }

    @Test
    public void vehicleListChosenInSettingsOpensOnTheNextStart() {
        Activity home = VehicleListTest.home();
        AppRun.tapDrawerItem(home, R.id.nav_settings);
        Activity settings = AppRun.follow(home);
        assertEquals(SettingsActivity.class, settings.getClass());
        // Tapping this settings entry stores the vehicle list as the start screen.
        settings.findViewById(R.id.vehicle_list_activity).performClick();

        // The next launch reads the stored choice and opens the vehicle list directly.
        Activity list = AppRun.launch();
        assertEquals(DefaultVehicleListActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.rv_vehicleList);
        AppRun.waitFor(() -> {
            // The layout happens inside the wait because the rows arrive later; each pass lays out
            // what has loaded so far, until five rows exist.
            AppRun.layOut(rows);
            return rows.getChildCount() == 5;
        });
        assertEquals("MH12AB1234", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_vehicle_number)).getText().toString());
        // The All counter matches the five rows shown.
        assertEquals("5", ((TextView) list.findViewById(R.id.tv_all)).getText().toString());
    }
}

/*
 * Reads the drawable resource id that Robolectric recorded for a card's status icon and compares
 * it with the drawable expected for that vehicle's type and status. The refresh test edits the
 * server's stored record in place and restores it in finally, whether or not the assertions pass.
 */
package com.renlavel.gps.tracker.vehiclelist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.AppRun;
import com.rytmap.gps.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The list card's vehicle icon follows the vehicle's type and status as the backend reports them. */
@RunWith(RobolectricTestRunner.class)
public class VehicleIconTest {

    static int icon(Activity home, String vehicleNo) {
        RecyclerView list = home.findViewById(R.id.rv_vehicleList);
        ImageView icon = list.getChildAt(VehicleListTest.shown(home).indexOf(vehicleNo)).findViewById(R.id.iv_vehicle_status);
        // getCreatedFromResId is Robolectric shadow data: the resource id that the drawable was
        // loaded from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cardsShowTheIconOfTheVehiclesTypeAndStatus() {
        Activity home = VehicleListTest.home();
        assertEquals(R.drawable.truck_running, icon(home, "MH12AB1234"));
        assertEquals(R.drawable.school_bus_stop, icon(home, "MH12GH3456"));
    }

    @Test
    public void afterARefreshTheCardShowsTheIconOfTheNewStatus() throws Exception {
        Activity home = VehicleListTest.home();
        assertEquals(R.drawable.truck_running, icon(home, "MH12AB1234"));
        // the vehicle's device reports its ignition off
        JsonObject stored = AppRun.<Map<String, JsonObject>>stored("vehicles").get("V1001");
        stored.addProperty("ignition", false);
        try {
            AppRun.pullToRefresh(home.findViewById(R.id.swipeRefreshLayout));
            // The stopped counter goes from 1 to 2 because this vehicle now joins the one that was
            // already stopped.
            assertEquals("2", VehicleListTest.text(home, R.id.tv_stop));
            assertEquals(R.drawable.truck_stop, icon(home, "MH12AB1234"));
        } finally {
            stored.addProperty("ignition", true);
        }
    }
}

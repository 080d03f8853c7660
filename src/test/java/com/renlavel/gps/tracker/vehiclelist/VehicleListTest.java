/*
 * Signs in as the seeded transporter, waits for five cards, and reads the counters and cards
 * through their view ids; home, shown, text, ago and act are shared with the other vehicle-list
 * tests. The expected numbers (five vehicles, one in each of five statuses) come from the server's
 * seeded data. The parking test changes the vehicle's parking mode on the server, and the later
 * pull-to-refresh reads it back.
 */
package com.renlavel.gps.tracker.vehiclelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Dialog;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's vehicle list of a transporter who signs in, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class VehicleListTest {

    /** Signs in as transporter1 and waits until the home list shows the vehicles. */
    static Activity home() {
        Activity home = AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
        // The list loads asynchronously, so the test waits for exactly five cards; a different
        // seeded count would keep this condition from ever being met.
        AppRun.waitFor(() -> shown(home).size() == 5);
        return home;
    }

    /** The vehicle numbers on the list's cards, top to bottom. */
    static List<String> shown(Activity home) {
        RecyclerView list = home.findViewById(R.id.rv_vehicleList);
        // Laying out first gives the RecyclerView its child views; only attached children are
        // read, so cards beyond the laid-out area would not appear in the result.
        AppRun.layOut(list);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_vehicle_number)).getText().toString());
        }
        return numbers;
    }

    static String text(Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInTransporterSeesVehiclesAndCounters() {
        Activity home = home();
        // The total 5 equals running, overspeed, idle, stop and no-data at 1 each; unreachable and
        // inactive are 0.
        assertEquals("5", text(home, R.id.tv_all));
        assertEquals("1", text(home, R.id.tv_running));
        assertEquals("1", text(home, R.id.tv_overspeed));
        assertEquals("1", text(home, R.id.tv_idle));
        assertEquals("1", text(home, R.id.tv_stop));
        assertEquals("1", text(home, R.id.tv_nodata));
        assertEquals("0", text(home, R.id.tv_unr));
        assertEquals("0", text(home, R.id.tv_inactive));
    }

    @Test
    public void tappingTheStoppedCounterListsOnlyStoppedVehicles() {
        Activity home = home();
        // The frame around the stopped counter acts as the filter; tapping fl_all afterwards
        // checks that the full list comes back.
        home.findViewById(R.id.fl_stop).performClick();
        AppRun.waitFor(() -> shown(home).size() == 1);
        assertEquals(Arrays.asList("MH12GH3456"), shown(home));
        home.findViewById(R.id.fl_all).performClick();
        AppRun.waitFor(() -> shown(home).size() == 5);
    }

    @Test
    public void searchNarrowsTheListAndEmptySearchShowsAll() {
        Activity home = home();
        Toolbar toolbar = home.findViewById(R.id.my_toolbar);
        android.view.MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        // expandActionView must return true; the SearchView is the menu item's action view and is
        // only used once it is expanded.
        assertTrue(item.expandActionView());
        SearchView search = (SearchView) item.getActionView();
        // A lower-case query matches upper-case numbers, so the filter ignores case; four of the
        // five numbers contain MH12, and submit is false, so the list filters as the text changes.
        search.setQuery("mh12", false);
        AppRun.waitFor(() -> shown(home).size() == 4);
        assertEquals(Arrays.asList("MH12AB1234", "MH12CD5678", "MH12GH3456", "MH12NP1357"), shown(home));
        // the panic vehicle's row, rebound to the vehicle that never reported, drops the panic icon
        RecyclerView list = home.findViewById(R.id.rv_vehicleList);
        search.setQuery("mh12cd", false);
        AppRun.waitFor(() -> shown(home).equals(Arrays.asList("MH12CD5678")));
        // Each narrowed list leaves one card at child 0, reused for different vehicles; seeing the
        // panic icon visible and then gone shows the adapter resets it on rebind.
        assertEquals(android.view.View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_panic).getVisibility());
        search.setQuery("mh12np", false);
        AppRun.waitFor(() -> shown(home).equals(Arrays.asList("MH12NP1357")));
        assertEquals(android.view.View.GONE, list.getChildAt(0).findViewById(R.id.iv_panic).getVisibility());
        search.setQuery("", false);
        AppRun.waitFor(() -> shown(home).size() == 5);
    }

    /** The app's "since" text for that many minutes. */
    static String ago(Activity home, long minutes) {
        // The hours part appears only from 60 minutes on, and the minutes part is always present:
        // 125 gives "2" + hours text + "5" + min text, 45 gives "45" + min text, and 60 gives "1"
        // + hours text + "0" + min text.
        return (minutes >= 60 ? minutes / 60 + home.getString(R.string.date_hours) : "") + minutes % 60 + home.getString(R.string.date_min);
    }

    @Test
    public void cardsSinceCountsFromTheStoredStatusChange() {
        // the device's zone is not the transporter's
        java.util.TimeZone device = java.util.TimeZone.getDefault();
        // The JVM-wide default zone is changed so the result cannot depend on the machine's zone;
        // finally puts it back so later tests in the same JVM are not affected.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            Activity home = home();
            RecyclerView list = home.findViewById(R.id.rv_vehicleList);
            String since = ((TextView) list.getChildAt(shown(home).indexOf("MH12AB1234")).findViewById(R.id.tv_since)).getText().toString();
            long changed = AppRun.<java.util.Map<String, com.google.gson.JsonObject>>stored("vehicles").get("V1001").get("statusSinceAt").getAsLong();
            // statusSinceAt is read as epoch milliseconds, and the division floors to whole
            // minutes.
            long minutes = (System.currentTimeMillis() - changed) / 60_000;
            // minutes - 1 is also accepted because a minute boundary can pass between the app
            // drawing the card and this line reading the clock.
            assertTrue(since, since.equals(ago(home, minutes)) || since.equals(ago(home, minutes - 1)));
        } finally {
            java.util.TimeZone.setDefault(device);
        }
    }

    /** Taps the card of the vehicle, then the action sheet's item of that title; returns what opens. */
    static Dialog act(Activity home, String vehicleNo, String title) {
        Dialog sheet = AppRun.tapSheetRow(home, vehicleNo, title);
        // A predicate that always returns true accepts whatever dialog appears over the sheet.
        return AppRun.dialogOver(home, sheet, dialog -> true);
    }

    @Test
    public void parkingFromTheActionSheetIsSavedAndShownAfterPullToRefresh() throws Exception {
        Activity home = home();
        Dialog park = act(home, "MH12AB1234", "Parking");
        assertEquals("Do you want to enable parking mode for this vehicle?",
                ((TextView) park.findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) park).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> !park.isShowing());
        Thread.sleep(1000); // the sensor mode request, which nothing on screen follows
        AppRun.pullToRefresh(home.findViewById(R.id.swipeRefreshLayout));
        // The prompt now says disable, which shows that the server stored parking mode on and the
        // refreshed list carries it.
        Dialog unpark = act(home, "MH12AB1234", "Parking");
        assertEquals("Do you want to disable parking mode for this vehicle?",
                ((TextView) unpark.findViewById(android.R.id.message)).getText().toString());
    }
}

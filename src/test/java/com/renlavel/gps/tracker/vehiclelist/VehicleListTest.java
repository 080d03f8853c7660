package com.renlavel.gps.tracker.vehiclelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's vehicle list of a transporter who signs in, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class VehicleListTest {

    /** Signs in as transporter1 and waits until the home list shows the vehicles. */
    static Activity home() {
        Activity login = AppRun.launch();
        ((EditText) login.findViewById(R.id.edt_user_name)).setText("transporter1");
        ((EditText) login.findViewById(R.id.edt_password)).setText("trans@123");
        login.findViewById(R.id.btn_submit).performClick();
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        Activity home = AppRun.follow(AppRun.start(next[0]));
        AppRun.waitFor(() -> shown(home).size() == 5);
        return home;
    }

    /** The vehicle numbers on the list's cards, top to bottom. */
    static List<String> shown(Activity home) {
        RecyclerView list = home.findViewById(R.id.rv_vehicleList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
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
        assertTrue(item.expandActionView());
        SearchView search = (SearchView) item.getActionView();
        search.setQuery("mh12", false);
        AppRun.waitFor(() -> shown(home).size() == 4);
        assertEquals(Arrays.asList("MH12AB1234", "MH12CD5678", "MH12GH3456", "MH12NP1357"), shown(home));
        search.setQuery("", false);
        AppRun.waitFor(() -> shown(home).size() == 5);
    }
}

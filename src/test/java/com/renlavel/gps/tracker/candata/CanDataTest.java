/*
 * Checks the CAN data screen, reached by signing in as transporter1 and choosing "Can data" on
 * vehicle MH12AB1234's action sheet. One test reads every text in the window and checks values,
 * the row count and the layout. The other filters the list through the toolbar's search and then
 * clears the filter. Both tests go through open(), which relies on EventReportsTest's home and
 * actionSheet helpers.
 */
package com.renlavel.gps.tracker.candata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.report.EventReportsTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The CAN data of a vehicle that reports it, opened from the vehicle's action sheet. */
@RunWith(RobolectricTestRunner.class)
public class CanDataTest {

    static Activity open() {
        Activity home = EventReportsTest.home("transporter1", "trans@123", "MH12AB1234");
        EventReportsTest.actionSheet(home, "MH12AB1234", "Can data");
        Activity can = AppRun.follow(home);
        assertEquals(CanDataActivity.class, can.getClass());
        return can;
    }

    @Test
    public void canDataListsTheVehiclesFieldsAndValues() {
        Activity can = open();
        // shown holds whole strings, so contains() needs exact matches. Passing shown.toString()
        // as the message prints everything on screen when a check fails.
        List<String> shown = AppRun.texts(can.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("MAT448012K3A12345"));
        assertTrue(shown.contains("A_SOC_Value (%)"));
        assertTrue(shown.contains("78.5"));
        assertTrue(shown.contains("Current location of the vehicle"));
        assertTrue(shown.contains("18.5204,73.8567"));
        // whole numbers lose their ".0"
        assertTrue(shown.contains("38"));
        // every serial stands level with its row, down to the last, and no field name is cut
        ViewGroup rows = can.findViewById(R.id.recycler_view);
        // Counts the laid-out children, so changing the set of fields or how many rows fit at this
        // screen size changes this 52.
        assertEquals(52, rows.getChildCount());
        EventReportsTest.assertSerialsLevel(can.findViewById(R.id.sno_data_recycler_view));
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView field = rows.getChildAt(i).findViewById(R.id.tv_can_field);
            // A field passes only if its view is at least as tall as its laid-out text and ends
            // inside its row, so a clipped, wrapped name fails with that name as the message.
            assertTrue(field.getText().toString(), field.getHeight() >= field.getLayout().getHeight() && field.getBottom() <= rows.getChildAt(i).getHeight());
            if (field.getText().toString().equals("Charging_current (A)")) {
                // its own reading, not the coldest cell's 24.0
                assertEquals("12.5", ((TextView) rows.getChildAt(i).findViewById(R.id.tv_can_value)).getText().toString());
            }
        }
    }

    @Test
    public void searchKeepsTheFieldsWhoseNameHoldsTheText() {
        Activity can = open();
        Toolbar toolbar = can.findViewById(R.id.my_toolbar);
        android.view.MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        assertTrue(item.expandActionView());
        SearchView search = (SearchView) item.getActionView();
        search.setQuery("temp", false);
        // The filter is waited for, not read at once. It counts as applied when A_SOC_Value, whose
        // name lacks "temp", leaves the screen.
        AppRun.waitFor(() -> !AppRun.texts(can.getWindow().getDecorView()).contains("A_SOC_Value (%)"));
        List<String> shown = AppRun.texts(can.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Motor_temp (°C)"));
        assertTrue(shown.contains("61.5"));
        assertFalse(shown.contains("Chassis Number"));
        // An empty query must bring back the filtered-out fields, Chassis Number among them.
        search.setQuery("", false);
        AppRun.waitFor(() -> AppRun.texts(can.getWindow().getDecorView()).contains("Chassis Number"));
    }
}

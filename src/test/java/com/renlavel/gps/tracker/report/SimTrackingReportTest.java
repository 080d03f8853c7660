/*
 * Opens the SIM tracking report from the drawer as a client and waits until its schedules show. It
 * checks the vehicle numbers and statuses among the list's texts. It then expands the toolbar
 * search, types a lowercase query and waits until the other vehicle drops out of the list while
 * the matching one stays.
 */
package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;

import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportActivity;
import com.rytmap.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SIM tracking report opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SimTrackingReportTest {

    @Test
    public void schedulesAreListedAndSearchNarrowsThem() {
        Activity screen = ReportRun.openFromDrawer("client1", "client@123", R.id.nav_sim_tracking_report, false);
        assertEquals(SimTrackingReportActivity.class, screen.getClass());
        String shown = String.join("|", ReportRun.waitForText(screen, "MH12GH3456"));
        assertTrue(shown, shown.contains("vehicleNo: MH12AB1234"));
        assertTrue(shown, shown.contains("status: ACTIVE"));
        assertTrue(shown, shown.contains("status: COMPLETED"));

        MenuItem item = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery("mh12gh", false);
        // The query is typed in lowercase while the numbers show in capitals, so MH12GH3456 stays
        // listed only if the search ignores case.
        AppRun.waitFor(() -> !String.join("|", AppRun.texts(screen.findViewById(R.id.recycler_view))).contains("MH12AB1234"));
        assertTrue(String.join("|", AppRun.texts(screen.findViewById(R.id.recycler_view))).contains("MH12GH3456"));
    }
}

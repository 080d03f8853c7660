/*
 * Signs in as one user, opens a vehicle's reports menu and checks which rows are visible and which
 * are gone. It then logs out through the drawer, signs in as a second user on the login screen
 * that the logout starts, and checks the same vehicle's menu again. The menu dialog comes from
 * StatusReportTest.reportsMenu, and shown reads each row's visibility by view id.
 */
package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reports menu of a vehicle lists its rows by the signed-in user's authorities. */
@RunWith(RobolectricTestRunner.class)
public class ReportsMenuTest {

    /**
     * If the dialog has no view with this id, findViewById returns null and the call fails with a
     * NullPointerException instead of a failed assertion.
     */
    static int shown(Dialog menu, int row) {
        return menu.findViewById(row).getVisibility();
    }

    @Test
    public void rowsFollowTheUsersAuthorities() {
        // transporter1 holds the geofence authority only
        Activity home = AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
        Dialog menu = StatusReportTest.reportsMenu(home, "MH12AB1234");
        assertEquals(View.VISIBLE, shown(menu, R.id.tv_status_report));
        assertEquals(View.VISIBLE, shown(menu, R.id.lnl_geo_fence));
        assertEquals(View.VISIBLE, shown(menu, R.id.lnl_for_travel_summary));
        assertEquals(View.GONE, shown(menu, R.id.lnl_dms));
        assertEquals(View.GONE, shown(menu, R.id.lnl_fuel_consumed_report));
        assertEquals(View.GONE, shown(menu, R.id.lnl_eLock));
        // viewer1 is a client with the DMS and fuel authorities
        menu.findViewById(R.id.cancel_icon).performClick();
        Activity transporter = home;
        AppRun.tapDrawerItem(transporter, R.id.nav_logout);
        // The one-element array lets the lambda keep the intent it found, because a lambda can
        // only capture effectively final locals. Each poll consumes one started intent until one
        // is there.
        Intent[] login = new Intent[1];
        AppRun.waitFor(() -> (login[0] = shadowOf(transporter).getNextStartedActivity()) != null);
        home = AppRun.signIn(AppRun.follow(AppRun.start(login[0])), "viewer1", "viewer@123");
        menu = StatusReportTest.reportsMenu(home, "MH12AB1234");
        assertEquals(View.VISIBLE, shown(menu, R.id.lnl_dms));
        assertEquals(View.VISIBLE, shown(menu, R.id.lnl_fuel_consumed_report));
        assertEquals(View.GONE, shown(menu, R.id.lnl_geo_fence));
        assertEquals(View.GONE, shown(menu, R.id.lnl_for_travel_summary));
        assertEquals(View.GONE, shown(menu, R.id.lnl_for_km_summary));
    }
}

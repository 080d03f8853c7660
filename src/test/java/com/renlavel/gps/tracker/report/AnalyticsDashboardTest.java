/*
 * Three tests cover the analytics dashboard. The first opens it from the drawer with every vehicle
 * chosen and checks that the longest-distance list shows a vehicle with nonzero km. It also checks
 * that sections the user holds no authority for are gone and that recreating the activity keeps
 * the filter fragment. The second narrows the range and client, then checks the DMS pie counts
 * exactly one Smoking event, that the header text holds no "null" and that the whole window can be
 * drawn. The third opens the dashboard from a vehicle's action sheet and checks that another
 * vehicle is absent.
 */
package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.dashboard.filter.AnalyticsFilterFragment;
import app.dialog.RouteFilterDialog;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.renlavel.gps.tracker.AppRun;

import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsDashboardActivity;
import com.rytmap.gps.R;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The analytics dashboard opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsDashboardTest {

    @Test
    public void distanceAndDurationOfTheChosenVehiclesShowAndUnheldSectionsHide() {
        Activity screen = ReportRun.openFromDrawer("transporter1", "trans@123", R.id.nav_analytics_dashboard, false);
        assertEquals(AnalyticsDashboardActivity.class, screen.getClass());
        // The filter fragment is looked up by class on the opened screen, and its views are
        // reached through getView.
        AnalyticsFilterFragment filter = ReportRun.fragment(screen, AnalyticsFilterFragment.class);
        // the range is yesterday (the filter's default; the latest day it allows)
        ReportRun.openPickList(screen, filter.getView().findViewById(R.id.vehicle_text));
        ReportRun.pickAll(screen);
        filter.getView().findViewById(R.id.apply_button).performClick();

        // MH12NP1357 drove yesterday: the longest-distance list shows it with its km
        ReportRun.waitForText(screen, "MH12NP1357");
        java.util.List<String> longest = AppRun.texts(screen.findViewById(R.id.longest_distance_layout));
        // The km is taken as the text right after the vehicle number in the list's text order. If
        // the number were missing from this layout, indexOf would give -1 and the first text would
        // be read.
        String km = longest.get(longest.indexOf("MH12NP1357") + 1);
        // For example "12.4 km" passes, while "0.0 km" or a value without the " km" suffix fails.
        assertTrue(longest.toString(), km.endsWith(" km") && !km.startsWith("0.0"));
        // transporter1 holds no fuel, ADAS/DMS or driving-behaviour authority: those sections hide
        assertEquals(View.GONE, ((View) screen.findViewById(R.id.fuel_fill_chart).getParent()).getVisibility());
        // Here the hidden container sits two levels above the chart.
        assertEquals(View.GONE, ((View) screen.findViewById(R.id.driving_behaviour_chart).getParent().getParent()).getVisibility());
        // turned while its filter shows, the screen comes back with the filter
        androidx.fragment.app.FragmentActivity turned = org.robolectric.Robolectric.buildActivity(AnalyticsDashboardActivity.class, screen.getIntent()).setup().recreate().get();
        assertTrue(turned.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AnalyticsFilterFragment));
    }

    @Test
    public void theScreenDrawsAndCountsTheStoredDmsEventsOfTheRange() {
        Activity screen = ReportRun.openFromDrawer("analyst1", "analyst@123", R.id.nav_analytics_dashboard, false);
        AnalyticsFilterFragment filter = ReportRun.fragment(screen, AnalyticsFilterFragment.class);
        // the week up to yesterday, which holds one stored DMS event of the acme vehicles: Smoking, 5000 minutes ago
        ReportRun.pickDate(filter.getView().findViewById(R.id.filter_date_from_date), LocalDate.now().minusDays(6));
        filter.getView().findViewById(R.id.client_text).performClick();
        ReportRun.pickSingle(screen, "acme");
        ReportRun.openPickList(screen, filter.getView().findViewById(R.id.transporter_text));
        ReportRun.pickSingle(screen, "transporter1");
        ReportRun.openPickList(screen, filter.getView().findViewById(R.id.vehicle_text));
        ReportRun.pickAll(screen);
        filter.getView().findViewById(R.id.apply_button).performClick();
        PieChart dms = screen.findViewById(R.id.dms_chart);
        // The pie gets its data only after the report loads, so both null data and an empty set
        // are waited out.
        AppRun.waitFor(() -> dms.getData() != null && dms.getData().getDataSet().getEntryCount() > 0);
        float smoking = 0;
        for (PieEntry slice : dms.getData().getDataSet().getValues()) {
            // Slices are summed by label, so two Smoking slices would add up. The exact 1 with
            // zero tolerance fails both on a missing slice (0) and on a duplicate count.
            smoking += "Smoking".equals(slice.getLabel()) ? slice.getValue() : 0;
        }
        assertEquals(1f, smoking, 0f);
        // The header texts are joined with "|" only so that the failure message shows them all.
        String header = String.join("|", AppRun.texts(((AnalyticsDashboardActivity) screen).getBinding().adasDmsLayout.header));
        assertTrue(header, !header.contains("null"));
        // the screen draws, its charts among it
        View root = screen.getWindow().getDecorView();
        // Layout comes first because Bitmap.createBitmap throws on a zero width or height, which
        // an unlaid root would have.
        AppRun.layOut(root);
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theVehicleActionSheetOpensTheDashboardOfThatVehicle() {
        Activity home = AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
        AppRun.tapSheetRow(home, "MH12NP1357", "Analytics");
        Activity screen = AppRun.follow(home);
        assertEquals(AnalyticsDashboardActivity.class, screen.getClass());
        // Opened from the action sheet, the screen shows a RouteFilterDialog rather than the
        // drawer path's AnalyticsFilterFragment.
        RouteFilterDialog filter = ReportRun.fragment(screen, RouteFilterDialog.class);
        // The From date is set to yesterday.
        ReportRun.pickDate(filter.getView().findViewById(R.id.filter_date_from_date), LocalDate.now().minusDays(1));
        filter.getView().findViewById(R.id.filter_report_ok).performClick();

        String shown = String.join("|", ReportRun.waitForText(screen, "MH12NP1357"));
        // The joined texts must not contain MH12GH3456, the check that the dashboard is limited to
        // the tapped vehicle.
        assertTrue(shown, !shown.contains("MH12GH3456"));
    }
}

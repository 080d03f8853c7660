package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renlavel.gps.tracker.AppRun;
import com.rytmap.gps.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fuel fill/eject and fuel consumed reports opened from a vehicle's action sheet, Reports,
 * over yesterday and today, against the stand-in backend's fuel events and recorded track.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelReportsTest {

    @Test
    public void fillAndEjectReportListsBothAndALocationOpensMaps() {
        Activity home = EventReportsTest.home("fleet1", "fleet@123", "MH12AB1234");
        Activity report = EventReportsTest.openReport(home, "MH12AB1234", R.id.tv_fill_eject_report);
        Dialog filter = EventReportsTest.fromYesterday(R.id.tv_from);
        ((CheckBox) filter.findViewById(R.id.cbFuelFill)).setChecked(true);
        ((CheckBox) filter.findViewById(R.id.cbFuelEject)).setChecked(true);
        EventReportsTest.submit(filter, R.id.submit, report, "Fuel Fill");
        List<String> shown = AppRun.texts(report.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("45.50"));
        assertTrue(shown.contains("Fuel Eject"));
        assertTrue(shown.contains("12.25"));
        EventReportsTest.assertUnderTitles(report.getWindow().getDecorView(),
                "Fuel type", "Fuel Fill", "Fuel (L)", "45.50", "Location", "18.5204,73.8567");
        // each row is as high as its tallest cell, so no value is cut
        TextView fill = EventReportsTest.find(report.getWindow().getDecorView(), "45.50");
        assertTrue(fill.getHeight() >= fill.getLayout().getHeight() + fill.getTotalPaddingTop() + fill.getTotalPaddingBottom());
        View location = EventReportsTest.find(report.getWindow().getDecorView(), "18.5204,73.8567");
        ((View) location.getParent()).performClick();
        Intent map = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:18.5204,73.8567", map.getDataString());
    }

    @Test
    public void fuelConsumedReportShowsTheDaysFillsAndThefts() throws Exception {
        Activity home = EventReportsTest.home("fleet1", "fleet@123", "MH12AB1234");
        Activity report = EventReportsTest.openReport(home, "MH12AB1234", R.id.tv_fuel_consumed_report);
        EventReportsTest.submit(EventReportsTest.fromYesterday(R.id.filter_date_from_date), R.id.filter_report_ok, report, "45.50");
        List<String> shown = AppRun.texts(report.getWindow().getDecorView());
        // the fill and the eject of the range, each counted once, on whichever day they fell
        assertTrue(shown.toString(), shown.contains("12.25"));
        assertTrue(shown.contains("Total fuel filled (L)"));
        // narrow columns wrap their cells' text
        String pdf = TravelDistanceReportsTest.export(report, R.id.download_pdf).replace(" ", "");
        assertTrue(pdf, pdf.contains("MH12AB1234") && pdf.contains("45.50") && pdf.contains("12.25"));
    }
}

package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The event reports opened from a vehicle's action sheet, Reports (DMS, ADAS, e-lock, sensor,
 * driver assignment; the sensor report also from the drawer), each over yesterday and today as
 * picked in its filter, against the stand-in backend's recorded events.
 */
@RunWith(RobolectricTestRunner.class)
public class EventReportsTest {

    /** Signs in and waits until the home list shows the vehicle. */
    public static Activity home(String user, String password, String vehicleNo) {
        Activity home = AppRun.signIn(AppRun.launch(), user, password);
        AppRun.waitFor(() -> AppRun.texts(home.findViewById(R.id.rv_vehicleList)).contains(vehicleNo));
        return home;
    }

    /** The shown text view holding exactly this text, or null. */
    public static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the vehicle's card, then the action sheet's item of that title; returns the sheet. */
    public static Dialog actionSheet(Activity home, String vehicleNo, String title) {
        return AppRun.tapSheetRow(home, vehicleNo, title);
    }

    /** Opens the vehicle's reports menu, taps the row and returns the report screen with its filter dialog up. */
    public static Activity openReport(Activity home, String vehicleNo, int row) {
        Dialog sheet = actionSheet(home, vehicleNo, "Reports");
        Dialog menu = AppRun.dialogOver(home, sheet, Dialog::isShowing);
        View item = menu.findViewById(row);
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        Activity report = AppRun.follow(home);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return report;
    }

    /** In the filter dialog on screen, taps the From date and picks yesterday (To becomes today). */
    public static Dialog fromYesterday(int fromField) {
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(fromField).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> !picker.isShowing());
        String shown = ((TextView) filter.findViewById(fromField)).getText().toString();
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(yesterday.getTime()), shown);
        return filter;
    }

    /** Each serial of the S.No table stands level with its row. */
    public static void assertSerialsLevel(View table) {
        ViewGroup serials = table.findViewById(R.id.row_recycler_view);
        ViewGroup rows = table.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            int[] serial = new int[2];
            int[] row = new int[2];
            serials.getChildAt(i).getLocationOnScreen(serial);
            rows.getChildAt(i).getLocationOnScreen(row);
            assertEquals("row " + i, row[1], serial[1]);
        }
    }

    /** Submits the filter and waits for the report's rows (the first expected text) or its empty state. */
    public static void submit(Dialog filter, int button, Activity report, String expected) {
        filter.findViewById(button).performClick();
        AppRun.waitFor(() -> AppRun.texts(report.getWindow().getDecorView()).contains(expected));
        // the rows after the first are drawn at the next frames (data binding), so let those pass
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /**
     * Each title, value pair: the value shows below its title at the same left, with a width, and
     * the pairs run left to right (the screen laid out by AppRun.texts).
     */
    static void assertUnderTitles(View root, String... titleThenValue) {
        int right = 0;
        for (int i = 0; i < titleThenValue.length; i += 2) {
            int[] title = new int[2];
            int[] value = new int[2];
            find(root, titleThenValue[i]).getLocationOnScreen(title);
            TextView valueView = find(root, titleThenValue[i + 1]);
            valueView.getLocationOnScreen(value);
            String where = titleThenValue[i + 1] + " at " + value[0] + "," + value[1] + " width " + valueView.getWidth()
                    + ", its title at " + title[0] + "," + title[1] + ", the column before ends at " + right;
            assertTrue(where, valueView.getWidth() > 0 && value[0] == title[0] && value[1] > title[1] && value[0] >= right);
            right = value[0] + valueView.getWidth();
        }
    }

    static int count(List<String> texts, String text) {
        return Collections.frequency(texts, text);
    }

    @Test
    public void dmsReportShowsTheEventsOfTheRangeAsPieAndTable() {
        Activity home = home("fleet1", "fleet@123", "MH12AB1234");
        Activity report = openReport(home, "MH12AB1234", R.id.tv_dms_report);
        submit(fromYesterday(R.id.tv_from), R.id.submit, report, "Drowsiness");
        List<String> shown = AppRun.texts(report.getWindow().getDecorView());
        // two drowsiness events and a phone call in the range; the smoking event of days ago is not
        assertEquals(2, count(shown, "Drowsiness"));
        assertEquals(1, count(shown, "Phone"));
        assertFalse(shown.contains("Smoking"));
        assertUnderTitles(report.getWindow().getDecorView(), "Location", "18.525,73.853", "Speed(km/h)", "35");
        // the S.No title is as high as the titles beside it, and each serial stands level with its row
        View table = report.findViewById(R.id.snoDataRecyclerView);
        assertEquals(table.findViewById(R.id.header_container).getHeight(), find(table, "S.No").getHeight());
        assertEquals(3, ((ViewGroup) table.findViewById(R.id.row_recycler_view)).getChildCount());
        assertSerialsLevel(table);
        PieChart pie = report.findViewById(R.id.dms_pie_chart);
        PieDataSet slices = pie.getData().getDataSet();
        assertEquals(2, slices.getEntryCount());
        assertEquals("Drowsiness", slices.getEntryForIndex(0).getLabel());
        assertEquals(2f, slices.getEntryForIndex(0).getValue(), 0f);
        assertEquals("3\n DMS Events", pie.getCenterText().toString());
        // filtered again to days without events: the empty state hides the chart with its container
        Dialog before = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.btn_add).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        ReportRun.pickDate(again.findViewById(R.id.tv_from), java.time.LocalDate.now().minusDays(10));
        ReportRun.pickDate(again.findViewById(R.id.tv_to), java.time.LocalDate.now().minusDays(9));
        submit(again, R.id.submit, report, "No record found");
        assertFalse(pie.isShown());
    }

    @Test
    public void tappingAPieSliceNarrowsTheTableToThatEventAndTappingBesideItRestoresAll() {
        Activity home = home("fleet1", "fleet@123", "MH12AB1234");
        Activity report = openReport(home, "MH12AB1234", R.id.tv_dms_report);
        submit(fromYesterday(R.id.tv_from), R.id.submit, report, "Drowsiness");
        PieChart pie = report.findViewById(R.id.dms_pie_chart);
        // the second slice (phone, a third of the pie) lies left of the centre
        tap(pie, 150, 300);
        AppRun.waitFor(() -> !AppRun.texts(report.getWindow().getDecorView()).contains("Drowsiness"));
        assertEquals(1, count(AppRun.texts(report.getWindow().getDecorView()), "Phone"));
        // a tap outside the pie clears the selection
        tap(pie, 5, 5);
        AppRun.waitFor(() -> count(AppRun.texts(report.getWindow().getDecorView()), "Drowsiness") == 2);
        assertEquals(1, count(AppRun.texts(report.getWindow().getDecorView()), "Phone"));
    }

    /** Taps the pie, laid out as a 600 px square, at x, y. */
    private static void tap(View view, float x, float y) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 600);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void adasReportAsksForTheTickedEventTypeOnly() {
        Activity home = home("fleet1", "fleet@123", "MH12AB1234");
        Activity report = openReport(home, "MH12AB1234", R.id.tv_adas_report);
        Dialog filter = fromYesterday(R.id.tv_from);
        ((CheckBox) filter.findViewById(R.id.cb_ldw_left)).setChecked(true);
        submit(filter, R.id.submit, report, "Ldw Left");
        List<String> shown = AppRun.texts(report.getWindow().getDecorView());
        assertEquals(2, count(shown, "Ldw Left"));
        assertFalse(shown.contains("Forward Collision"));
        PieChart pie = report.findViewById(R.id.dms_pie_chart);
        assertEquals("2\n ADAS Events", pie.getCenterText().toString());
    }

    @Test
    public void eLockReportListsTheLockHistoryOfTheRange() {
        Activity home = home("fleet1", "fleet@123", "MH12AB1234");
        Activity report = openReport(home, "MH12AB1234", R.id.tv_elock_report);
        submit(fromYesterday(R.id.filter_date_from_date), R.id.filter_report_ok, report, "RFID");
        List<String> shown = AppRun.texts(report.getWindow().getDecorView());
        assertEquals(1, count(shown, "LOCKED"));
        assertEquals(2, count(shown, "UNLOCKED"));
        assertTrue(shown.contains("SMS"));
        assertTrue(shown.contains("Card 0042"));
        assertTrue(shown.contains("Pune depot run"));
        // the other vehicle's lock is not in this vehicle's report
        assertFalse(shown.contains("Card 0077"));
    }

    @Test
    public void eLockReportOfAVehicleWithoutLocksShowsNoRecord() {
        Activity home = home("fleet1", "fleet@123", "MH14EF9012");
        Activity report = openReport(home, "MH14EF9012", R.id.tv_elock_report);
        submit(fromYesterday(R.id.filter_date_from_date), R.id.filter_report_ok, report, "No record found");
        assertFalse(AppRun.texts(report.getWindow().getDecorView()).contains("RFID"));
    }

    @Test
    public void sensorReportListsTheChosenTypeAndItsLocationOpensMaps() {
        Activity home = home("transporter1", "trans@123", "MH12AB1234");
        Activity report = openReport(home, "MH12AB1234", R.id.tv_sensor_report);
        // the type spinner starts at "Panic On"
        submit(fromYesterday(R.id.filter_date_from_date), R.id.filter_report_ok, report, "Panic On");
        List<String> shown = AppRun.texts(report.getWindow().getDecorView());
        assertEquals(1, count(shown, "Panic On"));
        assertTrue(shown.contains("DEVICE"));
        assertFalse(shown.contains("Parked"));
        find(report.getWindow().getDecorView(), "18.525,73.853").performClick();
        Intent map = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:18.525,73.853", map.getDataString());
    }

    @Test
    public void sensorReportFromTheDrawerCoversAllTheUsersVehicles() {
        Activity home = home("transporter1", "trans@123", "MH12AB1234");
        AppRun.tapDrawerItem(home, R.id.nav_sensor_report);
        Activity report = AppRun.follow(home);
        assertEquals(SensorReportActivity.class, report.getClass());
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        submit(fromYesterday(R.id.filter_date_from_date), R.id.filter_report_ok, report, "Panic On");
        List<String> shown = AppRun.texts(report.getWindow().getDecorView());
        // the panic of MH12AB1234 and that of MH12CD5678
        assertEquals(2, count(shown, "Panic On"));
        assertTrue(shown.contains("18.502,73.905"));
    }

    @Test
    public void driverAssignmentReportListsTheDriversOfTheRange() {
        Activity home = home("transporter1", "trans@123", "MH12AB1234");
        Activity report = openReport(home, "MH12AB1234", R.id.tv_driver_assign_report);
        submit(fromYesterday(R.id.filter_date_from_date), R.id.filter_report_ok, report, "Mahesh Patil");
        List<String> shown = AppRun.texts(report.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Ganesh More"));
        assertTrue(shown.contains("+919811110001"));
        assertTrue(shown.contains("transporter1"));
        // the driver still on the vehicle has no end
        assertTrue(shown.contains("--"));
        assertFalse(shown.contains("Suresh Jadhav"));
    }
}

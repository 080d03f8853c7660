/*
 * Opens each distance and travel report from a vehicle's reports menu or from the drawer, and
 * fills its filter for yesterday to today. It checks rows, charts, sorting, the screens a row or
 * bar opens, and the PDF or Excel exports. home signs in and waits for the vehicle list, then
 * openFromReportsMenu or a drawer tap reaches a report. filter finds the dialog the report shows,
 * fromYesterday sets the range and confirms, texts and rows read what is on screen, and export
 * answers the save-as request and reads back the written file. waitLonger retries slow waits. The
 * geofence test adds an authority to the stored user and removes it in a finally block.
 */
package com.renlavel.gps.tracker.report;

import static com.renlavel.gps.tracker.AppRun.bottom;
import static com.renlavel.gps.tracker.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.DrivingBehaviour.DrivingBehaviourActivity;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.lannoLix.DayWiseKmActivity;
import com.renlavel.gps.tracker.lannoLix.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The reports of the reports menu (a vehicle's action sheet, Reports) and the drawer: speed vs
 * distance, distance summary, day-wise distance, travel summary with its trip and stoppage
 * summaries, geofence report and driving behaviour, against the stand-in backend's recorded tracks.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDistanceReportsTest {

    /**
     * The wait needs a non-null adapter with at least one vehicle, so the later card taps find the
     * list filled.
     */
    static Activity home(String user, String password) {
        Activity home = AppRun.signIn(AppRun.launch(), user, password);
        waitLonger(() -> {
            RecyclerView list = home.findViewById(R.id.rv_vehicleList);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return home;
    }

    /** AppRun.waitFor up to three times: a run's first list or export can take longer on a busy machine. */
    static void waitLonger(java.util.function.BooleanSupplier condition) {
        // The counter allows three waitFor runs, for i of 0, 1 and 2. An AssertionError on the
        // third run is rethrown, and any other exception ends the loop at once.
        for (int i = 0; ; i++) {
            try {
                AppRun.waitFor(condition);
                return;
            } catch (AssertionError e) {
                if (i == 2) {
                    throw e;
                }
            }
        }
    }

    /** Every text shown under the view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE contributes nothing, and neither do its children, so hidden
        // labels never count.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Any TextView subclass, such as a Button, adds its text. Children are visited depth first
        // in child order, so the result follows the layout's order.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of each row of the list, as laid out. */
    static List<List<String>> rows(RecyclerView list) {
        // Laying out creates the row views; only rows placed in the visible area become children.
        AppRun.layOut(list);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** Taps the vehicle's card, the action sheet's Reports, then the menu row; returns the report screen. */
    static Activity openFromReportsMenu(Activity home, String vehicleNo, int row) {
        Dialog sheet = AppRun.tapSheetRow(home, vehicleNo, "Reports");
        // The menu dialog is found by containing the row's id, even if the row is gone. isShown
        // then checks that the row is really visible to this user.
        View shown = AppRun.dialogOver(home, sheet, menu -> menu.findViewById(row) != null).findViewById(row);
        assertTrue("the menu shows the row to this user", shown.isShown());
        shown.performClick();
        return AppRun.follow(home);
    }

    /** The filter dialog the report screen shows. */
    static DialogFragment filter(Activity report) {
        DialogFragment[] found = new DialogFragment[1];
        // Polls until a DialogFragment with a created dialog is attached. If several qualify, the
        // last in the list is kept because found[0] is overwritten.
        AppRun.waitFor(() -> {
            for (Fragment f : ((FragmentActivity) report).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    found[0] = (DialogFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        // Gives the date offset days from today as dd/MM/yyyy; on 1 March, day(-1) is 28 or 29
        // February depending on the year. Locale.ENGLISH keeps the digits Latin whatever the
        // device locale.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(c.getTime());
    }

    /** Picks yesterday as the From date in the filter's date picker, then presses OK. */
    static void fromYesterday(DialogFragment filter) {
        fromYesterday(filter, R.id.filter_date_from_date, R.id.filter_report_ok);
    }

    /**
     * The ids differ per report: the driving behaviour filter uses tv_from and submit instead of
     * the default pair.
     */
    static void fromYesterday(DialogFragment filter, int fromId, int okId) {
        filter.getDialog().findViewById(fromId).performClick();
        // The field opens its picker only after the click is handled, so the test waits until the
        // latest dialog is a DatePickerDialog.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // updateDate only moves the picker's fields. Calling its date-set listener hands the date
        // to the filter as pressing OK would, and the picker is then closed.
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.dismiss();
        // Before confirming, the field must already show yesterday in dd/MM/yyyy.
        assertEquals(day(-1), ((TextView) filter.getDialog().findViewById(fromId)).getText().toString());
        filter.getDialog().findViewById(okId).performClick();
    }

    /**
     * Runs the toolbar menu item with this id as if the user had chosen it; the flags argument 0
     * asks for no special handling.
     */
    static void menu(Activity report, int id) {
        ((Toolbar) report.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void speedVsDistanceChartsTheKmOfEachSpeedBand() {
        // The row must be shown to transporter1 for MH12CD5678, and tapping it opens the speed vs
        // distance report.
        Activity report = openFromReportsMenu(home("transporter1", "trans@123"), "MH12CD5678", R.id.tv_speed_vs_distance_report);
        assertEquals(SpeedVsDistanceReportActivity.class, report.getClass());
        fromYesterday(filter(report));
        PieChart pie = report.findViewById(R.id.pie_chart_view);
        AppRun.waitFor(() -> pie.getData() != null);
        // MH12CD5678's recorded trip runs at 64 km/h: all its distance lies in the 60-80 band
        PieData data = (PieData) pie.getData();
        // Only one speed band has distance, so the pie has one slice, labelled with speed_text.
        assertEquals(1, data.getDataSet().getEntryCount());
        assertEquals(report.getString(R.string.speed_text), data.getDataSet().getEntryForIndex(0).getLabel());
        // parseInt fails on a decimal, so the centre text must be a whole number of km greater
        // than zero.
        int km = Integer.parseInt(pie.getCenterText().toString());
        assertTrue(km > 0);
        // the list row shows the band's km, the centre its rounded total
        List<String> row = rows(report.findViewById(R.id.recycler_view)).get(0);
        // Some numeric text of the first row must round to the centre's value; for example, 42.6
        // rounds to 43.
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.matches("[0-9.]+") && Math.round(Double.parseDouble(t)) == km));
        // turned while its filter shows, the screen comes back with the filter
        FragmentActivity turned = org.robolectric.Robolectric.buildActivity(SpeedVsDistanceReportActivity.class, report.getIntent()).setup().recreate().get();
        // After recreation the filter fragment must be among the restored fragments.
        assertTrue(turned.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.dialog.RouteFilterDialog));
    }

    @Test
    public void distanceSummaryFromTheMenuTablesTheVehiclesKm() {
        Activity report = openFromReportsMenu(home("transporter1", "trans@123"), "MH12AB1234", R.id.tv_lanno_lix_report);
        assertEquals(GroupSummaryKMActivity.class, report.getClass());
        fromYesterday(filter(report));
        View table = report.findViewById(R.id.table_view);
        // The wait ends once the table lists the vehicle, because the answer arrives after the
        // filter is confirmed.
        AppRun.waitFor(() -> texts(table).contains("MH12AB1234"));
        List<String> cells = texts(table);
        // The table must carry columns for both yesterday and today.
        assertTrue(cells.toString(), cells.contains(day(-1)) && cells.contains(day(0)));
        HorizontalBarChart chart = report.findViewById(R.id.hzntl_bar_chart_view);
        // The chart holds exactly one bar, and its length is greater than zero.
        assertTrue(chart.getData().getEntryCount() == 1 && chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY() > 0);
    }

    /** Opens the drawer's distance summary and takes today's range in its first dialog. */
    static Activity drawerDistanceSummary(Activity home) {
        AppRun.tapDrawerItem(home, R.id.distance_summary_report);
        Activity report = AppRun.follow(home);
        assertEquals(GroupSummaryKMActivity.class, report.getClass());
        // Confirming without touching the dates takes the filter's default range of today.
        filter(report).getDialog().findViewById(R.id.filter_report_ok).performClick();
        // today's answer (its table has today's column) is awaited: the range text is set at once by the
        // filter, and an answer that came after a later choice's would fill the table with today
        View table = report.findViewById(R.id.table_view);
        AppRun.waitFor(() -> texts(table).contains(day(0)));
        return report;
    }

    @Test
    public void distanceSummaryPeriodChoicesAskTheirRanges() {
        Activity report = drawerDistanceSummary(home("transporter1", "trans@123"));
        TextView range = report.findViewById(R.id.tv_date);
        View table = report.findViewById(R.id.table_view);
        // The range reads as from-date 00:00 to to-date 23:59, here both today.
        assertEquals(day(0) + " 00:00 - " + day(0) + " 23:59", range.getText().toString());
        // the toolbar stands on top; below it each range button shows its word, above the chart and the table
        AppRun.layOut(report.getWindow().getDecorView());
        // The window is laid out before this line, so views have positions; top and bottom give
        // their edges on screen.
        int chartTop = top(report.findViewById(R.id.hzntl_bar_chart_view));
        View toolbar = report.findViewById(R.id.my_toolbar);
        // The toolbar's bottom edge may not reach below the top of the chart or of the table.
        assertTrue(bottom(toolbar) <= Math.min(chartTop, top(table)));
        // Each pair holds a range button's id and the string id of the label its parent must show.
        int[][] buttons = {{R.id.group_summary_action_today, R.string.today},
                {R.id.group_summary_action_yesterday, R.string.group_lannolix_yesterday},
                {R.id.group_summary_action_week, R.string.group_lannolix_last_week},
                {R.id.group_summary_action_custom, R.string.group_lannolix_custom}};
        for (int[] button : buttons) {
            View fab = report.findViewById(button[0]);
            assertTrue(texts((View) fab.getParent()).contains(report.getString(button[1])));
            // Each button sits below the toolbar's top, and its labelled parent ends no lower than
            // the chart's top.
            assertTrue(top(toolbar) < top(fab) && bottom((View) fab.getParent()) <= chartTop);
        }
        report.findViewById(R.id.group_summary_action_yesterday).performClick();
        // Yesterday's column must appear and today's must disappear, so the range text is checked
        // against the new answer.
        AppRun.waitFor(() -> texts(table).contains(day(-1)) && !texts(table).contains(day(0)));
        assertEquals(day(-1) + " 00:00 - " + day(-1) + " 23:59", range.getText().toString());
        report.findViewById(R.id.group_summary_action_week).performClick();
        // A week is seven days, day(-6) through day(0); on the 7th of a month it covers the 1st to
        // the 7th.
        AppRun.waitFor(() -> texts(table).contains(day(-6)));
        assertEquals(day(-6) + " 00:00 - " + day(0) + " 23:59", range.getText().toString());
    }

    /** The vehicle numbers of the table's rows, top to bottom. */
    static List<String> tableVehicles(View table) {
        List<String> out = new ArrayList<>();
        for (String t : texts(table)) {
            // Keeps cells such as "MH12AB1234": MH, two digits, two capitals and four digits. All
            // other cells are dropped, and repeats are kept.
            if (t.matches("MH\\d\\d[A-Z]{2}\\d{4}")) {
                out.add(t);
            }
        }
        return out;
    }

    @Test
    public void distanceSummarySortsByKmOrVehicle() {
        Activity report = drawerDistanceSummary(home("transporter1", "trans@123"));
        report.findViewById(R.id.group_summary_action_week).performClick();
        View table = report.findViewById(R.id.table_view);
        TextView range = report.findViewById(R.id.tv_date);
        // Both the week's range and at least five vehicles must show before sorting, so the sort
        // acts on the week's table.
        AppRun.waitFor(() -> range.getText().toString().startsWith(day(-6)) && tableVehicles(table).size() >= 5);
        menu(report, R.id.sort_vehicleNo);
        List<String> byVehicle = tableVehicles(table);
        List<String> descending = new ArrayList<>(byVehicle);
        descending.sort(java.util.Comparator.reverseOrder());
        // Sorting by vehicle number lists them in descending string order, so MH14EF9012 comes
        // before MH12AB1234.
        assertEquals(descending, byVehicle);
        menu(report, R.id.sort_km);
        // MH12CD5678's 64 km/h trip is the week's longest; the parked MH14EF9012 drove nothing
        List<String> byKm = tableVehicles(table);
        // After sorting by km, the longest distance is first.
        assertEquals(byKm.toString(), "MH12CD5678", byKm.get(0));
        assertTrue(byKm.indexOf("MH14EF9012") > byKm.indexOf("MH12AB1234"));
    }

    @Test
    public void drawerDistanceSummaryIsRefusedToClients() {
        Activity home = home("client1", "client@123");
        AppRun.tapDrawerItem(home, R.id.distance_summary_report);
        // A client gets no report: nothing is started, and a toast asks for a transporter login.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.Please_login_with_transporter), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAVehiclesBarOpensItsDayWiseDistance() {
        Activity report = drawerDistanceSummary(home("transporter1", "trans@123"));
        report.findViewById(R.id.group_summary_action_week).performClick();
        TextView range = report.findViewById(R.id.tv_date);
        View table = report.findViewById(R.id.table_view);
        AppRun.waitFor(() -> range.getText().toString().startsWith(day(-6)) && tableVehicles(table).size() >= 5);
        HorizontalBarChart chart = report.findViewById(R.id.hzntl_bar_chart_view);
        List<String> vehicles = new ArrayList<>();
        for (int i = 0; i < chart.getData().getDataSetByIndex(0).getEntryCount(); i++) {
            // The x-axis formatter turns each bar's index into its vehicle's number, so the list
            // maps numbers to bar positions.
            vehicles.add(chart.getXAxis().getValueFormatter().getFormattedValue(i));
        }
        // highlightValue with true calls the chart's selection listener as a tap would. indexOf
        // gives -1 if the vehicle has no bar.
        chart.highlightValue(new Highlight(vehicles.indexOf("MH12AB1234"), 0, 0), true);
        Activity days = AppRun.follow(report);
        assertEquals(DayWiseKmActivity.class, days.getClass());
        RecyclerView list = days.findViewById(R.id.km_date_wise_recycler_view);
        // The week's range gives seven day rows.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 7);
        String shown = rows(list).toString();
        assertTrue(shown, shown.contains(day(-6)) && shown.contains(day(0)));
    }

    /** Opens the travel summary of MH12AB1234 from the reports menu for yesterday and today. */
    static RecyclerView travelSummary(Activity home) {
        Activity report = openFromReportsMenu(home, "MH12AB1234", R.id.tv_travel_summary_report);
        assertEquals(TravelSummaryActivity.class, report.getClass());
        fromYesterday(filter(report));
        RecyclerView list = report.findViewById(R.id.rv_travel_summary);
        // The adapter may be set only once the answer arrives, so it is checked for null before
        // its count.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the list's first row, then the sheet's row of that id; returns the screen it opens. */
    static Activity openFromRowSheet(RecyclerView list, int id) {
        // Laying out first ensures the first row's view exists.
        rows(list);
        // The dialog shown before the tap is kept, so the wait can tell when the row's sheet has
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(0).findViewById(R.id.item_views_container).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // The list's context is the report activity, and the screen the sheet row starts is
        // followed from it.
        return AppRun.follow((Activity) list.getContext());
    }

    @Test
    public void travelSummaryListsTheVehiclesTravelAndItsTrips() {
        RecyclerView list = travelSummary(home("transporter1", "trans@123"));
        String row = rows(list).get(0).toString();
        assertTrue(row, row.contains("MH12AB1234"));
        // turned while its filter shows, the screen comes back with the filter
        FragmentActivity turned = org.robolectric.Robolectric.buildActivity(TravelSummaryActivity.class,
                ((Activity) list.getContext()).getIntent()).setup().recreate().get();
        // After recreation the km filter fragment must be restored.
        assertTrue(turned.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.renlavel.gps.tracker.lannoLix.KmFilterDialogFragment));
        Activity trips = openFromRowSheet(list, R.id.lnl_trip_summary);
        assertEquals(TripSummaryActivity.class, trips.getClass());
        RecyclerView tripList = trips.findViewById(R.id.trip_summary_recyclerview);
        // MH12AB1234 recorded two trips, broken by a stop at Deccan Gymkhana
        AppRun.waitFor(() -> tripList.getAdapter().getItemCount() == 2);
        // each trip's card: its distance beside its name
        AppRun.layOutScreen(trips);
        // The screen is laid out first, so the first trip card's view exists.
        View distance = tripList.getChildAt(0).findViewById(R.id.tv_total_distance_value);
        assertTrue(((android.widget.TextView) distance).getText().length() > 0);
        AppRun.assertNamed("Distance (km)", distance);
    }

    @Test
    public void travelSummaryRowOpensItsStoppages() {
        RecyclerView list = travelSummary(home("transporter1", "trans@123"));
        Activity stops = openFromRowSheet(list, R.id.lnl_stoppage_summary);
        assertEquals(StopppageSummaryActivity.class, stops.getClass());
        RecyclerView stopList = stops.findViewById(R.id.recycler_view);
        // Exactly one stoppage is listed for the vehicle over the range.
        AppRun.waitFor(() -> stopList.getAdapter() != null && stopList.getAdapter().getItemCount() == 1);
        String shown = rows(stopList).toString();
        assertTrue(shown, shown.contains("Deccan Gymkhana"));
    }

    @Test
    public void travelSummarySearchFindsTheVehicleNumberTypedInCapitals() {
        Activity home = home("transporter1", "trans@123");
        AppRun.tapDrawerItem(home, R.id.travel_summary_report);
        Activity report = AppRun.follow(home);
        fromYesterday(filter(report));
        RecyclerView list = report.findViewById(R.id.rv_travel_summary);
        // More than one vehicle must be listed, so that the search has something to remove.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        android.view.MenuItem search = ((Toolbar) report.findViewById(R.id.my_toolbar)).getMenu().findItem(R.id.action_search);
        // The search item must be visible, and expandActionView returns true once it has expanded.
        assertTrue(search.isVisible() && search.expandActionView());
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("CD5678", false);
        // Searching for "CD5678" leaves exactly one row.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(list).get(0).toString().contains("MH12CD5678"));
        // MH12GH3456's stop between its two trips is its one stoppage
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("GH3456", false);
        // The wait looks for the vehicle's text, not the count, because the previous search also
        // left one row.
        AppRun.waitFor(() -> rows(list).get(0).toString().contains("MH12GH3456"));
        // The stoppage count of this row must read "1".
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_stoppage)).getText().toString());
    }

    /** The geofence names of the report's rows, top to bottom. */
    static List<String> fenceNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (List<String> row : rows(list)) {
            for (String t : row) {
                // Only these two fence names are collected, in row order, and every other text is
                // ignored.
                if (t.equals("Pune depot") || t.equals("Shivaji Nagar gate")) {
                    names.add(t);
                }
            }
        }
        return names;
    }

    /** With the fuel authority (given to transporter1 here) each visit also shows the fuel at entry and exit. */
    @Test
    public void geofenceReportListsVisitsSortedByArrivalOrName() {
        AppRun.server();
        // The users map is read after AppRun.server(), and transporter1's authorities array is
        // changed before sign-in; the finally block restores it for other tests.
        com.google.gson.JsonArray authorities = AppRun.<java.util.Map<String, com.google.gson.JsonObject>>stored("users")
                .get("transporter1").getAsJsonArray("authorities");
        authorities.add("FUEL_VIEW_AUTHORITY");
        try {
            Activity report = openFromReportsMenu(home("transporter1", "trans@123"), "MH12AB1234", R.id.tv_geo_fence_report);
            assertEquals(GeofenceReportActivity.class, report.getClass());
            fromYesterday(filter(report));
            RecyclerView list = report.findViewById(R.id.vehicle_goefence_report_recycler_view);
            AppRun.waitFor(() -> list.getAdapter() != null && fenceNames(list).size() >= 2);
            // the trip starts at the Shivaji Nagar gate and ends at the Pune depot
            menu(report, R.id.sort_arrival_time);
            // Sorted by arrival time, the trip's first fence comes first.
            assertEquals("Shivaji Nagar gate", fenceNames(list).get(0));
            menu(report, R.id.sort_poi_name);
            // Sorted by name, "Pune depot" comes before "Shivaji Nagar gate" alphabetically.
            assertEquals("Pune depot", fenceNames(list).get(0));
            List<String> row = rows(list).get(0);
            // The text after each fuel label must be a decimal such as 12.5. A missing label gives
            // indexOf -1, and the check then reads the row's first text.
            assertTrue(row.toString(), row.get(row.indexOf("Entry fuel") + 1).matches("\\d+\\.\\d+")
                    && row.get(row.indexOf("Exit fuel") + 1).matches("\\d+\\.\\d+"));
        } finally {
            // JsonArray.remove with an element removes the first equal one, which is the one added
            // above.
            authorities.remove(new com.google.gson.JsonPrimitive("FUEL_VIEW_AUTHORITY"));
        }
    }

    /** safety1 is a client user holding the driving-behaviour report authority the menu row asks for. */
    @Test
    public void drivingBehaviourListsTheOverSpeedViolations() {
        Activity report = openFromReportsMenu(home("safety1", "safety@123"), "MH12CD5678", R.id.tv_driving_behaviour);
        assertEquals(DrivingBehaviourActivity.class, report.getClass());
        DialogFragment filter = filter(report);
        ((android.widget.CheckBox) filter.getDialog().findViewById(R.id.cbOverspeed)).setChecked(true);
        // The overspeed box is ticked first; this report's filter uses tv_from and submit.
        fromYesterday(filter, R.id.tv_from, R.id.submit);
        View table = report.findViewById(R.id.snoDataRecyclerView);
        // MH12CD5678 drives at 64 km/h where its limit is 60: each minute of its trip is a violation
        AppRun.waitFor(() -> texts(table).contains("64"));
        // With violations found, the no-record view stays gone.
        assertEquals(View.GONE, report.findViewById(R.id.no_record_found).getVisibility());
        assertTrue(texts(table).contains("Over Speed"));
    }

    /**
     * Picks the export menu item, answers the app's save-as request with a new file and returns
     * the file's text once the exporter has written it (PDF text, or the sheet's cells joined by |).
     */
    static String export(Activity report, int item) throws Exception {
        // clickMenuItem chooses the export item through the activity's menu handling.
        shadowOf(report).clickMenuItem(item);
        ShadowActivity.IntentForResult request = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.getAction());
        // The item decides the file type: the PDF item gives .pdf, and any other item gives .xls.
        boolean pdf = item == R.id.download_pdf;
        File out = File.createTempFile("report", pdf ? ".pdf" : ".xls");
        // Only the path is kept, so the exporter writes a new file.
        out.delete();
        shadowOf(report).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        // a PDF is whole once it ends with %%EOF; a sheet once its size holds for a second
        long[] size = {-1, 0};
        waitLonger(() -> {
            try {
                if (pdf) {
                    // ISO-8859-1 maps each byte to one char, so binary bytes decode without error.
                    // trim removes the trailing newline before the %%EOF check. An IOException,
                    // such as when the file does not exist yet, counts as not done.
                    byte[] bytes = java.nio.file.Files.readAllBytes(out.toPath());
                    return new String(bytes, "ISO-8859-1").trim().endsWith("%%EOF");
                }
            } catch (java.io.IOException e) {
                return false;
            }
            size[1] = out.length() > 0 && out.length() == size[0] ? size[1] + 1 : 0;
            size[0] = out.length();
            return size[1] >= 15;
        });
        if (pdf) {
            PdfReader reader = new PdfReader(out.getAbsolutePath());
            StringBuilder text = new StringBuilder();
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                text.append(new PdfTextExtractor(reader).getTextFromPage(page));
            }
            reader.close();
            // words of a cell may wrap onto the next line
            return text.toString().replaceAll("\\s+", " ");
        }
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(out))) {
            StringBuilder text = new StringBuilder();
            // Each present cell's text is followed by "|", row by row, so cells can be matched by
            // substring.
            workbook.getSheetAt(0).forEach(row -> row.forEach(cell -> text.append(cell.toString()).append('|')));
            return text.toString();
        }
    }

    @Test
    public void distanceSummaryExportsItsTableAsPdf() throws Exception {
        Activity report = openFromReportsMenu(home("transporter1", "trans@123"), "MH12AB1234", R.id.tv_lanno_lix_report);
        fromYesterday(filter(report));
        AppRun.waitFor(() -> texts(report.findViewById(R.id.table_view)).contains("MH12AB1234"));
        String text = export(report, R.id.download_pdf);
        // The exported table carries the vehicle and today's date.
        assertTrue(text, text.contains("MH12AB1234") && text.contains(day(0)));
    }

    @Test
    public void dayWiseDistanceExportsItsDaysAsExcel() throws Exception {
        Activity report = drawerDistanceSummary(home("transporter1", "trans@123"));
        HorizontalBarChart chart = report.findViewById(R.id.hzntl_bar_chart_view);
        AppRun.waitFor(() -> tableVehicles(report.findViewById(R.id.table_view)).contains("MH12AB1234"));
        List<String> vehicles = new ArrayList<>();
        for (int i = 0; i < chart.getData().getDataSetByIndex(0).getEntryCount(); i++) {
            vehicles.add(chart.getXAxis().getValueFormatter().getFormattedValue(i));
        }
        chart.highlightValue(new Highlight(vehicles.indexOf("MH12AB1234"), 0, 0), true);
        Activity days = AppRun.follow(report);
        RecyclerView list = days.findViewById(R.id.km_date_wise_recycler_view);
        // The distance summary's range is today only, so the day list has one row.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The Excel export of the day list must contain today's date.
        String text = export(days, R.id.download_excel);
        assertTrue(text, text.contains(day(0)));
    }

    @Test
    public void travelSummaryExportsItsRowsAsExcelAndPdf() throws Exception {
        RecyclerView list = travelSummary(home("transporter1", "trans@123"));
        String text = export((Activity) list.getContext(), R.id.download_excel);
        assertTrue(text, text.contains("MH12AB1234"));
        // the PDF's title gives the filter's range with its times
        text = export((Activity) list.getContext(), R.id.download_pdf);
        // The PDF names the vehicle and the range from yesterday 00:00 to today 23:59.
        assertTrue(text, text.contains("MH12AB1234") && text.contains(day(-1) + " 00:00") && text.contains(day(0) + " 23:59"));
    }

    @Test
    public void geofenceReportExportsItsVisitsAsPdf() throws Exception {
        Activity report = openFromReportsMenu(home("transporter1", "trans@123"), "MH12AB1234", R.id.tv_geo_fence_report);
        fromYesterday(filter(report));
        RecyclerView list = report.findViewById(R.id.vehicle_goefence_report_recycler_view);
        AppRun.waitFor(() -> list.getAdapter() != null && fenceNames(list).size() >= 2);
        String text = export(report, R.id.download_pdf);
        // Both visited fences appear in the PDF.
        assertTrue(text, text.contains("Shivaji Nagar gate") && text.contains("Pune depot"));
    }

    @Test
    public void drivingBehaviourExportsItsViolationsAsExcel() throws Exception {
        Activity report = openFromReportsMenu(home("safety1", "safety@123"), "MH12CD5678", R.id.tv_driving_behaviour);
        DialogFragment filter = filter(report);
        ((android.widget.CheckBox) filter.getDialog().findViewById(R.id.cbOverspeed)).setChecked(true);
        fromYesterday(filter, R.id.tv_from, R.id.submit);
        AppRun.waitFor(() -> texts(report.findViewById(R.id.snoDataRecyclerView)).contains("64"));
        String text = export(report, R.id.download_excel);
        // The exported sheet holds the recorded speed of 64.
        assertTrue(text, text.contains("64"));
    }
}

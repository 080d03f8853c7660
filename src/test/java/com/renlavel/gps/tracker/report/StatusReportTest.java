/*
 * Drives the status report from sign-in through its filter to the listed segments, to the history
 * screen that a row opens, and to the PDF and Excel exports. The helpers build on each other in
 * order: reportsMenu opens the menu, openStatusReport taps its status row and follows to the
 * report, filter fetches the dialog the report opens with, runReport fills it and waits for rows,
 * and export answers the save-as request and waits for the download notice. Each test signs in
 * afresh. The export tests compare the written file with the rows shown on screen.
 */
package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;

import java.io.File;
import java.io.FileInputStream;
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

/** The status report opened from a vehicle's action sheet, Reports, Status report, and its exports. */
@RunWith(RobolectricTestRunner.class)
public class StatusReportTest {

    /** Lays the list out and returns its rows' views. */
    static List<View> rows(RecyclerView list) {
        // Laying out first makes the list create its row views; before that getChildCount can be
        // zero even when the adapter holds items. Only rows laid out in the visible area become
        // children.
        AppRun.layOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * The view with this id must exist and be a TextView; otherwise the call fails with a
     * NullPointerException or a ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the vehicle's card on the home list and the sheet's Reports item; returns the reports menu. */
    static Dialog reportsMenu(Activity home, String vehicleNo) {
        // The sheet is passed along with the home screen, and the dialog returned is one that
        // meets Dialog::isShowing.
        Dialog sheet = AppRun.tapSheetRow(home, vehicleNo, "Reports");
        return AppRun.dialogOver(home, sheet, Dialog::isShowing);
    }

    /** Signs in and opens the vehicle's status report from its reports menu; it opens with its filter showing. */
    static StatusReportActivity openStatusReport(String user, String password, String vehicleNo) {
        Activity home = AppRun.signIn(AppRun.launch(), user, password);
        // Tapping the status row starts the report from the home screen, and follow then returns
        // that started activity.
        reportsMenu(home, vehicleNo).findViewById(R.id.tv_status_report).performClick();
        Activity report = AppRun.follow(home);
        assertEquals(StatusReportActivity.class, report.getClass());
        return (StatusReportActivity) report;
    }

    static Dialog filter(StatusReportActivity report) {
        // The filter is found by its fragment tag. If the report never added it, findFragmentByTag
        // returns null and getDialog fails.
        return ((DialogFragment) report.getSupportFragmentManager().findFragmentByTag("fragment_edit_name")).getDialog();
    }

    /** Taps a date field of the filter and returns the date picker it opens. */
    static DatePickerDialog datePicker(Dialog filter, int field) {
        filter.findViewById(field).performClick();
        // getLatestDialog is the most recently shown dialog, so the field's click must have shown
        // the picker before this line runs.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** Filters from yesterday to today, running, stopped and idle, and waits for the rows. */
    static RecyclerView runReport(StatusReportActivity report) {
        Dialog filter = filter(report);
        DatePickerDialog from = datePicker(filter, R.id.filter_date_from_date);
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls across months and years: on 1 March it gives the last day of
        // February, and on 1 January it gives 31 December of the year before.
        yesterday.add(Calendar.DATE, -1);
        // Calendar.MONTH is zero-based, the same as the month that updateDate takes, so no offset
        // is needed.
        from.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        // Pressing the picker's positive button hands the date to the filter. Idling the main
        // looper runs the work this posts before the checkboxes are touched.
        from.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // performClick on a CheckBox toggles it, so these three clicks select running, stopped and
        // idle from unchecked boxes.
        filter.findViewById(R.id.cb_on).performClick();
        filter.findViewById(R.id.cb_off).performClick();
        filter.findViewById(R.id.cb_idle).performClick();
        filter.findViewById(R.id.filter_report_ok).performClick();
        RecyclerView list = report.findViewById(R.id.recyclerView);
        // The wait succeeds once the adapter holds at least one segment; a vehicle with no track
        // for the range never gets there.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void statusReportListsTheSegmentsWithTotalsAndARowOpensTheHistory() {
        StatusReportActivity report = openStatusReport("transporter1", "trans@123", "MH12AB1234");
        List<View> rows = rows(runReport(report));
        // running segments show their distance; the totals add running and stopped segments
        double km = 0;
        boolean stopped = false;
        for (View row : rows) {
            String distance = text(row, R.id.distance_text);
            if (row.findViewById(R.id.distance_text).getVisibility() == View.VISIBLE) {
                km += Double.parseDouble(distance.replace(" km", ""));
            } else {
                stopped = true;
            }
            // Each row's time text is a range of the form "start to end".
            assertTrue(text(row, R.id.date_time_text), text(row, R.id.date_time_text).contains(" to "));
        }
        assertTrue(rows.size() >= 2);
        assertTrue(stopped);
        assertTrue(km > 0);
        // The subtitle starts with the vehicle number, followed by other words after a space.
        assertEquals("MH12AB1234", ((Toolbar) report.findViewById(R.id.my_toolbar)).getSubtitle().toString().split(" ")[0]);
        // On the decor view, findViewById returns the first match in the window's hierarchy, which
        // has to be the footer's total and not a row's distance. Locale.US keeps the decimal point
        // a dot.
        assertEquals("Total distance:-" + String.format(Locale.US, "%.2f", km) + " km", text(report.getWindow().getDecorView(), R.id.distance_text));

        rows.get(0).findViewById(R.id.row_button).performClick();
        // peekNextStartedActivity reads the intent without consuming it, so follow can still pick
        // up the same start.
        Intent next = shadowOf(report).peekNextStartedActivity();
        assertEquals(HistoryLocationActivity.class.getName(), next.getComponent().getClassName());
        Activity history = AppRun.follow(report);
        assertEquals(HistoryLocationActivity.class, history.getClass());
    }

    /** Picks the menu's export item, answers the file picker with a new file and waits for the download notice. */
    static File export(StatusReportActivity report, int item, String suffix) throws Exception {
        ((Toolbar) report.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(item, 0);
        // The export item starts a save-as request for a result, and that request is taken here.
        ShadowActivity.IntentForResult picker = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        // The suggested file name must end with the export's suffix, such as ".pdf".
        assertTrue(picker.intent.getStringExtra(Intent.EXTRA_TITLE), picker.intent.getStringExtra(Intent.EXTRA_TITLE).endsWith(suffix));
        // createTempFile reserves a unique name, and deleting the file leaves only the path. The
        // app then writes to a file that did not exist before.
        File out = File.createTempFile("status", suffix);
        out.delete();
        // Delivering RESULT_OK with the file's URI answers the save-as request as a picker would.
        shadowOf(report).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        NotificationManager manager = (NotificationManager) report.getSystemService(Context.NOTIFICATION_SERVICE);
        String done = report.getString(R.string.downloading_complete);
        // Waits until any posted notification's text equals downloading_complete. String.valueOf
        // turns a missing text into "null", which never matches.
        AppRun.waitFor(() -> {
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                if (done.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                    return true;
                }
            }
            return false;
        });
        return out;
    }

    @Test
    public void pdfExportHoldsTheReportRows() throws Exception {
        StatusReportActivity report = openStatusReport("transporter1", "trans@123", "MH12AB1234");
        List<View> rows = rows(runReport(report));
        File pdf = export(report, R.id.download_pdf, ".pdf");
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder all = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs up to and including getNumberOfPages.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            all.append(new PdfTextExtractor(reader).getTextFromPage(page));
        }
        reader.close();
        // All whitespace is removed because extraction may split or space words differently. Every
        // expected string is stripped the same way, so "Ignition on" is matched as "Ignitionon".
        String text = all.toString().replaceAll("\\s", "");
        assertTrue(text, text.contains(report.getString(R.string.status_report).replace(" ", "")));
        assertTrue(text, text.contains("MH12AB1234"));
        for (View row : rows) {
            // The part of each row before " to " is its start time, with its spaces removed to
            // match the stripped text.
            String start = text(row, R.id.date_time_text).split(" to ")[0].replace(" ", "");
            assertTrue(start + " in " + text, text.contains(start));
        }
        assertTrue(text, text.contains("Ignitionon"));
        assertTrue(text, text.contains("Ignitionoff"));
    }

    @Test
    public void excelExportHoldsTheReportRows() throws Exception {
        StatusReportActivity report = openStatusReport("transporter1", "trans@123", "MH12AB1234");
        List<View> rows = rows(runReport(report));
        File xls = export(report, R.id.download_excel, ".xls");
        List<String> starts = new ArrayList<>();
        // HSSFWorkbook reads the binary .xls format, and try-with-resources closes it.
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(xls))) {
            workbook.getSheetAt(0).forEach(r -> {
                // Sheet rows are numbered from 0 and the title sits in row 0. Segments start at
                // row 4, each with its start time in column 1 and a non-empty column 0.
                if (r.getRowNum() > 3) {
                    starts.add(r.getCell(1).getStringCellValue());
                    assertFalse(r.getCell(0).getStringCellValue().isEmpty());
                }
            });
            assertEquals(report.getString(R.string.status_report), workbook.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
        }
        List<String> shown = new ArrayList<>();
        for (View row : rows) {
            shown.add(text(row, R.id.date_time_text).split(" to ")[0]);
        }
        // Comparing the lists requires the sheet's start times to equal the rows shown, one for
        // one and in the same order.
        assertEquals(shown, starts);
    }

    @Test
    public void exportOfAnEmptyReportIsRefused() {
        // MH14EF9012 has no recorded track: the report is empty and nothing is offered for saving
        StatusReportActivity report = openStatusReport("transporter1", "trans@123", "MH14EF9012");
        Dialog filter = filter(report);
        // Only the running box is ticked. The vehicle has no track, so the report ends on its
        // no-record view.
        filter.findViewById(R.id.cb_on).performClick();
        filter.findViewById(R.id.filter_report_ok).performClick();
        // Waiting for the filter to close as well keeps the menu action from running while the
        // dialog is still up.
        AppRun.waitFor(() -> report.findViewById(R.id.no_record_layout).getVisibility() == View.VISIBLE
                && !filter.isShowing());
        ((Toolbar) report.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(R.id.download_pdf, 0);
        // Choosing the PDF export on an empty report shows the No_data_found toast.
        assertEquals(report.getString(R.string.No_data_found), ShadowToast.getTextOfLatestToast());
        // Drains every activity started so far; none of them may be a save-as request.
        for (Intent started = shadowOf(report).getNextStartedActivity(); started != null; started = shadowOf(report).getNextStartedActivity()) {
            assertFalse(Intent.ACTION_CREATE_DOCUMENT.equals(started.getAction()));
        }
    }

    @Test
    public void cancelledFilePickerWritesNothing() {
        StatusReportActivity report = openStatusReport("transporter1", "trans@123", "MH12AB1234");
        runReport(report);
        ((Toolbar) report.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(R.id.download_excel, 0);
        // The Excel item has started its save-as request, and the test answers it as cancelled,
        // with no data.
        ShadowActivity.IntentForResult picker = shadowOf(report).getNextStartedActivityForResult();
        shadowOf(report).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        // The cancelled request ends with this fixed toast text.
        assertEquals("Please save file first", ShadowToast.getTextOfLatestToast());
        NotificationManager manager = (NotificationManager) report.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification is posted, so no download was reported.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}

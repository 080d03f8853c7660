/*
 * Drives the vehicle log report through the UI under Robolectric. openWithType signs a client in
 * from the drawer, picks a log type in the filter dialog and confirms it, and each test then waits
 * for the rows to appear. One test checks which vehicles an IMEI filter shows and that a recreated
 * activity brings the filter dialog back. The other follows the Excel menu action through the
 * document-create request into a temporary file and reads that file back with POI.
 */
package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;

import app.dialog.VehicleLogReportFilterDialog;

import com.renlavel.gps.tracker.AppRun;
import com.rytmap.gps.R;

import java.io.File;
import java.io.FileInputStream;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The vehicle log report a client opens from the drawer's reports. */
@RunWith(RobolectricTestRunner.class)
public class VehicleLogReportTest {

    /** Opens the vehicle log from the drawer and applies the filter with the log type. */
    static Activity openWithType(String logType) {
        Activity screen = ReportRun.openFromDrawer("client1", "client@123", R.id.vehicle_log_report, true);
        assertEquals(VehicleLogReportActivity.class, screen.getClass());
        VehicleLogReportFilterDialog filter = ReportRun.fragment(screen, VehicleLogReportFilterDialog.class);
        Spinner type = filter.getView().findViewById(R.id.vehicle_log_spnr_type);
        // The loop goes on scanning after a match; if no entry equals logType, the spinner keeps
        // its current selection and the filter is applied with that.
        for (int i = 0; i < type.getCount(); i++) {
            if (logType.equals(type.getItemAtPosition(i))) {
                type.setSelection(i);
            }
        }
        // Pressing OK is what starts the report load, so callers wait for text rather than
        // expecting rows at once.
        filter.getView().findViewById(R.id.filter_report_ok).performClick();
        return screen;
    }

    @Test
    public void imeiChangesOfTheMonthShowAsTableRows() {
        Activity screen = openWithType("Imei");
        // The visible texts are joined with '|' so each contains check runs over one string, and a
        // failing assertion prints everything that was shown.
        String shown = String.join("|", ReportRun.waitForText(screen, "MH12CD5678"));
        assertTrue(shown, shown.contains("Old Value"));
        assertTrue(shown, shown.contains("864000000001002"));
        assertTrue(shown, shown.contains("MH14EF9012"));
        // a SIM change this month and an IMEI change of an earlier month are not listed
        assertFalse(shown, shown.contains("MH12AB1234"));
        assertFalse(shown, shown.contains("MH15JK7890"));
        // turned while its filter shows, the screen comes back with the filter
        androidx.fragment.app.FragmentActivity turned = org.robolectric.Robolectric.buildActivity(VehicleLogReportActivity.class, screen.getIntent()).setup().recreate().get();
        assertTrue(turned.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VehicleLogReportFilterDialog));
    }

    /** The log's own Excel export: a sheet whose columns are the rows' fields, as the table shows them. */
    @Test
    public void excelExportWritesTheTableColumnsAndRows() throws Exception {
        Activity screen = openWithType("Sim No.");
        ReportRun.waitForText(screen, "MH12AB1234");
        shadowOf(screen).clickMenuItem(R.id.download_excel);
        // The export must ask for a file with ACTION_CREATE_DOCUMENT for a result; the test
        // answers that request itself with a file URI.
        ShadowActivity.IntentForResult save = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.getAction());
        File out = File.createTempFile("vehicle-log", ".xls");
        // The temp file is deleted so its length stays 0 until the export writes, which makes the
        // wait below mean that writing has begun.
        out.delete();
        shadowOf(screen).receiveResult(save.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        AppRun.waitFor(() -> out.length() > 0);
        // A length above zero only shows that writing started, so a short pause lets the workbook
        // finish before it is parsed.
        Thread.sleep(500);
        StringBuilder all = new StringBuilder();
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(out))) {
            workbook.getSheetAt(0).forEach(row -> {
                // Each cell is followed by '|' and each row by a newline, so the header check
                // matches five adjacent columns and "client1|" is followed by the Changed On cell.
                row.forEach(cell -> all.append(cell.toString()).append('|'));
                all.append('\n');
            });
        }
        String sheet = all.toString();
        assertTrue(sheet, sheet.contains("Vehicle No|Old Value|New Value|Changed By|Changed On"));
        assertTrue(sheet, sheet.contains("MH12AB1234|+919700001000|+919700001001|client1|"));
        // MH12CD5678 holds an IMEI change, so it must stay out of a SIM number export.
        assertFalse(sheet, sheet.contains("MH12CD5678"));
    }
}

package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import app.dialog.VehicleLogReportFilterDialog;

import com.rytmap.gps.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The vehicle log report a client opens from the drawer's reports (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class VehicleLogReportTest {

    @Test
    public void imeiChangesOfTheMonthShowAsTableRows() {
        Activity screen = Report10Run.openFromDrawer("client1", "client@123", R.id.vehicle_log_report, true);
        assertEquals(VehicleLogReportActivity.class, screen.getClass());
        VehicleLogReportFilterDialog filter = Report10Run.fragment(screen, VehicleLogReportFilterDialog.class);
        Spinner type = filter.getView().findViewById(R.id.vehicle_log_spnr_type);
        for (int i = 0; i < type.getCount(); i++) {
            if ("Imei".equals(type.getItemAtPosition(i))) {
                type.setSelection(i);
            }
        }
        filter.getView().findViewById(R.id.filter_report_ok).performClick();

        String shown = String.join("|", Report10Run.waitForText(screen, "MH12CD5678"));
        assertTrue(shown, shown.contains("Old Value"));
        assertTrue(shown, shown.contains("864000000001002"));
        assertTrue(shown, shown.contains("MH14EF9012"));
        // a SIM change this month and an IMEI change of an earlier month are not listed
        assertFalse(shown, shown.contains("MH12AB1234"));
        assertFalse(shown, shown.contains("MH15JK7890"));
    }
}

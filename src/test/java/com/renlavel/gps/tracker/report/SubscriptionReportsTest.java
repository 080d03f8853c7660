/*
 * Opens three subscription reports from the drawer and checks which vehicle numbers and due dates
 * they list. The expired and changed reports first show a client and transporter picker, which
 * pickClientAndTransporter fills before their lists load. The due-date report opens without one.
 * Expected due dates are today plus 120 days in dd/MM/yyyy.
 */
package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.subscription.SubscriptionActivity;
import com.renlavel.gps.tracker.subscription.SubscriptionChangedReport;
import com.renlavel.gps.tracker.subscription.SubscriptionExpiredReport;
import com.rytmap.gps.R;

import dialogs.TransporterPickerDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subscription due-date, expired and changed reports opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionReportsTest {

    /** In the client/transporter picker now showing, picks both and confirms. */
    static void pickClientAndTransporter(Activity screen, String client, String transporter) {
        // The client is chosen before the transporter, each by opening its spinner and picking the
        // item by text, and OK then confirms both.
        DialogFragment picker = ReportRun.fragment(screen, TransporterPickerDialog.class);
        picker.getView().findViewById(R.id.spnr_client).performClick();
        ReportRun.pickItem(client);
        picker.getView().findViewById(R.id.spnr_transporters).performClick();
        ReportRun.pickItem(transporter);
        picker.getView().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void dueDatesOfTheTransportersVehiclesShow() {
        Activity screen = ReportRun.openFromDrawer("transporter1", "trans@123", R.id.nav_subscription_due_date, false);
        assertEquals(SubscriptionActivity.class, screen.getClass());
        // As an example, 1 January plus 120 days is 1 May in a non-leap year, written as 01/05
        // with the year.
        String due = LocalDate.now().plusDays(120).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // waitForText waits until the due date appears and then returns every text on the screen.
        String shown = String.join("|", ReportRun.waitForText(screen, due));
        assertTrue(shown, shown.contains("MH12AB1234"));
        assertTrue(shown, shown.contains("MH14EF9012"));
    }

    @Test
    public void expiredReportListsTheTransportersExpiredVehicles() {
        Activity screen = ReportRun.openFromDrawer("client1", "client@123", R.id.subscription_expired_report, true);
        assertEquals(SubscriptionExpiredReport.class, screen.getClass());
        pickClientAndTransporter(screen, "acme", "transporter1");
        String shown = String.join("|", ReportRun.waitForText(screen, "MH14EF9012"));
        // Only MH14EF9012 is expired, so MH12AB1234 must not be listed.
        assertFalse(shown, shown.contains("MH12AB1234"));
        // a search typed in capitals, as the numbers show, still finds the vehicle
        SubscriptionExpiredReport expired = (SubscriptionExpiredReport) screen;
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        // The adapter's filter runs its work apart from the caller and calls the listener when the
        // results are published. The flag lets the wait see that moment before the count is read.
        expired.adapter.getFilter().filter("MH14", count -> done.set(true));
        AppRun.waitFor(done::get);
        // Exactly one listed vehicle matches "MH14".
        assertEquals(1, expired.adapter.getItemCount());
    }

    @Test
    public void changedReportListsTheDueDateChanges() {
        Activity screen = ReportRun.openFromDrawer("client1", "client@123", R.id.subscription_changed_report, true);
        assertEquals(SubscriptionChangedReport.class, screen.getClass());
        pickClientAndTransporter(screen, "acme", "transporter1");
        String shown = String.join("|", ReportRun.waitForText(screen, "MH12AB1234"));
        assertTrue(shown, shown.contains("MH12GH3456"));
        // The changed report shows each vehicle's new due date of today plus 120 days.
        assertTrue(shown, shown.contains(LocalDate.now().plusDays(120).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        assertFalse(shown, shown.contains("MH14EF9012"));
    }
}

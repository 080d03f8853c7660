package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.CoinFilterDialog;

import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.report.ExpiringCoinReportActivity;
import com.rytmap.gps.R;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The coin expiry, attachment and distribution reports. The drawer hides their items
 * as the code does; the screens are opened by the intents the drawer would send.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinReportsTest {

    /** Signs in as the coin-using client and opens the screen by the drawer's intent. */
    static Activity open(Class<? extends Activity> screen) {
        Activity home = AppRun.signIn(AppRun.launch(), "client1", "client@123");
        AppRun.tapDrawerItem(home, R.id.nav_reports);
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view_left)).getMenu();
        assertFalse(menu.findItem(R.id.coin_expiry_report).isVisible());
        assertFalse(menu.findItem(R.id.coin_attachment_report).isVisible());
        assertFalse(menu.findItem(R.id.coin_distribution_report).isVisible());
        return AppRun.start(new Intent(home, screen));
    }

    static View filterView(Activity screen, int id) {
        return ReportRun.fragment(screen, CoinFilterDialog.class).getView().findViewById(id);
    }

    @Test
    public void expiryReportListsCoinsExpiringSoon() {
        Activity screen = open(ExpiringCoinReportActivity.class);
        filterView(screen, R.id.filter_client).performClick();
        ReportRun.pickSingle(screen, "acme");
        filterView(screen, R.id.apply_button).performClick();
        String shown = String.join("|", ReportRun.waitForText(screen, "C1004"));
        assertTrue(shown, shown.contains("MH12GH3456"));
        // a two-year coin attached 100 days ago is far from expiry
        assertFalse(shown, shown.contains("C1003"));
        // each row is drawn as wide as its cells
        ViewGroup row = (ViewGroup) EventReportsTest.find(screen.getWindow().getDecorView(), "C1004").getParent();
        assertTrue(row.getWidth() > 0 && row.getWidth() >= row.getChildAt(row.getChildCount() - 1).getRight());
    }

    @Test
    public void attachmentReportListsTheChosenActionsInTheRange() {
        Activity screen = open(CoinAttachmentReportActivity.class);
        // a download before the report has loaded has nothing to save
        org.robolectric.Shadows.shadowOf(screen).clickMenuItem(R.id.download_excel);
        assertEquals("No data found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        filterAttachments(screen, LocalDate.now().minusDays(20));
        String shown = String.join("|", ReportRun.waitForText(screen, "C1005"));
        assertTrue(shown, shown.contains("Detach"));
        assertTrue(shown, shown.contains("MH15JK7890"));
        // attached 100 and more days ago: outside the range
        assertFalse(shown, shown.contains("C1003"));
        // a new filter from today finds nothing, and a download has nothing to save
        screen.findViewById(R.id.btn_add).performClick();
        filterAttachments(screen, LocalDate.now());
        assertNothingToSave(screen);
    }

    /** Applies the attachment filter: acme's vehicles, every action, from the given day. */
    static void filterAttachments(Activity screen, LocalDate from) {
        filterView(screen, R.id.filter_client).performClick();
        ReportRun.pickSingle(screen, "acme");
        ReportRun.openPickList(screen, filterView(screen, R.id.filter_vehicle)); // with the client's vehicles, once they load
        ReportRun.pickAll(screen);
        filterView(screen, R.id.filter_event).performClick();
        ReportRun.pickAll(screen);
        ReportRun.pickDate(filterView(screen, R.id.filter_date_from_date), from);
        filterView(screen, R.id.apply_button).performClick();
    }

    /** Applies the distribution filter: every client, from the given day. */
    static void filterTransfers(Activity screen, LocalDate from) {
        filterView(screen, R.id.filter_client).performClick();
        ReportRun.pickAll(screen);
        ReportRun.pickDate(filterView(screen, R.id.filter_date_from_date), from);
        filterView(screen, R.id.apply_button).performClick();
    }

    /** Waits for the empty state; a download then shows "No data found". */
    static void assertNothingToSave(Activity screen) {
        AppRun.waitFor(() -> screen.findViewById(R.id.no_record_found).getVisibility() == View.VISIBLE);
        org.robolectric.shadows.ShadowToast.reset();
        org.robolectric.Shadows.shadowOf(screen).clickMenuItem(R.id.download_excel);
        assertEquals("No data found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void distributionReportListsTransfersInTheRange() {
        Activity screen = open(CoinDistributionReportActivity.class);
        // a download before the report has loaded has nothing to save
        org.robolectric.Shadows.shadowOf(screen).clickMenuItem(R.id.download_pdf);
        assertEquals("No data found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        filterTransfers(screen, LocalDate.now().minusDays(20));
        String shown = String.join("|", ReportRun.waitForText(screen, "Transfer"));
        assertTrue(shown, shown.contains("admin"));
        // a new filter from today finds nothing, and a download has nothing to save
        screen.findViewById(R.id.btn_add).performClick();
        filterTransfers(screen, LocalDate.now());
        assertNothingToSave(screen);
    }
}

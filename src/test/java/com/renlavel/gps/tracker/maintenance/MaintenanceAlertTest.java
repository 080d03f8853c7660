/*
 * Checks the service-alert list opened for one vehicle from the action sheet. Its two helpers are
 * shared with MaintenanceEditTest: texts flattens all text under a view into one space-separated
 * string, and row returns the first laid-out row whose flattened text contains a phrase.
 */
package com.renlavel.gps.tracker.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A vehicle's service alerts, opened from the home list's vehicle action sheet. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceAlertTest {

    /** The texts of a view and its descendants. */
    static String texts(View view) {
        // A TextView ends the recursion with its own text plus a space, so neighbouring texts stay
        // apart; EditText and Button count as TextViews here too.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The row of the list that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        // Only children bound after layout are searched; the first match is returned, or null when
        // none matches.
        AppRun.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void serviceAlertsOfTheVehicleAreListed() {
        Activity home = AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
        Activity alerts = AppRun.openFromSheet(home, "MH12AB1234", home.getString(R.string.bottomSheet_servieAlerts));
        assertEquals(MaintenanceAlertActivity.class, alerts.getClass());
        RecyclerView list = alerts.findViewById(R.id.maintenance_alert_recycler_view);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The expected date is today minus 150 days in dd/MM/yyyy, so the check holds whatever day
        // the test runs.
        String lastService = java.time.LocalDate.now().minusDays(150)
                .format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("Vehicle Service"));
        assertTrue(shown, shown.contains(alerts.getString(R.string.Last_service_on) + lastService));
    }
}

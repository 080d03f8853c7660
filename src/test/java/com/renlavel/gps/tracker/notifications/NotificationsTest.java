/*
 * Signs in, opens a vehicle's notifications through its action sheet and checks that the list
 * shows the vehicle number directly above the place. It then registers an activity that handles
 * geo view intents and checks that tapping the first notification starts such an intent. The text
 * helper flattens each row's text views depth-first, ending each with a newline, which is why the
 * expected string joins number and place with "\n".
 */
package com.renlavel.gps.tracker.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A vehicle's notifications, opened from the home list's action sheet after signing in. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** Taps the vehicle's card on the home list, then the action sheet's row of that title. */
    static void act(Activity home, String vehicleNo, String title) {
        // The dialog that tapSheetRow returns is dropped, since only the row tap matters here.
        AppRun.tapSheetRow(home, vehicleNo, title);
    }

    @Test
    public void vehicleNotificationsAreListedAndATapOpensThePlace() {
        Activity home = AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
        act(home, "MH12AB1234", home.getString(R.string.notification));
        Activity screen = AppRun.follow(home);
        assertEquals(NotificationsActivity.class, screen.getClass());
        ListView list = screen.findViewById(R.id.notifications_list);
        // The adapter fills once the notifications load, so the children read below would be empty
        // without this wait.
        AppRun.waitFor(() -> list.getAdapter().getCount() > 0);
        // A ListView creates its row views only when laid out, so getChildCount stays 0 until this
        // runs.
        AppRun.layOut(list);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(text(list.getChildAt(i)));
        }
        assertTrue(shown.toString(), shown.toString().contains("MH12AB1234\nDeccan Gymkhana, Pune"));
        // a maps app is installed
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        // The filter matches ACTION_VIEW with a geo data scheme and the default category, so a geo
        // view intent resolves to the activity added below.
        geo.addDataScheme("geo");
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(new ComponentName("maps.app", "maps.app.Map"));
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(new ComponentName("maps.app", "maps.app.Map"), geo);
        // Position 0 and id 0 select the first notification, the row whose view was read above.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent place = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, place.getAction());
        // The check uses only the fixed prefix, so any query starting with 18. passes.
        assertTrue(place.getData().toString(), place.getData().toString().startsWith("geo:0,0?q=18."));
    }

    /**
     * For example, a row holding the text views "MH12AB1234" and "Deccan Gymkhana, Pune" yields
     * "MH12AB1234\nDeccan Gymkhana, Pune\n".
     */
    static String text(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.append(text(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

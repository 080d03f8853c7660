/*
 * Checks what the home screen does after signing in from the program's start: the announcement
 * dialog, which drawer item each account sees, logging out, and a later launch with a saved
 * session. The logout helper has package visibility and is also used by HomeMoreTest to move
 * between accounts.
 */
package com.renlavel.gps.tracker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.login.LoginActivity;
import com.renlavel.gps.tracker.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's own jobs after signing in from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Logs out from the drawer and returns the screen the app goes back to. */
    static Activity logout(Activity home) {
        // Taps the drawer's logout item, waits for the activity logout starts and follows it, so
        // the caller gets the screen the app ends on.
        AppRun.tapDrawerItem(home, R.id.nav_logout);
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return AppRun.follow(AppRun.start(next[0]));
    }

    @Test
    public void announcementPopupShowsForTransporter() {
        FragmentActivity home = (FragmentActivity) AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
        DialogFragment[] dialog = new DialogFragment[1];
        // There are two waits: one for the fragment added under its tag, then one for its Dialog
        // to exist and be showing before the title view is read.
        AppRun.waitFor(() -> (dialog[0] = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("announcement dialog")) != null);
        AppRun.waitFor(() -> dialog[0].getDialog() != null && dialog[0].getDialog().isShowing());
        TextView title = dialog[0].getDialog().findViewById(R.id.tv_announcement_title);
        assertEquals("Scheduled maintenance", title.getText().toString());
    }

    @Test
    public void driverListShowsForTransporterNotClient() {
        Activity home = AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view_left)).getMenu();
        // The same drawer item is visible for the transporter account and hidden once a client
        // account signs in on the same app, so its visibility is set per signed-in account.
        assertTrue(menu.findItem(R.id.nav_driver_list).isVisible());
        Activity login = logout(home);
        home = AppRun.signIn(login, "client1", "client@123");
        menu = ((NavigationView) home.findViewById(R.id.nav_view_left)).getMenu();
        assertFalse(menu.findItem(R.id.nav_driver_list).isVisible());
    }

    @Test
    public void logoutFromDrawerClearsSessionAndShowsLogin() {
        Activity home = AppRun.signIn(AppRun.launch(), "client1", "client@123");
        Activity after = logout(home);
        assertEquals(LoginActivity.class, after.getClass());
        // Logout must clear the saved login flag, not only change screens.
        assertFalse(PrefUtils.Companion.isLoggedIn());
    }

    @Test
    public void laterStartWithSavedSessionOpensHome() {
        // This sign-in leaves a saved session, so the second launch from the start opens home
        // instead of the login screen.
        AppRun.signIn(AppRun.launch(), "client1", "client@123");
        assertEquals(HomeActivity.class, AppRun.launch().getClass());
    }
}

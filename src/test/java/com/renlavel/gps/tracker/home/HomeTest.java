package com.renlavel.gps.tracker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.login.LoginActivity;
import com.renlavel.gps.tracker.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's own jobs after signing in from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** A real device has an Android id (Robolectric's has none); logout unregisters under it. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** Signs in on the login screen and returns the home screen the app opens. */
    static Activity signIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edt_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_submit).performClick();
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return AppRun.follow(AppRun.start(next[0]));
    }

    /** Opens the drawer and taps the item, as a user would. */
    static void tapDrawerItem(Activity home, int id) {
        ((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.my_toolbar))
                .getChildAt(1).performClick();
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view_left)).getMenu();
        menu.performIdentifierAction(id, 0);
    }

    /** Logs out from the drawer and returns the screen the app goes back to. */
    static Activity logout(Activity home) {
        tapDrawerItem(home, R.id.nav_logout);
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return AppRun.follow(AppRun.start(next[0]));
    }

    @Test
    public void announcementPopupShowsForTransporter() {
        FragmentActivity home = (FragmentActivity) signIn(AppRun.launch(), "transporter1", "trans@123");
        DialogFragment[] dialog = new DialogFragment[1];
        AppRun.waitFor(() -> (dialog[0] = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("announcement dialog")) != null);
        AppRun.waitFor(() -> dialog[0].getDialog() != null && dialog[0].getDialog().isShowing());
        TextView title = dialog[0].getDialog().findViewById(R.id.tv_announcement_title);
        assertEquals("Scheduled maintenance", title.getText().toString());
    }

    @Test
    public void driverListShowsForTransporterNotClient() {
        Activity home = signIn(AppRun.launch(), "transporter1", "trans@123");
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view_left)).getMenu();
        assertTrue(menu.findItem(R.id.nav_driver_list).isVisible());
        Activity login = logout(home);
        home = signIn(login, "client1", "client@123");
        menu = ((NavigationView) home.findViewById(R.id.nav_view_left)).getMenu();
        assertFalse(menu.findItem(R.id.nav_driver_list).isVisible());
    }

    @Test
    public void logoutFromDrawerClearsSessionAndShowsLogin() {
        Activity home = signIn(AppRun.launch(), "client1", "client@123");
        Activity after = logout(home);
        assertEquals(LoginActivity.class, after.getClass());
        assertFalse(PrefUtils.Companion.isLoggedIn());
    }

    @Test
    public void laterStartWithSavedSessionOpensHome() {
        signIn(AppRun.launch(), "client1", "client@123");
        assertEquals(HomeActivity.class, AppRun.launch().getClass());
    }
}

/*
 * Drives the settings screen, which is reached by signing in from the launcher and tapping the
 * drawer item. restart swaps in a SecurityManager that refuses only process exit, so an exit call
 * throws instead of stopping the test JVM, and the launcher intent started before the exit is read
 * back. Tests cover switches kept in PrefUtils, the notification switch, the distance unit and
 * language choices that restart the app, a password change checked against the sign-in screen, and
 * the upload of exported logs. The distance unit test puts the server value back at its end, and
 * the password test uses its own account so the shared one keeps its password.
 */
package com.renlavel.gps.tracker.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.login.LoginActivity;
import com.renlavel.gps.tracker.util.DistanceUnit;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.security.Permission;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings screen opened from the home screen's drawer after signing in from the start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static Activity home(String user, String password) {
        return AppRun.signIn(AppRun.launch(), user, password);
    }

    static Activity settings(Activity home) {
        AppRun.tapDrawerItem(home, R.id.nav_settings);
        Activity settings = AppRun.follow(home);
        assertEquals(SettingsActivity.class, settings.getClass());
        return settings;
    }

    static boolean checked(Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    /**
     * Runs the action, which ends in the app's restart (it starts the launcher and ends the
     * process): the process end is refused so that the test goes on. Returns the restart's intent.
     */
    @SuppressWarnings("removal")
    static Intent restart(Activity settings, Runnable action) {
        SecurityManager before = System.getSecurityManager();
        // Every permission check is allowed, so only exit is affected. Both checkPermission
        // overloads are overridden so file, reflection and other checks keep passing while this
        // manager is installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // With this throw, System.exit raises SecurityException in the calling thread
                // instead of ending the JVM that runs the tests.
                throw new SecurityException("exit " + status);
            }
        });
        // A one-element array lets the lambda below store the intent it finds.
        Intent[] next = new Intent[1];
        try {
            action.run();
            // Reached when the action returns without an exit on this thread, so the restart
            // intent is awaited instead.
            AppRun.waitFor(() -> (next[0] = shadowOf(settings).getNextStartedActivity()) != null);
        } catch (SecurityException e) {
            // The exit came on this thread after the launcher was started, so the intent is
            // already recorded.
            next[0] = shadowOf(settings).getNextStartedActivity();
        } finally {
            // Restoring in finally leaves later tests with the former manager even when the action
            // fails.
            System.setSecurityManager(before);
        }
        assertNotNull("the app did not restart", next[0]);
        return next[0];
    }

    /** A spinner choice made by the user: a touch, then the selection. */
    static void choose(Spinner spinner, int position) {
        // A down event at (1, 1), with times and meta state 0, comes before the selection so the
        // change arrives as a user touch followed by a pick.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.setSelection(position);
    }

    @Test
    public void switchesAreKeptAndShownAgain() {
        Activity home = home("transporter1", "trans@123");
        Activity settings = settings(home);
        // The starting states are read first, so the test holds whichever way the switches start;
        // each click must flip both the view and the preference.
        boolean xlsx = checked(settings, R.id.download_xlsx_view);
        boolean twelve = checked(settings, R.id.lbl_timeFormat);
        settings.findViewById(R.id.download_xlsx_view).performClick();
        settings.findViewById(R.id.lbl_timeFormat).performClick();
        settings.findViewById(R.id.switch_live_map_zoom_in).performClick();
        assertEquals(!xlsx, PrefUtils.isDownloadExcelInXlsx());
        assertEquals(!twelve, PrefUtils.isTwelveHourTimeFormat());
        // Finishing and reopening from the same home screen builds a new SettingsActivity, so its
        // checked states have to come from the saved preferences.
        settings.finish();
        Activity again = settings(home);
        assertEquals(!xlsx, checked(again, R.id.download_xlsx_view));
        assertEquals(!twelve, checked(again, R.id.lbl_timeFormat));
    }

    @Test
    public void notificationsTurnOffAndOnAgain() {
        Activity settings = settings(home("transporter1", "trans@123"));
        // Notifications are expected to be on for this user at the start.
        assertTrue(checked(settings, R.id.switch_notification));
        settings.findViewById(R.id.switch_notification).performClick();
        // The voice notification row is enabled only while notifications are on; the wait allows
        // the change to arrive later.
        AppRun.waitFor(() -> !settings.findViewById(R.id.voice_notification_view).isEnabled());
        assertFalse(PrefUtils.isNotificationEnabled());
        settings.findViewById(R.id.switch_notification).performClick();
        AppRun.waitFor(() -> settings.findViewById(R.id.voice_notification_view).isEnabled());
        assertTrue(PrefUtils.isNotificationEnabled());
    }

    @Test
    public void distanceUnitIsSavedOnTheServerAndTheAppRestarts() {
        Activity settings = settings(home("transporter1", "trans@123"));
        // The position is the index of MILES in DistanceUnit.values(), so the spinner must list
        // the units in enum order.
        Intent next = restart(settings, () -> choose(settings.findViewById(R.id.spr_distance_unit),
                java.util.Arrays.asList(DistanceUnit.values()).indexOf(DistanceUnit.MILES)));
        assertEquals(DistanceUnit.MILES, PrefUtils.getUserProfileSettingData().getDistanceUnits());
        // The restart has to start the package's launch activity.
        assertEquals(settings.getPackageManager().getLaunchIntentForPackage(settings.getPackageName())
                .getComponent(), next.getComponent());
        // back to kilometres on the server for the other tests
        Activity again = settings(AppRun.follow(AppRun.start(next)));
        restart(again, () -> choose(again.findViewById(R.id.spr_distance_unit),
                java.util.Arrays.asList(DistanceUnit.values()).indexOf(DistanceUnit.KILO_METER)));
    }

    @Test
    public void chosenLanguageRestartsTheAppInIt() {
        Activity settings = settings(home("transporter1", "trans@123"));
        try {
            // Position 1 of the language spinner must give "hi", both in the saved preference and
            // in the restarted home screen's configuration.
            Intent next = restart(settings, () -> choose(settings.findViewById(R.id.language_spinner), 1));
            assertEquals("hi", PrefUtils.getLanguage());
            Activity home = AppRun.follow(AppRun.start(next));
            assertEquals("hi", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            // Locale.setDefault is JVM-wide, so the default is reset even on failure to keep later
            // tests in US English.
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void changedPasswordIsSavedAndTheOldOneNoLongerSignsIn() {
        // A separate account takes the password change, so transporter1 keeps signing in with its
        // usual password.
        FragmentActivity settings = (FragmentActivity) settings(home("pwuser", "pw@123"));
        settings.findViewById(R.id.lbl_password).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        // The dialog is found by its tag, and the wait also covers its view, which exists only
        // after the fragment transaction has run.
        AppRun.waitFor(() -> (dialog[0] = (DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("fragment_password")) != null && dialog[0].getView() != null);
        ((EditText) dialog[0].getView().findViewById(R.id.tv_old)).setText("pw@123");
        ((EditText) dialog[0].getView().findViewById(R.id.tv_new)).setText("new@456");
        ((EditText) dialog[0].getView().findViewById(R.id.edtConfirmPass)).setText("new@457");
        // The confirmation (new@457) differs from the new password (new@456), so OK must be
        // refused with the mismatch toast.
        dialog[0].getView().findViewById(R.id.filter_report_ok).performClick();
        assertEquals(settings.getString(R.string.confirm_password_doesn_t_match_with_new_password),
                ShadowToast.getTextOfLatestToast());
        ((EditText) dialog[0].getView().findViewById(R.id.edtConfirmPass)).setText("new@456");
        // the server's request log (the JDK server's, which records each request line) is kept
        StringBuffer logged = new StringBuffer();
        // Level ALL lets the server's fine-level records reach the handler; a StringBuffer is used
        // because it is synchronized and the server's threads append to it.
        java.util.logging.Logger serverLog = java.util.logging.Logger.getLogger("com.sun.net.httpserver");
        java.util.logging.Handler keep = new java.util.logging.Handler() {
            @Override public void publish(java.util.logging.LogRecord record) { logged.append(record.getMessage()).append('\n'); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        serverLog.setLevel(java.util.logging.Level.ALL);
        serverLog.addHandler(keep);
        dialog[0].getView().findViewById(R.id.filter_report_ok).performClick();
        Intent[] next = new Intent[1];
        // A successful change starts another activity, which is followed to the login screen
        // below.
        AppRun.waitFor(() -> (next[0] = shadowOf(settings).getNextStartedActivity()) != null);
        // The handler is removed once the change is done, so later requests are not recorded.
        serverLog.removeHandler(keep);
        // the new password went in the request's body, so the logged request line does not hold it
        assertTrue(logged.toString(), logged.toString().contains("/rest/v1/change/password"));
        // Replacing %40 with @ lets a URL-encoded password in the request line still be caught.
        assertFalse(logged.toString(), logged.toString().replace("%40", "@").contains("new@456"));
        Activity login = AppRun.follow(AppRun.start(next[0]));
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.edt_user_name)).setText("pwuser");
        ((EditText) login.findViewById(R.id.edt_password)).setText("pw@123");
        // The reset clears the earlier mismatch toast, so the wait below sees only the toast from
        // this sign-in.
        ShadowToast.reset();
        login.findViewById(R.id.btn_submit).performClick();
        waitLong(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Password does not match", ShadowToast.getTextOfLatestToast());
        // startedHome drains the started activities; false means the refused sign-in opened no
        // home screen.
        assertFalse(startedHome(login));
        ((EditText) login.findViewById(R.id.edt_password)).setText("new@456");
        login.findViewById(R.id.btn_submit).performClick();
        // With the new password, the sign-in must start HomeActivity.
        waitLong(() -> startedHome(login));
    }

    @Test
    public void exportedAppLogsAreUploaded() {
        Activity home = home("transporter1", "trans@123");
        // the list, once loaded, is what the cache holds
        AppRun.waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.rv_vehicleList)).getAdapter().getItemCount() > 0);
        Activity settings = settings(home);
        settings.findViewById(R.id.sync_switch_btn).performClick();
        AppRun.waitFor(() -> "Push to sever successfully".equals(ShadowToast.getTextOfLatestToast()));
        java.io.File[] logs = settings.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith("app_logs_transporter1_"));
        assertEquals(1, logs.length);
        assertTrue(new String(readAll(logs[0]), java.nio.charset.StandardCharsets.UTF_8).contains("\"MH12AB1234\""));
    }

    /** Whether the activities started since the last look include the home screen. */
    static boolean startedHome(Activity activity) {
        boolean home = false;
        // Each getNextStartedActivity call removes one intent, so the loop empties the queue and a
        // later call sees only newer starts. The class is matched by its name suffix.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            home |= i.getComponent() != null && i.getComponent().getClassName().endsWith(".home.HomeActivity");
        }
        return home;
    }

    static byte[] readAll(java.io.File f) {
        try {
            return java.nio.file.Files.readAllBytes(f.toPath());
        } catch (java.io.IOException e) {
            // An IOException becomes an AssertionError, so the test fails with its cause and
            // nothing has to declare throws.
            throw new AssertionError(e);
        }
    }

    /** AppRun.waitFor with more time, for a sign-in on a busy machine. */
    static void waitLong(java.util.function.BooleanSupplier condition) {
        // Up to three waitFor rounds: timeouts at i = 0 and 1 are swallowed and the condition is
        // checked again, while the one at i = 2 is rethrown.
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
}

/*
 * Tests the password step of the login screen that the program's start opens. A good password
 * saves the session and leads to home, a wrong one shows the server's message, and an empty one is
 * refused with the app's own string. The signIn helper, also used by OtpAndRememberTest, returns
 * the started intent, or null when a toast came first.
 */
package com.renlavel.gps.tracker.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing in on the login screen the program's start opens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** Types the fields, presses submit and waits for the next screen or a message. */
    static Intent signIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edt_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        // Either outcome ends the wait, an activity started or a toast shown; in the toast case
        // the array stays null, which is how callers tell failure apart.
        login.findViewById(R.id.btn_submit).performClick();
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null
                || ShadowToast.getLatestToast() != null);
        return next[0];
    }

    @Test
    public void goodPasswordSavesSessionAndOpensHome() {
        Activity login = AppRun.launch();
        Intent next = signIn(login, "transporter1", "trans@123");
        // The intent is checked by class name first, then starting and following it shows home is
        // the screen that stays.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PrefUtils.Companion.isLoggedIn());
        assertEquals("transporter1", PrefUtils.Companion.getUserName());
        assertEquals(HomeActivity.class, AppRun.follow(AppRun.start(next)).getClass());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        Activity login = AppRun.launch();
        // Null means no screen started; the toast carries the server's reply text.
        assertNull(signIn(login, "transporter1", "wrong"));
        assertEquals("Password does not match", ShadowToast.getTextOfLatestToast());
        assertFalse(PrefUtils.Companion.isLoggedIn());
    }

    @Test
    public void emptyPasswordIsStoppedByTheScreen() {
        Activity login = AppRun.launch();
        assertNull(signIn(login, "transporter1", ""));
        // The toast is compared with the enter_password resource, not a literal, because the
        // screen uses that string.
        assertEquals(login.getString(R.string.enter_password), ShadowToast.getTextOfLatestToast());
        assertFalse(PrefUtils.Companion.isLoggedIn());
    }
}

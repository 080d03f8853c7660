/*
 * Checks the program's start: it launches through AppRun and asserts that the activity left on
 * screen is LoginActivity, with its user name, password and submit views present.
 */
package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start: with nobody logged in, the launcher ends on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEndsOnLoginScreenWithItsFields() {
        Activity screen = AppRun.launch();
        assertEquals(LoginActivity.class, screen.getClass());
        // isShown() is true only when the view and every ancestor are visible, so this checks that
        // the field is really on screen, not just marked VISIBLE itself.
        assertTrue(screen.findViewById(R.id.edt_user_name).isShown());
        assertTrue(screen.findViewById(R.id.edt_password).isShown());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_submit).getVisibility());
    }
}

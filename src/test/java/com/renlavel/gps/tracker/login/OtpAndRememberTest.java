/*
 * Covers two login-screen flows. In the first, an account that needs a one-time code gets a wrong
 * code, a resend after the countdown and then the right code. In the second, the remember box
 * saves an account that the user name field offers after logout. pending reads the expected code
 * straight from the test server's store, so the test can compare codes and type the current one.
 */
package com.renlavel.gps.tracker.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import java.time.Duration;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The one-time code step and the remembered users of the login screen, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class OtpAndRememberTest {

    @Test
    public void otpUserSignsInWithTheRightCodeAfterAWrongOneAndAResend() {
        FragmentActivity login = (FragmentActivity) AppRun.launch();
        ((EditText) login.findViewById(R.id.edt_user_name)).setText("otpuser");
        ((EditText) login.findViewById(R.id.edt_password)).setText("otp@123");
        login.findViewById(R.id.btn_submit).performClick();
        AppRun.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("otpDialog") != null);
        DialogFragment otp = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("otpDialog");
        // After the password step only the code dialog shows: no activity has started and no
        // session is saved.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(otp.getDialog().isShowing());
        assertFalse(PrefUtils.Companion.isLoggedIn());

        // Clearing toasts makes the following wait end on the reply to this submit rather than on
        // an older message.
        ShadowToast.reset();
        ((EditText) otp.getDialog().findViewById(R.id.et_otp)).setText("00000");
        // A wrong code must leave the dialog open, show Invalid OTP and not log in.
        otp.getDialog().findViewById(R.id.tv_submit_otp).performClick();
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertTrue(otp.getDialog().isShowing());
        assertFalse(PrefUtils.Companion.isLoggedIn());

        // After the 90 s countdown the resend link shows; it asks the server for a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        // The current code is recorded so the test can show that the resend replaces it with a
        // different one.
        String first = pending();
        otp.getDialog().findViewById(R.id.tv_resend_otp).performClick();
        AppRun.waitFor(() -> "OTP Resent".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(first, pending());

        ((EditText) otp.getDialog().findViewById(R.id.et_otp)).setText(pending());
        // Submitting the newly issued code starts HomeActivity and saves the session under
        // otpuser.
        otp.getDialog().findViewById(R.id.tv_submit_otp).performClick();
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(PrefUtils.Companion.isLoggedIn());
        assertEquals("otpuser", PrefUtils.Companion.getUserName());
    }

    @Test
    public void rememberedUserIsOfferedAfterLogout() {
        Activity login = AppRun.launch();
        ((CheckBox) login.findViewById(R.id.cb_remember)).setChecked(true);
        // Remember is ticked before submitting; SignInTest.signIn returns the started intent,
        // which is started and followed here.
        Activity home = AppRun.follow(AppRun.start(SignInTest.signIn(login, "client1", "client@123")));
        assertEquals(HomeActivity.class, home.getClass());

        ((NavigationView) home.findViewById(R.id.nav_view_left)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logout goes through the drawer menu's performIdentifierAction; it must start the next
        // screen and clear the login flag.
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertFalse(PrefUtils.Companion.isLoggedIn());
        Activity again = AppRun.follow(AppRun.start(next[0]));
        assertEquals(LoginActivity.class, again.getClass());

        AutoCompleteTextView user = again.findViewById(R.id.edt_user_name);
        java.util.List<Object> offered = new java.util.ArrayList<>();
        // Gathers each entry of the user name field's adapter to check that the remembered account
        // is among them.
        for (int i = 0; i < user.getAdapter().getCount(); i++) {
            offered.add(user.getAdapter().getItem(i));
        }
        assertTrue(offered.contains("client1"));
        // Typing a remembered name fills the password field with the one saved for it.
        user.setText("client1");
        assertEquals("client@123", ((EditText) again.findViewById(R.id.edt_password)).getText().toString());
    }

    private static String pending() {
        // The store's code for otpuser changes on each resend, so each call returns the one
        // currently expected.
        return stub.server.StubServer.store().pendingOtp("otpuser");
    }
}

/*
 * Signs in through AppRun, then opens each screen either from the navigation drawer or by starting
 * its activity directly with an intent. Checks then read on-screen text, intents recorded by
 * Robolectric, WebView loads recorded by the shadow WebView, and the shadow media player's state.
 * Alert screens play a siren, so sirenPlays has to run before they start. Every web address is
 * expected on the local server's loopback port.
 */
package com.renlavel.gps.tracker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.util.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Contact us, the web pages and the alert screens, after signing in from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class ViewScreensTest {

    static Activity home() {
        // Several tests call home() only for its side effect, so that sign-in has run before the
        // screen under test starts.
        return AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
    }

    static Activity drawer(Activity home, int id) {
        AppRun.tapDrawerItem(home, id);
        // follow returns the activity that the drawer tap started from home.
        return AppRun.follow(home);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void contactUsShowsTheClientsEmailAndPhoneAndDials() {
        Activity contact = drawer(home(), R.id.contact_us_menu);
        assertEquals(ContactUsActivity.class, contact.getClass());
        assertEquals("support@acme.example", text(contact, R.id.tv_email));
        assertEquals("+919800000100", text(contact, R.id.contact_attendent_no1));
        contact.findViewById(R.id.contact_call_btn).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with a number filled in; the tel: URI must carry the
        // same number the screen shows.
        assertEquals(Uri.parse("tel:+919800000100"), dial.getData());
    }

    @Test
    public void privacyPolicyFromTheDrawerIsLoadedFromTheStandIn() {
        Activity page = drawer(home(), R.id.privacy_policy_menu);
        assertEquals(WebViewActivity.class, page.getClass());
        WebView web = page.findViewById(R.id.web_view);
        // The privacy page arrives through loadDataWithBaseURL, with the HTML fetched first and
        // then injected, so the test waits for that load.
        AppRun.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h1>Privacy policy</h1>"));
    }

    @Test
    public void standAloneWebPagesLoadFromTheStandIn() {
        home();
        String local = "http://127.0.0.1:" + AppRun.server();
        Class<?>[] pages = {PrivacyActivity.class, LicenseActivity.class, VehicleRCActivity.class, PayOnlineActivity.class};
        // paths is matched to pages by index; adding a screen means adding its path at the same
        // position.
        String[] paths = {"/gps/privacyPolicy", "/rcdlstatus/?pur_cd=101", "/nrservices/faces/user/searchstatus.xhtml", "/gps/payOnline"};
        for (int i = 0; i < pages.length; i++) {
            Activity page = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), pages[i]));
            WebView web = page.findViewById(R.id.webView);
            // These screens call loadUrl with the server address plus a path, and the last URL is
            // read without waiting.
            assertEquals(local + paths[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    /** The siren the alert screens play is a sound the player can open. */
    static void sirenPlays() {
        // MediaInfo(3000, 0) gives any source a 3000 ms duration and no preparation delay;
        // Robolectric's player fails on a source it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    static Intent alert(Class<?> screen, String vehicleNo) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(AppConstants.vehicleNoKey, vehicleNo);
    }

    @Test
    public void batteryAndPanicAlertsShowTheVehicleAndCloseOnTheButton() {
        home();
        sirenPlays();
        AppCompatActivity battery = (AppCompatActivity) AppRun.start(alert(BtryDisconnectedVoilationActivity.class, "MH12CD5678"));
        // The battery screen puts the number in its action bar title, while the panic screen puts
        // it in the title_text view.
        assertEquals("MH12CD5678", battery.getSupportActionBar().getTitle().toString());
        battery.findViewById(R.id.btn_close).performClick();
        // isFinishing is true once the close button has called finish().
        assertTrue(battery.isFinishing());
        Activity panic = AppRun.start(alert(PanicButtonViolationActivity.class, "MH12GH3456"));
        assertEquals("MH12GH3456", text(panic, R.id.title_text));
        panic.findViewById(R.id.btn_close).performClick();
        assertTrue(panic.isFinishing());
    }

    @Test
    public void parkingAlertViewSendsTheWhereRequestAndOpensHome() {
        home();
        sirenPlays();
        ParkingVoilationActivity parking = (ParkingVoilationActivity) AppRun.start(alert(ParkingVoilationActivity.class, "MH12NP1357"));
        assertEquals("MH12NP1357", text(parking, R.id.tv_parking_vehicle_no));
        parking.findViewById(R.id.btn_view).performClick();
        // The view button sends a request; the wait ends only when the view model's sensor result
        // reports SUCCESS, after which home is started and the alert finishes.
        AppRun.waitFor(() -> parking.getViewModel().getSensorResult().getValue() != null
                && parking.getViewModel().getSensorResult().getValue().getState() == State.SUCCESS);
        assertEquals(HomeActivity.class.getName(), shadowOf(parking).getNextStartedActivity().getComponent().getClassName());
        assertTrue(parking.isFinishing());
        // muted, then left and come back to, the alarm stays silent
        org.robolectric.android.controller.ActivityController<ParkingVoilationActivity> again =
                org.robolectric.Robolectric.buildActivity(ParkingVoilationActivity.class, alert(ParkingVoilationActivity.class, "MH12NP1357")).setup();
        again.get().findViewById(R.id.btn_speaker).performClick();
        android.media.MediaPlayer siren;
        try {
            // The private field player is declared on app.dialog.ParkingAlertActivity, which this
            // screen's instance must be; renaming the field turns into an AssertionError here.
            java.lang.reflect.Field player = app.dialog.ParkingAlertActivity.class.getDeclaredField("player");
            player.setAccessible(true);
            siren = (android.media.MediaPlayer) player.get(again.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // a start on the stopped player fails, as on a device
        shadowOf(siren).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // Pause, stop, restart and resume imitate leaving the screen and coming back; a player
        // still in STOPPED shows the resume did not start the siren again.
        again.pause().stop().restart().resume();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(siren).getState());
    }
}

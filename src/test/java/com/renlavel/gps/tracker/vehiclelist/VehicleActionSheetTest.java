/*
 * Each test signs in through VehicleListTest.home(), taps a vehicle card to open its bottom action
 * sheet, picks an item, and then checks what follows: an intent recorded by Robolectric's shadow
 * activity, a dialog opened over the sheet, or the list after a pull-to-refresh. The helpers find
 * a card by its index in VehicleListTest.shown, so they depend on the adapter's child order
 * matching the order of the numbers read there. installMaps has to run before any tap that should
 * reach Google Maps, because it registers the Maps activity and its view filter in Robolectric's
 * package manager. The panic test changes the vehicle's state on the local server, and the next
 * refresh reads that change back.
 */
package com.renlavel.gps.tracker.vehiclelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsDashboardActivity;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.route.RouteActivity;

import app.dialog.ReportsMenuFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The vehicle action sheet's items, from a tap on a vehicle of the home list. */
@RunWith(RobolectricTestRunner.class)
public class VehicleActionSheetTest {

    /**
     * Package that the started Maps intents must name; installMaps registers its activity under
     * this package.
     */
    static final String MAPS = "com.google.android.apps.maps";

    /** Google Maps, as installed on a phone: it takes geo:, https: and google.streetview: views. */
    static void installMaps() throws Exception {
        ComponentName maps = new ComponentName(MAPS, "com.google.android.maps.MapsActivity");
        // addActivityIfNotPresent keeps a repeated installMaps call from registering the activity
        // twice.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        // One filter covers all three schemes, so geo:, https: and google.streetview: view intents
        // can each resolve to the Maps activity; a URI whose scheme is not listed here finds no
        // handler.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("geo");
        filter.addDataScheme("https");
        filter.addDataScheme("google.streetview");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, filter);
    }

    /** The action sheet's item titles for the vehicle, after tapping its card. */
    static List<String> sheetItems(Activity home, String vehicleNo) {
        RecyclerView list = home.findViewById(R.id.rv_vehicleList);
        // The card's child index comes from shown(), which lays out the list first, so the card
        // must be an attached child and not merely an adapter position.
        list.getChildAt(VehicleListTest.shown(home).indexOf(vehicleNo)).findViewById(R.id.card_view).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.bottomsheet_recyclerView);
        // A RecyclerView has no child views until it is laid out, so without this the loop below
        // would find no rows and return an empty list.
        AppRun.layOut(items);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            titles.add(((TextView) items.getChildAt(i).findViewById(R.id.tv_menu_title)).getText().toString());
        }
        return titles;
    }

    /** Where the list's card of the vehicle places it: "lat,lng". */
    static String position(Activity home, String vehicleNo) {
        RecyclerView list = home.findViewById(R.id.rv_vehicleList);
        VehicleData vehicle = (VehicleData) list.getChildAt(VehicleListTest.shown(home).indexOf(vehicleNo))
                .findViewById(R.id.card_view).getTag();
        // The card's tag holds the VehicleData; for example, a latitude of 18.5 and a longitude of
        // 73.8 give "18.5,73.8", which the tests splice into the expected Maps URIs.
        return vehicle.getLat() + "," + vehicle.getLng();
    }

    /** Taps the vehicle, then the sheet's item of that title (no wait for what follows). */
    static void tap(Activity home, String vehicleNo, String title) {
        AppRun.tapSheetRow(home, vehicleNo, title);
        // Idling the main looper runs work posted by the click, so an activity start shows up
        // before the caller reads getNextStartedActivity.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void sharedLocationLinkGoesToTheShareChooser() throws Exception {
        Activity home = VehicleListTest.home();
        Dialog share = VehicleListTest.act(home, "MH12AB1234", home.getString(R.string.bottomSheet_share));
        RadioGroup times = share.findViewById(R.id.share_time_group);
        times.check(times.getChildAt(1).getId()); // 15 minutes: a live link
        share.findViewById(R.id.share_ok).performClick();
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals; waitFor polls until a start is recorded.
        Intent[] chooser = new Intent[1];
        AppRun.waitFor(() -> (chooser[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        String prefix = "http://gps.example/gps/public/share?encodedUrl=";
        assertTrue(link, link.startsWith(prefix));
        // the link carries the backend's share address, whose page shows the vehicle
        String address = new String(Base64.decode(link.substring(prefix.length()), Base64.DEFAULT), StandardCharsets.UTF_8);
        String page;
        // The public host is replaced by the loopback address and the local server's port, so the
        // page is fetched over real HTTP from the test server.
        try (InputStream in = new URL(address.replace("http://gps.example/", "http://127.0.0.1:" + AppRun.server() + "/")).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("MH12AB1234"));
    }

    @Test
    public void panicModeIsSwitchedOffFromTheSheet() throws Exception {
        Activity home = VehicleListTest.home();
        Dialog panic = VehicleListTest.act(home, "MH12CD5678", home.getString(R.string.panic));
        // The English message is matched literally, so this assertion holds only under the default
        // English resources.
        assertEquals("Are you sure to disable panic mode for this vehicle?",
                ((TextView) panic.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) panic).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> !panic.isShowing());
        Thread.sleep(1000); // the sensor mode request, which nothing on screen follows
        // The refresh reloads the vehicles from the server, and the sheet opened next is built
        // from the refreshed data; a missing panic item shows that the server stored the
        // switch-off.
        AppRun.pullToRefresh(home.findViewById(R.id.swipeRefreshLayout));
        List<String> items = sheetItems(home, "MH12CD5678");
        assertFalse(items.toString(), items.contains(home.getString(R.string.panic)));
    }

    @Test
    public void nearbyPlacesOpenGoogleMapsAroundTheVehicle() throws Exception {
        installMaps();
        Activity home = VehicleListTest.home();
        Dialog nearby = VehicleListTest.act(home, "MH12AB1234", home.getString(R.string.near_by));
        nearby.findViewById(R.id.btn_all_hospitals).performClick();
        // The intent is read right after the click with no wait, so the app must start Maps inside
        // the click handler itself.
        Intent maps = shadowOf(home).getNextStartedActivity();
        assertEquals(MAPS, maps.getPackage());
        // With a position of "18.5,73.8" this expects "geo:18.5,73.8?z=16&q=hospital".
        assertEquals("geo:" + position(home, "MH12AB1234") + "?z=16&q=hospital", maps.getDataString());
    }

    @Test
    public void nearestVehicleOpensDirectionsInGoogleMaps() throws Exception {
        installMaps();
        Activity home = VehicleListTest.home();
        Dialog nearby = VehicleListTest.act(home, "MH12AB1234", home.getString(R.string.near_by));
        nearby.findViewById(R.id.btn_nearest_vehicle).performClick();
        Intent maps = shadowOf(home).getNextStartedActivity();
        assertEquals(MAPS, maps.getPackage());
        String prefix = "https://www.google.com/maps/dir/?api=1&origin=" + position(home, "MH12AB1234") + "&destination=";
        assertTrue(maps.getDataString(), maps.getDataString().startsWith(prefix));
        // directions to another vehicle of the list
        List<String> others = new ArrayList<>();
        for (String vehicleNo : VehicleListTest.shown(home)) {
            if (!vehicleNo.equals("MH12AB1234")) {
                others.add(position(home, vehicleNo));
            }
        }
        // The destination is not pinned to one vehicle: any listed vehicle other than the tapped
        // one passes, provided its coordinates are formatted the same way.
        assertTrue(others.toString(), others.contains(maps.getDataString().substring(prefix.length())));
    }

    @Test
    public void streetViewOpensAtTheVehicle() throws Exception {
        installMaps();
        Activity home = VehicleListTest.home();
        // The item is found by its literal English title, not by a string resource.
        tap(home, "MH12AB1234", "Street View");
        Intent maps = shadowOf(home).getNextStartedActivity();
        assertEquals(MAPS, maps.getPackage());
        assertEquals("google.streetview:cbll=" + position(home, "MH12AB1234"), maps.getDataString());
    }

    @Test
    public void itemsOpenTheirScreensForTheVehicle() {
        Activity home = VehicleListTest.home();
        // Each row pairs a sheet title with the activity class that the item must open.
        Object[][] screens = {
                {home.getString(R.string.drawer_Live_Map), LiveMapActivity.class},
                {home.getString(R.string.vehicle_history_title), RouteActivity.class},
                {home.getString(R.string.notification), NotificationsActivity.class},
                {home.getString(R.string.analytics), AnalyticsDashboardActivity.class},
        };
        for (Object[] screen : screens) {
            tap(home, "MH12AB1234", (String) screen[0]);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals((String) screen[0], ((Class<?>) screen[1]).getName(), next.getComponent().getClassName());
            assertEquals("MH12AB1234", next.getStringExtra("vehicleNo"));
            // Starting the recorded intent shows that the screen really launches from it, and it
            // is finished before the next item is tried.
            Activity opened = AppRun.start(next);
            assertEquals(screen[1], opened.getClass());
            opened.finish();
        }
        // reports: the report menu of the vehicle
        Dialog reports = VehicleListTest.act(home, "MH12AB1234", home.getString(R.string.reports));
        assertTrue(reports.isShowing());
        // reportsMenu returns null when no fragment carries the tag, and getClass() then throws,
        // which fails the test.
        assertEquals(ReportsMenuFragment.class, reportsMenu(home).getClass());
    }

    /** The report menu the vehicle list shows (on its own fragment manager). */
    static Fragment reportsMenu(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            // The menu is looked for in the child fragment manager of each top-level fragment, not
            // in the activity's own manager.
            Fragment menu = f.getChildFragmentManager().findFragmentByTag("report filter Dialog");
            if (menu != null) {
                return menu;
            }
        }
        return null;
    }

    @Test
    public void allVehiclesNearbyOpenTheLiveMapWithTheNearestVehicle() {
        Activity home = VehicleListTest.home();
        Dialog nearby = VehicleListTest.act(home, "MH12AB1234", home.getString(R.string.near_by));
        nearby.findViewById(R.id.btn_all_vehicles).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveMapActivity.class.getName(), next.getComponent().getClassName());
        // The extra is a JSON array, read back with Gson; the first element must be the tapped
        // vehicle and the array must hold exactly two, the tapped vehicle plus one other.
        VehicleData[] shownOnMap = new com.google.gson.Gson().fromJson(next.getStringExtra("nearest vehicles"), VehicleData[].class);
        assertEquals("MH12AB1234", shownOnMap[0].getVehicleNo());
        assertEquals(2, shownOnMap.length);
        assertEquals(LiveMapActivity.class, AppRun.start(next).getClass());
    }
}

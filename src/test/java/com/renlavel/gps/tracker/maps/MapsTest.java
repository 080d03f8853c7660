/*
 * Robolectric tests that sign in, open the map screens from a vehicle's action sheet, the live map
 * or the drawer, and check what they draw and do. Helpers read GoogleMap's private lists of
 * markers, polylines, polygons and circles, and its listeners, by reflection, so tests can call a
 * map listener directly and then inspect the shapes the app kept. Each call to home() signs in
 * again and stores that home screen in the static field, which the geofence tests reuse to reopen
 * the list. The route tests first need route() to apply the filter dialog and wait for a polyline
 * before they query the map.
 */
package com.renlavel.gps.tracker.maps;

import static com.renlavel.gps.tracker.AppRun.bottom;
import static com.renlavel.gps.tracker.AppRun.layOutScreen;
import static com.renlavel.gps.tracker.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.renlavel.gps.tracker.geofence.GeofenceActivity;
import com.renlavel.gps.tracker.geofence.GeofenceNameListActivity;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The map screens (live map, route playback, locate, geofences) opened as a user opens them. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    /** The home screen of the last sign-in. */
    static Activity home;

    static Activity home() {
        // The result goes to both the static field and the local, so a test whose later screens
        // have finished can still reach this home screen through MapsTest.home.
        Activity home = MapsTest.home = AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
        // Every test here assumes exactly five cards are laid out before it taps one, so this
        // waits for that count rather than for any list at all.
        AppRun.waitFor(() -> cards(home).size() == 5);
        return home;
    }

    static List<View> cards(Activity home) {
        // RecyclerView makes child views only during layout, so the list is laid out first; cards
        // outside the laid-out area are not returned.
        RecyclerView list = home.findViewById(R.id.rv_vehicleList);
        AppRun.layOut(list);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            cards.add(list.getChildAt(i));
        }
        return cards;
    }

    /** Taps the vehicle's card, then the action sheet's item of that title; returns the screen it opens. */
    static Activity act(Activity home, String vehicleNo, String title) {
        AppRun.tapSheetRow(home, vehicleNo, title);
        // follow returns the activity that the tap started, so the sheet row must actually launch
        // a screen for this to succeed.
        return AppRun.follow(home);
    }

    /** The stand-in map's kept items of the given kind ("markers", "polylines", "polygons", "circles"). */
    @SuppressWarnings("unchecked")
    static <T> List<T> kept(GoogleMap map, String kind) {
        try {
            java.lang.reflect.Field f = GoogleMap.class.getDeclaredField(kind);
            f.setAccessible(true);
            // Copies the field's list so the caller holds a snapshot; the playback test relies on
            // this to tell markers added after its snapshot from those before it.
            return new ArrayList<>((List<T>) f.get(map));
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access fails the test as an assertion instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** The stand-in map of the screen's map fragment, once it has called back. */
    static GoogleMap mapOf(Activity screen, int id) {
        // A one-element array lets the lambda store the map, since a lambda can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        // Assumes the screen is a FragmentActivity and the id names a SupportMapFragment; anything
        // else fails with a ClassCastException.
        SupportMapFragment f = (SupportMapFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(id);
        f.getMapAsync(m -> map[0] = m);
        // getMapAsync may call back later on the main looper, so this waits until the callback has
        // run.
        AppRun.waitFor(() -> map[0] != null);
        return map[0];
    }

    /** The stand-in map's listener of the given field name (e.g. "onMapClickListener"). */
    static Object listener(GoogleMap map, String name) {
        try {
            java.lang.reflect.Field f = GoogleMap.class.getDeclaredField(name);
            f.setAccessible(true);
            // Unlike kept, returns the live object itself, which is null if the app never set that
            // listener.
            return f.get(map);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The marker nearest to the point, or null. */
    static Marker nearest(GoogleMap map, LatLng point, double withinMetres) {
        Marker found = null;
        // Starting best at the radius means only markers within withinMetres can be found; with a
        // radius of 150 and markers at 200 m and 120 m, the 120 m one is returned, and with none
        // inside, null.
        double best = withinMetres;
        for (Marker m : MapsTest.<Marker>kept(map, "markers")) {
            double d = SphericalUtil.computeDistanceBetween(m.getPosition(), point);
            // Using <= lets a later marker at the same distance replace an earlier one.
            if (d <= best) {
                best = d;
                found = m;
            }
        }
        return found;
    }

    /** MH12AB1234's last recorded fix: the end of its second trip in the seed data (Hadapsar). */
    static final LatLng HADAPSAR = new LatLng(18.502, 73.905);
    /**
     * The route tests expect the start marker, and the playback marker's first position, within 30
     * m of this point.
     */
    static final LatLng TRIP_START = new LatLng(18.5314, 73.8446);

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void liveMapShowsTheVehicleAtItsPositionAndItsAddress() {
        Activity live = act(home(), "MH12AB1234", "Live map");
        assertEquals(LiveMapActivity.class, live.getClass());
        GoogleMap map = mapOf(live, R.id.map);
        AppRun.waitFor(() -> nearest(map, HADAPSAR, 150) != null);
        // on the phone's screen the map fills what the toolbar leaves; the info panel stands at the foot, over a part of it
        layOutScreen(live);
        View toolbar = live.findViewById(R.id.toolbar_layout);
        View mapView = live.findViewById(R.id.map);
        View info = live.findViewById(R.id.live_info_container);
        assertTrue(top(mapView) >= bottom(toolbar) && bottom(mapView) == 1280);
        // The info panel's top must be more than a third of the screen (426 px) below the toolbar,
        // so part of the map stays visible above the panel.
        assertTrue(info.isShown() && bottom(info) == 1280 && top(info) - bottom(toolbar) > 1280 / 3);
        // the map's switches stand in the settings panel, shown by the settings icon
        View traffic = live.findViewById(R.id.stch_traffic);
        assertFalse(traffic.isShown());
        live.findViewById(R.id.iv_setting_view).performClick();
        layOutScreen(live);
        // Only after the settings icon is clicked and the screen is laid out again is the traffic
        // switch shown, inside the area below the toolbar.
        assertTrue(traffic.isShown() && top(traffic) >= bottom(toolbar) && bottom(traffic) <= 1280);
        live.findViewById(R.id.cancel_button).performClick();
        TextView address = live.findViewById(R.id.tv_live_address);
        live.findViewById(R.id.btn_address).performClick();
        // The address arrives asynchronously after the button tap, so the text is polled until it
        // starts with the place name.
        AppRun.waitFor(() -> address.getText().toString().startsWith("Hadapsar"));
    }

    /** Opens the vehicle's route history from the action sheet and loads yesterday to today's route. */
    static FragmentActivity route() {
        // Opening the history screen shows the filter dialog under the tag used below.
        FragmentActivity route = (FragmentActivity) act(home(), "MH12AB1234", "Vehicle history");
        assertEquals(RouteActivity.class, route.getClass());
        // the range picked in the filter: from yesterday (the recorded trips may cross midnight) to today
        androidx.fragment.app.DialogFragment filter =
                (androidx.fragment.app.DialogFragment) route.getSupportFragmentManager().findFragmentByTag("fragment_route");
        ((TextView) filter.getDialog().findViewById(R.id.filter_date_from_date)).setText(
                new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() - 86_400_000L)));
        // Only the from-date is set, to now minus 86,400,000 ms (one day), formatted dd/MM/yyyy in
        // the US locale; the to-date keeps the dialog's own value.
        filter.getDialog().findViewById(R.id.filter_report_ok).performClick();
        GoogleMap map = mapOf(route, R.id.map);
        // A non-empty polyline list is taken as the sign that the route has been loaded and drawn.
        AppRun.waitFor(() -> !kept(map, "polylines").isEmpty());
        return route;
    }

    /** Turns on the drawing mode of the switch (area or scale) in the route's filter panel. */
    static void drawingMode(FragmentActivity route, int switchId) {
        // The switches sit in the filter panel, so the panel is opened first, the switch flipped,
        // then applied with the view button.
        route.findViewById(R.id.iv_filter_stoppage_overspeed).performClick();
        route.findViewById(switchId).performClick();
        route.findViewById(R.id.btn_view).performClick();
        // Idling the main looper runs work the app posted, so the drawing mode is active before
        // the test sends map clicks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Where MH12AB1234's first trip ended and it stood for ten minutes before the second. */
    static final LatLng DECCAN = new LatLng(18.5204, 73.8567);

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void routeHistoryIsDrawnWithItsStoppageAndTripsAndPlayedBack() {
        FragmentActivity route = route();
        GoogleMap map = mapOf(route, R.id.map);
        // on the phone's screen the map fills the space between the top icons and the player at the foot
        layOutScreen(route);
        View mapView = route.findViewById(R.id.map);
        View play = route.findViewById(R.id.iv_play);
        View filterIcon = route.findViewById(R.id.iv_filter_stoppage_overspeed);
        // The map must start below the top icons and stay taller than a third of the 1280 px
        // screen, that is over 426 px.
        assertTrue(top(mapView) >= bottom(filterIcon) && mapView.getHeight() > 1280 / 3);
        assertTrue(play.isShown() && top(play) >= bottom(mapView) && bottom(play) <= 1280);
        // the filter panel is shown over the map by the filter icon only
        View filters = route.findViewById(R.id.rl_for_stoppage_overspeed);
        // Neither the filter panel nor the overlay may be visible until the filter icon is
        // clicked.
        assertFalse(filters.isShown() || route.findViewById(R.id.overlayLayout).isShown());
        filterIcon.performClick();
        layOutScreen(route);
        assertTrue(filters.isShown() && top(filters) >= bottom(filterIcon) && mapView.getHeight() > 1280 / 3);
        route.findViewById(R.id.btn_close).performClick();
        Marker start = nearest(map, TRIP_START, 30);
        // The end is searched within 150 m while the start and stoppage use 30 m.
        Marker end = nearest(map, HADAPSAR, 150);
        assertTrue(start != null && end != null);
        Marker stoppage = nearest(map, DECCAN, 30);
        // The stoppage marker is identified by position and must carry the snippet "2".
        assertTrue(stoppage != null && "2".equals(stoppage.getSnippet()));
        // a tap on a route point's marker (no title) is handled, not thrown
        GoogleMap.OnMarkerClickListener taps = (GoogleMap.OnMarkerClickListener) listener(map, "onMarkerClickListener");
        Marker point = null;
        for (Marker m : MapsTest.<Marker>kept(map, "markers")) {
            // The last title-less marker in the kept list is chosen; the assertion after the loop
            // fails if the route has none.
            if (m.getTitle() == null) point = m;
        }
        assertTrue(point != null);
        // This passes as long as the click handler returns without throwing for a marker with no
        // title.
        taps.onMarkerClick(point);
        // the stoppage's sheet gives the way from the previous stop as a number and its unit
        taps.onMarkerClick(stoppage);
        String fromPrevious = ((TextView) route.findViewById(R.id.tv_distance_from_previous)).getText().toString();
        // The distance text must be a number with optional decimals, a space and a unit word, so
        // "1.25 km" passes and "1.25km" fails.
        assertTrue(fromPrevious, fromPrevious.matches("\\d+(\\.\\d+)? \\S+"));
        RecyclerView trips = route.findViewById(R.id.trip_summary_recyclerview);
        assertEquals(2, trips.getAdapter().getItemCount());
        // playback: the vehicle's marker starts at the route's first point and, as time passes, ends at its last
        List<Marker> before = kept(map, "markers");
        route.findViewById(R.id.iv_play).performClick();
        Marker vehicle = null;
        for (Marker m : MapsTest.<Marker>kept(map, "markers")) {
            if (!before.contains(m)) vehicle = m;
        }
        assertTrue(vehicle != null);
        assertTrue(SphericalUtil.computeDistanceBetween(vehicle.getPosition(), start.getPosition()) < 30);
        // idleFor advances the main looper's clock by ten seconds, running the playback steps
        // posted over that time, after which the marker must be within 50 m of the end marker.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertTrue(SphericalUtil.computeDistanceBetween(vehicle.getPosition(), end.getPosition()) < 50);
    }

    @Test
    public void liveMapHistoryActionPlaysTheVehiclesRoute() {
        // Here the route screen is reached from the live map's history link instead of the sheet,
        // so the filter steps of route() are repeated inline.
        Activity live = act(home(), "MH12AB1234", "Live map");
        GoogleMap map = mapOf(live, R.id.map);
        AppRun.waitFor(() -> nearest(map, HADAPSAR, 150) != null);
        live.findViewById(R.id.tv_history).performClick();
        FragmentActivity route = (FragmentActivity) AppRun.follow(live);
        assertEquals(RouteActivity.class, route.getClass());
        androidx.fragment.app.DialogFragment filter =
                (androidx.fragment.app.DialogFragment) route.getSupportFragmentManager().findFragmentByTag("fragment_route");
        ((TextView) filter.getDialog().findViewById(R.id.filter_date_from_date)).setText(
                new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() - 86_400_000L)));
        filter.getDialog().findViewById(R.id.filter_report_ok).performClick();
        GoogleMap played = mapOf(route, R.id.map);
        AppRun.waitFor(() -> !kept(played, "polylines").isEmpty());
        // Finding a marker within 30 m of the start shows that the history drew the vehicle's
        // route.
        assertTrue(nearest(played, TRIP_START, 30) != null);
    }

    @Test
    public void packetReportOfTheRouteIsWrittenAsPdf() throws Exception {
        FragmentActivity route = route();
        android.net.Uri target = android.net.Uri.parse("content://test.documents/packet.pdf");
        java.io.ByteArrayOutputStream written = new java.io.ByteArrayOutputStream();
        // Anything the app writes to this content URI is captured in the byte buffer, so the PDF
        // can be read back without a real file.
        shadowOf(route.getContentResolver()).registerOutputStream(target, written);
        shadowOf(route).clickMenuItem(R.id.item_packet_pdf);
        // The menu item must ask for a destination with ACTION_CREATE_DOCUMENT; the result below
        // hands the target URI back as if a user had chosen it.
        android.content.Intent pick = shadowOf(route).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        shadowOf(route).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(target));
        AppRun.waitFor(() -> written.size() > 0);
        // The wait ends at the first written bytes; the pause gives the writer time to produce
        // more before the header is read.
        Thread.sleep(500);
        // The first five bytes, decoded as ISO-8859-1 so each byte is one char, must begin with
        // the PDF signature "%PDF".
        assertTrue(new String(written.toByteArray(), 0, 5, java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void scaleDrawnOnTheRouteMapShowsTheDistance() {
        FragmentActivity route = route();
        GoogleMap map = mapOf(route, R.id.map);
        drawingMode(route, R.id.switch_scale);
        GoogleMap.OnMapClickListener tap = (GoogleMap.OnMapClickListener) listener(map, "onMapClickListener");
        // The two points are 0.01 degree of latitude apart, about 1112 m by SphericalUtil, so the
        // expected text is "1.11".
        LatLng a = new LatLng(18.50, 73.85);
        LatLng b = new LatLng(18.51, 73.85);
        tap.onMapClick(a);
        tap.onMapClick(b);
        // The second tap's marker, found within 1 m of b, carries the measured distance in
        // kilometres in its title.
        Marker end = nearest(map, b, 1);
        assertTrue(end.getTitle(), end.getTitle().contains(String.format(java.util.Locale.US, "%.2f", SphericalUtil.computeDistanceBetween(a, b) / 1000)));
    }

    @Test
    public void areaDrawnOnTheRouteMapIsClosedAndMeasured() {
        FragmentActivity route = route();
        GoogleMap map = mapOf(route, R.id.map);
        drawingMode(route, R.id.switch_area);
        GoogleMap.OnMapClickListener tap = (GoogleMap.OnMapClickListener) listener(map, "onMapClickListener");
        List<LatLng> corners = java.util.Arrays.asList(new LatLng(18.50, 73.85), new LatLng(18.50, 73.86),
                new LatLng(18.51, 73.86), new LatLng(18.51, 73.85));
        for (LatLng corner : corners) {
            tap.onMapClick(corner);
        }
        // Four taps place corners but no polygon; the area is not closed yet.
        assertTrue(kept(map, "polygons").isEmpty());
        // tapping the first corner's marker closes the area
        ((GoogleMap.OnMarkerClickListener) listener(map, "onMarkerClickListener")).onMarkerClick(nearest(map, corners.get(0), 1));
        assertEquals(1, kept(map, "polygons").size());
        Marker label = nearest(map, corners.get(3), 1);
        double area = SphericalUtil.computeArea(corners);
        // The square is roughly 1112 m by 1054 m, about 1.17 million m², and the label on the last
        // corner's marker must contain that area divided by 4047 and by 10000, each to two
        // decimals.
        assertTrue(label.getTitle(), label.getTitle().contains(String.format(java.util.Locale.US, "%.2f", area / 4047))
                && label.getTitle().contains(String.format(java.util.Locale.US, "%.2f", area / 10000)));
    }

    @Test
    public void locateShowsTheVehiclesPositionAtTheChosenTime() {
        Activity home = home();
        android.app.Dialog sheet = AppRun.tapSheetRow(home, "MH12AB1234", "Reports");
        AppRun.dialogOver(home, sheet, menu -> true).findViewById(R.id.tv_locate_report).performClick();
        FragmentActivity locate = (FragmentActivity) AppRun.follow(home);
        assertEquals(HistoryLocationActivity.class, locate.getClass());
        androidx.fragment.app.DialogFragment filter =
                (androidx.fragment.app.DialogFragment) locate.getSupportFragmentManager().findFragmentByTag("location filter view");
        // on the 12-hour clock, a time picked in the evening is asked for in 24-hour form
        com.renlavel.gps.tracker.util.PrefUtils.setTwelveHourTimeFormat(true);
        filter.getDialog().findViewById(R.id.tv_time).performClick();
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateTime(23, 59);
        picker.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        String[] asked = new String[1];
        try {
            // The fragment's private listener is replaced with one that records the text sent and
            // still forwards it to the activity, so the value can be checked while the screen
            // still responds to it.
            java.lang.reflect.Field sent = app.dialog.FilterDialogFragment4.class.getDeclaredField("filterListener");
            sent.setAccessible(true);
            sent.set(filter, (app.dialog.FilterDialogFragment4.FilterCompleteListener) dateTime -> {
                asked[0] = dateTime;
                ((HistoryLocationActivity) locate).onComplete(dateTime);
            });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        filter.getDialog().findViewById(R.id.filter_location_ok).performClick();
        // Despite the twelve-hour setting, the value sent must end in the 24-hour form " 23:59".
        assertTrue(asked[0], asked[0].endsWith(" 23:59"));
        org.osmdroid.views.MapView mapView = locate.findViewById(R.id.open_map);
        org.osmdroid.views.overlay.Marker[] marker = new org.osmdroid.views.overlay.Marker[1];
        // This screen uses an osmdroid MapView, so the marker is the first Marker among its
        // overlays, stored in an array from inside the lambda.
        AppRun.waitFor(() -> (marker[0] = (org.osmdroid.views.overlay.Marker) mapView.getOverlays().stream()
                .filter(o -> o instanceof org.osmdroid.views.overlay.Marker).findFirst().orElse(null)) != null);
        assertTrue(SphericalUtil.computeDistanceBetween(HADAPSAR,
                new LatLng(marker[0].getPosition().getLatitude(), marker[0].getPosition().getLongitude())) < 150);
        // a tap opens its info window with the vehicle and the address of its place
        org.osmdroid.views.overlay.Marker tapped = marker[0];
        try {
            // The click listener is read from the osmdroid Marker's field and called directly,
            // instead of simulating a touch on the map.
            java.lang.reflect.Field f = org.osmdroid.views.overlay.Marker.class.getDeclaredField("mOnMarkerClickListener");
            f.setAccessible(true);
            ((org.osmdroid.views.overlay.Marker.OnMarkerClickListener) f.get(tapped)).onMarkerClick(tapped, mapView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        View info = tapped.getInfoWindow().getView();
        assertEquals("MH12AB1234", ((TextView) info.findViewById(R.id.tv_info_vehicle_no)).getText().toString());
        TextView address = info.findViewById(R.id.tv_info_address);
        // The address in the info window is loaded asynchronously, so it is polled like the live
        // map's.
        AppRun.waitFor(() -> address.getText().toString().startsWith("Hadapsar"));
    }

    /** Opens the geofence list from the home screen's drawer and waits for its rows. */
    static RecyclerView geofences(Activity home) {
        // Opens the drawer item and follows the screen it starts.
        AppRun.tapDrawerItem(home, R.id.nav_geofence);
        Activity list = AppRun.follow(home);
        assertEquals(GeofenceNameListActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.geofence_name_list_view);
        // Rows load asynchronously, so this waits until an adapter is attached and has at least
        // one item.
        AppRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    static List<String> names(RecyclerView rows) {
        // Only laid-out children are read, in child order; the edit test relies on that order to
        // tap a row by its index in this list.
        AppRun.layOut(rows);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void geofenceListShowsTheUsersGeofencesAndSearches() {
        RecyclerView rows = geofences(home());
        // The names are passed as the assertion message so a failure shows what was listed.
        assertTrue(names(rows).toString(), names(rows).containsAll(java.util.Arrays.asList("Pune depot", "Pimpri yard")));
        Activity list = (Activity) rows.getContext();
        androidx.appcompat.widget.Toolbar toolbar = list.findViewById(R.id.my_toolbar);
        android.view.MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        assertTrue(item.expandActionView());
        ((androidx.appcompat.widget.SearchView) item.getActionView()).setQuery("pimpri", false);
        // The query is typed without submitting, and the list must then hold only "Pimpri yard",
        // so the lowercase query must match its capitalised name.
        AppRun.waitFor(() -> names(rows).equals(java.util.Arrays.asList("Pimpri yard")));
    }

    /** Opens the editor from the list's add button. */
    static FragmentActivity newGeofence(RecyclerView rows) {
        Activity list = (Activity) rows.getContext();
        list.findViewById(R.id.btn_add_geofence).performClick();
        // The add button must start the editor screen, which is returned for the test to fill in.
        FragmentActivity editor = (FragmentActivity) AppRun.follow(list);
        assertEquals(GeofenceActivity.class, editor.getClass());
        return editor;
    }

    @Test
    public void drawnGeofenceIsSavedListedAndEdited() {
        RecyclerView rows = geofences(home());
        FragmentActivity editor = newGeofence(rows);
        GoogleMap map = mapOf(editor, R.id.myMap);
        ((android.widget.EditText) editor.findViewById(R.id.et_geofence_name)).setText("Test circle");
        ((GoogleMap.OnMapClickListener) listener(map, "onMapClickListener")).onMapClick(new LatLng(18.53, 73.85));
        List<com.google.android.gms.maps.model.Circle> circles = kept(map, "circles");
        assertEquals(1, circles.size());
        assertEquals(new LatLng(18.53, 73.85), circles.get(0).getCenter());
        shadowOf(editor).clickMenuItem(R.id.geofence_title_save_btn);
        // Saving finishes the editor, so the test waits for that before reading the toast.
        AppRun.waitFor(editor::isFinishing);
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        // back on the list (opened again from the drawer) the new geofence is listed; a tap edits it
        RecyclerView again = geofences(MapsTest.home);
        AppRun.waitFor(() -> names(again).contains("Test circle"));
        // indexOf on names() gives the child index of the row, since both follow the laid-out
        // child order.
        again.getChildAt(names(again).indexOf("Test circle")).findViewById(R.id.item_container).performClick();
        FragmentActivity edit = (FragmentActivity) AppRun.follow((Activity) again.getContext());
        assertEquals(GeofenceActivity.class, edit.getClass());
        GoogleMap shown = mapOf(edit, R.id.myMap);
        android.widget.EditText name = edit.findViewById(R.id.et_geofence_name);
        assertEquals("Test circle", name.getText().toString());
        // The reopened editor must show the saved name and redraw the circle at the same centre.
        assertEquals(new LatLng(18.53, 73.85), MapsTest.<com.google.android.gms.maps.model.Circle>kept(shown, "circles").get(0).getCenter());
        name.setText("Test circle renamed");
        shadowOf(edit).clickMenuItem(R.id.geofence_title_save_btn);
        AppRun.waitFor(edit::isFinishing);
        // A second save of an existing geofence must report an update rather than a new save.
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
        RecyclerView last = geofences(MapsTest.home);
        AppRun.waitFor(() -> names(last).contains("Test circle renamed"));
    }

    @Test
    public void geofenceWithoutNameOrShapeIsRefused() {
        FragmentActivity editor = newGeofence(geofences(home()));
        // Waits for the map to be ready so the save below is refused for its inputs, not because
        // the map has not loaded.
        mapOf(editor, R.id.myMap);
        shadowOf(editor).clickMenuItem(R.id.geofence_title_save_btn);
        assertEquals("Please enter a geofence name", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) editor.findViewById(R.id.et_geofence_name)).setText("No shape");
        shadowOf(editor).clickMenuItem(R.id.geofence_title_save_btn);
        // With a name but nothing drawn, the refusal changes to asking for the shape.
        assertEquals("Please draw the geofence on the map", ShadowToast.getTextOfLatestToast());
        // Neither refused save may close the editor.
        assertTrue(!editor.isFinishing());
    }
}

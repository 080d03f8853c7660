package com.renlavel.gps.tracker.metax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.view.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Live video from a vehicle's action sheet, for a transporter with video devices (videouser):
 * MettaX and Streamax streams handed to the players, the Streamax and TrueView web live pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MetaXLiveTest {

    /** Signs in as videouser and waits for the three video vehicles on the home list. */
    static Activity home() {
        Activity home = AppRun.signIn(AppRun.launch(), "videouser", "video@123");
        AppRun.waitFor(() -> shown(home).size() == 3);
        return home;
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static List<String> shown(Activity home) {
        RecyclerView list = laidOut(home.findViewById(R.id.rv_vehicleList));
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_vehicle_number)).getText().toString());
        }
        return numbers;
    }

    /** Taps the vehicle's action-sheet row of that title and follows the screen it opens. */
    static Activity openRow(Activity home, String vehicleNo, String title) {
        AppRun.tapSheetRow(home, vehicleNo, title);
        return AppRun.follow(home);
    }

    /** The URIs of the players in the container, once there are count of them. */
    static List<String> playing(Activity video, int containerId, int count) {
        ViewGroup container = video.findViewById(containerId);
        AppRun.waitFor(() -> container.getChildCount() == count);
        List<String> uris = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            uris.add(((PlayerView) container.getChildAt(i)).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        }
        return uris;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mettaxVideoRowPlaysTheLiveStreamsOfBothChannels() {
        Activity home = home();
        Activity video = openRow(home, "MH14MX1401", home.getString(R.string.video));
        assertEquals(MetaXActivity.class, video.getClass());
        assertEquals("MH14MX1401", text(video, R.id.tv_vehicle_no));
        // india.mettaxiot.com's streams, through the setting that sends fixed hosts to the stand-in
        String local = "http://127.0.0.1:" + AppRun.server();
        assertEquals(List.of(local + "/gps/v2/stream/live/MX0000001401/1.flv", local + "/gps/v2/stream/live/MX0000001401/2.flv"),
                playing(video, R.id.player_container, 2));
    }

    static String page(Activity home, String vehicleNo, String url) {
        Activity page = openRow(home, vehicleNo, home.getString(R.string.video));
        assertEquals(WebViewActivity.class, page.getClass());
        WebView web = page.findViewById(R.id.web_view);
        AppRun.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(url, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void streamaxWebLivePageLoads() {
        String html = page(home(), "MH14SX1402", "http://tracking.example/gps/web/video/streamx/live/stream?imei=8629000000001402");
        assertTrue(html, html.contains("<h1>Live video MH14SX1402</h1>"));
    }

    @Test
    public void trueViewWebLivePageLoads() {
        String html = page(home(), "MH14TV1403", "http://tracking.example/gps/web/video/trueview/live/stream?imei=T94G00000001403&videoUser=t9view");
        assertTrue(html, html.contains("<h1>Live video MH14TV1403</h1>"));
    }
}

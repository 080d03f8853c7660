/*
 * Drives the recorded-video screen through Robolectric. Each test signs in with
 * MetaXAlarmTest.fromSheet, taps the video screen's playback button and sets the channel in the
 * dialog tagged "playbackFilter". It then applies a yesterday-to-today range with
 * MetaXAlarmTest.filterFromYesterday, taps a file's play button and checks the URI the player
 * received. The first test ticks a second channel in the popup's checkbox list. The second picks a
 * channel through the spinner and, on a fixed-size screen, also checks that the play button in the
 * action list lines up with its file row.
 */
package com.renlavel.gps.tracker.metax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import app.dialog.FilterDialogFragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Recorded video of a vehicle's video device, from the video screen's playback button. */
@RunWith(RobolectricTestRunner.class)
public class MetaXPlaybackTest {

    @Test
    public void howenRecordingsOfTheChosenChannelsAreListedAndOneIsPlayed() {
        Activity howen = MetaXAlarmTest.fromSheet("MH12AB1234", "Video");
        MetaXPlaybackActivity playback = (MetaXPlaybackActivity) MetaXAlarmTest.tap(howen, R.id.tv_playback);
        // the channel list of the filter: channel 2 is ticked besides channel 1
        FilterDialogFragment3 filter = (FilterDialogFragment3) playback.getSupportFragmentManager().findFragmentByTag("playbackFilter");
        // Tapping the channel text opens a popup list, and the application shadow's latest popup
        // is taken to be that list.
        filter.binding.typeSpinnerText.performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // rows() lays the popup's list out so that its row views exist; each row whose texts
        // contain "Channel 2" has its first checkbox clicked.
        for (View row : MetaXAlarmTest.rows(popup.getContentView().findViewById(R.id.recycler_view))) {
            if (MetaXAlarmTest.texts(row).contains("Channel 2")) {
                checkBox(row).performClick();
            }
        }
        popup.dismiss();
        // The expected text lists both ticked channels in order, joined by a comma and a space.
        assertEquals("Channel 1, Channel 2", filter.binding.typeSpinnerText.getText().toString());
        // The range is applied only after the channels are chosen, because filterFromYesterday
        // ends by tapping OK.
        MetaXAlarmTest.filterFromYesterday(playback, "playbackFilter");
        // channel 2's alarm clip of 75 minutes ago is among the files
        AppRun.waitFor(() -> MetaXAlarmTest.rowTexts(playback).size() > 1);
        // Stays -1 if no row matches, which the assertion below reports with all row texts; when
        // several rows match, the last one wins.
        int row = -1;
        for (int i = 0; i < MetaXAlarmTest.rowTexts(playback).size(); i++) {
            // Row texts are TextView texts joined by " | ", so "2 |" means the row's first text
            // reads exactly "2".
            if (MetaXAlarmTest.rowTexts(playback).get(i).startsWith("2 |")) {
                row = i;
            }
        }
        assertTrue(MetaXAlarmTest.rowTexts(playback).toString(), row >= 0);
        // play taps the action list's row at this same index, so the file list and the action list
        // must keep their rows in the same order.
        String played = MetaXAlarmTest.play(playback, row, playback.binding.playerView.getPlayer());
        assertTrue(played, played.startsWith("http://203.0.113.10:9966/vss/record/play/HW0000001001_2_"));
    }

    /**
     * The qualifiers give 360 x 640 dp at xhdpi (2x density), i.e. 720 x 1280 pixels, which are
     * the bounds checked below.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void mettaxRecordingsOfTheChosenChannelAreListedAndOneIsReplayed() {
        Activity metax = MetaXAlarmTest.fromSheet("MH12GH3456", "Video");
        MetaXPlaybackActivity playback = (MetaXPlaybackActivity) MetaXAlarmTest.tap(metax, R.id.tv_playback);
        FilterDialogFragment3 filter = (FilterDialogFragment3) playback.getSupportFragmentManager().findFragmentByTag("playbackFilter");
        // Spinner position 1 is the second channel; no click is needed because the selection is
        // set directly.
        filter.binding.typeSpinner.setSelection(1); // Channel 2
        MetaXAlarmTest.filterFromYesterday(playback, "playbackFilter");
        AppRun.waitFor(() -> !MetaXAlarmTest.rowTexts(playback).isEmpty());
        // on the 720 x 1280 screen the first file's play button lies on the screen, level with its row
        RecyclerView files = playback.findViewById(R.id.data_recycler_view);
        RecyclerView actions = playback.findViewById(R.id.action_recycler_view);
        files.requestLayout(); // rowTexts laid the list out on its own
        // The screen is laid out, the main looper is idled so posted work runs, and the screen is
        // laid out again so that positions reflect what that work changed.
        AppRun.layOutScreen(playback);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppRun.layOutScreen(playback);
        assertTrue("no action rows", files.getChildCount() > 0 && actions.getChildCount() > 0);
        View play = actions.getChildAt(0).findViewById(R.id.iv_play);
        int[] at = new int[2];
        play.getLocationOnScreen(at);
        // The whole button must lie inside the 720 x 1280 screen, and must be shown with a nonzero
        // height.
        assertTrue(at[0] + "," + at[1], play.isShown() && play.getHeight() > 0 && at[0] >= 0
                && at[0] + play.getWidth() <= 720 && at[1] >= 0 && at[1] + play.getHeight() <= 1280);
        // Vertical centre of the button: for a top of 400 and a height of 96 it is 448, which must
        // fall in the half-open span [row top, row top + row height) of the first file row.
        int centre = at[1] + play.getHeight() / 2;
        View row = files.getChildAt(0);
        row.getLocationOnScreen(at);
        assertTrue(centre + " beside " + at[1], at[1] <= centre && centre < at[1] + row.getHeight());
        // Matching heights keep each action row level with its file row down the list.
        assertEquals(row.getHeight(), actions.getChildAt(0).getHeight());
        play.performClick();
        androidx.media3.common.Player player = playback.binding.playerView.getPlayer();
        AppRun.waitFor(() -> player.getCurrentMediaItem() != null);
        String played = player.getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(played, played.startsWith("https://india.mettaxiot.com/gps/v2/stream/replay/MX0000001004/2.flv?start="));
    }

    /**
     * Searches depth-first in child order and returns the first CheckBox found, or null when the
     * tree has none.
     */
    private static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox box = checkBox(((ViewGroup) view).getChildAt(i));
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }
}

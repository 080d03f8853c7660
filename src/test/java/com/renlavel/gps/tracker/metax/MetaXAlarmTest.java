package com.renlavel.gps.tracker.metax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import app.dialog.FilterDialogFragment3;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The alarm videos of a vehicle's video device, from the home list's action sheet and the video screen. */
@RunWith(RobolectricTestRunner.class)
public class MetaXAlarmTest {

    /** Lays the list out and returns its rows. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // the rows' data bindings write their views on the next frame
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Signs in as videoviewer (a client user with video devices enabled), taps the vehicle's card and the sheet's row of that title; the screen it opens. */
    static Activity fromSheet(String vehicleNo, String title) {
        return AppRun.openFromSheet(AppRun.signIn(AppRun.launch(), "videoviewer", "video@123"), vehicleNo, title);
    }

    /** Taps the button and returns the screen it opens. */
    static Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        return AppRun.start(next);
    }

    /** Every text of each row of the screen's table (the data list), top to bottom. */
    static List<String> rowTexts(Activity screen) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(screen.findViewById(R.id.data_recycler_view))) {
            texts.add(texts(row));
        }
        return texts;
    }

    /** The view's texts, joined by " | ". */
    static String texts(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString().trim();
    }

    private static void collect(View view, StringBuilder into) {
        if (view instanceof TextView) {
            into.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * In the screen's range filter, picks yesterday as the first day (the last becomes today),
     * 00:00 to 23:59, and taps OK, as a user would.
     */
    static void filterFromYesterday(Activity screen, String tag) {
        FilterDialogFragment3 filter = (FilterDialogFragment3) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag(tag);
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, -1);
        filter.binding.dateFromDate.performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        date.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickTime(filter.binding.dateFromTime, 0, 0);
        pickTime(filter.binding.dateToTime, 23, 59);
        filter.binding.reportOk.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the play button of the action list's row at index and returns the player's media address. */
    static String play(Activity screen, int index, androidx.media3.common.Player player) {
        rows(screen.findViewById(R.id.action_recycler_view)).get(index).findViewById(R.id.iv_play).performClick();
        AppRun.waitFor(() -> player.getCurrentMediaItem() != null);
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** The index of the first row whose texts hold the text. */
    static int rowWith(Activity screen, String text) {
        List<String> rows = rowTexts(screen);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not in " + rows);
    }

    @Test
    public void howenAlarmVideosOfTheRangeAreListedAndOneIsPlayed() {
        Activity howen = fromSheet("MH12AB1234", "Video");
        MetaXAlarmActivity alarms = (MetaXAlarmActivity) tap(howen, R.id.tv_alarm);
        filterFromYesterday(alarms, "alarmFilter");
        AppRun.waitFor(() -> rowTexts(alarms).toString().contains("Alarm of emergency"));
        // the range leaves out the clip of three days ago; channel 1 leaves out channel 2's clip
        assertFalse(rowTexts(alarms).toString(), rowTexts(alarms).toString().contains("Motion detection"));
        assertFalse(rowTexts(alarms).toString(), rowTexts(alarms).toString().contains("Alarm of high speed"));
        String played = play(alarms, rowWith(alarms, "Alarm of emergency"), alarms.binding.playerView.getPlayer());
        assertTrue(played, played.startsWith("http://203.0.113.10:9966/vss/record/play/HW0000001001_1_"));
        assertEquals(View.GONE, alarms.binding.centerText.getVisibility());
        // turned while its filter shows, the screen comes back with the filter
        FragmentActivity turned = org.robolectric.Robolectric.buildActivity(MetaXAlarmActivity.class, alarms.getIntent()).setup().recreate().get();
        assertTrue(turned.getSupportFragmentManager().findFragmentByTag("alarmFilter") instanceof FilterDialogFragment3);
    }

    @Test
    public void mettaxAlarmFilesOfTheRangeAreListedAndOneIsPlayed() {
        Activity metax = fromSheet("MH12GH3456", "Video");
        MetaXAlarmActivity alarms = (MetaXAlarmActivity) tap(metax, R.id.tv_alarm);
        filterFromYesterday(alarms, "alarmFilter");
        AppRun.waitFor(() -> rowTexts(alarms).toString().contains("Harsh braking"));
        assertTrue(rowTexts(alarms).toString(), rowTexts(alarms).toString().contains("Driver fatigue"));
        String played = play(alarms, rowWith(alarms, "Harsh braking"), alarms.binding.playerView.getPlayer());
        assertTrue(played, played.startsWith("https://india.mettaxiot.com/gps/v2/files/alarm/MX0000001004/1/"));
        assertTrue(played, played.endsWith(".mp4"));
    }
}

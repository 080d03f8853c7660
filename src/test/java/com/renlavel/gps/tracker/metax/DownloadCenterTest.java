package com.renlavel.gps.tracker.metax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The video download center of a video user (dl4user), opened from the playback screen's download
 * button: MettaX upload tasks, Howen download records and Streamax download tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadCenterTest {

    static final java.time.format.DateTimeFormatter DAY = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The first list under root whose adapter is of the class. */
    static RecyclerView list(View root, Class<?> adapter) {
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static RecyclerView list(Activity activity, Class<?> adapter) {
        return list(activity.getWindow().getDecorView(), adapter);
    }

    static Dialog shownDialog() {
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Signs in as dl4user and taps the vehicle's card and the sheet's row; the screen it opens. */
    static Activity fromSheet(String vehicleNo, String item) {
        return AppRun.openFromSheet(AppRun.signIn(AppRun.launch(), "dl4user", "dl4@123"), vehicleNo, item);
    }

    /** From the playback screen, with its filter dialog left, the download button; the download center after its range is applied. */
    static MetaXDownloadCenterActivity downloadCenter(Activity playback) {
        playback.findViewById(R.id.iv_download_btn).performClick();
        Activity center = AppRun.follow(playback);
        assertTrue(center instanceof MetaXDownloadCenterActivity);
        applyRange();
        return (MetaXDownloadCenterActivity) center;
    }

    /** The download center's range dialog, applied with the days from yesterday to tomorrow picked (tasks made now are in it in any zone). */
    static void applyRange() {
        Dialog dialog = shownDialog();
        ((TextView) dialog.findViewById(R.id.tv_from)).setText(DAY.format(java.time.LocalDate.now().minusDays(1)));
        ((TextView) dialog.findViewById(R.id.tv_to)).setText(DAY.format(java.time.LocalDate.now().plusDays(1)));
        dialog.findViewById(R.id.submit).performClick();
    }

    /** Picks the times of a range dialog whose time fields are still empty, as a user does with its time pickers. */
    static void pickTimes(Dialog dialog, String from, String to) {
        TextView fromTime = dialog.findViewById(R.id.filter_date_from_time), toTime = dialog.findViewById(R.id.filter_date_to_time);
        if (fromTime.getText().length() == 0) {
            fromTime.setText(from);
        }
        if (toTime.getText().length() == 0) {
            toTime.setText(to);
        }
    }

    /** The row's binding (the holders keep it in their field "binding"). */
    static Object binding(RecyclerView list, int position) {
        rows(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        try {
            java.lang.reflect.Field f = holder.getClass().getDeclaredField("binding");
            f.setAccessible(true);
            return f.get(holder);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static View view(Object binding, String name) {
        try {
            return (View) binding.getClass().getField(name).get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Object binding, String name) {
        return ((TextView) view(binding, name)).getText().toString();
    }

    /** The URI of the last download the app queued with Android's DownloadManager. */
    static String lastDownload(Activity activity) {
        ShadowDownloadManager manager = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        AppRun.waitFor(() -> manager.getRequestCount() > 0);
        DownloadManager.Request last = null;
        for (long id = 0; id <= manager.getRequestCount(); id++) {
            last = manager.getRequest(id) != null ? manager.getRequest(id) : last;
        }
        return shadowOf(last).getUri().toString();
    }

    /** The live screen's playback button; a download task made from the first recording; the download center. */
    static MetaXDownloadCenterActivity taskFromPlayback(Activity live) {
        live.findViewById(R.id.tv_playback).performClick();
        Activity playback = AppRun.follow(live);
        createTaskFromFirstRecording(playback);
        return downloadCenter(playback);
    }

    /** The playback screen's range (yesterday to tomorrow) applied, then the first recording's download button; the task is made. */
    static void createTaskFromFirstRecording(Activity playback) {
        Dialog range = shownDialog();
        // the days from yesterday to tomorrow, so the vehicle's last run is in the range at any hour in any zone
        ((TextView) range.findViewById(R.id.filter_date_from_date)).setText(DAY.format(java.time.LocalDate.now().minusDays(1)));
        ((TextView) range.findViewById(R.id.filter_date_to_date)).setText(DAY.format(java.time.LocalDate.now().plusDays(1)));
        pickTimes(range, "00:00", "23:59");
        ShadowDialog.getLatestDialog().findViewById(R.id.filter_report_ok).performClick();
        RecyclerView records = list(playback, app.media.PlaybackListAdapter.class);
        AppRun.waitFor(() -> records.getAdapter().getItemCount() > 0);
        rows(records).get(0).findViewById(R.id.iv_download).performClick();
        AppRun.waitFor(() -> playback.getString(R.string.download_task_created).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mettaxTaskFromPlaybackIsUploadedDownloadedAndDeleted() {
        Activity live = fromSheet("MH12DL4001", "Video");
        assertTrue(live instanceof MetaXActivity);
        MetaXDownloadCenterActivity center = taskFromPlayback(live);
        RecyclerView tasks = list(center, DownloadCenterAdapter.class);
        AppRun.waitFor(() -> tasks.getAdapter().getItemCount() == 1);
        // the device has uploaded half the file when first listed, the rest by the next listing
        assertEquals("50%", text(binding(tasks, 0), "uploadPercent"));
        assertEquals(View.GONE, view(binding(tasks, 0), "retryButton").getVisibility());
        center.findViewById(R.id.btn_add).performClick();
        applyRange();
        AppRun.waitFor(() -> "100%".equals(text(binding(tasks, 0), "uploadPercent")));
        view(binding(tasks, 0), "retryButton").performClick();
        assertTrue(lastDownload(center).matches("https://india\\.mettaxiot\\.com/gps/v2/files/MX0000004001_\\d+_\\d+\\.mp4"));

        view(binding(tasks, 0), "deleteButton").performClick();
        AppRun.waitFor(() -> "Video deleted successfully".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitFor(() -> center.findViewById(R.id.no_record_found).getVisibility() == View.VISIBLE);
    }

    /** The playback screen's range dialog left with Cancel (the screen stays), then its download button. */
    static MetaXDownloadCenterActivity downloadCenterFromPlayback(Activity live) {
        live.findViewById(R.id.tv_playback).performClick();
        Activity playback = AppRun.follow(live);
        shownDialog().findViewById(R.id.filter_report_cancel).performClick();
        return downloadCenter(playback);
    }

    @Test
    public void howenTaskFromPlaybackProgressIsAskedThenTheFileDownloadedAndDeleted() {
        Activity howen = fromSheet("MH12DL4002", "Video");
        assertTrue(howen instanceof com.renlavel.gps.tracker.howen.HowenActivity);
        MetaXDownloadCenterActivity center = taskFromPlayback(howen);
        RecyclerView files = list(center, MediaFileAdapter.class);
        AppRun.waitFor(() -> files.getAdapter().getItemCount() == 1);
        // no progress asked yet: only the show-progress button
        assertEquals(View.VISIBLE, view(binding(files, 0), "btnShowProgress").getVisibility());
        view(binding(files, 0), "btnShowProgress").performClick();
        AppRun.waitFor(() -> "50%".equals(text(binding(files, 0), "tvUploadingProgress")));
        assertEquals(View.GONE, view(binding(files, 0), "btnUpload").getVisibility());
        view(binding(files, 0), "btnUpdateProgress").performClick();
        AppRun.waitFor(() -> "100%".equals(text(binding(files, 0), "tvUploadingProgress")));
        view(binding(files, 0), "btnUpload").performClick();
        assertTrue(lastDownload(center).matches("http://203\\.0\\.113\\.10:9966/vss/download/HW0000004002/HW0000004002_1_\\d+\\.mp4"));

        view(binding(files, 0), "icon").performClick();
        AppRun.waitFor(() -> "Video delete successfully".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitFor(() -> center.findViewById(R.id.no_record_found).getVisibility() == View.VISIBLE);
    }
}

/*
 * Signs in as a technician and drives the job sheet through its tabs, search, detail and close
 * dialogs, a file attachment from a picker, pull to refresh and a rotation. rows finds the page
 * fragment for the selected tab and returns its laid-out rows, shown joins their text, and dialog
 * waits for a tagged dialog fragment to have a view. The steps run in one test and depend on each
 * other: the job closed midway must then appear as complete, and the rotation step uses the one
 * pending job left.
 */
package com.renlavel.gps.tracker.technician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import technician.jobsheet.JobSheetFragment;
import technician.jobsheet.TechnicianJobSheetFragment;
import technician.jobsheet.TechJobSheetDialog;
import technician.jobsheet.TechnicianDetailsDialog;

/** The technician's job sheet, from the drawer after a technician signs in. */
@RunWith(RobolectricTestRunner.class)
public class JobSheetTest {


    /**
     * Each TextView's text is followed by a space, so a row showing a vehicle number and then a
     * status reads as "MH12CD5678 COMPLETE ", which the contains checks rely on.
     */
    static String text(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The rows of the selected tab's page, as shown. */
    static List<View> rows(FragmentActivity sheet) {
        // Index of the selected tab, used to pick that tab's page fragment by tag.
        int tab = ((TabLayout) sheet.findViewById(R.id.tabLayout)).getSelectedTabPosition();
        List<View> rows = new ArrayList<>();
        for (Fragment f : sheet.getSupportFragmentManager().getFragments()) {
            // Only the fragment tagged "f" plus the selected index counts, so pages kept for other
            // tabs are skipped; when none matches yet, the list stays empty.
            if (f instanceof TechnicianJobSheetFragment && f.getView() != null && ("f" + tab).equals(f.getTag())) {
                RecyclerView list = f.getView().findViewById(R.id.recycler_view);
                // Laying the page's list out creates its row views; without it no rows are seen.
                AppRun.layOut(list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    rows.add(list.getChildAt(i));
                }
            }
        }
        return rows;
    }

    static String shown(FragmentActivity sheet) {
        StringBuilder out = new StringBuilder();
        for (View row : rows(sheet)) {
            // The '|' marks the end of each row, so a status from one row does not read as part of
            // the next row's text.
            out.append(text(row)).append('|');
        }
        return out.toString();
    }

    static DialogFragment dialog(FragmentActivity a, String tag) {
        DialogFragment[] d = new DialogFragment[1];
        // Waits until the fragment with the tag exists and its view has been created, since
        // callers immediately look up views inside it.
        AppRun.waitFor(() -> (d[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && d[0].getView() != null);
        return d[0];
    }

    @Test
    public void technicianClosesAPendingJobWithAnAttachment() throws Exception {
        Activity home = AppRun.signIn(AppRun.launch(), "tech1", "tech@123");
        // After sign-in, the technician's home screen already holds a JobSheetFragment.
        assertTrue(((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof JobSheetFragment));
        AppRun.tapDrawerItem(home, R.id.nav_jobSheet);
        FragmentActivity sheet = (FragmentActivity) AppRun.follow(home);
        assertEquals(TechnicianJobSheetActivity.class, sheet.getClass());
        // The first tab lists three jobs; the second lists the one complete job and the third the
        // two jobs that are not complete.
        AppRun.waitFor(() -> rows(sheet).size() == 3);
        TabLayout tabs = sheet.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        AppRun.waitFor(() -> rows(sheet).size() == 1 && shown(sheet).contains("MH12CD5678 COMPLETE"));
        tabs.getTabAt(2).select();
        AppRun.waitFor(() -> rows(sheet).size() == 2 && !shown(sheet).contains("COMPLETE"));
        // search by vehicle number
        SearchView search = (SearchView) ((Toolbar) sheet.findViewById(R.id.my_toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // The lower-case query "mh12" matches MH12AB1234, narrowing the third tab to that one
        // pending row; false sets the query without submitting it.
        search.setQuery("mh12", false);
        AppRun.waitFor(() -> rows(sheet).size() == 1 && shown(sheet).contains("MH12AB1234 PENDING"));
        // the pending job's detail, and closing it with a job, a remark and a file
        rows(sheet).get(0).performClick();
        DialogFragment detail = dialog(sheet, "TechnicianDetailsDialog");
        // Saving in the detail dialog opens the close dialog on top of it.
        detail.getView().findViewById(R.id.btn_save).performClick();
        DialogFragment close = dialog(sheet, "TechJobSheetDialog");
        ((CheckBox) close.getView().findViewById(R.id.CB_sim_change)).setChecked(true);
        ((EditText) close.getView().findViewById(R.id.remark)).setText("SIM replaced and tested");
        // Adding a file opens an options sheet, and its file option starts a picker for a result
        // with ACTION_GET_CONTENT.
        close.getView().findViewById(R.id.add_file).performClick();
        DialogFragment options = dialog(sheet, "FileOptionsBottomSheet");
        options.getView().findViewById(R.id.option_file).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A temporary file with a minimal PDF header and end marker answers the picker as the
        // chosen file.
        File report = File.createTempFile("wiring", ".pdf");
        java.nio.file.Files.write(report.toPath(), "%PDF-1.4\n%%EOF\n".getBytes("US-ASCII"));
        shadowOf(sheet).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(report)));
        // The delete button appears once the attachment has been taken in.
        AppRun.waitFor(() -> close.getView().findViewById(R.id.delete_file).getVisibility() == View.VISIBLE);
        close.getView().findViewById(R.id.btn_save).performClick();
        // After saving, the wait lasts until the detail dialog has been removed as well.
        AppRun.waitFor(() -> sheet.getSupportFragmentManager().findFragmentByTag("TechnicianDetailsDialog") == null);
        // the closed job now shows as complete
        search.setQuery("", false);
        tabs.getTabAt(1).select();
        AppRun.waitFor(() -> shown(sheet).contains("MH12AB1234 COMPLETE"));
        // pull to refresh keeps it there, from the server
        AppRun.pullToRefresh(sheet.findViewById(R.id.refreshLayout));
        // After refreshing, the complete tab holds two jobs, the newly closed one among them.
        AppRun.waitFor(() -> rows(sheet).size() == 2 && shown(sheet).contains("MH12AB1234 COMPLETE"));
        // turned while the other pending job's detail and sheet show, the screen comes back with both
        tabs.getTabAt(2).select();
        // One pending job is left; its detail and close dialogs are opened before the rotation.
        AppRun.waitFor(() -> rows(sheet).size() == 1);
        rows(sheet).get(0).performClick();
        dialog(sheet, "TechnicianDetailsDialog").getView().findViewById(R.id.btn_save).performClick();
        dialog(sheet, "TechJobSheetDialog");
        // turn recreates the screen; both dialogs must come back under their tags with their own
        // classes.
        FragmentActivity turned = (FragmentActivity) AppRun.turn(sheet);
        assertTrue(turned.getSupportFragmentManager().findFragmentByTag("TechnicianDetailsDialog") instanceof TechnicianDetailsDialog);
        assertTrue(turned.getSupportFragmentManager().findFragmentByTag("TechJobSheetDialog") instanceof TechJobSheetDialog);
    }
}

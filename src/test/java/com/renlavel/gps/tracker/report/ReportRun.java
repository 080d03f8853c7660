package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import java.util.ArrayList;
import java.util.List;

/** Test steps shared by the report tests: drawer items, dialogs and what a screen shows. */
final class ReportRun {

    private ReportRun() {
    }

    /** Signs in and opens the drawer item, expanding Reports first for its child items; returns the screen opened. */
    static Activity openFromDrawer(String user, String password, int itemId, boolean underReports) {
        Activity home = AppRun.signIn(AppRun.launch(), user, password);
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view_left)).getMenu();
        if (underReports) {
            AppRun.tapDrawerItem(home, R.id.nav_reports);
        }
        MenuItem item = menu.findItem(itemId);
        assertTrue(item.getTitle() + " is shown", item.isVisible());
        AppRun.tapDrawerItem(home, itemId);
        return AppRun.follow(home);
    }


    /** The shown dialog fragment of the class, once its view is up. */
    static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        Object[] found = new Object[1];
        AppRun.waitFor(() -> {
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    /** Taps the date field and sets the date in the date picker it opens, as a user would. */
    static void pickDate(View field, java.time.LocalDate date) {
        field.performClick();
        AppRun.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** In the pick list (android.app.AlertDialog items) now showing, taps the item of the text. */
    static void pickItem(String text) {
        AppRun.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.widget.ListView list = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    /** The searchable pick list (hilt.SelectionDialogFragment) now showing. */
    static hilt.SelectionDialogFragment selection(Activity screen) {
        return fragment(screen, hilt.SelectionDialogFragment.class);
    }

    /**
     * Taps the field until its pick list shows rows: a list loaded from the backend opens once it has
     * come, or opens empty before it and is shut to be tapped again.
     */
    static void openPickList(Activity screen, View field) {
        AppRun.waitFor(() -> {
            DialogFragment open = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments()
                    .stream().filter(f -> f instanceof hilt.SelectionDialogFragment && !f.isRemoving()).findFirst().orElse(null);
            if (open == null) {
                field.performClick();
                return false;
            }
            if (open.getView() != null && open.getView().findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE) {
                open.dismiss();
                return false;
            }
            return open.getView() != null;
        });
    }

    /** In a single-choice pick list, taps the row of the text. */
    static void pickSingle(Activity screen, String text) {
        hilt.SelectionDialogFragment list = selection(screen);
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        AppRun.layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    /** In a multiple-choice pick list, checks "select all" and submits. */
    static void pickAll(Activity screen) {
        hilt.SelectionDialogFragment list = selection(screen);
        ((android.widget.CheckBox) list.getView().findViewById(R.id.chk_select_all)).setChecked(true);
        list.getView().findViewById(R.id.btn_submit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows the text somewhere; returns all it shows. */
    static List<String> waitForText(Activity screen, String text) {
        List<List<String>> seen = new ArrayList<>();
        try {
            AppRun.waitFor(() -> {
                seen.clear();
                seen.add(AppRun.texts(screen.getWindow().getDecorView()));
                return String.join("|", seen.get(0)).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError(text + " not shown; shown: " + seen + "; last toast: "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e);
        }
        return seen.get(0);
    }
}

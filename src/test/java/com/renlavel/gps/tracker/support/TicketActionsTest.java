/*
 * Drives the support ticket list screens from the drawer: it signs in, opens a list, waits for its
 * rows, then checks the status counters, the filter tabs, the empty state, copying an id by long
 * press, and the row menu's close, reopen and delete. A last test submits the raise-ticket dialog
 * for a user without phone or email and expects the profile screen. The static helpers build on
 * each other: list yields a loaded RaisedAnsweredTicketsActivity, row finds a laid-out row by its
 * shown id, and status and menu both go through row, so they need that ticket to be among the
 * laid-out rows.
 */
package com.renlavel.gps.tracker.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The ticket lists' filters, row actions and the raise-ticket profile check, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class TicketActionsTest {

    /**
     * Signs in, taps the drawer item, follows to the screen it starts and requires it to be
     * RaisedAnsweredTicketsActivity. It returns only once the adapter holds at least one item, so
     * callers never read a list that is still loading.
     */
    static Activity list(String user, String password, int drawerItem) {
        Activity home = AppRun.signIn(AppRun.launch(), user, password);
        AppRun.tapDrawerItem(home, drawerItem);
        Activity list = AppRun.follow(home);
        assertEquals(RaisedAnsweredTicketsActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.rv_tickets);
        // The null check covers the time before the screen has set its adapter; calling
        // getItemCount on a null adapter would throw.
        AppRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The row of the ticket, laid out as shown; null when the list does not show it. */
    static View row(Activity list, String ticketId) {
        RecyclerView rows = list.findViewById(R.id.rv_tickets);
        // RecyclerView makes its child views only when laid out; without this, getChildCount is 0
        // and every lookup returns null.
        AppRun.layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Matches on the displayed id text, so a ticket that is filtered out or lies beyond
            // the laid-out area also gives null.
            if (ticketId.equals(((TextView) row.findViewById(R.id.tv_ticket_id)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    static String status(Activity list, String ticketId) {
        // Throws NullPointerException when the ticket has no row, which fails the calling test.
        return ((TextView) row(list, ticketId).findViewById(R.id.tv_status)).getText().toString();
    }

    static String count(Activity list, int id) {
        // Returns the counter as shown, for example "2", not as a number.
        return ((TextView) list.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none; the popup's content view is searched this way because only the list inside it matters.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the row's menu (its icon) and taps the item of that title; waits for the toast. */
    static void menu(Activity list, String ticketId, int title, int toast) {
        // Clears earlier toasts so a toast left by a previous step cannot satisfy the wait at the
        // end.
        ShadowToast.reset();
        row(list, ticketId).findViewById(R.id.iv_context).performClick();
        // The latest popup window is the one the icon click just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        boolean tapped = false;
        // The loop does not stop at a match, so every item with the title is clicked; tapped only
        // records that at least one was.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (list.getString(title).equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
                tapped = true;
            }
        }
        assertTrue("no menu item " + list.getString(title), tapped);
        // Waits until the latest toast shows exactly the expected string.
        AppRun.waitFor(() -> list.getString(toast).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void answeredListFiltersByStatusShowsEmptyStateAndCopiesId() {
        // ticketuser's answered list shows two tickets: none pending, one answered and one
        // complete, and TK3 is not among them.
        Activity list = list("ticketuser", "ticket@123", R.id.nav_ans_ticket);
        // The answered list offers no raise button.
        assertEquals(View.GONE, list.findViewById(R.id.btn_raise_ticket).getVisibility());
        assertEquals("2", count(list, R.id.tv_all_count));
        assertEquals("0", count(list, R.id.tv_enquire_count));
        assertEquals("1", count(list, R.id.tv_response_count));
        assertEquals("1", count(list, R.id.tv_complete_count));
        assertEquals(null, row(list, "TK3"));
        // The Pending filter has a count of 0, so tapping it shows the empty state; Complete then
        // hides it again and shows TK2 but not TK1.
        list.findViewById(R.id.btn_enquire).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_state).getVisibility());
        list.findViewById(R.id.btn_complete).performClick();
        assertEquals(View.GONE, list.findViewById(R.id.empty_state).getVisibility());
        assertEquals(null, row(list, "TK1"));
        // A long press on the row's container puts its ticket id on the clipboard as the first
        // item of the primary clip.
        row(list, "TK2").findViewById(R.id.item_container).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TK2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void rowMenuClosesReopensAndDeletesTickets() {
        Activity list = list("ticketuser2", "ticket2@123", R.id.nav_ans_ticket);
        // TK4 starts answered; closing it turns it closed, and reopening returns it to answered.
        assertEquals(list.getString(R.string.answered), status(list, "TK4"));
        menu(list, "TK4", R.string.close, R.string.ticket_completed);
        AppRun.waitFor(() -> list.getString(R.string.closed).equals(status(list, "TK4")));
        menu(list, "TK4", R.string.reopen, R.string.ticket_reopened);
        AppRun.waitFor(() -> list.getString(R.string.answered).equals(status(list, "TK4")));
        // Deleting TK5 removes only its row, while TK4 stays listed.
        menu(list, "TK5", R.string.delete, R.string.ticket_deleted);
        AppRun.waitFor(() -> row(list, "TK5") == null);
        assertFalse(row(list, "TK4") == null);
    }

    @Test
    public void raisingWithoutPhoneOrEmailOpensTheProfile() {
        // The noprofile user has neither phone nor email on record.
        Activity home = AppRun.signIn(AppRun.launch(), "noprofile", "noprof@123");
        AppRun.tapDrawerItem(home, R.id.nav_raise_ticket);
        FragmentActivity tickets = (FragmentActivity) AppRun.follow(home);
        tickets.findViewById(R.id.btn_raise_ticket).performClick();
        // One-element array so the lambda can store the fragment it finds.
        DialogFragment[] dialog = new DialogFragment[1];
        AppRun.waitFor(() -> (dialog[0] = (DialogFragment) tickets.getSupportFragmentManager()
                .findFragmentByTag("raise ticket")) != null && dialog[0].getView() != null);
        // Waits for the progress overlay to go away before typing and submitting.
        AppRun.waitFor(() -> dialog[0].getView().findViewById(R.id.rl_progress_layout).getVisibility() == View.GONE);
        ((android.widget.EditText) dialog[0].getView().findViewById(R.id.description_edit_text)).setText("No data from my truck");
        dialog[0].getView().findViewById(R.id.submit_button).performClick();
        // Submitting without contact details starts ProfileActivity from the tickets screen.
        assertEquals(ProfileActivity.class, AppRun.follow(tickets).getClass());
    }
}

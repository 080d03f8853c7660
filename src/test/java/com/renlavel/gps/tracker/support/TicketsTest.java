/*
 * Signs in as transporter1 and drives the support features from the drawer: raising a ticket, the
 * Pending tab and its count, a ticket's chat and sending a message, and the enquiry dialog. home
 * and drawer chain sign-in and drawer navigation. text flattens a view tree's text into one
 * string, which the tests either search or compare exactly. Lists are measured and laid out with
 * fixed bounds before their text is read.
 */
package com.renlavel.gps.tracker.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Support tickets from the drawer after signing in from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    /** Signs in from the start and returns the home screen. */
    static Activity home(String user, String password) {
        // Starts the app from its launch screen, signs in and returns the screen shown after
        // sign-in.
        return AppRun.signIn(AppRun.launch(), user, password);
    }

    /** Opens the drawer, taps the item and returns the screen it opens. */
    static Activity drawer(Activity home, int id) {
        AppRun.tapDrawerItem(home, id);
        // Follows to the activity started by the tap; callers that expect a dialog rather than a
        // new screen ignore the result.
        return AppRun.follow(home);
    }

    /** All text shown in the view tree. */
    static String text(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void raisedTicketIsSavedAndListed() {
        FragmentActivity list = (FragmentActivity) drawer(home("transporter1", "trans@123"),
                R.id.nav_raise_ticket);
        RecyclerView rows = list.findViewById(R.id.rv_tickets);
        // Waits for the adapter to be set and hold a row before counting, so the count taken next
        // is of loaded data.
        AppRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        int before = rows.getAdapter().getItemCount();
        TextView pending = list.findViewById(R.id.tv_enquire_count);
        // parseInt throws when the counter does not show a plain integer.
        int pendingBefore = Integer.parseInt(pending.getText().toString());
        list.findViewById(R.id.btn_raise_ticket).performClick();
        // One-element array so the waiting lambda can store the fragment it finds.
        DialogFragment[] dialog = new DialogFragment[1];
        AppRun.waitFor(() -> (dialog[0] = (DialogFragment) list.getSupportFragmentManager()
                .findFragmentByTag("raise ticket")) != null && dialog[0].getView() != null);
        // Waits for the progress overlay to go away before the description is typed.
        AppRun.waitFor(() -> dialog[0].getView().findViewById(R.id.rl_progress_layout).getVisibility() == View.GONE);
        ((EditText) dialog[0].getView().findViewById(R.id.description_edit_text))
                .setText("Fuel sensor reads zero on MH12AB1234");
        dialog[0].getView().findViewById(R.id.submit_button).performClick();
        // Waits for exactly one new row; for example, 3 rows before means waiting for 4.
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == before + 1);
        assertEquals(list.getString(R.string.ticket_raised), ShadowToast.getTextOfLatestToast());
        // The measure and a 1080x4000 layout make the list create child views for the new rows
        // before text reads them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertEquals("" + (before + 1), ((TextView) list.findViewById(R.id.tv_all_count)).getText().toString());
        // The new ticket is counted as pending, so the Pending counter rises by one.
        assertEquals("" + (pendingBefore + 1), pending.getText().toString());
        assertTrue(text(rows).contains(list.getString(R.string.pending)));
    }

    @Test
    public void pendingTabShowsItsCountAndListsOnlyPendingTickets() {
        Activity list = drawer(home("transporter1", "trans@123"), R.id.nav_raise_ticket);
        RecyclerView rows = list.findViewById(R.id.rv_tickets);
        AppRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Lays the whole screen out so that positions and sizes are real before they are checked.
        AppRun.layOutScreen(list);
        // the Pending tab stands on the screen above the list, holding its count and its word
        View tab = list.findViewById(R.id.btn_enquire);
        int[] at = new int[2];
        int[] listAt = new int[2];
        tab.getLocationOnScreen(at);
        rows.getLocationOnScreen(listAt);
        // The tab must be shown, have some height, end within 720 px horizontally and sit entirely
        // above the list's top edge.
        assertTrue(at[0] + "," + at[1] + " " + tab.getWidth() + "x" + tab.getHeight(), tab.isShown()
                && tab.getHeight() > 0 && at[0] + tab.getWidth() <= 720 && at[1] + tab.getHeight() <= listAt[1]);
        String pending = ((TextView) list.findViewById(R.id.tv_enquire_count)).getText().toString();
        assertEquals(pending + "\n" + list.getString(R.string.pending) + "\n", text(tab));
        tab.performClick();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        String shown = text(rows);
        // After the tap, the list holds exactly as many items as the Pending counter showed.
        assertEquals(Integer.parseInt(pending), rows.getAdapter().getItemCount());
        // Only pending rows are shown: no answered or closed status appears.
        assertTrue(shown, shown.contains(list.getString(R.string.pending))
                && !shown.contains(list.getString(R.string.answered)) && !shown.contains(list.getString(R.string.closed)));
    }

    @Test
    public void openedTicketShowsItsChatAndSendAddsMessage() {
        Activity list = drawer(home("transporter1", "trans@123"), R.id.nav_raise_ticket);
        RecyclerView rows = list.findViewById(R.id.rv_tickets);
        AppRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // Clicking the first row's container opens that ticket's chat.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_container).performClick();
        Activity chat = AppRun.follow(list);
        assertEquals(TicketChatActivity.class, chat.getClass());
        RecyclerView messages = chat.findViewById(R.id.chat_recycler_view);
        // The chat loads two existing messages, one of them the reply checked next; sending adds a
        // third.
        AppRun.waitFor(() -> messages.getAdapter().getItemCount() == 2);
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 4000);
        assertTrue(text(messages).contains("we reset the device remotely"));
        ((EditText) chat.findViewById(R.id.et_msg)).setText("Still no data after the reset");
        chat.findViewById(R.id.tv_btn_send).performClick();
        AppRun.waitFor(() -> messages.getAdapter().getItemCount() == 3);
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 4000);
        assertTrue(text(messages).contains("Still no data after the reset"));
    }

    @Test
    public void enquiryFormIsSent() {
        FragmentActivity home = (FragmentActivity) home("transporter1", "trans@123");
        // The enquiry item opens a dialog on the home screen itself, so the dialog is looked up in
        // home's fragment manager.
        drawer(home, R.id.nav_enquiry);
        DialogFragment[] dialog = new DialogFragment[1];
        AppRun.waitFor(() -> (dialog[0] = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("enquiry")) != null && dialog[0].getView() != null);
        ((EditText) dialog[0].getView().findViewById(R.id.comment_input))
                .setText("Need two more trackers for new trucks");
        dialog[0].getView().findViewById(R.id.btn_ok).performClick();
        // Waits for any toast, then requires it to be the enquiry response text.
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.enquiry_respose_string), ShadowToast.getTextOfLatestToast());
    }
}

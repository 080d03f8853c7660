/*
 * Drives the signed-in home screen under Robolectric through three flows: the notice dialog shown
 * to a transporter account, switching to another account from the drawer header's button, and
 * choosing transporters in the filter screen opened from the toolbar. Each test starts with
 * AppRun.launch and AppRun.signIn. It then waits for a fragment by tag or for the next started
 * intent, because these screens fill in after the first frame. RecyclerViews are measured and laid
 * out by hand so their rows exist as children before they are read. The private find helper walks
 * a view tree to reach widgets these tests don't look up by id.
 */
package com.renlavel.gps.tracker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.filter.FilterActivity;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** More of the home screen's jobs: subscription notice, switching user, filter. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreTest {

    @Test
    public void subscriptionNoticeShowsForTransporter() {
        FragmentActivity home = (FragmentActivity) AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
        // A one-element array lets the lambda keep the fragment it found, because a lambda may
        // only capture effectively final locals; the intents below are held the same way.
        DialogFragment[] dialog = new DialogFragment[1];
        AppRun.waitFor(() -> (dialog[0] = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("fragment_maintenance")) != null);
        // The fragment appears before its Dialog is created and shown, so the message view is read
        // only once isShowing is true.
        AppRun.waitFor(() -> dialog[0].getDialog() != null && dialog[0].getDialog().isShowing());
        String message = ((TextView) dialog[0].getDialog().findViewById(android.R.id.message)).getText().toString();
        // The whole message is the failure text, so a failing run prints the notice; one vehicle
        // must be reported as already expired and another as about to expire.
        assertTrue(message, message.contains("Subscription of MH14EF9012 expired"));
        assertTrue(message, message.contains("Subscription of MH12CD5678 expires"));
    }

    @Test
    public void switchUserFromDrawerHeaderSignsInAsChosenUser() {
        Activity home = AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
        // Signing in as one account and then, after logout, as another is the sequence the item
        // count of 2 below is asserted against.
        home = AppRun.signIn(HomeTest.logout(home), "client1", "client@123");
        home.findViewById(R.id.btn_change_user).performClick();
        FragmentActivity current = (FragmentActivity) home;
        DialogFragment[] dialog = new DialogFragment[1];
        AppRun.waitFor(() -> (dialog[0] = (DialogFragment) current.getSupportFragmentManager()
                .findFragmentByTag("users")) != null && dialog[0].getView() != null);
        RecyclerView list = dialog[0].getView().findViewById(R.id.users_recycler_view);
        // The 1000 by 2000 layout makes the RecyclerView bind its rows as children, so
        // getChildCount and getChildAt have rows to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = null;
        // Scans the bound rows for the one named transporter1; if several matched, the last one
        // would be kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_user_name);
            if (name.getText().toString().equals("transporter1")) {
                row = list.getChildViewHolder(list.getChildAt(i));
            }
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // The click goes to the row's container view, and the activity it starts is followed to
        // the screen the app settles on.
        row.itemView.findViewById(R.id.container).performClick();
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = shadowOf(current).getNextStartedActivity()) != null);
        Activity after = AppRun.follow(AppRun.start(next[0]));
        assertEquals(HomeActivity.class, after.getClass());
        // The stored user name shows that the app signed in again as the chosen account, not just
        // that home reopened.
        assertEquals("transporter1", PrefUtils.Companion.getUserName());
    }
    @Test
    public void transporterFilterFromToolbarSavesChosenTransporters() {
        Activity home = AppRun.signIn(AppRun.launch(), "client1", "client@123");
        shadowOf(home).clickMenuItem(R.id.action_filter);
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        Activity filter = AppRun.start(next[0]);
        assertEquals(FilterActivity.class, filter.getClass());
        View frame = filter.findViewById(R.id.user_fragment_frame);
        RecyclerView list = find(frame, RecyclerView.class, null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Before any radio choice, the first row reads acme, so the list starts on a different set
        // from the transporter list read below.
        assertEquals("acme", ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        // The radio button is matched by its label, the filter_transpoter string; idling the main
        // looper lets the list rebind before it is laid out again.
        find(frame, RadioButton.class, filter.getString(R.string.filter_transpoter)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        Set<String> kept = new HashSet<>();
        // Tapping otpuser's name is expected to drop it while every other listed name stays
        // chosen; the loop collects those others as the expected saved set.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvContent);
            if (name.getText().toString().equals("otpuser")) {
                name.performClick();
            } else {
                kept.add(name.getText().toString());
            }
        }
        // The set matches the child count minus one only if the names are distinct and exactly one
        // row is otpuser.
        assertEquals(list.getChildCount() - 1, kept.size());
        assertTrue(kept.contains("transporter1"));
        // The fab click must finish the filter screen, and the saved keys must equal the names
        // left chosen.
        filter.findViewById(R.id.group_report_fab_menu).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(kept, PrefUtils.getSelectedTransporterKeys());
    }

    /**
     * Depth-first search that returns the first view that is an instance of type and, when text is
     * non-null, whose text equals it; the cast to TextView means a text can only be matched on
     * TextView types such as RadioButton. Returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

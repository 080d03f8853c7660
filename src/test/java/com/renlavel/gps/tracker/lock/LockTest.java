/*
 * Drives the vehicle lock screen opened from the home list's action sheet as the locker account.
 * The command helper taps a button, confirms the alert dialog and waits for the status text to
 * change. The tests then check the status line and the toast, or open the lock history and read
 * its rows. rows lays a list out and returns one text per bound row.
 */
package com.renlavel.gps.tracker.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Locking and unlocking a vehicle from the home list's action sheet, and its lock history. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /** The texts of the list's rows, each row's view with that id. */
    static List<String> rows(RecyclerView list, int id) {
        // Only rows bound as children after layout are read, so entries beyond the laid-out area
        // are not returned.
        AppRun.layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Signs in as locker1 and opens the lock screen of its vehicle from the action sheet. */
    static Activity openLock() {
        Activity lock = AppRun.openFromSheet(AppRun.signIn(AppRun.launch(), "locker1", "lock@123"), "MH12LK4321", "Lock device");
        assertEquals(LockActivity.class, lock.getClass());
        return lock;
    }

    /** Taps the button and confirms; waits until the state text changes. */
    static void command(Activity lock, int button) {
        // The status is captured before the tap so the wait can end on any change, whatever the
        // new text is.
        String before = ((TextView) lock.findViewById(R.id.tv_status)).getText().toString();
        lock.findViewById(button).performClick();
        // The confirmation is the latest dialog Robolectric saw, and it must be an AlertDialog
        // that is showing.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // If the command leaves the status text unchanged, this wait never finds its condition
        // true.
        AppRun.waitFor(() -> !((TextView) lock.findViewById(R.id.tv_status)).getText().toString().equals(before));
    }

    @Test
    public void lockThenUnlockSendsTheCommandAndShowsTheState() {
        Activity lock = openLock();
        // The status strings begin with a space, and the equality checks include it.
        assertEquals(" Vehicle unlocked", ((TextView) lock.findViewById(R.id.tv_status)).getText().toString());
        command(lock, R.id.btn_lock);
        assertEquals(" Vehicle locked", ((TextView) lock.findViewById(R.id.tv_status)).getText().toString());
        // The toast prefix tells the two commands apart: locking reports Cut off and unlocking
        // reports Restore.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cut off"));
        command(lock, R.id.btn_unlock);
        assertEquals(" Vehicle unlocked", ((TextView) lock.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Restore"));
    }

    @Test
    public void historyListsTheVehiclesLockEvents() {
        Activity lock = openLock();
        command(lock, R.id.btn_lock);
        command(lock, R.id.btn_unlock); // leaves the vehicle unlocked, as the other test starts
        lock.findViewById(R.id.btn_history).performClick();
        Activity history = AppRun.follow(lock);
        assertEquals(LockHistoryActivity.class, history.getClass());
        RecyclerView list = history.findViewById(R.id.rv_lock_history);
        // The two commands just sent plus at least two more entries must be loaded before the rows
        // are read.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() >= 4);
        List<String> shown = rows(list, android.R.id.text1);
        // Newest first: the unlock just sent heads the list and the lock comes next, both
        // attributed to locker1 from the app; somewhere in the rows an unlock tagged WEB must also
        // appear.
        assertTrue(shown.toString(), shown.get(0).startsWith("UNLOCK ") && shown.get(0).contains("locker1 (APP)"));
        assertTrue(shown.toString(), shown.get(1).startsWith("LOCK ") && shown.get(1).contains("locker1 (APP)"));
        assertTrue(shown.toString(), shown.toString().contains("UNLOCK ") && shown.toString().contains("(WEB)"));
    }
}

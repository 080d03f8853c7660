/*
 * Checks the driver list, reached from the home screen's drawer as transporter1. The tests cover
 * which drivers it shows and that adding or editing a driver through DriverDetailActivity appears
 * when the list is opened again. The static helpers are shared with DriverFormTest. Each flow
 * reopens the list from the same home activity after the form finishes, rather than reading the
 * list it had before.
 */
package com.renlavel.gps.tracker.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The driver list opened from the home screen's drawer after signing in. */
@RunWith(RobolectricTestRunner.class)
public class DriverListTest {

    /** Signs in as transporter1 and opens the driver list from the drawer, as a user would. */
    static Activity signIn() {
        // Only signs in and returns the home activity. Callers open the list themselves with
        // openDriverList, so the same home can be reused to reopen it.
        return AppRun.signIn(AppRun.launch(), "transporter1", "trans@123");
    }

    /** Opens the driver list from the home screen's drawer and waits for its rows. */
    static RecyclerView openDriverList(Activity home) {
        AppRun.tapDrawerItem(home, R.id.nav_driver_list);
        Activity drivers = AppRun.follow(home);
        assertEquals(DriverListActivity.class, drivers.getClass());
        RecyclerView list = drivers.findViewById(R.id.driver_list_recycler_view);
        // Rows arrive after the activity starts, so the list is returned only once its adapter
        // holds at least one item.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Fills the driver form's text fields and presses its button; waits until it closes. */
    static void submitForm(Activity form, String first, String last, String phone) {
        ((EditText) form.findViewById(R.id.et_first_name)).setText(first);
        ((EditText) form.findViewById(R.id.et_last_name)).setText(last);
        ((EditText) form.findViewById(R.id.et_phone_no)).setText(phone);
        form.findViewById(R.id.btn_update).performClick();
        // Returns only once the form is finishing, so callers can reopen the list straight away.
        AppRun.waitFor(form::isFinishing);
    }

    /** The texts of the list's rows as shown. */
    static List<String> rows(RecyclerView list) {
        // Children exist only after a layout pass. Only rows laid out on screen are read, which
        // may be fewer than the adapter's items.
        AppRun.layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_driver_name)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listShowsTheTransportersDrivers() {
        List<String> names = rows(openDriverList(signIn()));
        // Names are matched within the joined string, so a first name inside a fuller row text is
        // enough. Ramesh must not appear in this transporter's list.
        assertTrue(names.toString(), names.toString().contains("Mahesh"));
        assertTrue(names.toString(), names.toString().contains("Suresh"));
        assertTrue(names.toString(), names.toString().contains("Ganesh"));
        assertFalse(names.toString(), names.toString().contains("Ramesh"));
    }

    @Test
    public void addedDriverIsSavedAndListed() {
        Activity home = signIn();
        RecyclerView list = openDriverList(home);
        Activity drivers = (Activity) list.getContext();
        drivers.findViewById(R.id.btn_add_new_driver).performClick();
        Activity form = AppRun.follow(drivers);
        assertEquals(DriverDetailActivity.class, form.getClass());
        submitForm(form, "Vikas", "Rao", "+919811110009");
        assertTrue(rows(openDriverList(home)).toString().contains("Vikas"));
    }

    @Test
    public void editedDriverIsSavedAndListed() {
        Activity home = signIn();
        RecyclerView list = openDriverList(home);
        Activity drivers = (Activity) list.getContext();
        // Lays the rows out first so that child 0 exists to be clicked.
        rows(list);
        list.getChildAt(0).performClick();
        Activity form = AppRun.follow(drivers);
        assertEquals(DriverDetailActivity.class, form.getClass());
        String first = ((EditText) form.findViewById(R.id.et_first_name)).getText().toString();
        String last = ((EditText) form.findViewById(R.id.et_last_name)).getText().toString();
        String phone = ((EditText) form.findViewById(R.id.et_phone_no)).getText().toString();
        // Keeps the first name and phone as read, so only the last name changes.
        submitForm(form, first, "Deshmukh", phone);
        RecyclerView edited = openDriverList(home);
        List<String> names = rows(edited);
        assertTrue(names.toString(), names.toString().contains(first + " Deshmukh"));

        // the driver's own name back, for the reports that show it
        int row = 0;
        // Finds the edited row's index. The loop relies on the assert above having proved that the
        // name is present.
        while (!names.get(row).contains(first + " Deshmukh")) {
            row++;
        }
        edited.getChildAt(row).performClick();
        submitForm(AppRun.follow((Activity) edited.getContext()), first, last, phone);
    }
}

/*
 * Checks the add-driver form's own validation. addForm() signs in, opens the driver list through
 * DriverListTest's helpers and taps its add button to reach DriverDetailActivity. One test picks a
 * birth date sixteen years back and expects a toast and the age; the other leaves the last name
 * empty and expects a toast with the form still open.
 */
package com.renlavel.gps.tracker.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The add-driver form's own checks, on the form opened from the driver list. */
@RunWith(RobolectricTestRunner.class)
public class DriverFormTest {

    static Activity addForm() {
        RecyclerView list = DriverListTest.openDriverList(DriverListTest.signIn());
        // The list's context is the activity that holds it, which is also the screen that owns the
        // add button.
        Activity drivers = (Activity) list.getContext();
        drivers.findViewById(R.id.btn_add_new_driver).performClick();
        Activity form = AppRun.follow(drivers);
        assertEquals(DriverDetailActivity.class, form.getClass());
        return form;
    }

    @Test
    public void underAgeBirthDateIsFlagged() {
        Activity form = addForm();
        form.findViewById(R.id.et_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar born = Calendar.getInstance();
        // Going back exactly 16 years from today gives an age of "16" whatever today's date is,
        // and that age is under the limit the toast reports.
        born.add(Calendar.YEAR, -16);
        picker.updateDate(born.get(Calendar.YEAR), born.get(Calendar.MONTH), born.get(Calendar.DAY_OF_MONTH));
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(form.getString(R.string.driver_age_less), ShadowToast.getTextOfLatestToast());
        assertEquals("16", ((TextView) form.findViewById(R.id.et_age)).getText().toString());
    }

    @Test
    public void emptyLastNameIsRefusedAndTheFormStays() {
        Activity form = addForm();
        ((EditText) form.findViewById(R.id.et_first_name)).setText("Nilesh");
        ((EditText) form.findViewById(R.id.et_phone_no)).setText("+919811110099");
        form.findViewById(R.id.btn_update).performClick();
        // The toast is read right after the click, with no waitFor, so the refusal must happen
        // within the click itself.
        assertEquals(form.getString(R.string.enter_last_name), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}

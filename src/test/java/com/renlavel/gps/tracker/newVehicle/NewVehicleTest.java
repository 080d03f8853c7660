/*
 * Robolectric tests of the add-vehicle wizard. openWizard signs in, opens the wizard from the
 * drawer and keeps the home screen in a static field so the full flow can return to it. A step is
 * recognised by its label text "Step n/m Title" and by the fragment class that STEPS assigns to
 * the title. awaitStep waits for both, and for that fragment to be resumed, before a test types or
 * picks. The helpers each fill one step and tap its save button, while pick keeps reopening a
 * selector until its list holds the entry. The four tests cover the seven-step client flow with
 * its stored records, an IMEI filled from a scanned barcode image, validation toasts that hold the
 * wizard on a step, and the three-step technician flow.
 */
package com.renlavel.gps.tracker.newVehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.add.AbstractNewVehicleFragment;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The add-vehicle wizard opened from the home screen's drawer, and its IMEI scan. */
@RunWith(RobolectricTestRunner.class)
public class NewVehicleTest {

    /**
     * Overwritten by each openWizard call, so it holds the home screen of the latest sign-in; the
     * full flow returns to it once the wizard finishes.
     */
    private static Activity home;

    /** Signs in and opens the wizard from the drawer, as a user would. */
    static Activity openWizard(String user, String password) {
        home = AppRun.signIn(AppRun.launch(), user, password);
        AppRun.tapDrawerItem(home, R.id.nav_new_vehicles);
        Activity wizard = AppRun.follow(home);
        assertEquals(NewVehicleActivity.class, wizard.getClass());
        return wizard;
    }

    /**
     * The current step is whichever fragment occupies fragment_container1.
     */
    static Fragment step(Activity wizard) {
        return ((AppCompatActivity) wizard).getSupportFragmentManager().findFragmentById(R.id.fragment_container1);
    }

    /**
     * The two texts are joined with one space so that the result can be compared with labels such
     * as "Step 1/7 Add Transporter".
     */
    static String label(Activity wizard) {
        return ((TextView) wizard.findViewById(R.id.tv_new)).getText() + " " + ((TextView) wizard.findViewById(R.id.tv_current_page)).getText();
    }

    /** Each step's title and the fragment the wizard shows for it. */
    static final java.util.Map<String, String> STEPS = java.util.Map.of("Add Transporter", "TransporterAddFragment",
            "Transporter Access", "TransporterAccessFragment", "Add Device", "AddDeviceFragment",
            "Add Vehicle", "VehicleAddFragment", "Payment Detail", "PaymentDetailFragment",
            "Vehicle Detail", "VehicleDetailFragment", "Custom Fields", "CustomFieldFragment");

    /** Waits until the wizard shows the step of that label ("Step n/m Title") and its fragment. */
    static void awaitStep(Activity wizard, String stepLabel) {
        // indexOf(' ', 5) skips the space after "Step" at index 4 and finds the one after the
        // counter. For "Step 1/7 Add Transporter" that space is at index 8, so the title is "Add
        // Transporter" and the expected fragment is TransporterAddFragment. A title missing from
        // STEPS gives null, and the wait can then never succeed.
        String fragment = STEPS.get(stepLabel.substring(stepLabel.indexOf(' ', 5) + 1));
        // The label can change before the new fragment is resumed, so requiring isResumed keeps
        // the typing that follows off a step that is still starting.
        AppRun.waitFor(() -> label(wizard).equals(stepLabel) && step(wizard).getClass().getSimpleName().equals(fragment)
                && step(wizard).isResumed());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Opens the selector's popup and taps its entry with that text, once the entry is listed. */
    static void pick(Activity a, int selector, String entry) {
        // A one-element array lets the lambda record the index; it stays -1 until an entry equal
        // to the text is found, and holds the last matching position.
        int[] at = {-1};
        AppRun.waitFor(() -> {
            // The selector is clicked again on every poll, so a list whose data had not loaded yet
            // is reopened until the entry appears.
            a.findViewById(selector).performClick();
            ListView list = ((AbstractNewVehicleFragment) step(a)).getListView();
            // A list with no adapter counts as empty for this poll.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (String.valueOf(list.getAdapter().getItem(i)).equals(entry)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        ((AbstractNewVehicleFragment) step(a)).getListView().performItemClick(null, at[0], at[0]);
    }

    /** Step 1: the transporter account; saves it. */
    static void saveTransporter(Activity w, String username, String password, String confirm) {
        // Only the two password fields differ between calls; company name, name and email are
        // derived from the username, e.g. "newtrans1" gives the company "newtrans1 Co".
        type(w, R.id.et_username, username);
        type(w, R.id.et_password, password);
        type(w, R.id.et_confirm_password, confirm);
        type(w, R.id.et_company_name, username + " Co");
        type(w, R.id.et_name, username);
        type(w, R.id.et_email, username + "@acme.example");
        type(w, R.id.et_phone, "+919800000077");
        w.findViewById(R.id.btn_save).performClick();
    }

    /** The device step: IMEI and SIM; saves it. */
    static void saveDevice(Activity w, String imei, String sim) {
        type(w, R.id.et_imei, imei);
        type(w, R.id.et_sim_number, sim);
        w.findViewById(R.id.submit_button).performClick();
    }

    /** The vehicle step: number, mileage, speed limit, type, device and transporter (and coin). */
    static void saveVehicle(Activity w, String vehicleNo, String imei, String transporter, String coin) {
        // Mileage 9.5 and speed limit 80 are fixed values; the checks test shows that 30 is
        // rejected as out of range.
        type(w, R.id.et_vehicle_no, vehicleNo);
        type(w, R.id.et_mileage, "9.5");
        type(w, R.id.et_overSpeed, "80");
        pick(w, R.id.tv_Select_vehicle_type, "Truck");
        pick(w, R.id.tv_Select_device, imei);
        pick(w, R.id.tv_select_transporter, transporter);
        // A null coin skips the attach-coin selector, as the technician flow does.
        if (coin != null) {
            pick(w, R.id.tv_select_attach_coin, coin);
        }
        w.findViewById(R.id.btn_save).performClick();
    }

    public static List<String> homeList(Activity home) {
        RecyclerView list = home.findViewById(R.id.rv_vehicleList);
        // Only the children that the list creates during this layout are read.
        AppRun.layOut(list);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_vehicle_number)).getText().toString());
        }
        return numbers;
    }

    @Test
    public void sevenStepsAddTransporterAccessDeviceVehiclePaymentDetailAndCustomFields() throws Exception {
        Activity w = openWizard("client1", "client@123");
        awaitStep(w, "Step 1/7 Add Transporter");
        saveTransporter(w, "newtrans1", "pw@123", "pw@123");
        awaitStep(w, "Step 2/7 Transporter Access");
        // the roles load; the user also switches on the geofence role
        RecyclerView roles = w.findViewById(R.id.roles_recycler_view);
        // The save button turning visible is taken as the sign that the roles have loaded.
        AppRun.waitFor(() -> w.findViewById(R.id.save_button).getVisibility() == View.VISIBLE);
        AppRun.layOut(roles);
        // Only the switch of GEOFENCE_VIEW_AUTHORITY is toggled; every other role keeps its loaded
        // state.
        for (int i = 0; i < roles.getChildCount(); i++) {
            if (((TextView) roles.getChildAt(i).findViewById(R.id.role_name)).getText().toString().equals("GEOFENCE_VIEW_AUTHORITY")) {
                roles.getChildAt(i).findViewById(R.id.role_switch).performClick();
            }
        }
        w.findViewById(R.id.save_button).performClick();
        awaitStep(w, "Step 3/7 Add Device");
        saveDevice(w, "864000000077001", "+919700077001");
        awaitStep(w, "Step 4/7 Add Vehicle");
        saveVehicle(w, "MH12ZZ7701", "864000000077001", "newtrans1", "New Coin");
        // the payment and the vehicle detail are for the vehicle just added
        awaitStep(w, "Step 5/7 Payment Detail");
        // Type, transporter and vehicle all point at the records saved in the earlier steps, so
        // the payment belongs to the new vehicle.
        pick(w, R.id.tv_Select_type, "Vehicle");
        pick(w, R.id.tv_Select_transporter, "newtrans1");
        pick(w, R.id.tv_select_payment_term, "Monthly");
        pick(w, R.id.tv_Select_vehicle, "MH12ZZ7701");
        w.findViewById(R.id.btn_save).performClick();
        awaitStep(w, "Step 6/7 Vehicle Detail");
        pick(w, R.id.tv_Select_transporter, "newtrans1");
        pick(w, R.id.tv_select_vehicle, "MH12ZZ7701");
        pick(w, R.id.tv_select_owned_by, "Own");
        pick(w, R.id.tv_select_vehicle_body, "Open Body");
        type(w, R.id.et_capacity, "12");
        w.findViewById(R.id.btn_save).performClick();
        awaitStep(w, "Step 7/7 Custom Fields");
        LinearLayout form = step(w).getView().findViewById(R.id.linearLayout);
        // Only EditText children count as fields; each one's hint is recorded and it is filled
        // with "value n", where n is its 1-based position among the fields, so the first gets
        // "value 1".
        AppRun.waitFor(() -> form.getChildCount() >= 4);
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) {
                fields.add(((EditText) form.getChildAt(i)).getHint().toString());
                ((EditText) form.getChildAt(i)).setText("value " + fields.size());
            }
        }
        assertEquals(List.of("Insurance policy", "Fleet code"), fields);
        // The new vehicle is looked up by number in the stored "vehicles" map. Its ouid must match
        // the latest stored payment and its detail record in "vehicleDetails", which is keyed by
        // vehicleId.
        JsonObject added = AppRun.<Map<String, JsonObject>>stored("vehicles").values().stream()
                .filter(v -> v.get("vehicleNo").getAsString().equals("MH12ZZ7701")).findFirst().get();
        List<JsonObject> payments = AppRun.stored("payments");
        assertEquals(added.get("ouid"), payments.get(payments.size() - 1).get("ouid"));
        assertEquals(added.get("ouid"), AppRun.<Map<String, JsonObject>>stored("vehicleDetails").get(added.get("vehicleId").getAsString()).get("ouid"));
        w.findViewById(R.id.btn_save).performClick();
        // The last save ends the wizard, and the test waits for it to finish.
        AppRun.waitFor(w::isFinishing);
        // the home screen comes back to the front and lists the new vehicle
        AppRun.backTo(home);
        AppRun.waitFor(() -> homeList(home).contains("MH12ZZ7701"));
    }

    /** Puts a Code 128 label of the text in front of the camera stand-in (its scene image). */
    static void labelInFrontOfCamera(String text) throws Exception {
        // The label is 600 x 160 pixels; each set module becomes a black pixel and every other
        // pixel is white.
        com.google.zxing.common.BitMatrix bars = new com.google.zxing.oned.Code128Writer()
                .encode(text, com.google.zxing.BarcodeFormat.CODE_128, 600, 160);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(bars.getWidth(), bars.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < bars.getWidth(); x++) {
            for (int y = 0; y < bars.getHeight(); y++) {
                image.setRGB(x, y, bars.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The image file's path goes into the camera.scene system property, which the scanning
        // test clears at its end.
        File scene = File.createTempFile("scene", ".png");
        scene.deleteOnExit();
        javax.imageio.ImageIO.write(image, "png", scene);
        System.setProperty("camera.scene", scene.getPath());
    }

    @Test
    public void scanningTheImeiLabelFillsTheImeiField() throws Exception {
        Activity w = openWizard("client1", "client@123");
        // Next from the first step without a saved transporter goes straight to the device step
        w.findViewById(R.id.skip).performClick();
        awaitStep(w, "Step 3/7 Add Device");
        labelInFrontOfCamera("864000000088001");
        // Granted before the tap that launches the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        EditText imei = w.findViewById(R.id.et_imei);
        // a tap on the field's scan icon at its end
        imei.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, imei.getRight(), 5, 0));
        // The test starts the scanner itself, waits for it to finish and hands its result code and
        // intent back to the wizard through receiveResult.
        ShadowActivity.IntentForResult scan = shadowOf(w).getNextStartedActivityForResult();
        assertEquals(ScannedBarcodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        Activity scanner = AppRun.start(scan.intent);
        AppRun.waitFor(scanner::isFinishing);
        shadowOf(w).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppRun.waitFor(() -> imei.getText().toString().equals("864000000088001"));
        System.clearProperty("camera.scene");
    }

    @Test
    public void eachStepsChecksStopItBeforeTheSave() throws Exception {
        Activity w = openWizard("client1", "client@123");
        // The confirm password differs by one character; the sleep and the idle give any request's
        // toast time to post before the check.
        saveTransporter(w, "checktrans1", "pw@123", "pw@124");
        Thread.sleep(500); // a request, if one were sent, would answer with an error toast
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Password and confirm password do not match", ShadowToast.getTextOfLatestToast());
        // A space inside the username is rejected before the step changes.
        saveTransporter(w, "check trans1", "pw@123", "pw@123");
        assertEquals("Username must not contain spaces", ShadowToast.getTextOfLatestToast());
        saveTransporter(w, "checktrans1", "pw@123", "pw@123");
        awaitStep(w, "Step 2/7 Transporter Access");
        // back returns to the transporter step; with the transporter saved, next goes to its access
        w.findViewById(R.id.back).performClick();
        awaitStep(w, "Step 1/7 Add Transporter");
        w.findViewById(R.id.skip).performClick();
        awaitStep(w, "Step 2/7 Transporter Access");
        w.findViewById(R.id.skip).performClick();
        awaitStep(w, "Step 3/7 Add Device");
        // A hyphen in the IMEI, and then an empty SIM number, are each rejected with their own
        // toast.
        saveDevice(w, "86400-0088002", "+919700088002");
        assertEquals("IMEI must not contain special characters", ShadowToast.getTextOfLatestToast());
        saveDevice(w, "864000000088002", "");
        assertEquals("Please enter the SIM number", ShadowToast.getTextOfLatestToast());
        saveDevice(w, "864000000088002", "+919700088002");
        awaitStep(w, "Step 4/7 Add Vehicle");
        type(w, R.id.et_vehicle_no, "MH12ZZ8802");
        type(w, R.id.et_mileage, "9.5");
        type(w, R.id.et_overSpeed, "80");
        pick(w, R.id.tv_Select_vehicle_type, "Truck");
        pick(w, R.id.tv_Select_device, "864000000088002");
        pick(w, R.id.tv_select_transporter, "checktrans1");
        // Without a coin the save is refused; afterwards speed 30 with a coin fails the range
        // check, and the label still shows step 4.
        w.findViewById(R.id.btn_save).performClick();
        assertEquals("Please attach a coin", ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_overSpeed, "30");
        pick(w, R.id.tv_select_attach_coin, "New Coin");
        w.findViewById(R.id.btn_save).performClick();
        assertEquals("Over speed must be within the allowed range", ShadowToast.getTextOfLatestToast());
        assertEquals("Step 4/7 Add Vehicle", label(w));
    }

    @Test
    public void technicianAddsInThreeSteps() {
        Activity w = openWizard("fitter1", "fit@123");
        awaitStep(w, "Step 1/3 Add Transporter");
        saveTransporter(w, "techtrans1", "pw@123", "pw@123");
        awaitStep(w, "Step 2/3 Add Device");
        saveDevice(w, "864000000099001", "+919700099001");
        awaitStep(w, "Step 3/3 Add Vehicle");
        saveVehicle(w, "MH12TT9901", "864000000099001", "techtrans1", null);
        // A timeout is rethrown with the latest toast text and keeps the original error as its
        // cause.
        try {
            AppRun.waitFor(w::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }
}

package com.renlavel.gps.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.rytmap.gps.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: starts the stand-in backend (stubs/server) once on a free port, points the app at
 * it through the tracker.base.url setting, and runs activities as Android would, starting the
 * launcher and following the activities each one starts.
 */
public final class AppRun {
    private static int port;
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private AppRun() {
    }

    /** The stand-in backend's port; starts it on first use. */
    public static synchronized int server() {
        if (port == 0) {
            try {
                port = stub.server.StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("tracker.base.url", "http://127.0.0.1:" + port + "/gps/");
        return port;
    }

    /** A field of the stand-in backend's store (its users, vehicles, payments...), as the store holds it. */
    @SuppressWarnings("unchecked")
    public static <T> T stored(String field) {
        try {
            java.lang.reflect.Field f = stub.server.Store.class.getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(stub.server.StubServer.store());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity and returns the one left on screen. */
    public static Activity launch() {
        server();
        leaveEarlierScreens();
        Context context = RuntimeEnvironment.getApplication();
        // A real device has an Android id (Robolectric's has none); logout unregisters under it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        createProviders(context);
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        return follow(start(intent));
    }

    /** Creates the content providers the manifest declares, as Android does before the application starts. */
    private static void createProviders(Context context) {
        try {
            for (ProviderInfo provider : context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new start leaves the screens of earlier starts (and earlier tests), as a device would: they
     * are paused and stopped, so that their refresh timers stop calling the backend.
     */
    private static void leaveEarlierScreens() {
        for (ActivityController<? extends Activity> controller : started) {
            try {
                controller.pause().stop();
            } catch (RuntimeException alreadyGone) {
                // its test's application is gone; nothing of it still runs
            }
        }
        started.clear();
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            started.add(controller);
            Activity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen left when another opened over it (paused, stopped) comes back to the front, as on a device. */
    public static void backTo(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume();
                return;
            }
        }
        throw new AssertionError("not started: " + activity);
    }

    /** The screen is turned (re-created, with what it shows), as on a device; returns the new one. */
    public static Activity turn(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                return controller.recreate().get();
            }
        }
        throw new AssertionError("not started: " + activity);
    }

    /** Starts each activity the given one starts, in turn, and returns the last. */
    public static Activity follow(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            if (next.getComponent() != null) {
                activity = start(next);
            } else {
                System.out.println("Not followed (no activity of the app): " + next);
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** Signs in on the login screen and returns the home screen the app opens. */
    public static Activity signIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edt_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_submit).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return follow(start(next[0]));
    }

    /** Opens the home screen's drawer and taps the item, as a user would. */
    public static void tapDrawerItem(Activity home, int id) {
        ((Toolbar) home.findViewById(R.id.my_toolbar)).getChildAt(1).performClick();
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view_left)).getMenu();
        menu.performIdentifierAction(id, 0);
    }

    /**
     * Runs the main looper until the condition holds (network calls answer on other threads and
     * post back to it); fails after thirty seconds (the first start in a JVM, on a slow machine, takes over ten).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the home list's card of the vehicle, once listed, and its action sheet's row of that title; the sheet. */
    public static Dialog tapSheetRow(Activity home, String vehicleNo, String title) {
        RecyclerView list = home.findViewById(R.id.rv_vehicleList);
        View[] card = new View[1];
        waitFor(() -> (card[0] = row(list, R.id.tv_vehicle_number, vehicleNo)) != null);
        card[0].findViewById(R.id.card_view).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        View[] row = new View[1];
        waitFor(() -> (row[0] = row(sheet.findViewById(R.id.bottomsheet_recyclerView), R.id.tv_menu_title, title)) != null);
        row[0].performClick();
        return sheet;
    }

    /**
     * Waits until the newest dialog shown over the sheet is ready, passing over the subscription
     * notice, which a transporter's home shows whenever its answer comes in; that dialog.
     */
    public static Dialog dialogOver(Activity home, Dialog sheet, Predicate<Dialog> ready) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            DialogFragment notice = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager()
                    .findFragmentByTag("fragment_maintenance");
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && shown.get(i) != sheet; i--) {
                if (notice == null || shown.get(i) != notice.getDialog()) {
                    return ready.test(found[0] = shown.get(i));
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the vehicle's action-sheet row of that title and follows the screen it opens. */
    public static Activity openFromSheet(Activity home, String vehicleNo, String title) {
        tapSheetRow(home, vehicleNo, title);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return follow(home);
    }

    /** The list's row whose text view of that id shows the text, after a layout pass; null when none. */
    private static View row(RecyclerView list, int id, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A finished pull gesture on the layout: the spinner shows and the layout's listener is told; waits until it stops. */
    public static void pullToRefresh(SwipeRefreshLayout pull) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        waitFor(() -> !pull.isRefreshing());
    }

    /** Lays the view out on a tall screen, so lists bind their rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** Lays the screen out as a 720 x 1280 px phone (w360dp-h640dp-xhdpi) shows it. */
    public static void layOutScreen(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    /** The view's top and bottom on the screen. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    public static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    /** The view stands on the screen right after its name, the view before it: level with it and to its right. */
    public static void assertNamed(String name, View value) {
        ViewGroup row = (ViewGroup) value.getParent();
        TextView label = (TextView) row.getChildAt(row.indexOfChild(value) - 1);
        org.junit.Assert.assertEquals(name, label.getText().toString());
        org.junit.Assert.assertTrue(label.isShown() && value.isShown() && value.getWidth() > 0);
        org.junit.Assert.assertTrue(top(label) == top(value) && label.getRight() <= value.getLeft());
    }

    /** The texts of the shown text views under the root, in order, after a layout pass. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root == null) {
            return out;
        }
        layOut(root);
        shadowOf(Looper.getMainLooper()).idle();
        layOut(root);
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

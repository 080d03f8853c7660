package com.renlavel.gps.tracker.fuel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fuel prices by city and by state, opened from the home screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class FuelPriceTest {

    /** The first price row's petrol and diesel prices, once the list shows a row. */
    static String prices(Activity screen, int list) {
        String[] shown = new String[1];
        AppRun.waitFor(() -> {
            RecyclerView rv = screen.findViewById(list);
            if (rv == null || rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) {
                return false;
            }
            AppRun.layOut(rv);
            View row = rv.getChildAt(0);
            shown[0] = ((TextView) row.findViewById(R.id.tv_petrol_price_value)).getText() + " / "
                    + ((TextView) row.findViewById(R.id.tv_diesel_price_value)).getText();
            return true;
        });
        return shown[0];
    }

    @Test
    public void pricesShowForTheChosenCityAndState() {
        Activity home = AppRun.signIn(AppRun.launch(), "locker1", "lock@123");
        AppRun.tapDrawerItem(home, R.id.nav_check_fuel_price);
        Activity screen = AppRun.follow(home);
        assertEquals(FuelPriceActivity.class, screen.getClass());
        assertEquals("94.77 / 87.67", prices(screen, R.id.city_price_recycler_view));
        ((Spinner) screen.findViewById(R.id.spnr_cities)).setSelection(1, false);
        AppRun.waitFor(() -> prices(screen, R.id.city_price_recycler_view).equals("103.50 / 90.03"));
        // a choice the spinner reports without its row view still loads that city's prices
        Spinner cities = screen.findViewById(R.id.spnr_cities);
        cities.getOnItemSelectedListener().onItemSelected(cities, null, 0, 0);
        AppRun.waitFor(() -> prices(screen, R.id.city_price_recycler_view).equals("94.77 / 87.67"));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        AppRun.waitFor(() -> screen.findViewById(R.id.spnr_states) != null);
        // the first state's prices have come before another is chosen, so they cannot come last
        AppRun.waitFor(() -> prices(screen, R.id.state_price_recycler_view).equals("94.77 / 87.67"));
        ((Spinner) screen.findViewById(R.id.spnr_states)).setSelection(1, false);
        AppRun.waitFor(() -> prices(screen, R.id.state_price_recycler_view).equals("103.80 / 90.32"));
    }
}

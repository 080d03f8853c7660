/*
 * Dashboard home screen that sets up the toolbar and drawer, shows a role-dependent fragment in
 * the content frame, and answers the inherited dashboard hooks with concrete intents and dialog
 * fragments. Menu item fields carry authority annotations that pair each item id with authority
 * constants. The "home_fragment" tag set in setupHomeFragment is the tag onBackPressed looks up to
 * decide whether back finishes the activity. refreshData and onBackgroundRefresh reload vehicles
 * through the fragment stored with setFilterFragment, so they have no effect while none is stored.
 */
package com.renlavel.gps.tracker.home;

import app.access.RequiresAnyAuthority;
import app.access.RequiresAuthority;
import app.access.ThemeHelper;

import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.BaseSubscriptionFragment;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryActivity;
import com.renlavel.gps.tracker.lannoLix.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData;
import com.renlavel.gps.tracker.util.PrefUtils;
import com.renlavel.gps.tracker.vehicleList.DefaultVehicleListActivity;

import app.announcement.AnnouncementFragment;
import app.announcement.AnnouncementFragmentFactory;

import app.screen.ScreenFragmentFactory;

import technician.jobsheet.JobSheetFragment;

import vehiclelist.VehicleListFragment;
import vehiclelist.VehicleListFragment3;

import kotlin.jvm.internal.Intrinsics;

public class HomeActivity extends HomeBaseActivity {

    /**
     * The annotation links this field to the subscription due date menu id and the authority
     * constant it is checked against.
     */
    @RequiresAuthority(
            authorities = Authorities.ROLE_TRANSPORTER,
            id = R.id.nav_subscription_due_date
    )
    private MenuItem subscriptionDueDate;

    /**
     * Uses RequiresAnyAuthority with a no-access authority next to ROLE_CLIENT. The two report
     * items use the same pair, and settings uses a no-access authority on its own.
     */
    @RequiresAnyAuthority(
            authorities = {Authorities.DRIVER_NO_ACCESS, Authorities.ROLE_CLIENT},
            id = R.id.nav_driver_list
    )
    private MenuItem driverList;

    @RequiresAuthority(
            authorities = Authorities.GEOFENCE_VIEW_AUTHORITY,
            id = R.id.nav_geofence
    )
    private MenuItem geofence;

    @RequiresAuthority(
            authorities = {Authorities.TICKET_RAISE_AUTHORITY},
            id = R.id.nav_raise_ticket
    )
    private MenuItem raiseTicket;

    @RequiresAuthority(
            authorities = {Authorities.ROLE_CLIENT},
            id = R.id.nav_ans_ticket
    )
    private MenuItem ansTicket;


    @RequiresAuthority(
            authorities = {Authorities.TRANSPORTER_SERVICE_ENQUIRY_CREATE_AUTORITY, Authorities.ROLE_TRANSPORTER},
            id = R.id.nav_enquiry
    )
    private MenuItem menuItemEnquiry;

    @RequiresAuthority(
            authorities = {Authorities.ANALYTICS_DASHBOARD_AUTHORITY},
            id = R.id.nav_analytics_dashboard
    )
    private MenuItem analyticDashboard;

    /**
     * The RC check, license check and fuel price items all share a single authority constant.
     */
    @RequiresAuthority(
            authorities = {Authorities.SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY},
            id = R.id.check_RC
    )
    private MenuItem checkVehicle;

    @RequiresAuthority(
            authorities = {Authorities.SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY},
            id = R.id.check_license
    )
    private MenuItem checkLicense;

    @RequiresAuthority(
            authorities = {Authorities.SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY},
            id = R.id.nav_check_fuel_price
    )
    private MenuItem checkFuelPrice;

    @RequiresAnyAuthority(
            authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT},
            id = R.id.travel_summary_report
    )
    private MenuItem menuItemTravelSummary;

    @RequiresAnyAuthority(
            authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT},
            id = R.id.distance_summary_report
    )
    private MenuItem menuItemLannoLixRT;

    @RequiresAuthority(
            authorities = {Authorities.ROLE_CLIENT},
            id = R.id.vehicle_log_report
    )
    private MenuItem vehicleLog;

    @RequiresAuthority(
            authorities = {Authorities.BASIC_CLIENT_REPORTS_AUTHORITY},
            id = R.id.subscription_changed_report
    )
    private MenuItem subscriptionChangedReport;

    @RequiresAuthority(
            authorities = {Authorities.BASIC_CLIENT_REPORTS_AUTHORITY},
            id = R.id.subscription_expired_report
    )
    private MenuItem subscriptionExpiredReport;

    @RequiresAuthority(
            authorities = {Authorities.ROLE_CLIENT},
            id = R.id.action_filter
    )
    private MenuItem menuItemfilter;

    @RequiresAnyAuthority(
            authorities = {Authorities.SETTING_NO_ACCESS},
            id = R.id.nav_settings
    )
    private MenuItem settings;
    @Override
    public void setupToolbar(){
        // The same binding toolbar becomes the action bar and is handed to the drawer toggle
        // below.
        setSupportActionBar(getBinding().appBar.toolbarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.dashboard_titile));
        }
        DrawerLayout mDrawer = getDrawer();
        Toolbar toolbar = getBinding().appBar.toolbarLayout.toolbar;
        // The toggle callbacks keep the navigation icon matched to the user's role. They also
        // reset the drawer menu state every time the drawer closes.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Called both on open and on every slide step, so it fires many times during one
                // drag.
                onDrawerMovement();
                // Set after super.onDrawerOpened so the role-based icon is what remains on the
                // toolbar: logout for a school user, hamburger for everyone else.
                if (Authorities.Companion.isAuthorityExist(Authorities.ROLE_SCHOOLUSER.toString())) {
                    HomeActivity.this.getBinding().appBar.toolbarLayout.toolbar.setNavigationIcon(R.drawable.logout_icon);
                } else {
                    HomeActivity.this.getBinding().appBar.toolbarLayout.toolbar.setNavigationIcon(R.drawable.hamburger);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // If a search was in progress, the keyboard is shown again once the drawer is out
                // of the way.
                if (getSearchActive()) showKeyboard(HomeActivity.this);

                // Unchecks the last selected entry and collapses the reports group, then rebuilds
                // the menu for the role, so the drawer reopens in its default state.
                final MenuItem select = getSelectedMenuItem();
                if (select != null)
                    select.setChecked(false);
                setReportsExpanded(false);

                setupMenuForRole(getBinding().navViewLeft.getMenu());
                if (Authorities.Companion.isAuthorityExist(Authorities.ROLE_SCHOOLUSER.toString())) {
                    HomeActivity.this.getBinding().appBar.toolbarLayout.toolbar.setNavigationIcon(R.drawable.logout_icon);
                } else {
                    HomeActivity.this.getBinding().appBar.toolbarLayout.toolbar.setNavigationIcon(R.drawable.hamburger);
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                onDrawerMovement();
            }
        };
        // syncState runs after the toggle is registered as a listener, and the explicit icon below
        // is set after it, so the role-based icon is the one left showing.
        toggle.setDrawerIndicatorEnabled(true);
        getDrawer().addDrawerListener(toggle);
        toggle.syncState();
        // For a school user, tapping the navigation icon calls onLogoutIconClicked instead of
        // opening the drawer. This listener replaces the one the toggle installed on the toolbar.
        if (Authorities.Companion.isAuthorityExist(Authorities.ROLE_SCHOOLUSER.toString())) {
            getBinding().appBar.toolbarLayout.toolbar.setNavigationIcon(R.drawable.logout_icon);
            getBinding().appBar.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onLogoutIconClicked();
                }
            });
        }
        else {
            getBinding().appBar.toolbarLayout.toolbar.setNavigationIcon(R.drawable.hamburger);
            // For other users, tapping the icon opens the drawer from the start edge.
            getBinding().appBar.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    getDrawer().openDrawer(Gravity.START);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, and the screen stays as it is.
        if (this.getDrawer().isDrawerOpen(Gravity.START)) {
            this.getDrawer().closeDrawer(Gravity.START);
        } else {
            // getActiveFragment() yields a FragmentManager here. When it is null, active stays
            // null and back takes the default path.
            FragmentManager activeFragment = this.getActiveFragment();
            Fragment active = activeFragment != null ? activeFragment.findFragmentByTag("home_fragment") : null;
            // When the home fragment is visible, the activity finishes outright instead of
            // taking the default back path.
            if (active == null || !active.isVisible()) {
                super.onBackPressed();
            } else {
                this.finish();
            }
        }
    }
    @Override
    public AnnouncementFragment createAnnouncementDialog(AnnouncementAllocationDetailData data) {
        return  AnnouncementFragmentFactory.companion.newInstance(data);
    }

    @Override
    public Intent createLiveMapIntent() {
        return new Intent(this, LiveMapActivity.class);
    }

    @Override
    public Intent createFuelSummaryIntent() {
        return new Intent(this, FuelSummaryActivity.class);
    }

    @Override
    public Intent createDriverListIntent() {
        return new Intent(this, DriverListActivity.class);
    }

    @Override
    public Intent createPlaceholderIntent() {
        return null;
    }

    /**
     * The vehicle list opened when it is the saved default screen.
     */
    @Override
    public Intent createVehicleListIntent() {
        return new Intent(this, DefaultVehicleListActivity.class);
    }

    @Override
    public Intent createGroupSummaryKmIntent() {
        return new Intent(this, GroupSummaryKMActivity.class);
    }

    @Override
    public Intent createTravelSummaryIntent() {
        return new Intent(this, TravelSummaryActivity.class);
    }

    @Override
    public BaseSubscriptionFragment createMaintenanceDialog(String fragmentClass) {
       // The dialog is built from the fragment class name string passed in by the caller.
       return  ScreenFragmentFactory.companion.newInstance(fragmentClass);
    }
    /**
     * After the maintenance notice is confirmed, the home list loads the vehicles again.
     */
    @Override
    protected void refreshData() {
        // Null until setupHomeFragment (or another caller) stores a fragment, and in that case
        // nothing is fetched.
        VehicleListFragment fragment = getFilterFragment();
        if (fragment != null) {
            fragment.viewModel.fetchVehicles();
        }
    }

    @Override
    public void onBackgroundRefresh() {
        // A background refresh performs the same vehicle reload as refreshData.
        refreshData();
    }

    @Override
    public void hideProgress() {
        getLoadingAnimation().hide();
    }

    @Override
    public void buildMenu(Menu menu) {
        ThemeHelper.Companion.applyToMenu(this, null, menu);
    }

    @Override
    public void setupHomeFragment(){
        VehicleListFragment fragment;
        // Intrinsics.areEqual is a null-safe equality check. A role of "TECHNICIAN" gives
        // JobSheetFragment, while any other role, including a null one, gives
        // VehicleListFragment3.
        if(Intrinsics.areEqual(PrefUtils.Companion.getRole(),"TECHNICIAN")){
            fragment= new JobSheetFragment();
        }
        else{
            fragment=  new VehicleListFragment3();
        }
        // Stored before the transaction so that the getFilterFragment call below, and later
        // refreshData, use this instance.
        setFilterFragment(fragment);


        FragmentTransaction ft = null;
        // Each step below needs this manager. When it is null, no transaction is made and the
        // content frame is left unchanged.
        FragmentManager fragmentManager = this.getActiveFragment();
        if (fragmentManager != null) {
            ft = fragmentManager.beginTransaction();
        }
        VehicleListFragment fragment1 = this.getFilterFragment();


        if (fragment1 != null && ft != null) {
            // The "home_fragment" tag is what onBackPressed searches for to decide whether to
            // finish the activity.
            ft.replace(R.id.content_frame, fragment1, "home_fragment");
        }

        if (ft != null) {
            // Added to the back stack without a name. While this fragment is visible,
            // onBackPressed finishes the activity instead of popping it.
            ft.addToBackStack((String)null);
        }

        if (ft != null) {
            ft.commit();
        }

    }
}

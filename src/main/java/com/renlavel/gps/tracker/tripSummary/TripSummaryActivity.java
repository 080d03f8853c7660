/*
 * Shows a trip summary report for one vehicle. It inflates the layout and sets up a toolbar titled
 * with the vehicle number. It then attaches the inherited adapter to a vertical list and starts
 * the inherited view model's fetch. The fetch request is built from the launching intent's vehicle
 * id and date range.
 */
package com.renlavel.gps.tracker.tripSummary;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.util.AppConstants;

import app.databinding.ActivityTripSummaryBinding;

public final class TripSummaryActivity extends TripSummaryBaseActivity {
    /**
     * Holds the inflated layout and stays null until onCreate assigns it, so setupToolbar and the
     * list setup must run after that.
     */
    public ActivityTripSummaryBinding binding;

    public final ActivityTripSummaryBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ActivityTripSummaryBinding activityTripSummaryBinding) {
        this.binding = activityTripSummaryBinding;
    }

    private final void setupToolbar() {
        setSupportActionBar(getBinding().tlLayout.toolbar);
        ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            // The title is the localized trip summary label, a space, then the vehicle number
            // extra; the subtitle repeats the same number.
            titleBar.setTitle(getResources().getString(R.string.trip_summary) + " " + getIntent().getStringExtra(AppConstants.vehicleNoKey));
        }
        ActionBar subtitleBar = getSupportActionBar();
        if (subtitleBar != null) {
            subtitleBar.setSubtitle(getIntent().getStringExtra(AppConstants.vehicleNoKey));
        }
        ActionBar homeBar = getSupportActionBar();
        if (homeBar != null) {
            homeBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().tlLayout.toolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().tlLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNavigationClick(TripSummaryActivity.this, view);
            }
        });
    }

    /**
     * Tapping the toolbar's navigation icon closes this screen with finish, returning to whatever
     * activity is below it.
     */
    private static final void onNavigationClick(TripSummaryActivity tripSummaryActivity, View view) {
        tripSummaryActivity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate dispatches the base class's context-available listener, so injection has
        // already happened when the lines below run.
        super.onCreate(savedInstanceState);
        ActivityTripSummaryBinding inflate = ActivityTripSummaryBinding.inflate(getLayoutInflater());
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        // Runs after setBinding because the toolbar it configures is reached through the binding.
        setupToolbar();
        getBinding().tripSummaryRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ReportRequestData reportRequestData = new ReportRequestData();
        // A missing intent extra leaves the matching request field null, since getStringExtra
        // returns null for absent keys.
        reportRequestData.setOuid(getIntent().getStringExtra(AppConstants.vehicleIdKey));
        reportRequestData.setDateRange(getIntent().getStringExtra(AppConstants.Companion.getDateRangeKey()));
        // The adapter is attached and the loading animation shown before the fetch starts, so the
        // list has a target and the user sees progress.
        getBinding().tripSummaryRecyclerview.setAdapter(getAdapter());
        getLoadingAnimation().show();
        getViewModel().fetchReport(reportRequestData);
    }
}

/*
 * Shows one vehicle's lock history in a list. onCreate builds and stores the binding first, since
 * the toolbar and list both read it. Then it sets the title and back navigation and attaches an
 * adapter that starts on an empty list. Last it asks the view model to fetch the history for
 * getVehicleId().
 */
package com.renlavel.gps.tracker.lock;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityLockHistoryBinding;

import java.util.ArrayList;

import lockbase.LockHistoryAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LockHistoryActivity extends LockHistoryBaseActivity {
    /**
     * The adapter is stored with setHistoryAdapter and read back with getHistoryAdapter for the
     * RecyclerView; setHasFixedSize(true) tells RecyclerView that changes to its items won't
     * change its own size.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        setHistoryAdapter(new LockHistoryAdapter(this, new ArrayList()));
        RecyclerView recyclerView = getBinding().rvLockHistory;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getHistoryAdapter());
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().includedToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(com.rytmap.gps.R.string.vehicle_history_title));
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Both ActionBar calls are null-guarded; the navigation icon's listener finishes this
        // activity.
        Toolbar toolbar = getBinding().includedToolbar.toolbar;
        toolbar.setNavigationIcon(com.rytmap.gps.R.drawable.back_action);
        toolbar.setNavigationOnClickListener(view -> setupToolbar$lambda$1$lambda$0(this, view));
    }

    private static final void setupToolbar$lambda$1$lambda$0(LockHistoryActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLockHistoryBinding binding = ActivityLockHistoryBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setBinding(binding);
        setContentView(getBinding().getRoot());
        setupToolbar();
        setupRecyclerView();
        getViewModel().fetchLockHistory(getVehicleId());
    }
}

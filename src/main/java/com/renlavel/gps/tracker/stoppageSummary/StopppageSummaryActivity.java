/*
 * Shows a list of stoppages passed in through the launching intent, titled with the vehicle
 * number. The base activity's onCreate must run first, because it inflates the binding and reads
 * the vehicle extras that the toolbar and list use here. This class then installs the adapter,
 * registers itself as the adapter's listener and fills the list, or shows the no-data layout when
 * the extra is absent.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

public final class StopppageSummaryActivity extends HiltInjectedStoppageActivity {
    private final void setupToolbar() {
        setSupportActionBar(this.getBinding().toolbarLayout.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getResources().getString(R.string.stoppage_summary) + " " + this.getVehicleNo());
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.getBinding().toolbarLayout.toolbar.setNavigationIcon(R.drawable.back_action);
        this.getBinding().toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                StopppageSummaryActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupToolbar();
        // setHasFixedSize tells the RecyclerView that item changes never change its own size, so
        // it can skip a relayout of itself when the data changes.
        this.getBinding().recyclerView.setHasFixedSize(true);
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.setAdapter(new StoppageSummaryAdapter(this));
        BaseStoppageAdapter stoppageAdapter = this.getAdapter();
        if (stoppageAdapter != null) {
            stoppageAdapter.setListener(this);
        }

        this.getBinding().recyclerView.setAdapter(this.getAdapter());
        // The list arrives as a Serializable extra and is cast without a check. The sender must
        // therefore put an ArrayList of StoppageReport under this key, or the casts here and in
        // the adapter fail.
        this.setStoppages((List) this.getIntent().getSerializableExtra(AppConstants.Companion.getStoppageListLabel()));
        if (this.getStoppages() != null) {
            stoppageAdapter = this.getAdapter();
            if (stoppageAdapter != null) {
                stoppageAdapter.replaceItems((ArrayList) this.getStoppages());
            }
        } else {
            this.getBinding().noDataLayout.getRoot().setVisibility(View.VISIBLE);
        }

    }
}

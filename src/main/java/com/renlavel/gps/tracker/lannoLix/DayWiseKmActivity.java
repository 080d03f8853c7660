/*
 * Shows kilometres per day as a list and a horizontal bar chart, on top of behaviour inherited
 * from DayWiseKmBaseActivity. onCreate inflates the view binding and attaches a RecyclerView with
 * an initially empty DayWiseKmAdapter. It stores the adapter and the chart through the inherited
 * setDayAdapter and setBarChart before calling super.onCreate. It then configures the toolbar,
 * whose back arrow finishes the activity.
 */
package com.renlavel.gps.tracker.lannoLix;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.rytmap.gps.R;

import app.databinding.DaywiseKmBinding;

import java.util.ArrayList;

import lannolix.DayWiseKmAdapter;

import kotlin.jvm.internal.Intrinsics;

public class DayWiseKmActivity extends DayWiseKmBaseActivity {

    /**
     * Assigned in onCreate; reading it earlier through getBinding throws.
     */
    public DaywiseKmBinding binding;


    private void setupToolbar() {
        DayWiseKmActivity activity = this;
        setSupportActionBar(getBinding().toolbar.toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is the km_day_title string, a space, then the inherited getTitleSuffix()
            // value.
            actionBar.setTitle(getString(R.string.km_day_title) + " " + getTitleSuffix());
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().toolbar.toolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().toolbar.toolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
    }

    private static final void onNavigationClick(DayWiseKmActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Lateinit-style getter: it throws UninitializedPropertyAccessException while binding is
     * unset, so the trailing return null is never reached.
     */
    public final DaywiseKmBinding getBinding() {
        DaywiseKmBinding daywiseKmBinding = this.binding;
        if (daywiseKmBinding != null) {
            return daywiseKmBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(DaywiseKmBinding daywiseKmBinding) {
        Intrinsics.checkNotNullParameter(daywiseKmBinding, "<set-?>");
        this.binding = daywiseKmBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DaywiseKmBinding inflate = DaywiseKmBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        // Tells RecyclerView that adapter changes do not alter its own size, which saves layout
        // passes.
        getBinding().recyclerView.setHasFixedSize(true);
        LinearLayoutManager lLayout = new LinearLayoutManager(this);
        getBinding().recyclerView.setLayoutManager(lLayout);
        setDayAdapter(new DayWiseKmAdapter(new ArrayList<>()));
        getBinding().recyclerView.setAdapter(getDayAdapter());
        HorizontalBarChart horizontalBarChart = getBinding().hzntlBarChartView;
        Intrinsics.checkNotNullExpressionValue(horizontalBarChart, "binding.hzntlBarChartView");
        setBarChart(horizontalBarChart);
        // Called only after the adapter and chart are stored. Injection from DayWiseKmBaseActivity
        // also happens inside this call, so injected members are not ready in the lines above it.
        super.onCreate(savedInstanceState);
        setupToolbar();
    }
}

/*
 * Builds a speed-versus-distance screen from a pie chart and a list, then opens a
 * RouteFilterDialog at start and again from the filter button. The chart is only configured here,
 * not filled with data. showFilterDialog uses the loading flag as a guard, so only one dialog is
 * created while the flag is set.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.PieChart;
import com.rytmap.gps.R;

import app.databinding.ActivitySpeedVsDistanceBinding;
import app.dialog.RouteFilterDialog;

public final class SpeedVsDistanceReportActivity extends Hilt_SpeedVsDistanceReportBaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivitySpeedVsDistanceBinding inflate = ActivitySpeedVsDistanceBinding.inflate(getLayoutInflater());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        Toolbar toolbar = getBinding().tl.myToolbar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "binding.tl.myToolbar");
        setUpActionBar(toolbar, getResources().getString(R.string.speed_vs_distance));
        PieChart pieChart = getBinding().pieChartView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pieChart, "binding.pieChartView");
        // Stored so the following calls configure the same chart through getPieChart.
        setPieChart(pieChart);
        getPieChart().getDescription().setEnabled(false);
        // Extra space around the chart, in left, top, right, bottom order.
        getPieChart().setExtraOffsets(25.0f, 10.0f, 25.0f, 10.0f);
        getPieChart().setDrawHoleEnabled(true);
        getPieChart().setTouchEnabled(true);
        // The hole radius is a percentage of the chart radius, so 65 leaves a ring made of the
        // outer 35 percent.
        getPieChart().setHoleRadius(65.0f);
        // Colour 0 has zero alpha, so the hole is transparent.
        getPieChart().setHoleColor(0);

        PieChart pieChart2 = getPieChart();
        com.github.mikephil.charting.animation.Easing.EasingFunction easing = com.github.mikephil.charting.animation.Easing.EaseInOutQuad;
        // Animates the Y axis over 2000 ms, that is two seconds, with ease-in-out quadratic
        // timing.
        pieChart2.animateY(2000, easing);
        getPieChart().setNoDataText("Check your internect Connect");
        getPieChart().setClickable(false);
        getPieChart().setDrawEntryLabels(false);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(getAdapter());
        showFilterDialog(false);
        getBinding().filterButton.setOnClickListener((rview) -> onFilterClick(this,rview));
    }


    private static final void onFilterClick(SpeedVsDistanceReportActivity speedVsDistanceReportActivity, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speedVsDistanceReportActivity, "this$0");
        speedVsDistanceReportActivity.showFilterDialog(true);
    }

    private final void showFilterDialog(boolean show) {
        // Further calls do nothing while isLoading is true, so repeated taps cannot stack dialogs;
        // the flag is set before the dialog is built.
        if (!isLoading()) {
            setLoading(true);
            setFilterSheet(new RouteFilterDialog(getLoadingState(), getVehicleId(), show));
            DialogFragment filterSheet = getFilterSheet();
            if (filterSheet != null) {
                // Not cancelable, so back presses and outside taps do not dismiss it.
                filterSheet.setCancelable(false);
            }
            DialogFragment filterSheet2 = getFilterSheet();
            if (filterSheet2 != null) {
                filterSheet2.show(getSupportFragmentManager(), "date range filter view");
            }
        }
    }

}

/*
 * Declares the data binding for the activity_dms_report layout. Six views (an add button, a pie
 * chart, a no-record include, a container, a recycler and a toolbar include) are each stored under
 * one primary name and again under aliases. Screens that read different field names can therefore
 * share one layout. inflate builds it from the default binding component with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.mikephil.charting.charts.PieChart;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.view.SnoDataRecyclerView;

public abstract class DmsReportBinding extends ViewDataBinding {
    public final FloatingActionButton addButton;

    public final PieChart chart;

    public final NoRecordFoundBinding summary;

    public final LinearLayout container;

    public final SnoDataRecyclerView recyclerView;

    public final ToolbarBinding header;

    /** The same views under the names the DMS, ADAS, sensor and vehicle log screens read. */
    public final ToolbarBinding tl;
    public final PieChart dmsPieChart;
    public final LinearLayout chartContainer;
    public final LinearLayout reportContainer;
    public final NoRecordFoundBinding noDataView;
    public final NoRecordFoundBinding noDataLayout;
    public final NoRecordFoundBinding emptyLayout;
    public final SnoDataRecyclerView tableView;
    public final SnoDataRecyclerView reportTable;
    public final SnoDataRecyclerView sensorTable;
    public final FloatingActionButton searchButton;

    /**
     * i goes straight to ViewDataBinding; every other argument fills one primary field and all the
     * aliases of the same type.
     */
    protected DmsReportBinding(Object obj, View view, int i, FloatingActionButton floatingActionButton, PieChart pieChart, NoRecordFoundBinding noRecordFoundBinding, LinearLayout linearLayout, SnoDataRecyclerView snoDataRecyclerView, ToolbarBinding toolbarBinding) {
        super(obj, view, i);
        this.addButton = floatingActionButton;
        this.chart = pieChart;
        this.summary = noRecordFoundBinding;
        this.container = linearLayout;
        this.recyclerView = snoDataRecyclerView;
        this.header = toolbarBinding;
        // All aliases are final and set only here, so each one always points at the same object as
        // its primary field; for example noDataView, noDataLayout and emptyLayout all equal
        // summary.
        this.tl = toolbarBinding;
        this.dmsPieChart = pieChart;
        this.chartContainer = linearLayout;
        this.reportContainer = linearLayout;
        this.noDataView = noRecordFoundBinding;
        this.noDataLayout = noRecordFoundBinding;
        this.emptyLayout = noRecordFoundBinding;
        this.tableView = snoDataRecyclerView;
        this.reportTable = snoDataRecyclerView;
        this.sensorTable = snoDataRecyclerView;
        this.searchButton = floatingActionButton;
    }

    /**
     * Passes the default binding component.
     */
    public static DmsReportBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static DmsReportBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject) {
        // A null parent with attach false returns the root unattached and without parent layout
        // params, so the caller must place it, for example as the content view. The cast expects
        // the binding inflated for activity_dms_report to be a DmsReportBinding and throws
        // ClassCastException otherwise.
        return (DmsReportBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_dms_report, null, false, paramObject);
    }
}

/*
 * Shows the travel summary report. onCreate binds the layout, the date fields and the
 * RecyclerView, then opens the km filter dialog straight away. The dialog and this screen share
 * the state LiveData, and its Boolean values drive the loading flag. showLannoLix checks that
 * flag, so only one dialog opens at a time. A chosen filter or date range ends in requestSummary,
 * and refreshList replays the row animation after the adapter's data changes. Row taps reach this
 * activity as the adapter's listener, and createDetailIntent names the stoppage summary screen.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityTravelSummaryBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.lannoLix.KmFilterDialogFragment;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.DatePickerHelper;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.ReportUtils;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class TravelSummaryActivity extends BaseTravelSummaryActivity2 implements KmFilterDialogFragment.OnFilterListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTravelSummaryBinding inflate = ActivityTravelSummaryBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // The binding must be stored before any getBinding() call below, since they all read it
        // back.
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        Toolbar toolbar = getBinding().tl.myToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.tl.myToolbar");
        setUpActionBar(toolbar, getString(com.rytmap.gps.R.string.travel_summary_title));
        // Sets up the date picker helper on the from/to text views; onClick later reaches it
        // through getHelper().
        initHelper(this, getBinding().tvFromDate, getBinding().tvToDate, null, null);
        RecyclerView recyclerView = getBinding().rvTravelSummary;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and getVehicleNo() and getFilterName() are read
        // only once, here at creation.
        setAdapter(new TravelSummaryAdapter(this, new ArrayList(), getVehicleNo(), getFilterName()));
        getAdapter().setListener(this);
        getBinding().rvTravelSummary.setAdapter(getAdapter());
        getBinding().llFrom.setOnClickListener(this);
        getBinding().llTo.setOnClickListener(this);
        // Opens the filter dialog on first launch without forcing a fetch; the filter icon passes
        // true instead.
        showLannoLix(false);
        getBinding().ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                showLannoLix(true);
            }
        });
        // Mirrors the state published by the filter dialog into the loading flag
        final class LoadingStateListener extends Lambda implements Function1 {
            LoadingStateListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onLoadingChanged((Boolean) obj);
                return Unit.INSTANCE;
            }

            public final void onLoadingChanged(Boolean it) {
                // checkNotNull throws if the LiveData ever emits null, because the value is
                // unboxed right after.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                TravelSummaryActivity.this.setLoading(it.booleanValue());
            }
        }
        // The observer is tied to this activity's lifecycle, so loading updates stop once it is
        // destroyed.
        getStateLiveData().observe(this, new FunctionObserver(new LoadingStateListener()));
    }

    private final void showLannoLix(boolean forceFetch) {
        // The guard, plus setting loading to true, keeps repeated taps from stacking dialogs; only
        // a value from the observed state sets it back.
        if (!getLoading()) {
            setLoading(true);
            DialogFragment kmFilterDialogFragment = new KmFilterDialogFragment(
                    getStateLiveData(),
                    forceFetch,
                    getVehicleNo(),
                    true
            );
            // Not cancelable, so a back press or an outside tap cannot dismiss it.
            kmFilterDialogFragment.setCancelable(false);
            kmFilterDialogFragment.show(getSupportFragmentManager(),
                    AppConstants.Companion.getGroupSummaryFragmentTag());
        }

    }

    @Override
    public void onFilterApplied(RouteFilterObject routeFilterObject) {
        // A null filter object passes null to requestSummary and setTripName, while String.valueOf
        // turns it into the text "null" for the label below.
        requestSummary(routeFilterObject != null ? routeFilterObject.getDateRange() : null);
        setTripName(routeFilterObject != null ? routeFilterObject.getDateRange() : null);
        setReportName(ReportUtils.Companion.getDateRangeLabel(String.valueOf(routeFilterObject != null ? routeFilterObject.getDateRange() : null)));
    }

    @Override
    public void onDateChanged() {
        // The report name is set first because requestSummary reads it back through
        // getReportName().
        setReportName(DateTimeUtils.INSTANCE.buildDateRange(getBinding().tvFromDate.getText().toString(), getBinding().tvToDate.getText().toString()));
        requestSummary(getReportName());
    }

    @Override
    public void refreshList() {
        // The slide-in animation is reset and scheduled around the notify, so every refresh
        // replays it on the new rows.
        LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_slide_from_right);
        getBinding().rvTravelSummary.setLayoutAnimation(loadLayoutAnimation);
        RecyclerView.Adapter adapter = getBinding().rvTravelSummary.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getBinding().rvTravelSummary.scheduleLayoutAnimation();
    }

    @Override
    public Intent createDetailIntent() {
        return new Intent(this, StopppageSummaryActivity.class);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        // Taps on the from/to containers open the start or end picker; with no helper the tap is
        // ignored.
        if (id == R.id.ll_from) {
            DatePickerHelper helper = getHelper();
            if (helper != null) {
                helper.selectStart();
                return;
            }
            return;
        }
        if (id == R.id.ll_to) {
            DatePickerHelper helper2 = getHelper();
            if (helper2 != null) {
                helper2.selectEnd();
            }
        }
    }
}

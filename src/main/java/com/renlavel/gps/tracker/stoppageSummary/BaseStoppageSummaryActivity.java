/*
 * Base for stoppage summary screens. onCreate inflates the shared layout, gets the
 * StoppageViewModel and copies the date range and the vehicle id, number and type from the intent
 * extras into fields that subclasses read through getters. It also handles the home menu item by
 * finishing the activity. Subclasses must call super.onCreate before using getBinding,
 * getVehicleNo or the view model, since all of them are null until it runs.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import com.renlavel.gps.tracker.util.AppConstants;

import app.databinding.StoppageSummaryBinding;

import java.util.List;

public abstract class BaseStoppageSummaryActivity extends BaseActivity2 implements BaseStoppageAdapter.AdapterListener {
   private String dateRange;
   private String vehicleId;
   private String vehicleNo;
   private String vehicleType;
   private List stoppages;
   private BaseStoppageAdapter adapter;
   public StoppageViewModel viewModel;
   public StoppageSummaryBinding binding;

   public final StoppageSummaryBinding getBinding() {
      return this.binding;
   }

   public final BaseStoppageAdapter getAdapter() {
      return this.adapter;
   }

   public final List getStoppages() {
      return this.stoppages;
   }

   public final String getVehicleNo() {
      return this.vehicleNo;
   }

   public final void setBinding(StoppageSummaryBinding binding) {
      this.binding = binding;
   }

   public final void setAdapter(BaseStoppageAdapter adapter) {
      this.adapter = adapter;
   }

   public final void setStoppages(List stoppages) {
      this.stoppages = stoppages;
   }

   public final void setViewModel(StoppageViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      StoppageSummaryBinding inflated = StoppageSummaryBinding.inflate(this.getLayoutInflater());
      this.setBinding(inflated);
      this.setContentView(this.getBinding().getRoot());
      // The view model comes through ViewModelProvider, so the same instance survives
      // configuration changes, while the intent extras are read again on every create.
      this.setViewModel(new ViewModelProvider(this).get(StoppageViewModel.class));
      this.dateRange = this.getIntent().getStringExtra(AppConstants.Companion.getDateRangeKey());
      this.vehicleId = this.getIntent().getStringExtra(AppConstants.VEHICLE_ID_KEY);
      this.vehicleNo = this.getIntent().getStringExtra(AppConstants.VEHICLE_NO_KEY);
      this.vehicleType = this.getIntent().getStringExtra(AppConstants.VEHICLE_TYPE_KEY);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The home item finishes the activity. Every item returns true, so all selections count as
      // handled whatever the superclass returned.
      super.onOptionsItemSelected(item);
      if (item.getItemId() == android.R.id.home) {
         this.finish();
      }

      return true;
   }
}

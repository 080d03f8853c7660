/*
 * Shows the driver list screen. onCreate inflates the layout and sets up a toolbar whose title
 * depends on assign-driver mode. It then wires the add-driver button and the list and asks the
 * driver view model to fetch drivers. loadContent, which overrides an inherited hook, builds a
 * DriverListAdapter from the mode and getOuid, and registers this activity as the adapter's
 * listener. A click on the add button opens the driver detail screen.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;

import app.databinding.DriverListBinding;
import app.databinding.ToolbarBinding;

import kotlin.jvm.internal.Intrinsics;

public class DriverListActivity extends DriverListInjectedActivity {
  private DriverListBinding binding;

  private void setupToolbar() {
    // Stays null if the binding or its toolbar layout is missing; setSupportActionBar then
    // receives null and getSupportActionBar may return null, so each action bar use below is
    // null-checked.
    Toolbar toolbar = null;
    if (this.binding != null) {
      ToolbarBinding toolbarBinding = this.binding.toolbarLayout;
      if (toolbarBinding != null) {
        toolbar = toolbarBinding.toolbar;
      }
    }

    this.setSupportActionBar(toolbar);
    ActionBar it;
    if (this.isAssignDriverMode()) {
      it = this.getSupportActionBar();
      if (it != null) {
        it.setTitle(this.getResources().getString(R.string.Assign_New_Driver));
      }
    } else {
      it = this.getSupportActionBar();
      if (it != null) {
        it.setTitle(this.getResources().getString(R.string.drivers));
      }
    }

    it = this.getSupportActionBar();
    if (it != null) {
      it.setDisplayHomeAsUpEnabled(true);
    }

    if (binding != null && binding.toolbarLayout != null && binding.toolbarLayout.toolbar != null) {
      // Set after setSupportActionBar and setDisplayHomeAsUpEnabled, so this icon and the click
      // listener below are the ones left on the toolbar.
      binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.back_action);
    }
    if (binding != null && binding.toolbarLayout != null && binding.toolbarLayout.toolbar != null) {
      DriverListActivity activity = this;
      binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
    }
  }

  /**
   * The back arrow only finishes this activity.
   */
  private static final void onNavigationClick(DriverListActivity activity, View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.finish();
  }

  @Override
  public void loadContent() {
    // A new adapter is built on every call, using the current mode and getOuid converted with
    // String.valueOf.
    this.setDriverAdapter(new DriverListAdapter(this, this.isAssignDriverMode(), String.valueOf(this.getOuid())));
    DriverListAdapter adapter = this.getDriverAdapter();
    if (adapter != null) {
      adapter.setListener(this);
    }
  }

  @Override
  public void onClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    // Only the add-driver button id is handled; the detail screen is opened with a plain intent
    // that carries no extras.
    if (v.getId() == R.id.btn_add_new_driver) {
      Intent intent;
      intent = new Intent(this, DriverDetailActivity.class);
      startActivity(intent);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = DriverListBinding.inflate(this.getLayoutInflater());
    setContentView(this.binding != null ? this.binding.getRoot() : null);
    this.setupToolbar();
    // A span count of 1 makes the grid lay items out as a single column.
    GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
    if (this.binding != null && this.binding.addDriverButton != null) {
      binding.addDriverButton.setOnClickListener(this);
    }

    RecyclerView recyclerView;
    if (this.binding != null) {
      recyclerView = this.binding.driverList;
    } else {
      recyclerView = null;
    }

    if (recyclerView != null) {
      recyclerView.setLayoutManager(mLayoutManager);
    }

    if (this.binding != null) {
      recyclerView = this.binding.driverList;
    } else {
      recyclerView = null;
    }

    if (recyclerView != null) {
      // Attaches the adapter that getDriverAdapter holds at this point in onCreate.
      recyclerView.setAdapter(this.getDriverAdapter());
    }

    // Loading starts only after the toolbar, button and list have been set up.
    this.getDriverViewModel().fetchDrivers();
  }
}

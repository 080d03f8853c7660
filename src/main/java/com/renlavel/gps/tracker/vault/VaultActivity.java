/*
 * Screen that shows the vault's items in a two-column grid, under a toolbar titled "Vault" whose
 * back icon closes it. onCreate inflates the layout and sets the content view, then runs the base
 * setup before configuring the toolbar and the grid. The grid adapter and the loading call come
 * from the base class. loadVault runs again on every restart, so coming back to the screen reloads
 * the items.
 */
package com.renlavel.gps.tracker.vault;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.rytmap.gps.R;

import app.databinding.ActivityVaultLayoutBinding;

public final class VaultActivity extends HiltBaseActivity {
    public ActivityVaultLayoutBinding binding;


    private void setupToolbar() {
        this.setSupportActionBar(this.getBinding().toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Vault");
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.getBinding().toolbar.setNavigationIcon(R.drawable.back_action);
        this.getBinding().toolbar.setNavigationOnClickListener((v -> onNavigationClick(this, v)));
    }

    private static final void onNavigationClick(VaultActivity activity, View it) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityVaultLayoutBinding inflated = ActivityVaultLayoutBinding.inflate(this.getLayoutInflater());
        this.setBinding(inflated);
        this.setContentView(this.getBinding().getRoot());
        super.onCreate(savedInstanceState);
        this.setupToolbar();
        this.getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.getBinding().recyclerView.setAdapter(this.getImageAdapter());
        GridItemAdapter imageAdapter = this.getImageAdapter();
        if (imageAdapter != null) {
            // Passes this activity as the item listener, so it must implement the adapter's
            // listener type; with no adapter, there is no listener to set.
            imageAdapter.setListener(this);
        }

        this.loadVault();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        this.loadVault();
    }

    public final ActivityVaultLayoutBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ActivityVaultLayoutBinding binding) {
        this.binding = binding;
    }
}

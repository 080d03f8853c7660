/*
 * Shows one vault document full screen: its title in the toolbar and its image below, loaded by
 * Picasso. The item arrives as JSON in the starting Intent and is decoded with Gson into a
 * GridViewItem.
 */
package com.renlavel.gps.tracker.vault;

import android.os.Bundle;

import app.base.BaseActivity2;
import app.network.LocalHostInterceptor;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.model.GridViewItem;
import com.renlavel.gps.tracker.util.AppConstants;
import com.squareup.picasso.Picasso;

import app.databinding.VaultItemDetailBinding;

public final class VaultItemDetailActivity extends BaseActivity2 {
    public VaultItemDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VaultItemDetailBinding inflated = VaultItemDetailBinding.inflate(this.getLayoutInflater());
        this.setBinding(inflated);
        this.setContentView(this.getBinding().getRoot());
        // The tapped document, as the vault's grid shows it: its title and its image on the files host.
        GridViewItem item = new Gson().fromJson(getIntent().getStringExtra(AppConstants.transferableModelKey), GridViewItem.class);
        setUpActionBar(getBinding().myToolbar, item.getTitle());
        // The stored image path is appended to the fixed prefix, and the result goes through
        // LocalHostInterceptor.redirect before Picasso fetches it asynchronously.
        Picasso.get().load(LocalHostInterceptor.redirect("https://files.example/" + item.getImageUrl())).into(getBinding().ivLarge);
    }

    public final VaultItemDetailBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(VaultItemDetailBinding binding) {
        this.binding = binding;
    }
}

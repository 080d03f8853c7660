package com.renlavel.gps.tracker.vault;

import android.os.Bundle;

import app.base.BaseActivity2;

import app.databinding.VaultItemDetailBinding;

public final class VaultItemDetailActivity extends BaseActivity2 {
    /**
     * Stays null until onCreate runs, so getBinding must not be called before then.
     */
    public VaultItemDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VaultItemDetailBinding inflated = VaultItemDetailBinding.inflate(this.getLayoutInflater());
        this.setBinding(inflated);
        this.setContentView(this.getBinding().getRoot());
    }

    public final VaultItemDetailBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(VaultItemDetailBinding binding) {
        this.binding = binding;
    }
}

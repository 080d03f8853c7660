package com.renlavel.gps.tracker.view;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.util.AppConstants;

import app.base.BaseActivity2;

import app.databinding.PanicButtonViolationBinding;

/**
 * This activity displays a panic button violation screen, where a siren sound is played,
 * and the user can stop the alarm and close the activity by clicking a button.
 */

public final class PanicButtonViolationActivity extends BaseActivity2 {
    private MediaPlayer mediaPlayer;
    private String title;
    public PanicButtonViolationBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PanicButtonViolationBinding.inflate(getLayoutInflater());
        // A missing extra gives a null title for both the title text and the action bar.
        title = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        binding.titleText.setText(title);
        // The toolbar comes from the inflated binding, so it can be set up before setContentView.
        setUpActionBar(binding.myToolbar, title);
        setContentView(binding.getRoot());
        mediaPlayer = MediaPlayer.create(this, R.raw.police);
        // The button stops the sound before the screen finishes; the player is released in onDestroy.
        binding.btnClose.setOnClickListener(v -> {
            mediaPlayer.stop();
            finish();
        });
        mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    public final PanicButtonViolationBinding getBinding() {
        return binding;
    }

    public final void setBinding(PanicButtonViolationBinding binding) {
        this.binding = binding;
    }
}

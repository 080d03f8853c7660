package com.renlavel.gps.tracker.view;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.util.AppConstants;

import app.base.BaseActivity2;

import app.databinding.DisconnectViolationBinding;

/**
 * Battery disconnection alarm screen. It shows the vehicle number in the toolbar and starts the
 * siren as soon as it is created. The close button stops the sound and finishes.
 */
public final class BtryDisconnectedVoilationActivity extends BaseActivity2 {
    private MediaPlayer mediaPlayer;
    private String title;
    public DisconnectViolationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DisconnectViolationBinding.inflate(
            getLayoutInflater()
        );
        setContentView(binding.getRoot());
        // Null when the intent lacks the extra. That null then becomes the toolbar title.
        title = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        // set up the toolbar
        setupToolbar();

        // Initialize the MediaPlayer with the siren sound
        mediaPlayer = MediaPlayer.create(this, R.raw.police);

        // Set button click to stop the alarm and close the activity
        binding.btnClose.setOnClickListener(view -> {
            // Stop the alarm sound
            mediaPlayer.stop();
            // Close the activity
            finish();
        });

        // Play the alarm sound when the activity starts
        mediaPlayer.start();
    }

    public final DisconnectViolationBinding getBinding() {
        return binding;
    }

    public final void setBinding(DisconnectViolationBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onDestroy() {
        // Release the siren however the screen is closed
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Runs after title is read, because the action bar title is taken from it. Needs binding
     * inflated first.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }
}

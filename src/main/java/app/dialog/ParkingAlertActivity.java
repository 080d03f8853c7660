/*
 * Full-screen alarm for a parked vehicle: it loops a siren sound with a ripple animation and shows
 * the vehicle number taken from the launching intent. onCreate builds the player, view model and
 * button listeners, onResume starts sound and animation, and onClick handles the speaker toggle
 * plus the exit and view buttons. The player, ripple and speakerMuted flag are shared between
 * these callbacks, and onDestroy releases the player. Subclasses supply only buildNextIntent, the
 * destination of the view button.
 */
package app.dialog;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;
import kotlin.jvm.internal.Intrinsics;

import com.rytmap.gps.R;
import com.skyfishjy.library.RippleBackground;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.util.AppConstants;

public abstract class ParkingAlertActivity extends BaseActivity2 implements View.OnClickListener {
    private ImageButton exitButton;
    private ImageButton speakerButton;
    private ImageButton viewButton;
    private TextView vehicleNoView;
    public VehicleViewModel viewModel;
    private RippleBackground speakerRipple;
    private MediaPlayer player;
    /**
     * True while the user has silenced the alarm; it starts false, so onResume plays the sound on
     * first display.
     */
    private boolean speakerMuted;
    private String vehicleNo;

    /**
     * Called only from the view-button branch of onClick, just before the activity finishes.
     */
    public abstract Intent buildNextIntent();

    public final VehicleViewModel getViewModel() {
        VehicleViewModel vehicleViewModel = this.viewModel;
        if (vehicleViewModel != null) {
            return vehicleViewModel;
        }

        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    /**
     * Sends a sensor record that marks the vehicle as not parked, with notification type WHERE.
     * Both the exit and view buttons call this after silencing the alarm.
     */
    public final void sendWhereRequest() {
        SensorDTO sensorDTO = new SensorDTO();
        sensorDTO.setVehicleNo(vehicleNo);
        sensorDTO.setParked(false);
        sensorDTO.setMedium("Android");
        sensorDTO.setNotificationType("WHERE");
        getViewModel().sendSensorData(sensorDTO);
    }

    public final void setViewModel(VehicleViewModel vehicleViewModel) {
        Intrinsics.checkNotNullParameter(vehicleViewModel, "<set-?>");
        this.viewModel = vehicleViewModel;
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which falls through every check to the early return below.
        Integer valueOf = view != null ? view.getId() : null;
        if (valueOf == null || valueOf != R.id.btn_speaker) {
            if (valueOf == null || valueOf != R.id.btn_view) {
                if (valueOf == null || valueOf.intValue() != R.id.btn_exit) {
                    return;
                }

                // Exit path: silence the alarm and report, then fall through to finish() below.
                if (player != null) {
                    MediaPlayer mediaPlayer = player;
                    mediaPlayer.stop();
                }
                if (speakerRipple != null) {
                    speakerRipple.stopRippleAnimation();
                }
                sendWhereRequest();
            } else {
                // stop the sound first
                if (player != null) {
                    MediaPlayer mediaPlayer = player;
                    mediaPlayer.stop();
                }
                if (speakerRipple != null) {
                    speakerRipple.stopRippleAnimation();
                }
                sendWhereRequest();

                // redirect user to the activity supplied by the subclass
                startActivity(buildNextIntent());
            }
            // Shared by the exit and view branches; the speaker branch keeps the activity open.
            finish();
            return;
        }
        // Speaker toggle, where z becomes the new muted state. From unmuted (false) the else
        // branch stops the sound and sets true; a second tap takes the first branch and sets
        // false.
        boolean z = false;
        if (speakerMuted) {
            // A stopped MediaPlayer cannot start again without being prepared, so the old one is
            // released and a fresh player is created. create can return null, hence the checks.
            if (player != null) {
                player.release();
            }
            player = MediaPlayer.create(this, R.raw.police);
            if (player != null) {
                MediaPlayer mediaPlayer = player;
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            }
            if (speakerRipple != null) {
                speakerRipple.startRippleAnimation();
            }
            if (speakerButton != null) {
                speakerButton.setBackground(ContextCompat.getDrawable(this, R.drawable.speaker_icon));
            }
        } else {
            if (player != null) {
                MediaPlayer mediaPlayer = player;
                mediaPlayer.stop();
            }
            if (speakerRipple != null) {
                speakerRipple.stopRippleAnimation();
            }
            if (speakerButton != null) {
                speakerButton.setBackground(ContextCompat.getDrawable(this, R.drawable.speaker_disable_icon));
            }
            z = true;
        }
        speakerMuted = z;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parking_violatiion_layout);
        // Must be read before onResume, which writes it into vehicleNoView.
        vehicleNo = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        // Created here and started in onResume.
        player = MediaPlayer.create(this, R.raw.police);
        setViewModel((VehicleViewModel) new ViewModelProvider(this).get(VehicleViewModel.class));


        speakerRipple = (RippleBackground) findViewById(R.id.speaker_bg);
        vehicleNoView = (TextView) findViewById(R.id.tv_parking_vehicle_no);
        speakerButton = (ImageButton) findViewById(R.id.btn_speaker);
        exitButton = (ImageButton) findViewById(R.id.btn_exit);
        viewButton = (ImageButton) findViewById(R.id.btn_view);
        // Each findViewById can return null when the layout lacks the id, so every listener
        // registration and later use is guarded.
        if (speakerButton != null) {
            speakerButton.setOnClickListener(this);
        }
        if (exitButton != null) {
            exitButton.setOnClickListener(this);
        }
        if (viewButton != null) {
            viewButton.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume; a muted alarm stays muted, as its stopped player cannot
        // start again.
        if (player != null && !speakerMuted) {
            MediaPlayer mediaPlayer = player;
            mediaPlayer.start();
        }
        if (speakerRipple != null) {
            speakerRipple.startRippleAnimation();
        }
        if (player != null) {
            MediaPlayer mediaPlayer2 = player;
            mediaPlayer2.setLooping(true);
        }
        if (vehicleNoView != null) {
            vehicleNoView.setText(vehicleNo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing and then nulling the player makes the null checks elsewhere skip it after
        // teardown.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}

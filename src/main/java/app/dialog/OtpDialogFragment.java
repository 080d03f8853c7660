/*
 * Shows a dialog in which the user types a one-time code and either submits it or asks for a new
 * one. Both actions go to an optional OtpListener. An OtpCountDownTimer created in onViewCreated
 * shows the remaining time as m:ss and reveals the resend link when it ends. Tapping resend
 * notifies the listener, restarts that same timer and hides the link again. The timer is cancelled
 * in onDestroyView.
 */
package app.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.rytmap.gps.R;

import app.databinding.OtpBinding;

public final class OtpDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Static-style holder for newInstance, which creates the fragment with no arguments.
     */
    public static final Companion Companion = new Companion();
    /**
     * Null until setListener is called; submit and resend still run their UI steps but skip the
     * callback when it is null.
     */
    private OtpListener listener;
    /**
     * Assigned in onCreateView; getBinding returns it unchecked, so any access before view
     * creation gets null.
     */
    public OtpBinding binding;
    /**
     * Null until onViewCreated, so startResendTimer called earlier notifies the listener but
     * starts no countdown.
     */
    private OtpCountDownTimer timer;

    public final OtpBinding getBinding() {
        return this.binding;
    }

    public final void startResendTimer() {
        OtpListener listener = this.listener;
        if (listener != null) {
            listener.onResendRequested();
        }
        OtpCountDownTimer otpCountDownTimer = this.timer;
        if (otpCountDownTimer != null) {
            // Restarting the same CountDownTimer begins again from the full 90 seconds.
            otpCountDownTimer.start();
        }
        // Hidden, so the link cannot be tapped again while a countdown runs.
        getBinding().tvResendOtp.setVisibility(View.GONE);
    }

    public final void setBinding(OtpBinding otpBinding) {
        this.binding = otpBinding;
    }

    public final void setListener(OtpListener otpListener) {
        this.listener = otpListener;
    }

    public final void submitOtp() {
        String string = getBinding().etOtp.getText().toString();
        // Only empty text is rejected; text made only of spaces is passed to the listener
        // unchanged.
        if (TextUtils.isEmpty(string)) {
            Toast.makeText(getContext(), "Please enter OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        OtpListener listener = this.listener;
        if (listener != null) {
            listener.onOtpSubmitted(string);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the dialog attaches the returned
        // root itself.
        OtpBinding otpBindingBind = OtpBinding.bind(inflater.inflate(R.layout.otp_dialog_view, container, false));
        setBinding(otpBindingBind);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupClickListeners();
        // 90 second countdown before the resend option is shown
        this.timer = new OtpCountDownTimer(90000L, 1000L);
        OtpCountDownTimer otpCountDownTimer = this.timer;
        if (otpCountDownTimer != null) {
            otpCountDownTimer.start();
        }
    }

    @Override
    public void onDestroyView() {
        if (this.timer != null) {
            // Stops further ticks before the view goes away, so onTick and onFinish do not keep
            // writing into the binding.
            this.timer.cancel();
        }
        super.onDestroyView();
    }

    private final void setupClickListeners() {
        getBinding().tvSubmitOtp.setOnClickListener(this);
        getBinding().tvResendOtp.setOnClickListener(this);
        // The close button goes through a lambda that calls onClick, so all three controls share
        // the same id dispatch.
        getBinding().btnClose.setOnClickListener(view -> onClick(view));
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        Integer numValueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (numValueOf != null && numValueOf.intValue() == R.id.tv_resend_otp) {
            startResendTimer();
        } else if (numValueOf != null && numValueOf.intValue() == R.id.btn_close) {
            dismiss();
        } else if (numValueOf != null && numValueOf.intValue() == R.id.tv_submit_otp) {
            submitOtp();
        }
    }

    /**
     * Inner class, so each tick and the finish can reach the enclosing dialog's binding and timer.
     */
    public final class OtpCountDownTimer extends CountDownTimer {
        public OtpCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            Log.d("MyTimer", "finish");
            OtpDialogFragment.this.getBinding().tvResendOtp.setVisibility(View.VISIBLE);
            OtpCountDownTimer otpCountDownTimer = OtpDialogFragment.this.timer;
            if (otpCountDownTimer != null) {
                // Cancelling a timer that has already finished has no further effect; the call
                // only makes sure no tick follows.
                otpCountDownTimer.cancel();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the milliseconds: 89,999 ms gives 89 s, shown as "1:29", and
            // 65,000 ms gives 65 s, shown as "1:05" because seconds below 10 get a leading zero.
            long seconds = millisUntilFinished / 1000;
            OtpDialogFragment.this.getBinding().tvTimer.setText((seconds / 60) + ":" + (seconds % 60 < 10 ? "0" : "") + (seconds % 60));
        }
    }

    public static final class Companion {
        public static OtpDialogFragment newInstance() {
            return new OtpDialogFragment();
        }

        private Companion() {
        }
    }

    /**
     * Implemented by whoever opens the dialog; onOtpSubmitted receives the raw field text.
     */
    public interface OtpListener {
        void onOtpSubmitted(String otp);

        void onResendRequested();
    }
}

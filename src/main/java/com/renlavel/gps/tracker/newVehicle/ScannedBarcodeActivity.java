/*
 * Scans a barcode with the camera and returns its value to the caller. onCreate sets up the
 * layout, the barcode scanner client and a single-thread executor. It then starts the camera right
 * away if permission is already granted, or asks for permission through the launcher registered in
 * the constructor. When the camera provider future completes on the main thread, a preview and an
 * analysis use case are bound to this activity's lifecycle, and BarcodeAnalyzer analyses frames on
 * the executor. A refused permission shows a toast and closes the activity.
 */
package com.renlavel.gps.tracker.newVehicle;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import app.devices.add.BarcodeAnalyzer;

import app.base.BaseActivity2;

import com.rytmap.gps.R;

import app.databinding.ScanBarcodeBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;

public final class ScannedBarcodeActivity extends BaseActivity2 {
    public static final Companion Companion = new Companion(null);
    private final ActivityResultLauncher<String> permissionLauncher;
    private ScanBarcodeBinding binding;
    private com.google.mlkit.vision.barcode.BarcodeScanner barcodeScanner;
    private ExecutorService cameraExecutor;

    /**
     * The launcher is registered while the activity is being constructed, because activity result
     * launchers must be registered before the activity is started.
     */
    public ScannedBarcodeActivity() {
        permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                granted -> onCameraPermissionResult(this, (Boolean) granted));
    }

    /**
     * Toast duration 0 is the short length. Finishing here sets no result, so the caller gets no
     * barcode.
     */
    private static final void onCameraPermissionResult(ScannedBarcodeActivity activity, Boolean granted) {
        if (granted) {
            activity.startCamera();
        } else {
            Toast.makeText(activity, activity.getString(R.string.camera_permission_required), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    /**
     * The listener runs on the main executor, so the use cases are bound on the main thread once
     * the provider is ready.
     */
    private final void startCamera() {
        com.google.common.util.concurrent.ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                ScannedBarcodeActivity.bindCameraUseCases(cameraProviderFuture, ScannedBarcodeActivity.this);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * A failure while binding the use cases is only logged, which leaves the screen open with no
     * camera feed. A failure while getting the provider is rethrown unchanged.
     */
    private static final void bindCameraUseCases(com.google.common.util.concurrent.ListenableFuture<ProcessCameraProvider> cameraProviderFuture,
                                                 ScannedBarcodeActivity activity) {
        try {
            Object obj = cameraProviderFuture.get();
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) obj;

            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(activity.binding.previewView.getSurfaceProvider());

            ImageAnalysis analysisUseCase = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(0)
                    .build();

            // Frame analysis runs on cameraExecutor rather than the main thread; the analyzer gets
            // the scanner client and a BarcodeResultCallback tied to this activity.
            analysisUseCase.setAnalyzer(activity.cameraExecutor, new BarcodeAnalyzer(activity.barcodeScanner, new BarcodeResultCallback(activity)));

            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            try {
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(activity /* LifecycleOwner */, cameraSelector, preview, analysisUseCase);
            } catch (Exception e) {
                Log.e("ScannedBarcodeActivity", "Use case binding failed", e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows the original throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * Holds no state; this constructor ignores its marker argument.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
        private Companion() {
            super();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScanBarcodeBinding inflate = ScanBarcodeBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());

        // The scanner client must exist before startCamera, because bindCameraUseCases passes it
        // to the analyzer.
        com.google.mlkit.vision.barcode.BarcodeScanner client = com.google.mlkit.vision.barcode.BarcodeScanning.getClient();
        this.barcodeScanner = client;

        // A single thread keeps frame analysis serial; onDestroy shuts it down.
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        this.cameraExecutor = singleThreadExecutor;

        Toolbar toolbar = binding.myToolbar;
        setUpActionBar(toolbar, getString(R.string.back));
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            startCamera();
        } else {
            this.permissionLauncher.launch("android.permission.CAMERA");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExecutorService executorService = this.cameraExecutor;

        // Stops the analysis thread, which onCreate created.
        executorService.shutdown();

        // Releases the scanner client, which onCreate created.
        this.barcodeScanner.close();
    }
}

/*
 * CameraX image analyzer that runs each camera frame through an ML Kit barcode scanner and hands
 * the first barcode raw value to the callback given at construction. analyze wraps the frame's
 * media image together with its rotation and starts an asynchronous scan. It then chains three
 * listeners: success runs a ResultHandler over the barcode list, failure logs, and completion
 * closes the frame. Frames without a media image are closed at once. Every path ends in close,
 * because CameraX does not deliver the next frame until the current one is closed.
 */
package app.devices.add;

import android.media.Image;
import android.util.Log;

import kotlin.Unit;

import java.util.List;

import com.google.android.gms.tasks.Task;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    public static final Companion COMPANION = new Companion(null);
    private final com.google.mlkit.vision.barcode.BarcodeScanner barcodeScanner;
    /**
     * Called with the raw value String. Whatever it returns is ignored.
     */
    private final Function1 onBarcodeDetected;

    // Passes the first barcode that has a raw value on to the callback.
    final class ResultHandler extends Lambda implements Function1 {
        ResultHandler() {
            super(1);
        }

        /**
         * Scans in list order and stops at the first non-null raw value. For example, [no value,
         * "ABC", "XYZ"] calls the callback once with "ABC". An empty list, or one where no barcode
         * has a value, calls nothing.
         */
        public final void handleBarcodes(List<com.google.mlkit.vision.barcode.common.Barcode> barcodes) {
            for (com.google.mlkit.vision.barcode.common.Barcode barcode : barcodes) {
                String rawValue = barcode.getRawValue();
                if (rawValue != null) {
                    BarcodeAnalyzer.getOnBarcodeDetected(BarcodeAnalyzer.this).invoke(rawValue);
                    return;
                }
            }
        }

        @Override
        public Object invoke(Object obj) {
            // The task result is cast to a barcode list. Unit is returned only to satisfy
            // Function1.
            handleBarcodes((List<com.google.mlkit.vision.barcode.common.Barcode>) obj);
            return Unit.INSTANCE;
        }
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BarcodeAnalyzer(com.google.mlkit.vision.barcode.BarcodeScanner barcodeScanner, Function1 onBarcodeDetected) {
        Intrinsics.checkNotNullParameter(barcodeScanner, "barcodeScanner");
        Intrinsics.checkNotNullParameter(onBarcodeDetected, "onBarcodeDetected");
        this.barcodeScanner = barcodeScanner;
        this.onBarcodeDetected = onBarcodeDetected;
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        Image mediaImage = imageProxy.getImage();
        if (mediaImage != null) {
            // The rotation degrees let the scanner read frames taken with the device turned.
            com.google.mlkit.vision.common.InputImage inputImage = com.google.mlkit.vision.common.InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());
            Intrinsics.checkNotNullExpressionValue(inputImage, "fromMediaImage(mediaImag\u2026mageInfo.rotationDegrees)");
            // The scan completes later, so analyze returns before any result or failure is known.
            Task task = barcodeScanner.process(inputImage);
            // A new handler is made per frame. As an inner class, it reaches this analyzer's
            // callback through its outer instance.
            final ResultHandler resultHandler = new ResultHandler();
            // The frame is closed once detection completes, whether it succeeded or not.
            task.addOnSuccessListener(obj -> BarcodeAnalyzer.onSuccess(resultHandler, obj))
                    .addOnFailureListener(exc -> BarcodeAnalyzer.onFailure(exc))
                    .addOnCompleteListener(task2 -> BarcodeAnalyzer.closeOnComplete(imageProxy, task2));
            // Returning here skips the immediate close. The completion listener closes the frame
            // instead.
            return;
        }
        // With no media image no task is started, so nothing else would close this frame.
        imageProxy.close();
    }

    /**
     * Static accessor that lets the inner ResultHandler read the private callback field.
     */
    public static final Function1 getOnBarcodeDetected(BarcodeAnalyzer barcodeAnalyzer) {
        return barcodeAnalyzer.onBarcodeDetected;
    }

    /**
     * Forwards the scanner's result object unchanged to the handler.
     */
    private static final void onSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * A failed scan is only logged and never reaches the callback. The frame is still closed by
     * the completion listener.
     */
    private static final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Log.e("BarcodeAnalyzer", "Barcode detection failed", exception);
    }

    /**
     * Runs after success or failure alike, so the frame is released exactly once per started scan.
     */
    private static final void closeOnComplete(ImageProxy imageProxy, Task task) {
        Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
        Intrinsics.checkNotNullParameter(task, "it");
        imageProxy.close();
    }
}

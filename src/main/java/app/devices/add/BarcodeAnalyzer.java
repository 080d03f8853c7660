package app.devices.add;

import android.media.Image;
import android.util.Log;

import hi.w_2;

import java.util.List;

import o8.Task;

import u.g0_2;
import u.p0_2;

import ui.l_2;

import app.util.g_2;
import app.util.m;
import app.util.n_2;

/**
 * Scans each analysis frame for barcodes and passes the first raw value found to
 * onBarcodeDetected. Every frame is closed exactly once: either right away or when detection
 * finishes.
 */
public final class BarcodeAnalyzer implements g0_2.a_2 {
    public static final Companion COMPANION = new Companion(null);
    private final uc.a_2 barcodeScanner;
    private final l_2 onBarcodeDetected;

    // Passes the first barcode that has a raw value on to the callback.
    final class ResultHandler extends n_2 implements l_2 {
        ResultHandler() {
            super(1);
        }

        /**
         * Stops at the first barcode whose raw value is non-null. An empty list, or one where
         * every raw value is null, reports nothing.
         */
        public final void handleBarcodes(List<vc.a_2> barcodes) {
            for (vc.a_2 barcode : barcodes) {
                String rawValue = barcode.b();
                if (rawValue != null) {
                    BarcodeAnalyzer.getOnBarcodeDetected(BarcodeAnalyzer.this).c(rawValue);
                    return;
                }
            }
        }

        @Override
        public Object c(Object obj) {
            handleBarcodes((List<vc.a_2>) obj);
            return w_2.a;
        }
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }
    }

    public BarcodeAnalyzer(uc.a_2 barcodeScanner, l_2 onBarcodeDetected) {
        m.i(barcodeScanner, "barcodeScanner");
        m.i(onBarcodeDetected, "onBarcodeDetected");
        this.barcodeScanner = barcodeScanner;
        this.onBarcodeDetected = onBarcodeDetected;
    }

    @Override
    public void a(p0_2 imageProxy) {
        m.i(imageProxy, "imageProxy");
        Image mediaImage = imageProxy.w0();
        // With no underlying Image no detection task starts, so nothing else would close this
        // frame.
        if (mediaImage != null) {
            // The frame's rotation degrees travel with the image so detection uses the correct
            // orientation.
            yc.a_2 inputImage = yc.a_2.a(mediaImage, imageProxy.i0().b());
            m.h(inputImage, "fromMediaImage(mediaImag\u2026mageInfo.rotationDegrees)");
            Task task = barcodeScanner.l0(inputImage);
            final ResultHandler resultHandler = new ResultHandler();
            // The frame is closed once detection completes, whether it succeeded or not.
            task.g(obj -> BarcodeAnalyzer.onSuccess(resultHandler, obj))
                    .e(exc -> BarcodeAnalyzer.onFailure(exc))
                    .c(task2 -> BarcodeAnalyzer.closeOnComplete(imageProxy, task2));
            // Returns without closing; closing is left to the completion listener, since closing
            // here would free the frame while detection still reads it.
            return;
        }
        imageProxy.close();
    }

    public static final l_2 getOnBarcodeDetected(BarcodeAnalyzer barcodeAnalyzer) {
        return barcodeAnalyzer.onBarcodeDetected;
    }

    private static final void onSuccess(l_2 function1, Object obj) {
        m.i(function1, "$tmp0");
        function1.c(obj);
    }

    private static final void onFailure(Exception exception) {
        m.i(exception, "exception");
        Log.e("BarcodeAnalyzer", "Barcode detection failed", exception);
    }

    /**
     * Runs after both success and failure; the proxy must not be used after this.
     */
    private static final void closeOnComplete(p0_2 imageProxy, Task task) {
        m.i(imageProxy, "$imageProxy");
        m.i(task, "it");
        imageProxy.close();
    }
}

// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit is not on Maven Central).
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}

/*
 * Ends ScannedBarcodeActivity with a scanned value: c casts its argument to String, returnBarcode
 * puts it in a new Intent under the key "barcode" with result code -1 (Activity.RESULT_OK) and
 * finishes the activity, and c then returns w_2.a.
 */
package com.renlavel.gps.tracker.newVehicle;

import android.content.Intent;

import hi.w_2;

import ui.l_2;

import app.util.n_2;

final class BarcodeResultCallback extends n_2 implements l_2 {
    final ScannedBarcodeActivity activity;

    BarcodeResultCallback(ScannedBarcodeActivity activity2) {
        super(1);
        this.activity = activity2;
    }

    @Override
    public Object c(Object obj) {
        returnBarcode((String) obj);
        return w_2.a;
    }

    public final void returnBarcode(String barcodeValue) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("barcode", barcodeValue);
        this.activity.setResult(-1, resultIntent);
        this.activity.finish();
    }
}

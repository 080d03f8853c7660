/*
 * Ends ScannedBarcodeActivity with a scanned value: invoke casts its argument to String,
 * returnBarcode puts it in a new Intent under the key "barcode" with result code RESULT_OK and
 * finishes the activity, and invoke then returns Unit.
 */
package com.renlavel.gps.tracker.newVehicle;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class BarcodeResultCallback extends Lambda implements Function1 {
    final ScannedBarcodeActivity activity;

    BarcodeResultCallback(ScannedBarcodeActivity activity2) {
        super(1);
        this.activity = activity2;
    }

    @Override
    public Object invoke(Object obj) {
        returnBarcode((String) obj);
        return Unit.INSTANCE;
    }

    public final void returnBarcode(String barcodeValue) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("barcode", barcodeValue);
        this.activity.setResult(Activity.RESULT_OK, resultIntent);
        this.activity.finish();
    }
}

// Stand-in for com.google.mlkit.vision.barcode.common.Barcode (ML Kit is not on Maven Central):
// one decoded barcode's raw text.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}

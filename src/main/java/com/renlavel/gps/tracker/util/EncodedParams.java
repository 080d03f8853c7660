/*
 * Decodes a Base64 string as UTF-8 text and splits it on "&", exposing the first piece.
 */
package com.renlavel.gps.tracker.util;

import android.util.Base64;

import java.util.Collection;

public final class EncodedParams {
    private byte[] bytes;
    private String[] parts;
    private String text;

    /**
     * Invalid Base64 makes Base64.decode throw IllegalArgumentException. Text without "&" yields a
     * single piece, so firstPart then returns the whole text.
     */
    public EncodedParams(String encodedString) {
        byte[] decode = Base64.decode(encodedString, 0);
        this.bytes = decode;
        String str = new String(this.bytes, kotlin.text.Charsets.UTF_8);
        this.text = str;
        this.parts = (String[]) ((Collection) new kotlin.text.Regex("&").split(str, 0)).toArray(new String[0]);
    }

    public final String firstPart() {
        return this.parts[0];
    }
}

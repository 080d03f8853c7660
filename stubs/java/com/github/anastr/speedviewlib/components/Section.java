/*
 * Stand-in for com.github.anastr.speedviewlib.components.Section (speedviewlib, not served here):
 * one coloured part of the dial, from startOffset to endOffset (fractions of the dial). Only the
 * members the app calls: the colour.
 */
package com.github.anastr.speedviewlib.components;

public class Section {
    private final float startOffset;
    private final float endOffset;
    private int color;

    public Section(float startOffset, float endOffset, int color) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
    }

    public float getStartOffset() { return startOffset; }

    public float getEndOffset() { return endOffset; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }
}

/*
 * Stand-in for com.github.anastr.speedviewlib.components.indicators.Indicator (speedviewlib, not
 * served here): the needle of the dial. Only the members the app calls: the colour.
 */
package com.github.anastr.speedviewlib.components.indicators;

public class Indicator {
    private int color = 0xFFFF0000;

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }
}

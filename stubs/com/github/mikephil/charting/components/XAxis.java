/*
 * Stand-in for MPAndroidChart (not served here): keeps what it is given and draws it plainly.
 */
package com.github.mikephil.charting.components;

/**
 * Drawn at the bottom, where its one caller puts it.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}

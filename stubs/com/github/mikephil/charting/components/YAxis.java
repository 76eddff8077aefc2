/*
 * Stand-in for MPAndroidChart (not served here): keeps what it is given and draws it plainly.
 */
package com.github.mikephil.charting.components;

/**
 * The app keeps both y axes off; the stand-in draws none.
 */
public class YAxis extends AxisBase {

    public void setLabelCount(int count) {
    }

    public void setStartAtZero(boolean startAtZero) {
    }
}

/*
 * Stand-in for MPAndroidChart (not served here): keeps what it is given and draws it plainly.
 */
package com.github.mikephil.charting.components;

/**
 * Grid lines are not drawn; the axis line is.
 */
public abstract class AxisBase extends ComponentBase {

    private boolean drawAxisLine = true;

    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }
}

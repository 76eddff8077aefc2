/*
 * Stand-in for MPAndroidChart (not served here): keeps what it is given and draws it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Each data set is a line in its colour over the x labels; the legend names the sets at the top.
 * Dragging, scaling and pinching are never done, so their switches are only kept.
 */
public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Ignored here; MPAndroidChart fills the plot area with a grey background when this is on.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LineData data = getData();
        if (data == null) {
            return;
        }
        float textSize = 12 * getResources().getDisplayMetrics().density;
        paint.setTextSize(textSize);
        float top = textSize * 2;
        float bottom = getHeight() - textSize * 2;
        int count = Math.max(data.getXVals().size(), 2);
        float step = getWidth() / (float) count;
        float min = 0;
        float max = 1;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getYVals()) {
                min = Math.min(min, entry.getVal());
                max = Math.max(max, entry.getVal());
            }
        }
        float legendX = 0;
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            float lastX = -1;
            float lastY = 0;
            for (Entry entry : set.getYVals()) {
                float x = step * (entry.getXIndex() + 0.5f);
                float y = bottom - (entry.getVal() - min) / (max - min) * (bottom - top);
                if (lastX >= 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                lastX = x;
                lastY = y;
            }
            if (getLegend().isEnabled()) {
                canvas.drawText(set.getLabel(), legendX, textSize, paint);
                legendX += paint.measureText(set.getLabel()) + textSize;
            }
        }
        // Only the x axis is drawn. The left and right y axes are kept but never drawn, whereas
        // MPAndroidChart draws their labels and lines when they are enabled.
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < data.getXVals().size(); i++) {
                canvas.drawText(data.getXVals().get(i), step * (i + 0.5f), getHeight() - textSize / 2, paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(0, bottom, getWidth(), bottom, paint);
            }
        }
    }
}

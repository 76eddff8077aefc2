/*
 * Stand-in for MPAndroidChart (not served here): keeps what it is given and draws it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Highlight;

import java.util.List;

/**
 * Slices clockwise from the top in their colours with their formatted values, a hole with the
 * centre text, and a tap on a slice reported to the listener. It is never rotated, and the
 * transparent circle is not drawn.
 */
public class PieChart extends Chart<PieData> {

    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private String centerText = "";
    private int centerTextColor = Color.BLACK;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setCenterText(String text) {
        centerText = text;
        invalidate();
    }

    public String getCenterText() {
        return centerText;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        invalidate();
    }

    private List<Entry> entries() {
        return getData().getDataSets().get(0).getYVals();
    }

    private float total() {
        float total = 0;
        for (Entry entry : entries()) {
            total += entry.getVal();
        }
        return total;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = getData() == null ? 0 : total();
        if (total <= 0) {
            return;
        }
        PieDataSet set = getData().getDataSets().get(0);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = radius();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = -90;
        for (int i = 0; i < entries().size(); i++) {
            float sweep = entries().get(i).getVal() / total * 360;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (set.isDrawValuesEnabled()) {
                double middle = Math.toRadians(angle + sweep / 2);
                float textRadius = radius * (0.5f + holeRadiusPercent / 200f);
                paint.setColor(getData().getValueTextColor());
                paint.setTextSize(getData().getValueTextSize() * getResources().getDisplayMetrics().density);
                paint.setTypeface(getData().getValueTypeface());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(getData().formatValue(entries().get(i).getVal()),
                        cx + (float) Math.cos(middle) * textRadius, cy + (float) Math.sin(middle) * textRadius, paint);
            }
            angle += sweep;
        }
        // The legend is never drawn in this stub, whereas MPAndroidChart draws it next to the pie
        // when it is enabled.
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }
        paint.setColor(centerTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        canvas.drawText(centerText, cx, cy + paint.getTextSize() / 3, paint);
    }

    /**
     * A tap on a slice reports that slice; a tap in the hole or outside the pie reports nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || getData() == null || event.getAction() != MotionEvent.ACTION_UP) {
            return isTouchEnabled();
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        Entry tapped = null;
        if (distance <= radius() && (!drawHole || distance >= radius() * holeRadiusPercent / 100f)) {
            double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
            float start = 0;
            float total = total();
            for (Entry entry : entries()) {
                float sweep = entry.getVal() / total * 360;
                if (angle >= start && angle < start + sweep) {
                    tapped = entry;
                }
                start += sweep;
            }
        }
        if (tapped != null) {
            Highlight highlight = new Highlight(tapped.getXIndex(), 0);
            // The highlight is only stored: this stub's onDraw never reads it, whereas
            // MPAndroidChart draws the highlighted slice pulled out from the pie.
            highlightValues(new Highlight[]{highlight});
            if (selectionListener != null) {
                selectionListener.onValueSelected(tapped, 0, highlight);
            }
        } else {
            highlightValues(null);
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        }
        return true;
    }
}

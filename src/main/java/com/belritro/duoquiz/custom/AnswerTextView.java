/*
 * Draws the view's text centred on its canvas as three stacked layers: an offset shadow, a thick
 * outline, and a fill in the view's text colour. init builds the three Paints once, and each draw
 * call reads the current text and paints the layers in a fixed order.
 */
package com.belritro.duoquiz.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.belritro.duoquiz.utils.Utils;

public class AnswerTextView extends CustomTextView {

    Paint textPaint;
    Paint shadowPaint;
    Paint strokePaint;

    String text;

    public AnswerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public AnswerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AnswerTextView(Context context) {
        super(context);
        init(context, null);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        // The outline layer is opaque white and 10 pixels wide. All three paints share size 70,
        // centre alignment and the bold typeface so that the layers line up.
        strokePaint = new Paint();
        strokePaint.setARGB(255, 255, 255, 255);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setTextSize(70);
        strokePaint.setTypeface(Utils.TYPEFACE_BOLD);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(10);
        strokePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(getTextColors().getDefaultColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(70);
        textPaint.setTypeface(Utils.TYPEFACE_BOLD);
        textPaint.setAntiAlias(true);

        shadowPaint = new Paint();
        shadowPaint.setARGB(210, 56, 66, 72);
        shadowPaint.setTextAlign(Paint.Align.CENTER);
        shadowPaint.setTextSize(70);
        shadowPaint.setTypeface(Utils.TYPEFACE_BOLD);
        shadowPaint.setAntiAlias(true);
    }


    @Override
    public void draw(Canvas canvas) {

        int xPos = (canvas.getWidth() / 2);
        // This is the baseline that centres the glyphs vertically, because ascent is negative. For
        // a height of 200, ascent -52 and descent 14, it gives 100 - (-38 / 2) = 119.
        int yPos = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2f));
        text = getText().toString();
        // The shadow is shifted 10 pixels right and down and drawn first. The fill is drawn last
        // so that the outline does not cover it.
        canvas.drawText(text, xPos + 10, yPos + 10, shadowPaint);
        canvas.drawText(text, xPos, yPos, strokePaint);
        canvas.drawText(text, xPos, yPos, textPaint);
    }

}

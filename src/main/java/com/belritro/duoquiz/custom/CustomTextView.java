/*
 * Applies the shared Utils.TYPEFACE in each constructor, so the font holds whether the view comes
 * from a layout or from code; TitleBar inherits this.
 */
package com.belritro.duoquiz.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belritro.duoquiz.utils.Utils;

/**
 * A TextView in the app's font.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTextView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Utils.TYPEFACE is read at construction, so it must be loaded first;
     * DuoQuizApplication.onCreate loads it.
     */
    public void init(Context context, AttributeSet attrs) {
        setTypeface(Utils.TYPEFACE);
    }
}

package com.belritro.duoquiz.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title strip at the top of a screen.
 */
public class TitleBar extends CustomTextView {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setText(title);
    }
}

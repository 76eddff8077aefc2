/*
 * Formats chart values as whole numbers with grouping separators and a trailing percent sign; for
 * example 1234.6 becomes 1,235%.
 */
package com.belritro.duoquiz;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

public class CustomPercentageFormatter implements ValueFormatter {

    protected DecimalFormat mFormat;

    public CustomPercentageFormatter() {
        mFormat = new DecimalFormat("###,###,##0");
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + "%";
    }
}

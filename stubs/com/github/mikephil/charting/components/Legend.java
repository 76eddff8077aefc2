/*
 * Stand-in for MPAndroidChart (not served here): keeps what it is given and draws it plainly.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

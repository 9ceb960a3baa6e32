/*
 * Returns the same colour with its alpha replaced by newAlpha. For example, 0xFF336699 with
 * newAlpha 128 gives 0x80336699.
 */
package uk.co.velrevia.unibus.stylekit;

import android.graphics.Color;

class PaintCodeColor {
    static int colorByChangingAlpha(int color, int newAlpha) {
        return Color.argb(newAlpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}

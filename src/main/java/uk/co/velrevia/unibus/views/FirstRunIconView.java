/*
 * Draws a first-run progress icon in either a completed or an incomplete style, in a caller-chosen
 * colour. Configure stores the state and requests a redraw, and draw scales the chosen drawing to
 * the view's full width and height.
 */
package uk.co.velrevia.unibus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import uk.co.velrevia.unibus.R;
import uk.co.velrevia.unibus.stylekit.FirstRunControls;

public class FirstRunIconView extends View {
    private boolean _isCompleted;
    private int _colour;

    public FirstRunIconView(Context context) {
        super(context);
        init(null, 0);
    }

    public FirstRunIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public FirstRunIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.card_icon, defStyle, 0);

        a.recycle();
    }

    public void configure(boolean isCompleted, int colour) {
        _isCompleted = isCompleted;
        _colour = colour;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The icon is painted after the standard View drawing, so it appears above any background.
        super.draw(canvas);

        RectF frame = new RectF(0,0,getWidth(), getHeight());

        // Before configure is called the flag is false and the colour is zero, so the incomplete
        // icon is drawn with colour 0.
        if (_isCompleted) {
            FirstRunControls.drawCompleted(canvas, frame, _colour);
        }
        else {
            FirstRunControls.drawIncomplete(canvas, frame, _colour);
        }
    }
}

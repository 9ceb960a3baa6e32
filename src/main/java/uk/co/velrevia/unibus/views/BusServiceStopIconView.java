/*
 * Draws one stop marker of a bus service route, picking one of nine drawing routines according to
 * the stop's position (start, end or middle) and kind (home, university or other). Callers hand in
 * a model and colour through configure, which triggers a redraw; draw then reads both fields and
 * scales the chosen drawing to the view's full size. Configure must run before the first draw,
 * since draw reads the model without a null check.
 */
package uk.co.velrevia.unibus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import uk.co.velrevia.unibus.R;
import uk.co.velrevia.unibus.stylekit.BusServiceControls;

public class BusServiceStopIconView extends View {
    private BusServiceStopIconViewModel _model;
    private int _colour;

    public BusServiceStopIconView(Context context) {
        super(context);
        init(null, 0);
    }

    public BusServiceStopIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BusServiceStopIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.card_icon, defStyle, 0);

        a.recycle();
    }

    /**
     * Invalidating here makes a changed model or colour appear on the next draw pass without the
     * caller requesting a redraw.
     */
    public void configure(BusServiceStopIconViewModel model, int colour) {
        _model = model;
        _colour = colour;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The marker is painted after the standard View drawing, so it sits on top of any
        // background.
        super.draw(canvas);

        // The frame spans the whole view, so a 48 by 48 pixel view draws the marker in a 48 by 48
        // box.
        RectF frame = new RectF(0,0,getWidth(), getHeight());

        // Position checks run in order, so a model with both IsStart and IsEnd set draws the start
        // marker; likewise IsHome wins over IsUniversity.
        if (_model.IsStart) {
            if (_model.IsHome) {
                BusServiceControls.drawStart_Home(canvas, frame, _colour);
            }
            else if (_model.IsUniversity) {
                // The university routines are the only ones here that also take the view's
                // Context.
                BusServiceControls.drawStart_University(canvas, getContext(), frame, _colour);
            }
            else {
                BusServiceControls.drawStart_Default(canvas, frame, _colour);
            }
        }
        else if (_model.IsEnd) {
            if (_model.IsHome) {
                BusServiceControls.drawEnd_Home(canvas, frame, _colour);
            }
            else if (_model.IsUniversity) {
                BusServiceControls.drawEnd_University(canvas, getContext(), frame, _colour);
            }
            else {
                BusServiceControls.drawEnd_Default(canvas, frame, _colour);
            }
        }
        else {
            if (_model.IsHome) {
                BusServiceControls.drawMiddle_Home(canvas, frame, _colour);
            }
            else if (_model.IsUniversity) {
                BusServiceControls.drawMiddle_University(canvas, getContext(), frame, _colour);
            }
            else {
                BusServiceControls.drawMiddle_Default(canvas, frame, _colour);
            }
        }
    }
}

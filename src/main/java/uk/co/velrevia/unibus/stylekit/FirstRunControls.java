/*
 * Draws two fixed vector icons into a caller-given rect on an Android Canvas. One is a ring with a
 * cross, filled with a colour derived from the given colour; the other is a ring with a check
 * mark, filled with the given colour itself. Each draw method insets the frame by 5 on every side
 * and builds its shapes as Paths whose points are fractions of that inset rect's width and height,
 * so the icon scales with the frame and stretches if the frame is not square. Paint, Path and
 * RectF objects live in static per-icon cache classes and are reset and refilled on every call
 * rather than allocated. A separate static helper fits one rect into another according to a
 * ResizingBehavior, and its result can be passed to the draw methods as the frame.
 */
package uk.co.velrevia.unibus.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Holds only static members, so callers never create an instance; all per-call state sits in the
 * two nested cache classes.
 */
public class FirstRunControls {

    //// Drawing Methods

    static public void drawIncomplete(Canvas canvas, RectF frame, int primaryColour) {
        //// General Declarations
        int incompleteColour = PaintCodeColor.colorByChangingAlpha(primaryColour, 77);
        // This single cached Paint is shared by both subpaths of the icon, so it is reset and
        // fully reconfigured before each drawPath call below.
        Paint paint = CacheForIncomplete.paint;
    
        //// bezierSubpath Drawing
        RectF if_circlecross_226589svgGroup = CacheForIncomplete.if_circlecross_226589svgGroup;
        // The icon is laid out inside the frame shrunk by 5 on each side; for a frame of 0,0,60,60
        // this gives 5,5,55,55, width 50, and every fraction below is taken of that 50. A frame 10
        // or less across gives a zero or negative width here, which collapses or mirrors every
        // point.
        if_circlecross_226589svgGroup.set(frame.left + (5f), frame.top  + (5f) , frame.right  - (5f) , frame.bottom  - (5f) );
    
    
            //// bezierRect Drawing
            Path bezierPath = CacheForIncomplete.bezierPath;
        {
    		RectF bezierRect = CacheForIncomplete.bezierRect;
            bezierRect.set(if_circlecross_226589svgGroup.left, if_circlecross_226589svgGroup.top, if_circlecross_226589svgGroup.left + (float)Math.floor(if_circlecross_226589svgGroup.width() + 0.5f), if_circlecross_226589svgGroup.top + (float)Math.floor(if_circlecross_226589svgGroup.height() + 0.5f));
    
    
            // The cached path still holds the contours from the previous call; without this reset
            // each call would append another ring to it. Only contours are cleared, and nothing
            // here sets a fill type, so the path keeps the default winding fill.
            bezierPath.reset();
            // The outer contour starts at the top midpoint of the group rect, and its four cubics
            // end at the left, bottom and right midpoints and back at the top, tracing an ellipse
            // inscribed in that rect.
            bezierPath.moveTo(if_circlecross_226589svgGroup.left + 0.50000f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.00000f * if_circlecross_226589svgGroup.height());
            bezierPath.cubicTo(if_circlecross_226589svgGroup.left + 0.22386f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.00000f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.00000f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.22385f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.00000f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.50000f * if_circlecross_226589svgGroup.height());
            bezierPath.cubicTo(if_circlecross_226589svgGroup.left + 0.00000f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.77615f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.22386f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.50000f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 1.00000f * if_circlecross_226589svgGroup.height());
            bezierPath.cubicTo(if_circlecross_226589svgGroup.left + 0.77614f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 1.00000f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.77615f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.50000f * if_circlecross_226589svgGroup.height());
            bezierPath.cubicTo(if_circlecross_226589svgGroup.left + if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.22385f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.77614f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.00000f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.50000f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.00000f * if_circlecross_226589svgGroup.height());
            // Closing ends the outer contour, so the following moveTo starts a second, independent
            // contour in the same path.
            bezierPath.close();
            // The inner contour is a smaller ellipse inset by 0.09091 of the size on each side. It
            // starts at its bottom point and runs bottom, left, top, right, the opposite direction
            // to the outer one. With winding fill, opposite directions cancel inside it, leaving a
            // hole, so only the ring between the two ellipses is painted. At width 50 the inset is
            // about 4.55, so the ring is about 4.5 thick around a hole about 40.9 across.
            bezierPath.moveTo(if_circlecross_226589svgGroup.left + 0.50000f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.90909f * if_circlecross_226589svgGroup.height());
            bezierPath.cubicTo(if_circlecross_226589svgGroup.left + 0.27407f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.90909f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.09091f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.72593f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.09091f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.50000f * if_circlecross_226589svgGroup.height());
            bezierPath.cubicTo(if_circlecross_226589svgGroup.left + 0.09091f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.27407f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.27407f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.09091f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.50000f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.09091f * if_circlecross_226589svgGroup.height());
            bezierPath.cubicTo(if_circlecross_226589svgGroup.left + 0.72593f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.09091f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.90909f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.27407f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.90909f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.50000f * if_circlecross_226589svgGroup.height());
            bezierPath.cubicTo(if_circlecross_226589svgGroup.left + 0.90909f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.72593f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.72593f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.90909f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.50000f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.90909f * if_circlecross_226589svgGroup.height());
            bezierPath.close();
        }
    
            // Reset wipes every earlier setting on the shared Paint, including its flags, which is
            // why anti-aliasing, fill style and colour are all set again right after.
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // The derived colour is used for both subpaths, so the ring and the cross always
            // match.
            paint.setColor(incompleteColour);
            canvas.drawPath(bezierPath, paint);


        //// bezier2Subpath Drawing
        Path bezier2Path = CacheForIncomplete.bezier2Path;
        {
			RectF bezier2Rect = CacheForIncomplete.bezier2Rect;
            bezier2Rect.set(if_circlecross_226589svgGroup.left + (float)Math.floor(if_circlecross_226589svgGroup.width()*0.32598f + 0.2f) + 0.3f, if_circlecross_226589svgGroup.top + (float)Math.floor(if_circlecross_226589svgGroup.height()*0.32599f + 0.2f) + 0.3f, if_circlecross_226589svgGroup.left + (float)Math.floor(if_circlecross_226589svgGroup.width()*0.67402f - 0.2f) + 0.7f, if_circlecross_226589svgGroup.top + (float)Math.floor(if_circlecross_226589svgGroup.height()*0.67401f - 0.2f) + 0.7f);
    
    
            // The cross path is rebuilt from empty on every call, for the same reason as the ring
            // path above.
            bezier2Path.reset();
            // The cross is one closed contour tracing the outline of an X centred on the group
            // rect. It starts at the notch just right of the centre (0.56428, 0.5), runs straight
            // out along each arm, turns round a rounded cap of two cubics, and comes straight back
            // to the next notch. The four notches sit 0.06428 from the centre on each axis.
            bezier2Path.moveTo(if_circlecross_226589svgGroup.left + 0.56428f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.50000f * if_circlecross_226589svgGroup.height());
            bezier2Path.lineTo(if_circlecross_226589svgGroup.left + 0.66070f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.40358f * if_circlecross_226589svgGroup.height());
            // These two cubics form the rounded end of the upper-right arm: the control points
            // bulge out to 0.67845 across and 0.32156 down, turning the outline from the arm's
            // outer edge back to its inner edge.
            bezier2Path.cubicTo(if_circlecross_226589svgGroup.left + 0.67845f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.38583f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.67845f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.35705f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.66070f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.33931f * if_circlecross_226589svgGroup.height());
            bezier2Path.cubicTo(if_circlecross_226589svgGroup.left + 0.64295f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.32156f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.61416f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.32156f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.59641f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.33931f * if_circlecross_226589svgGroup.height());
            // The notch above the centre, where the upper-right and upper-left arms meet.
            bezier2Path.lineTo(if_circlecross_226589svgGroup.left + 0.50000f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.43572f * if_circlecross_226589svgGroup.height());
            bezier2Path.lineTo(if_circlecross_226589svgGroup.left + 0.40358f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.33931f * if_circlecross_226589svgGroup.height());
            // The rounded end of the upper-left arm, mirroring the upper-right cap about the
            // vertical centre line.
            bezier2Path.cubicTo(if_circlecross_226589svgGroup.left + 0.38583f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.32156f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.35705f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.32156f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.33930f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.33931f * if_circlecross_226589svgGroup.height());
            bezier2Path.cubicTo(if_circlecross_226589svgGroup.left + 0.32155f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.35706f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.32155f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.38585f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.33930f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.40358f * if_circlecross_226589svgGroup.height());
            // The notch left of the centre, between the upper-left and lower-left arms.
            bezier2Path.lineTo(if_circlecross_226589svgGroup.left + 0.43572f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.50000f * if_circlecross_226589svgGroup.height());
            bezier2Path.lineTo(if_circlecross_226589svgGroup.left + 0.33930f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.59642f * if_circlecross_226589svgGroup.height());
            // The rounded end of the lower-left arm, mirroring the upper-left cap about the
            // horizontal centre line.
            bezier2Path.cubicTo(if_circlecross_226589svgGroup.left + 0.32155f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.61417f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.32155f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.64295f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.33930f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.66069f * if_circlecross_226589svgGroup.height());
            bezier2Path.cubicTo(if_circlecross_226589svgGroup.left + 0.35705f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.67844f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.38583f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.67844f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.40358f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.66069f * if_circlecross_226589svgGroup.height());
            // The notch below the centre, between the lower-left and lower-right arms.
            bezier2Path.lineTo(if_circlecross_226589svgGroup.left + 0.50000f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.56428f * if_circlecross_226589svgGroup.height());
            bezier2Path.lineTo(if_circlecross_226589svgGroup.left + 0.59641f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.66069f * if_circlecross_226589svgGroup.height());
            // The rounded end of the lower-right arm; after it the outline returns to the starting
            // notch and closes.
            bezier2Path.cubicTo(if_circlecross_226589svgGroup.left + 0.61416f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.67844f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.64295f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.67844f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.66070f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.66069f * if_circlecross_226589svgGroup.height());
            bezier2Path.cubicTo(if_circlecross_226589svgGroup.left + 0.67845f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.64294f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.67845f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.61415f * if_circlecross_226589svgGroup.height(), if_circlecross_226589svgGroup.left + 0.66070f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.59642f * if_circlecross_226589svgGroup.height());
            bezier2Path.lineTo(if_circlecross_226589svgGroup.left + 0.56428f * if_circlecross_226589svgGroup.width(), if_circlecross_226589svgGroup.top + 0.50000f * if_circlecross_226589svgGroup.height());
            bezier2Path.close();
        }
    
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(incompleteColour);
            // All cross points lie between 0.32155 and 0.67845 of the size, well inside the ring's
            // hole (0.09091 to 0.90909), so the cross and the ring never overlap and their draw
            // order does not affect the result.
            canvas.drawPath(bezier2Path, paint);


    }

    /**
     * Uses its own cache class, so it shares no Paint, Path or RectF with drawIncomplete. The ring
     * is filled with primaryColour exactly as given, not with a derived colour.
     */
    static public void drawCompleted(Canvas canvas, RectF frame, int primaryColour) {
        //// General Declarations
        Paint paint = CacheForCompleted.paint;
    
        //// bezier3Subpath Drawing
        RectF if_circlecheck_226590svgGroup = CacheForCompleted.if_circlecheck_226590svgGroup;
        // Uses the same 5-unit inset as drawIncomplete, so the two icons occupy the same area when
        // one replaces the other in the same frame.
        if_circlecheck_226590svgGroup.set(frame.left + (5f), frame.top  + (5f) , frame.right  - (5f) , frame.bottom  - (5f) );
    
    
            //// bezier3Rect Drawing
            Path bezier3Path = CacheForCompleted.bezier3Path;
        {
    		RectF bezier3Rect = CacheForCompleted.bezier3Rect;
            bezier3Rect.set(if_circlecheck_226590svgGroup.left, if_circlecheck_226590svgGroup.top, if_circlecheck_226590svgGroup.left + (float)Math.floor(if_circlecheck_226590svgGroup.width() + 0.5f), if_circlecheck_226590svgGroup.top + (float)Math.floor(if_circlecheck_226590svgGroup.height() + 0.5f));
    
    
            // The ring built here uses exactly the same fractions, contour order and directions as
            // drawIncomplete's ring, so it relies on the same winding fill to leave a hole.
            bezier3Path.reset();
            bezier3Path.moveTo(if_circlecheck_226590svgGroup.left + 0.50000f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.00000f * if_circlecheck_226590svgGroup.height());
            bezier3Path.cubicTo(if_circlecheck_226590svgGroup.left + 0.22386f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.00000f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.00000f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.22385f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.00000f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.50000f * if_circlecheck_226590svgGroup.height());
            bezier3Path.cubicTo(if_circlecheck_226590svgGroup.left + 0.00000f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.77615f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.22386f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.50000f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 1.00000f * if_circlecheck_226590svgGroup.height());
            bezier3Path.cubicTo(if_circlecheck_226590svgGroup.left + 0.77614f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 1.00000f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.77615f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.50000f * if_circlecheck_226590svgGroup.height());
            bezier3Path.cubicTo(if_circlecheck_226590svgGroup.left + if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.22385f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.77614f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.00000f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.50000f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.00000f * if_circlecheck_226590svgGroup.height());
            bezier3Path.close();
            // This second contour runs the opposite way to the outer ellipse, which under winding
            // fill cuts out the inner ellipse and leaves a ring about 0.09 of the size thick.
            bezier3Path.moveTo(if_circlecheck_226590svgGroup.left + 0.50000f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.90909f * if_circlecheck_226590svgGroup.height());
            bezier3Path.cubicTo(if_circlecheck_226590svgGroup.left + 0.27407f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.90909f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.09091f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.72593f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.09091f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.50000f * if_circlecheck_226590svgGroup.height());
            bezier3Path.cubicTo(if_circlecheck_226590svgGroup.left + 0.09091f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.27407f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.27407f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.09091f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.50000f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.09091f * if_circlecheck_226590svgGroup.height());
            bezier3Path.cubicTo(if_circlecheck_226590svgGroup.left + 0.72593f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.09091f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.90909f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.27407f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.90909f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.50000f * if_circlecheck_226590svgGroup.height());
            bezier3Path.cubicTo(if_circlecheck_226590svgGroup.left + 0.90909f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.72593f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.72593f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.90909f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.50000f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.90909f * if_circlecheck_226590svgGroup.height());
            bezier3Path.close();
        }
    
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // Unlike the incomplete icon, the ring is drawn in the caller's colour itself.
            paint.setColor(primaryColour);
            canvas.drawPath(bezier3Path, paint);


        //// bezier4Subpath Drawing
        RectF bezier4Rect = CacheForCompleted.bezier4Rect;
        bezier4Rect.set(if_circlecheck_226590svgGroup.left + (float)Math.floor(if_circlecheck_226590svgGroup.width()*0.31818f - 0.41f) + 0.91f, if_circlecheck_226590svgGroup.top + (float)Math.floor(if_circlecheck_226590svgGroup.height()*0.36363f + 0.32f) + 0.18f, if_circlecheck_226590svgGroup.left + (float)Math.floor(if_circlecheck_226590svgGroup.width()*0.69837f - 0.42f) + 0.92f, if_circlecheck_226590svgGroup.top + (float)Math.floor(if_circlecheck_226590svgGroup.height()*0.64737f + 0.13f) + 0.37f);
    
    
        Path bezier4Path = CacheForCompleted.bezier4Path;
        // The check path is not built inside a block like the others, but it still needs resetting
        // each call so old contours do not pile up.
        bezier4Path.reset();
        // The check mark is one closed contour. It starts at the upper end of the long right
        // stroke (0.68505, 0.37693), rounds its cap, and follows the stroke's upper edge down-left
        // to the inner corner. It then climbs the short stroke to its rounded left end, runs back
        // down along the lower edges to a rounded bottom point, and climbs the long stroke's lower
        // edge back to the start.
        bezier4Path.moveTo(if_circlecheck_226590svgGroup.left + 0.68505f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.37693f * if_circlecheck_226590svgGroup.height());
        bezier4Path.cubicTo(if_circlecheck_226590svgGroup.left + 0.66730f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.35919f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.63851f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.35919f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.62076f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.37693f * if_circlecheck_226590svgGroup.height());
        // The inner corner where the long and short strokes meet, on the upper side of the mark.
        bezier4Path.lineTo(if_circlecheck_226590svgGroup.left + 0.46006f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.53765f * if_circlecheck_226590svgGroup.height());
        bezier4Path.lineTo(if_circlecheck_226590svgGroup.left + 0.39577f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.47336f * if_circlecheck_226590svgGroup.height());
        // These two cubics round the upper-left end of the short stroke, reaching out to 0.31374
        // across at their control points.
        bezier4Path.cubicTo(if_circlecheck_226590svgGroup.left + 0.37802f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.45561f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.34925f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.45561f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.33149f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.47336f * if_circlecheck_226590svgGroup.height());
        bezier4Path.cubicTo(if_circlecheck_226590svgGroup.left + 0.31374f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.49111f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.31374f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.51990f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.33149f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.53766f * if_circlecheck_226590svgGroup.height());
        // The lower edge of the short stroke, down to where the rounded bottom point of the mark
        // begins.
        bezier4Path.lineTo(if_circlecheck_226590svgGroup.left + 0.42790f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.63406f * if_circlecheck_226590svgGroup.height());
        // This cubic rounds the bottom point of the check, with control points dipping to 0.65181
        // of the height.
        bezier4Path.cubicTo(if_circlecheck_226590svgGroup.left + 0.44565f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.65181f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.47444f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.65181f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.49219f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.63406f * if_circlecheck_226590svgGroup.height());
        // The lower edge of the long stroke back up to the right; the final cubic rounds the right
        // cap and returns exactly to the starting point before close.
        bezier4Path.lineTo(if_circlecheck_226590svgGroup.left + 0.68503f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.44122f * if_circlecheck_226590svgGroup.height());
        bezier4Path.cubicTo(if_circlecheck_226590svgGroup.left + 0.70280f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.42347f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.70282f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.39469f * if_circlecheck_226590svgGroup.height(), if_circlecheck_226590svgGroup.left + 0.68505f * if_circlecheck_226590svgGroup.width(), if_circlecheck_226590svgGroup.top + 0.37693f * if_circlecheck_226590svgGroup.height());
        bezier4Path.close();
    
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(primaryColour);
        // The check spans about 0.31 to 0.70 across and 0.36 to 0.65 down, inside the ring's hole,
        // so it is drawn on the transparent centre rather than over the ring.
        canvas.drawPath(bezier4Path, paint);
    }

    //// Resizing and Size Cache Classes

	private static class CacheForIncomplete {
    /**
     * Created once when the class is first used and reused by every drawIncomplete call; each call
     * configures it afresh after reset.
     */
    private static Paint paint = new Paint();
    /**
     * Overwritten with the inset frame at the start of each drawIncomplete call, so it never
     * carries a value from one call to the next.
     */
    private static RectF if_circlecross_226589svgGroup = new RectF();
    
    private static RectF bezierRect = new RectF();
    /**
     * Holds the ring's two contours, rebuilt from empty on each call.
     */
    private static Path bezierPath = new Path();
    
    private static RectF bezier2Rect = new RectF();
    /**
     * Holds the single cross contour, rebuilt from empty on each call.
     */
    private static Path bezier2Path = new Path();
}

	/**
	 * The same caching scheme as CacheForIncomplete, but with separate objects, so the two draw
	 * methods never overwrite each other's cached values.
	 */
	private static class CacheForCompleted {
    private static Paint paint = new Paint();
    /**
     * Set from the frame on each drawCompleted call before any fraction is taken of it.
     */
    private static RectF if_circlecheck_226590svgGroup = new RectF();
    
    private static RectF bezier3Rect = new RectF();
    /**
     * Holds the ring contours for the completed icon.
     */
    private static Path bezier3Path = new Path();
    
    private static RectF bezier4Rect = new RectF();
    /**
     * Holds the check contour, rebuilt after reset on each call.
     */
    private static Path bezier4Path = new Path();
}

    //// Enumerations
    public enum ResizingBehavior {
        AspectFit, /// The content is proportionally resized to fit into the target rectangle.
        AspectFill, /// The content is proportionally resized to completely fill the target rectangle.
        Stretch, /// The content is stretched to match the entire target rectangle.
        Center, /// The content is centered in the target rectangle, but it is NOT resized.
    }

	//// Resizing Behavior
    static public void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
		// When rect already equals target, result is simply a copy of rect. A null target does not
		// throw here, because RectF.equals returns false for null; the target != null test then
		// fails and the else branch copies rect. A null rect throws at the equals call.
		if (!rect.equals(target) && target != null) {
			if (behavior == ResizingBehavior.Stretch) {
				// Stretch ignores rect's proportions entirely; for example, a 100 by 50 rect and a
				// 200 by 200 target give a result equal to the target.
				result.set(target);
		    } else {
				// Each ratio says how much rect must scale to match target along one axis. The abs
				// calls keep the ratios positive for rects whose right is left of left or bottom
				// above top. A rect with zero width or height yields an infinite ratio, or NaN if
				// the target side is also zero.
				float xRatio = Math.abs(target.width() / rect.width());
				float yRatio = Math.abs(target.height() / rect.height());
				float ratio = 0.0f;
    
    			// A null behavior is not Stretch, so it reaches this switch, where switching on a
    			// null enum throws NullPointerException.
    			switch (behavior) {
					case AspectFit:
						// AspectFit takes the smaller ratio so the scaled rect fits inside the
						// target. For rect 100 by 50 and target 0,0,200,200, the ratios are 2 and
						// 4, the ratio is 2, and the result is 200 by 100, which becomes
						// 0,50,200,150 below.
						ratio = Math.min(xRatio, yRatio);
					break;
					case AspectFill:
						// AspectFill takes the larger ratio so the scaled rect covers the target.
						// In the same example the ratio is 4, so the size is 400 by 200 and the
						// result is -100,0,300,200, overflowing the target horizontally.
						ratio = Math.max(xRatio, yRatio);
					break;
					case Center:
						// Center keeps rect's own size. In the same example the result is 100 by
						// 50 centred in the target, giving 50,75,150,125.
						ratio = 1f;
					break;
					default:
					break;
		        }
		
        		// The abs calls make the new size positive even for inverted rects, so the result
        		// below always has left no greater than right and top no greater than bottom.
        		float newWidth = Math.abs(rect.width() * ratio);
        		float newHeight = Math.abs(rect.height() * ratio);
            	// The scaled size is placed so that its centre coincides with the target's centre;
            	// only the size comes from rect, and rect's own position is discarded.
            	result.set(target.centerX() - newWidth / 2, target.centerY() - newHeight / 2, target.centerX() + newWidth / 2, target.centerY() + newHeight / 2);
        }
    } else {
			// Both the equal-rects case and the null-target case end here with result holding
			// rect's coordinates unchanged.
			result.set(rect);
}}}

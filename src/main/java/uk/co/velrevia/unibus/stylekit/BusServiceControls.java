/*
 * Draws circular markers with vertical connector bars onto an Android Canvas. Each marker is a
 * black-ringed circle filled with a caller-given colour, and may carry a bitmap hat icon, a white
 * path icon or no icon. The public drawStart_*, drawMiddle_* and drawEnd_* methods each paint a
 * bar piece first and a circle piece over it. Every nested draw saves the canvas, clips to a
 * sub-rectangle, translates to its top-left and restores afterwards, so each helper works in local
 * coordinates from the origin. All scratch Paint, Path and RectF objects are static fields of
 * nested cache classes. Every call overwrites them, so they are shared by all canvases and hold
 * values only for the call that set them.
 */
package uk.co.velrevia.unibus.stylekit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import uk.co.velrevia.unibus.R;

public class BusServiceControls {

    /**
     * Chooses how resizingBehaviorApply maps a source rectangle into a target. The three aspect
     * modes centre a scaled copy of the source in the target, while Stretch returns the target
     * itself.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }

////////////////////////////////////////////////////////////////////////////////
// Cache Stuff
////////////////////////////////////////////////////////////////////////////////

    private static class GlobalCache {
        /**
         * One static PaintCodeBitmap used by every drawUniversityHat call. The context and the
         * drawable id are passed to its get method on each call, and the object it returns
         * supplies the shader that is painted.
         */
        static PaintCodeBitmap university_hat = new PaintCodeBitmap();
    }

    /**
     * Scratch objects for drawBaseControl. The paint is reset before each use, and both paths are
     * reset before their ovals are added, so nothing from an earlier call carries over.
     */
    private static class CacheForBaseControl {
        private static Paint paint = new Paint();

        private static RectF outerCircleRect = new RectF();
        private static Path outerCirclePath = new Path();

        private static RectF innerCircleRect = new RectF();
        private static Path innerCirclePath = new Path();
    }

    private static class CacheForJoiningBit {
        private static Paint paint = new Paint();

        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    private static class CacheForUniversityHat {
        private static Paint paint = new Paint();

        /**
         * Design-space box of the hat icon. drawUniversityHat maps this 40 by 40 box into the
         * target frame and then scales by width/40 and height/40, so all later hat coordinates are
         * in these units.
         */
        private static RectF originalFrame = new RectF(0, 0, 40, 40);
        private static RectF resizedFrame = new RectF();

        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    private static class CacheForHome {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * This and the caches below hold only RectF values. Each draw method recomputes them from its
     * frame at the start of every call.
     */
    private static class CacheForBar_Top {
        private static RectF barRect = new RectF();
    }

    private static class CacheForBar_Middle {
        private static RectF barRect = new RectF();
    }

    private static class CacheForBar_Bottom {
        private static RectF barRect = new RectF();
    }

    private static class CacheForBase_University {
        private static RectF group = new RectF();
        private static RectF circleRect = new RectF();
        private static RectF icon_universityRect = new RectF();
        private static RectF icon_universityTargetRect = new RectF();
    }

    private static class CacheForStart_University {
        private static RectF barRect = new RectF();
        private static RectF circleRect = new RectF();
    }

    private static class CacheForBase_Home {
        private static RectF group = new RectF();
        private static RectF circleRect = new RectF();
        private static RectF icon_homeRect = new RectF();
    }

    private static class CacheForStart_Home {
        private static RectF barRect = new RectF();
        private static RectF circleRect = new RectF();
    }

    private static class CacheForStart_Default {
        private static RectF barRect = new RectF();
        private static RectF circleRect = new RectF();
    }

    private static class CacheForMiddle_Default {
        private static RectF barRect = new RectF();
        private static RectF symbolRect = new RectF();
    }

    private static class CacheForEnd_Default {
        private static RectF barRect = new RectF();
        private static RectF circleRect = new RectF();
    }

    private static class CacheForMiddle_University {
        private static RectF barRect = new RectF();
        private static RectF symbolRect = new RectF();
    }

    private static class CacheForEnd_University {
        private static RectF barRect = new RectF();
        private static RectF circleRect = new RectF();
    }

    private static class CacheForMiddle_Home {
        private static RectF barRect = new RectF();
        private static RectF circleRect = new RectF();
    }

    private static class CacheForEnd_Home {
        private static RectF barRect = new RectF();
        private static RectF circleRect = new RectF();
    }

    private static class CacheForBase_Default {
        private static RectF circleRect = new RectF();
    }

////////////////////////////////////////////////////////////////////////////////
// Helpers
////////////////////////////////////////////////////////////////////////////////

    public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        // A null target, or one equal to rect, leaves the source box unchanged. The equals check
        // runs first, but RectF.equals returns false for a null argument, so a null target still
        // reaches the second test and is handled there.
        if (rect.equals(target) || target == null) {
            result.set(rect);
            return;
        }

        // Stretch ignores the aspect ratio and fills the target exactly.
        if (behavior == ResizingBehavior.Stretch) {
            result.set(target);
            return;
        }

        // These are per-axis scale factors. abs keeps them positive when either rectangle has a
        // negative width or height.
        float xRatio = Math.abs(target.width() / rect.width());
        float yRatio = Math.abs(target.height() / rect.height());
        float scale = 0;

        // For a 40 by 40 rect and a target of 0,0,80,40, xRatio is 2 and yRatio is 1. AspectFit
        // takes 1 and gives 20,0,60,40. AspectFill takes 2 and gives 0,-20,80,60, which overflows
        // the target vertically. Center keeps 40 by 40, giving 20,0,60,40 as well.
        switch (behavior) {
            case AspectFit:
                scale = Math.min(xRatio, yRatio);
                break;
            case AspectFill:
                scale = Math.max(xRatio, yRatio);
                break;
            case Center:
                scale = 1;
                break;
        }

        float newWidth = Math.abs(rect.width() * scale);
        float newHeight = Math.abs(rect.height() * scale);
        // The scaled box is centred on the target's centre rather than aligned to its top-left
        // corner, so the two overflow or gap margins are always equal.
        result.set(
                target.centerX() - newWidth / 2,
                target.centerY() - newHeight / 2,
                target.centerX() + newWidth / 2,
                target.centerY() + newHeight / 2);
    }

////////////////////////////////////////////////////////////////////////////////
// StyleKit Methods
////////////////////////////////////////////////////////////////////////////////

    /**
     * @param frame         rect specifying location and size to draw in
     * @param primaryColour argb colour (Color.argb)
     */
    private static void drawBaseControl(Canvas canvas, RectF frame, int primaryColour) {
        Paint paint = CacheForBaseControl.paint;

        // These are fixed colours: white for the stroke around the inner circle and black for the
        // outer disc.
        int CR_innerBorder = Color.argb(255, 255, 255, 255);
        int CR_boarder = Color.argb(255, 0, 0, 0);

        RectF outerCircleRect = CacheForBaseControl.outerCircleRect;
        // The outer disc is inset 4 on the left and bottom and 3 on the top and right. A 0,0,59,59
        // frame gives 4,3,56,55, a 52 by 52 circle.
        outerCircleRect.set(
                frame.left + 4, frame.top + 3,
                frame.right - 3, frame.bottom - 4);

        Path outerCirclePath = CacheForBaseControl.outerCirclePath;
        outerCirclePath.reset();
        outerCirclePath.addOval(outerCircleRect, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(CR_boarder);

        // The black disc is drawn first, so the smaller disc painted over it leaves a black ring
        // around it.
        canvas.drawPath(outerCirclePath, paint);

        RectF innerCircleRect = CacheForBaseControl.innerCircleRect;
        // The inner disc is inset 3 more than the outer disc on every side. The 59-unit frame
        // gives 7,6,53,52, which is 46 across and leaves a 3-unit black ring.
        innerCircleRect.set(
                frame.left + 7, frame.top + 6,
                frame.right - 6, frame.bottom - 7);

        Path innerCirclePath = CacheForBaseControl.innerCirclePath;
        innerCirclePath.reset();
        innerCirclePath.addOval(innerCircleRect, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(primaryColour);

        canvas.drawPath(innerCirclePath, paint);

        // The same inner path is stroked in white at width 2. A stroke straddles its path, so the
        // band covers 1 unit inside and 1 unit outside the coloured fill, which narrows the
        // visible black ring from 3 units to 2.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(CR_innerBorder);
        canvas.drawPath(innerCirclePath, paint);
        canvas.restore();

    }

    /**
     * Fills the whole frame with solid black, built as a closed four-corner path. Callers pass a
     * frame already translated to the origin and clipped to it.
     */
    private static void drawJoiningBit(Canvas canvas, RectF frame) {
        Paint paint = CacheForJoiningBit.paint;

        int CR_boarder = Color.argb(255, 0, 0, 0);

        RectF rectangleRect = CacheForJoiningBit.rectangleRect;
        rectangleRect.set(frame.left, frame.top, frame.right, frame.bottom);

        Path rectanglePath = CacheForJoiningBit.rectanglePath;
        rectanglePath.reset();
        rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
        rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
        rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
        rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
        rectanglePath.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(CR_boarder);

        canvas.drawPath(rectanglePath, paint);
    }

    /**
     * Draws the hat at its own 40 by 40 size. Because this target equals originalFrame,
     * resizingBehaviorApply copies it unchanged and the scale below is 1 on both axes.
     */
    @SuppressWarnings("SameParameterValue")
    private static void drawUniversityHat(Canvas canvas, Context context) {
        drawUniversityHat(
                canvas,
                context,
                new RectF(0, 0, 40, 40),
                ResizingBehavior.AspectFit);
    }

    /**
     * Paints the university_hat drawable through a bitmap shader into a band of the 40 by 40
     * design box, after mapping that box into targetFrame with the given resizing. The canvas is
     * saved at entry and restored at exit, so the translate and scale never reach the caller.
     */
    private static void drawUniversityHat(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing) {
        float displayDensity = context.getResources().getDisplayMetrics().density;

        Paint paint = CacheForUniversityHat.paint;

        // The bitmap is fetched on every call, before any canvas change, from the single shared
        // GlobalCache instance.
        PaintCodeBitmap pc_university_hat = GlobalCache.university_hat.get(context, R.drawable.university_hat);

        canvas.save();

        RectF resizedFrame = CacheForUniversityHat.resizedFrame;
        resizingBehaviorApply(
                resizing,
                CacheForUniversityHat.originalFrame,
                targetFrame,
                resizedFrame);

        // Moves and scales the canvas so that design units land on resizedFrame. With the 33 by 33
        // Stretch target from drawBase_University, the scale is 33/40 = 0.825 on both axes.
        canvas.translate(resizedFrame.left, resizedFrame.top);
        canvas.scale((resizedFrame.width() / 40), (resizedFrame.height() / 40));

        RectF rectangleRect = CacheForUniversityHat.rectangleRect;
        // Only the band from y 12 to 35 of the design box is painted. At scale 0.825 that is y 9.9
        // to 28.875 in the target, across the full width from 0 to 33.
        rectangleRect.set(0, 12, 40, 35);

        Path rectanglePath = CacheForUniversityHat.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRect(rectangleRect, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(pc_university_hat.getShader());

        // The inner save limits the clip and the density scaling to this single draw. The outer
        // restore then removes the frame transform.
        canvas.save();
        canvas.clipPath(rectanglePath);

        // The bitmap shader works in pixels, so undo the density scaling
        canvas.translate(rectangleRect.left, rectangleRect.top);
        // With density 2 this extra scale is 0.5, so each bitmap pixel covers half a design unit
        // before the frame scale applies.
        canvas.scale(1 / displayDensity, 1 / displayDensity);
        // drawPaint fills the entire current clip with the shader, so only the clipped band shows
        // the bitmap, whatever the bitmap's size.
        canvas.drawPaint(paint);
        canvas.restore();

        canvas.restore();
    }

    /**
     * Fills one white path whose coordinates are all fixed offsets from frame.right and
     * frame.bottom. The icon therefore keeps its place relative to the frame's bottom-right corner
     * and does not scale with the frame. drawBase_Home always passes a 40 by 40 frame.
     */
    private static void drawHome(Canvas canvas, RectF frame) {
        Paint paint = CacheForHome.paint;

        int CR_innerBorder = Color.argb(255, 255, 255, 255);

        RectF bezierRect = CacheForHome.bezierRect;
        // For a 40 by 40 frame these values match the path's extent. x from right-34 to right-5.41
        // gives 6 to 34.59, and y from bottom-32 to bottom-9 gives 8 to 31.
        bezierRect.set(
                frame.left + 6, frame.top + 8,
                frame.left + 34.59f, frame.top + 31);

        Path bezierPath = CacheForHome.bezierPath;
        bezierPath.reset();
        // The first contour runs down the right side, left along bottom-9, up the left side, over
        // the peak near right-19.93, bottom-30.85, and back to the start. On screen it is
        // therefore wound clockwise.
        bezierPath.moveTo(frame.right - 11, frame.bottom - 32);
        bezierPath.cubicTo(
                frame.right - 11, frame.bottom - 32,
                frame.right - 11, frame.bottom - 27.46f,
                frame.right - 11, frame.bottom - 25.69f);
        bezierPath.cubicTo(
                frame.right - 8.01f, frame.bottom - 23.96f,
                frame.right - 5.41f, frame.bottom - 22.46f,
                frame.right - 5.41f, frame.bottom - 22.46f);
        bezierPath.lineTo(frame.right - 7.41f, frame.bottom - 19);
        bezierPath.cubicTo(
                frame.right - 7.41f, frame.bottom - 19,
                frame.right - 8.03f, frame.bottom - 19.35f,
                frame.right - 9, frame.bottom - 19.92f);
        bezierPath.lineTo(frame.right - 9, frame.bottom - 10.96f);
        bezierPath.cubicTo(
                frame.right - 9, frame.bottom - 9.81f,
                frame.right - 9, frame.bottom - 9,
                frame.right - 9, frame.bottom - 9);
        bezierPath.lineTo(frame.right - 30, frame.bottom - 9);
        bezierPath.cubicTo(
                frame.right - 30, frame.bottom - 9,
                frame.right - 30, frame.bottom - 9.81f,
                frame.right - 30, frame.bottom - 11);
        bezierPath.cubicTo(
                frame.right - 30, frame.bottom - 13.67f,
                frame.right - 30, frame.bottom - 18.27f,
                frame.right - 30, frame.bottom - 20.15f);
        bezierPath.cubicTo(
                frame.right - 31.21f, frame.bottom - 19.45f,
                frame.right - 32, frame.bottom - 19,
                frame.right - 32, frame.bottom - 19);
        bezierPath.lineTo(frame.right - 34, frame.bottom - 22.46f);
        bezierPath.cubicTo(
                frame.right - 33.97f, frame.bottom - 22.48f,
                frame.right - 20.16f, frame.bottom - 30.45f,
                frame.right - 20.16f, frame.bottom - 30.45f);
        bezierPath.cubicTo(
                frame.right - 20.02f, frame.bottom - 30.7f,
                frame.right - 19.93f, frame.bottom - 30.85f,
                frame.right - 19.93f, frame.bottom - 30.85f);
        bezierPath.cubicTo(
                frame.right - 19.93f, frame.bottom - 30.85f,
                frame.right - 19.85f, frame.bottom - 30.8f,
                frame.right - 19.71f, frame.bottom - 30.72f);
        bezierPath.cubicTo(
                frame.right - 19.39f, frame.bottom - 30.9f,
                frame.right - 19.2f, frame.bottom - 31.01f,
                frame.right - 19.17f, frame.bottom - 31.02f);
        bezierPath.cubicTo(
                frame.right - 19.17f, frame.bottom - 31.03f,
                frame.right - 18.94f, frame.bottom - 30.63f,
                frame.right - 18.63f, frame.bottom - 30.1f);
        bezierPath.cubicTo(
                frame.right - 17.52f, frame.bottom - 29.46f,
                frame.right - 15.82f, frame.bottom - 28.47f,
                frame.right - 14, frame.bottom - 27.42f);
        bezierPath.cubicTo(
                frame.right - 14, frame.bottom - 29.45f,
                frame.right - 14, frame.bottom - 32,
                frame.right - 14, frame.bottom - 32);
        bezierPath.lineTo(frame.right - 11, frame.bottom - 32);
        bezierPath.lineTo(frame.right - 11, frame.bottom - 32);
        bezierPath.close();
        // The second contour lies inside the first and is wound the other way: down its left edge,
        // right along bottom-11, up its right edge and back to the top. The path's fill type is
        // never changed from the default winding rule, so this enclosed area nets to zero and
        // stays unpainted, letting the circle colour show through. The step between right-22 and
        // right-17, up to bottom-18, lies outside this contour and stays white.
        bezierPath.moveTo(frame.right - 19.71f, frame.bottom - 26.1f);
        bezierPath.cubicTo(
                frame.right - 22.14f, frame.bottom - 24.69f,
                frame.right - 25.83f, frame.bottom - 22.56f,
                frame.right - 28.54f, frame.bottom - 21);
        bezierPath.lineTo(frame.right - 28, frame.bottom - 21);
        bezierPath.cubicTo(
                frame.right - 28, frame.bottom - 21,
                frame.right - 28, frame.bottom - 14.41f,
                frame.right - 28, frame.bottom - 11);
        bezierPath.cubicTo(
                frame.right - 28, frame.bottom - 11,
                frame.right - 25.33f, frame.bottom - 11,
                frame.right - 22, frame.bottom - 11);
        bezierPath.cubicTo(
                frame.right - 22, frame.bottom - 13.65f,
                frame.right - 22, frame.bottom - 18,
                frame.right - 22, frame.bottom - 18);
        bezierPath.lineTo(frame.right - 17, frame.bottom - 18);
        bezierPath.cubicTo(
                frame.right - 17, frame.bottom - 18,
                frame.right - 17, frame.bottom - 13.65f,
                frame.right - 17, frame.bottom - 11);
        bezierPath.cubicTo(
                frame.right - 15.16f, frame.bottom - 11,
                frame.right - 13.4f, frame.bottom - 11,
                frame.right - 12, frame.bottom - 11);
        bezierPath.cubicTo(
                frame.right - 12, frame.bottom - 14.17f,
                frame.right - 12, frame.bottom - 20.14f,
                frame.right - 12, frame.bottom - 21.65f);
        bezierPath.cubicTo(
                frame.right - 14.57f, frame.bottom - 23.13f,
                frame.right - 17.66f, frame.bottom - 24.92f,
                frame.right - 19.71f, frame.bottom - 26.1f);
        bezierPath.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(CR_innerBorder);

        canvas.drawPath(bezierPath, paint);
    }

////////////////////////////////////////////////////////////////////////////////
// CLASS::Bar
////////////////////////////////////////////////////////////////////////////////

    private static void drawBar_Top(Canvas canvas, RectF frame) {
        // The 8-wide bar is placed at (width - 8) * 0.50877, rounded to a whole unit by floor(x +
        // 0.5). A 65-wide frame gives floor(57 * 0.50877 + 0.5) = 29, so the bar spans 29 to 37.
        // Vertically it covers the last 61 units, ending at frame.bottom.
        RectF barRect = CacheForBar_Top.barRect;
        barRect.set(
                frame.left + (float) Math.floor(((frame.width() - 8) * 0.50877f) + 0.5f),
                frame.bottom - 61,
                frame.left + (float) Math.floor(((frame.width() - 8) * 0.50877f) + 0.5f) + 8,
                frame.bottom);

        // Clip, then translate, so drawJoiningBit fills from the origin. The restore afterwards
        // drops both, so later sibling draws in the caller see the canvas as it was.
        canvas.save();
        canvas.clipRect(barRect);
        canvas.translate(barRect.left, barRect.top);

        drawJoiningBit(canvas, new RectF(0, 0,
                barRect.width(), barRect.height()));

        canvas.restore();
    }

    private static void drawBar_Middle(Canvas canvas, RectF frame) {
        // Same horizontal placement as drawBar_Top, but covering the frame's full height from top
        // edge to bottom edge.
        RectF barRect = CacheForBar_Middle.barRect;
        barRect.set(
                frame.left + (float) Math.floor(((frame.width() - 8) * 0.50877f) + 0.5f),
                frame.top,
                frame.left + (float) Math.floor(((frame.width() - 8) * 0.50877f) + 0.5f) + 8,
                frame.bottom);

        canvas.save();
        canvas.clipRect(barRect);
        canvas.translate(barRect.left, barRect.top);

        drawJoiningBit(canvas, new RectF(0, 0,
                barRect.width(), barRect.height()));

        canvas.restore();
    }

    private static void drawBar_Bottom(Canvas canvas, RectF frame) {
        // Same horizontal placement, covering only the first 61 units down from frame.top.
        RectF barRect = CacheForBar_Bottom.barRect;
        barRect.set(
                frame.left + (float) Math.floor(((frame.width() - 8) * 0.50877f) + 0.5f),
                frame.top,
                frame.left + (float) Math.floor(((frame.width() - 8) * 0.50877f) + 0.5f) + 8,
                frame.top + 61);

        canvas.save();
        canvas.clipRect(barRect);
        canvas.translate(barRect.left, barRect.top);

        drawJoiningBit(canvas, new RectF(0, 0,
                barRect.width(), barRect.height()));

        canvas.restore();
    }

////////////////////////////////////////////////////////////////////////////////
// CLASS::Base
////////////////////////////////////////////////////////////////////////////////

    private static void drawBase_University(Canvas canvas, Context context, RectF frame, int primaryColour) {
        RectF group = CacheForBase_University.group;
        group.set(frame.left, frame.top, frame.right, frame.bottom);

        // The circle box keeps the frame's top-left corner and rounds width and height to whole
        // units with floor(x + 0.5). A 58.6-wide frame gives 59.
        RectF circleRect = CacheForBase_University.circleRect;
        circleRect.set(
                group.left, group.top,
                group.left + (float) Math.floor(group.width() + 0.5f),
                group.top + (float) Math.floor(group.height() + 0.5f));


        // The circle control is drawn before the icon, so the hat is painted on top of the
        // coloured disc.
        canvas.save();
        canvas.clipRect(circleRect);
        canvas.translate(circleRect.left, circleRect.top);

        drawBaseControl(canvas, new RectF(0, 0, circleRect.width(),
                circleRect.height()), primaryColour);

        canvas.restore();

        RectF icon_universityRect = CacheForBase_University.icon_universityRect;
        // This is a 33 by 33 icon box centred in the frame, with its offset rounded to a whole
        // unit. A 59 by 59 frame gives floor(26 * 0.5 + 0.5) = 13, so the icon spans 13 to 46 on
        // both axes.
        icon_universityRect.set(
                frame.left + (float) Math.floor(((frame.width() - 33) * 0.5f) + 0.5f),
                frame.top + (float) Math.floor(((frame.height() - 33) * 0.5f) + 0.5f),
                frame.left + (float) Math.floor(((frame.width() - 33) * 0.5f) + 0.5f) + 33,
                frame.top + (float) Math.floor(((frame.height() - 33) * 0.5f) + 0.5f) + 33);

        canvas.save();
        canvas.clipRect(icon_universityRect);
        canvas.translate(icon_universityRect.left, icon_universityRect.top);

        RectF icon_universityTargetRect = CacheForBase_University.icon_universityTargetRect;
        icon_universityTargetRect.set(
                0, 0,
                icon_universityRect.width(),
                icon_universityRect.height());

        // Stretch maps the 40-unit hat design into the 33-unit box. The box is square, so the hat
        // keeps its proportions even without an aspect mode.
        drawUniversityHat(canvas, context, icon_universityTargetRect, ResizingBehavior.Stretch);

        canvas.restore();
    }


    private static void drawBase_Home(Canvas canvas, RectF frame, int primaryColour) {
        RectF group = CacheForBase_Home.group;
        group.set(frame.left, frame.top, frame.right, frame.bottom);

        // The circle box is rounded as in drawBase_University, and it is drawn first so the home
        // icon sits above it.
        RectF circleRect = CacheForBase_Home.circleRect;
        circleRect.set(
                group.left, group.top,
                group.left + (float) Math.floor(group.width() + 0.5f),
                group.top + (float) Math.floor(group.height() + 0.5f));


        canvas.save();
        canvas.clipRect(circleRect);
        canvas.translate(circleRect.left, circleRect.top);

        drawBaseControl(canvas, new RectF(0, 0,
                circleRect.width(), circleRect.height()), primaryColour);

        canvas.restore();

        RectF icon_homeRect = CacheForBase_Home.icon_homeRect;
        // The 40 by 40 icon box is placed slightly right of and above centre, at 52 and 48 percent
        // of the spare space. A 59 by 59 frame gives x floor(19 * 0.52 + 0.5) = 10 and y floor(19
        // * 0.48 + 0.5) = 9.
        icon_homeRect.set(
                frame.left + (float) Math.floor(((frame.width() - 40) * 0.52f) + 0.5f),
                frame.top + (float) Math.floor(((frame.height() - 40) * 0.48f) + 0.5f),
                frame.left + (float) Math.floor(((frame.width() - 40) * 0.52f) + 0.5f) + 40,
                frame.top + (float) Math.floor(((frame.height() - 40) * 0.48f) + 0.5f) + 40);

        canvas.save();
        canvas.clipRect(icon_homeRect);
        canvas.translate(icon_homeRect.left, icon_homeRect.top);

        drawHome(canvas, new RectF(0, 0,
                icon_homeRect.width(), icon_homeRect.height()));

        canvas.restore();
    }

    ////////////////////////////////////////////////////////////////////////////////
// Composite Item Drawing Methods
    ////////////////////////////////////////////////////////////////////////////////
    public static void drawStart_University(Canvas canvas, Context context, RectF frame, int primaryColour) {
        // The bar box is the frame with its width and height rounded to whole units. drawBar_Top
        // is drawn first, so the circle, drawn second over the whole frame, covers the bar
        // wherever they overlap.
        RectF barRect = CacheForStart_University.barRect;
        barRect.set(
                frame.left, frame.top,
                frame.left + (float) Math.floor(frame.width() + 0.5f),
                frame.top + (float) Math.floor(frame.height() + 0.5f));


        canvas.save();
        canvas.clipRect(barRect);
        canvas.translate(barRect.left, barRect.top);

        drawBar_Top(canvas, new RectF(0, 0,
                barRect.width(), barRect.height()));

        canvas.restore();

        RectF circleRect = CacheForStart_University.circleRect;
        // The circle box uses the unrounded frame. drawStart_Default instead rounds both boxes.
        circleRect.set(
                frame.left, frame.top,
                frame.right, frame.bottom);


        canvas.save();
        canvas.clipRect(circleRect);
        canvas.translate(circleRect.left, circleRect.top);

        drawBase_University(canvas, context, new RectF(0, 0,
                circleRect.width(), circleRect.height()), primaryColour);

        canvas.restore();
    }

    public static void drawStart_Home(Canvas canvas, RectF frame, int primaryColour) {
        // Same two-layer order as drawStart_University: the bar first, then the home circle over
        // the full unrounded frame.
        RectF barRect = CacheForStart_Home.barRect;
        barRect.set(
                frame.left, frame.top,
                frame.left + (float) Math.floor(frame.width() + 0.5f),
                frame.top + (float) Math.floor(frame.height() + 0.5f));
        canvas.save();
        canvas.clipRect(barRect);
        canvas.translate(barRect.left, barRect.top);
        drawBar_Top(canvas, new RectF(0, 0,
                barRect.width(), barRect.height()));
        canvas.restore();

        RectF circleRect = CacheForStart_Home.circleRect;
        circleRect.set(
                frame.left, frame.top,
                frame.right, frame.bottom);
        canvas.save();
        canvas.clipRect(circleRect);
        canvas.translate(circleRect.left, circleRect.top);
        drawBase_Home(canvas, new RectF(0, 0,
                circleRect.width(), circleRect.height()), primaryColour);
        canvas.restore();
    }

    public static void drawStart_Default(Canvas canvas, RectF frame, int primaryColour) {
        RectF barRect = CacheForStart_Default.barRect;
        barRect.set(
                frame.left, frame.top,
                frame.left + (float) Math.floor(frame.width() + 0.5f),
                frame.top + (float) Math.floor(frame.height() + 0.5f));
        canvas.save();
        canvas.clipRect(barRect);
        canvas.translate(barRect.left, barRect.top);
        drawBar_Top(canvas, new RectF(0, 0,
                barRect.width(), barRect.height()));
        canvas.restore();

        RectF circleRect = CacheForStart_Default.circleRect;
        // Both boxes here are rounded the same way, so the circle and the bar share an identical
        // box.
        circleRect.set(
                frame.left, frame.top,
                frame.left + (float) Math.floor(frame.width() + 0.5f),
                frame.top + (float) Math.floor(frame.height() + 0.5f));
        canvas.save();
        canvas.clipRect(circleRect);
        canvas.translate(circleRect.left, circleRect.top);
        drawBase_Default(canvas, new RectF(0, 0,
                circleRect.width(), circleRect.height()), primaryColour);
        canvas.restore();
    }

    public static void drawMiddle_Default(Canvas canvas, RectF frame, int primaryColour) {
        // drawBar_Middle spans this item's full height, so the bar runs from its top edge to its
        // bottom edge behind the circle.
        RectF barRect = CacheForMiddle_Default.barRect;
        barRect.set(
                frame.left, frame.top,
                frame.left + (float) Math.floor(frame.width() + 0.5f),
                frame.top + (float) Math.floor(frame.height() + 0.5f));
        canvas.save();
        canvas.clipRect(barRect);
        canvas.translate(barRect.left, barRect.top);
        drawBar_Middle(canvas, new RectF(0, 0,
                barRect.width(), barRect.height()));
        canvas.restore();

        RectF symbolRect = CacheForMiddle_Default.symbolRect;
        // The symbol box keeps a 6-unit margin at the top and right. Its left offset is (width -
        // 6) * 0.10169 and its height is (height - 6) * 0.89831, each rounded. A 65 by 65 frame
        // gives a left offset of 6 and a height of 53, a 53 by 53 box from 6 to 59 on both axes.
        symbolRect.set(
                frame.left + (float) Math.floor(((frame.width() - 6) * 0.10169f) + 0.5f),
                frame.top + 6,
                frame.right - 6,
                frame.top + 6 + (float) Math.floor(((frame.height() - 6) * 0.89831f) + 0.5f));
        // The smaller circle is drawn after the bar, so it sits over the bar's middle section.
        canvas.save();
        canvas.clipRect(symbolRect);
        canvas.translate(symbolRect.left, symbolRect.top);
        drawBase_Default(canvas, new RectF(0, 0,
                symbolRect.width(), symbolRect.height()), primaryColour);
        canvas.restore();
    }

    public static void drawEnd_Default(Canvas canvas, RectF frame, int primaryColour) {
        // End items pair drawBar_Bottom, which covers only the top 61 units, with a circle over
        // the unrounded frame.
        RectF barRect = CacheForEnd_Default.barRect;
        barRect.set(
                frame.left, frame.top,
                frame.left + (float) Math.floor(frame.width() + 0.5f),
                frame.top + (float) Math.floor(frame.height() + 0.5f));
        canvas.save();
        canvas.clipRect(barRect);
        canvas.translate(barRect.left, barRect.top);
        drawBar_Bottom(canvas, new RectF(0, 0,
                barRect.width(), barRect.height()));
        canvas.restore();

        RectF circleRect = CacheForEnd_Default.circleRect;
        circleRect.set(
                frame.left, frame.top,
                frame.right, frame.bottom);
        canvas.save();
        canvas.clipRect(circleRect);
        canvas.translate(circleRect.left, circleRect.top);
        drawBase_Default(canvas, new RectF(0, 0,
                circleRect.width(), circleRect.height()), primaryColour);
        canvas.restore();
    }

    public static void drawMiddle_University(Canvas canvas, Context context, RectF frame, int primaryColour) {
        // The bar and symbol box follow drawMiddle_Default exactly. Only the circle body differs:
        // it adds the hat icon and so needs the context.
        RectF barRect = CacheForMiddle_University.barRect;
        barRect.set(
                frame.left, frame.top,
                frame.left + (float) Math.floor(frame.width() + 0.5f),
                frame.top + (float) Math.floor(frame.height() + 0.5f));
        canvas.save();
        canvas.clipRect(barRect);
        canvas.translate(barRect.left, barRect.top);
        drawBar_Middle(canvas, new RectF(0, 0,
                barRect.width(), barRect.height()));
        canvas.restore();

        RectF symbolRect = CacheForMiddle_University.symbolRect;
        symbolRect.set(
                frame.left + (float) Math.floor(((frame.width() - 6) * 0.10169f) + 0.5f),
                frame.top + 6,
                frame.right - 6,
                frame.top + 6 + (float) Math.floor(((frame.height() - 6) * 0.89831f) + 0.5f));

        canvas.save();
        canvas.clipRect(symbolRect);
        canvas.translate(symbolRect.left, symbolRect.top);
        drawBase_University(canvas, context, new RectF(0, 0,
                symbolRect.width(), symbolRect.height()), primaryColour);
        canvas.restore();
    }

    public static void drawEnd_University(Canvas canvas, Context context, RectF frame, int primaryColour) {
        // Same layout as drawEnd_Default, with the university circle body, which needs the context
        // to load the hat bitmap.
        RectF barRect = CacheForEnd_University.barRect;
        barRect.set(
                frame.left, frame.top,
                frame.left + (float) Math.floor(frame.width() + 0.5f),
                frame.top + (float) Math.floor(frame.height() + 0.5f));
        canvas.save();
        canvas.clipRect(barRect);
        canvas.translate(barRect.left, barRect.top);
        drawBar_Bottom(canvas, new RectF(0, 0,
                barRect.width(), barRect.height()));
        canvas.restore();

        RectF circleRect = CacheForEnd_University.circleRect;
        circleRect.set(
                frame.left, frame.top,
                frame.right, frame.bottom);
        canvas.save();
        canvas.clipRect(circleRect);
        canvas.translate(circleRect.left, circleRect.top);
        drawBase_University(canvas, context, new RectF(0, 0,
                circleRect.width(), circleRect.height()), primaryColour);
        canvas.restore();
    }

    public static void drawMiddle_Home(Canvas canvas, RectF frame, int primaryColour) {
        RectF barRect = CacheForMiddle_Home.barRect;
        barRect.set(
                frame.left, frame.top,
                frame.left + (float) Math.floor(frame.width() + 0.5f),
                frame.top + (float) Math.floor(frame.height() + 0.5f));
        canvas.save();
        canvas.clipRect(barRect);
        canvas.translate(barRect.left, barRect.top);
        drawBar_Middle(canvas, new RectF(0, 0,
                barRect.width(), barRect.height()));
        canvas.restore();

        RectF circleRect = CacheForMiddle_Home.circleRect;
        // Unlike the other middle items, the home circle is inset a flat 6 units on every side. A
        // 65 by 65 frame gives 6,6,59,59, the same box the 0.10169 and 0.89831 formula gives for
        // that size.
        circleRect.set(
                frame.left + 6, frame.top + 6,
                frame.right - 6, frame.bottom - 6);
        canvas.save();
        canvas.clipRect(circleRect);
        canvas.translate(circleRect.left, circleRect.top);
        drawBase_Home(canvas, new RectF(0, 0,
                circleRect.width(), circleRect.height()), primaryColour);
        canvas.restore();
    }

    public static void drawEnd_Home(Canvas canvas, RectF frame, int primaryColour) {
        // Same layout as drawEnd_Default, with the home circle body drawn over the bottom bar.
        RectF barRect = CacheForEnd_Home.barRect;
        barRect.set(
                frame.left, frame.top,
                frame.left + (float) Math.floor(frame.width() + 0.5f),
                frame.top + (float) Math.floor(frame.height() + 0.5f));
        canvas.save();
        canvas.clipRect(barRect);
        canvas.translate(barRect.left, barRect.top);
        drawBar_Bottom(canvas, new RectF(0, 0,
                barRect.width(), barRect.height()));
        canvas.restore();

        RectF circleRect = CacheForEnd_Home.circleRect;
        circleRect.set(frame.left, frame.top,
                frame.right, frame.bottom);
        canvas.save();
        canvas.clipRect(circleRect);
        canvas.translate(circleRect.left, circleRect.top);
        drawBase_Home(canvas, new RectF(0, 0,
                circleRect.width(), circleRect.height()), primaryColour);
        canvas.restore();
    }

    private static void drawBase_Default(Canvas canvas, RectF frame, int primaryColour) {
        // Draws the circle control alone, with no icon, using the frame as given. The clip keeps
        // drawBaseControl's anti-aliased edges inside this box.
        RectF circleRect = CacheForBase_Default.circleRect;
        circleRect.set(
                frame.left, frame.top,
                frame.right, frame.bottom);


        canvas.save();
        canvas.clipRect(circleRect);
        canvas.translate(circleRect.left, circleRect.top);
        drawBaseControl(canvas, new RectF(0, 0,
                circleRect.width(), circleRect.height()), primaryColour);
        canvas.restore();
    }

}

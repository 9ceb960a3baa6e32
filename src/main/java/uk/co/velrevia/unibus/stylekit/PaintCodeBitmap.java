package uk.co.velrevia.unibus.stylekit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.RectF;
import android.graphics.Shader;

import java.lang.ref.WeakReference;

/**
 * PaintCode Bitmap Source
 * Class to represent a single bitmap resource as its Shader.
 *
 * The bitmap can be loaded from an android Resource or supplied directly,
 * and is cached until a different source is requested.
 */
class PaintCodeBitmap {
    //region private fields
    private WeakReference<Context> context;
    private int resource;
    private Bitmap bitmap;
    private RectF bounds;
    private BitmapShader shader;
    //endregion

    //region functions
    PaintCodeBitmap get(Context context, int resource) {
        // The cache is reused only for the same Context instance and resource id; once the weak
        // reference is cleared, get() returns null and forces a reload.
        if (
                this.context == null ||
                this.context.get() != context ||
                this.resource != resource) {
            this.context = new WeakReference<Context>(context);
            this.resource = resource;

            this.bitmap = BitmapFactory.decodeResource(context.getResources(), resource);

            this.bounds = new RectF(0f,0f,bitmap.getWidth(), bitmap.getHeight());
            // REPEAT on both axes tiles the bitmap wherever a fill extends past its bounds.
            this.shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }

        return this;
    }

    PaintCodeBitmap get(Bitmap bitmap) {
        // Compares by reference, so a different Bitmap object always rebuilds bounds and shader.
        // Clearing context and resource makes the next resource request decode again, even with
        // the old id.
        if (this.bitmap != bitmap) {
            this.context = null;
            this.resource = 0;
            this.bitmap = bitmap;
            this.bounds = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
            this.shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }

        return this;
    }

    BitmapShader getShader() {
        return this.shader;
    }

    RectF getBounds() {
        return this.bounds;
    }
    //endregion
}

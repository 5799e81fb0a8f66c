/*
 * Glide transformation that paints the source into a bitmap of the same size through a rounded
 * rectangle. It then repaints a square over each corner that is switched off. Two instances with
 * the same radius and the same corners are equal and share memory and disk cache keys.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the chosen corners of an image (radius in pixels); the other corners stay square.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "unnamed.RoundedCornersTransform";

    private final float radius;
    /**
     * All four corners are rounded until setCorners changes them.
     */
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    public RoundedCornersTransform(Context context, int radius) {
        this(context, (float) radius);
    }

    /** which corners are rounded */
    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A clamped shader maps each canvas pixel to the same source pixel, so any shape drawn
        // with this paint copies that part of the image.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        // fill back the corners that stay square
        if (!leftTop) {
            // Repainting a radius-sized square from the source over a rounded corner makes that
            // corner square again.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            // For a 100×60 image with radius 12, this fills x 88–100, y 0–12 with the source.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    private int cornerBits() {
        // Packs the four flags into bits: with only leftTop and rightBottom set, the result is 1 |
        // 8 = 9.
        return (leftTop ? 1 : 0) | (rightTop ? 2 : 0) | (leftBottom ? 4 : 0) | (rightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        // The same radius and the same corners make two transforms interchangeable for Glide's
        // caches.
        return radius == other.radius && cornerBits() == other.cornerBits();
    }

    @Override
    public int hashCode() {
        // Equal transforms give equal hashes, because only the ID, the radius and the corner bits
        // go into the hash.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 16 + cornerBits();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Four bytes of radius and then four of corner bits, so a change to either one changes the
        // disk cache key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(cornerBits()).array());
    }
}

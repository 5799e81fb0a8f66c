/*
 * Wraps Glide so every load first passes through with(). with() drops the request when the context
 * or the view is null, or when the context is an activity that is finishing or destroyed. The
 * load, display and loadImage overloads all end in a few real loaders: url, resource, drawable,
 * url with options, rounded corners and circles. The circle loaders request an image twice the
 * radius in pixels. The bordered circle loader adds CircleBorder, a BitmapTransformation that
 * strokes a ring over the circle-cropped bitmap.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

/** Loads images (urls, resources, drawables) into image views with Glide. */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** False when the activity is finishing or destroyed (Glide must not start a load for it). */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static RequestManager with(Context context, ImageView view) {
        if (context == null || view == null) {
            return null;
        }
        // Only Activity contexts are checked; an application or other context goes straight to
        // Glide. A null return makes every caller skip the load silently.
        if (context instanceof Activity && !isActivityValid((Activity) context)) {
            return null;
        }
        return Glide.with(context);
    }

    public static void load(Context context, ImageView view, String url) {
        RequestManager glide = with(context, view);
        if (glide != null) {
            glide.load(url).into(view);
        }
    }

    public static void load(Context context, ImageView view, int resId) {
        loadRes(context, view, resId);
    }

    public static void load(Context context, ImageView view, String url, int placeholder) {
        RequestManager glide = with(context, view);
        if (glide != null) {
            // The same drawable stands for loading and for failure, so a bad url leaves the
            // placeholder showing.
            glide.load(url).placeholder(placeholder).error(placeholder).into(view);
        }
    }

    public static void load(Context context, ImageView view, String url, RequestOptions options) {
        RequestManager glide = with(context, view);
        if (glide != null) {
            // Null options become empty defaults, so the call behaves like the plain url load.
            glide.load(url).apply(options == null ? new RequestOptions() : options).into(view);
        }
    }

    public static void display(Context context, ImageView view, String url, RequestOptions options) {
        load(context, view, url, options);
    }

    public static void loadWithOptions(Context context, ImageView view, String url, RequestOptions options) {
        load(context, view, url, options);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        load(context, view, url);
    }

    public static void loadImage(Context context, ImageView view, int resId) {
        loadRes(context, view, resId);
    }

    public static void loadUrl(Context context, ImageView view, String url) {
        // A null or empty url returns before Glide is reached and leaves whatever the view already
        // showed, unlike load(), which passes the url on.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        load(context, view, url);
    }

    public static void loadRes(Context context, ImageView view, int resId) {
        RequestManager glide = with(context, view);
        if (glide != null) {
            glide.load(resId).into(view);
        }
    }

    public static void loadDrawable(Context context, ImageView view, Drawable drawable) {
        RequestManager glide = with(context, view);
        if (glide != null) {
            glide.load(drawable).into(view);
        }
    }

    /** A limited-time tip picture: shown at its own size, the view hidden while there is none. */
    public static void showLimitedTimeTip(Context context, ImageView view, String url) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(android.view.View.GONE);
            return;
        }
        view.setVisibility(android.view.View.VISIBLE);
        // SIZE_ORIGINAL makes Glide decode at the image's own pixel size rather than at the view's
        // bounds.
        load(context, view, url, new RequestOptions().override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL));
    }

    /** Center-cropped with rounded corners of the given radius (dp). */
    public static void loadRoundCorner(Context context, ImageView view, String url, int placeholder, int radiusDp) {
        RequestManager glide = with(context, view);
        if (glide != null) {
            // CenterCrop runs first so the corners are rounded on the cropped bitmap. The radius
            // is kept at 1 px or more, so 0 dp still gives 1, since Glide's RoundedCorners rejects
            // a zero radius.
            glide.load(url)
                    .transform(new CenterCrop(), new RoundedCorners(Math.max(1, dp(context, radiusDp))))
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(view);
        }
    }

    /** Cut to a circle of the given radius (dp), the placeholder shown until and unless it loads. */
    public static void loadCircleImage(Context context, ImageView view, String url, int placeholder, int radiusDp) {
        RequestManager glide = with(context, view);
        if (glide != null) {
            // For example, a radius of 20 dp at density 3.0 gives 60 px, so the request is 120×120
            // px, the circle's diameter.
            int size = 2 * dp(context, radiusDp);
            glide.load(url)
                    .apply(new RequestOptions().override(size, size))
                    .transform(new CircleCrop())
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(view);
        }
    }

    /** Cut to a circle of the given radius (dp) with a border of the given colour and width (dp). */
    public static void loadCircleImage(Context context, ImageView view, String url, int radiusDp, String borderColor,
                                       int borderWidthDp, int placeholder) {
        RequestManager glide = with(context, view);
        if (glide != null) {
            int size = 2 * dp(context, radiusDp);
            int color;
            try {
                // A colour string that is null or cannot be parsed falls back to white instead of
                // failing the load.
                color = Color.parseColor(borderColor);
            } catch (RuntimeException e) {
                color = Color.WHITE;
            }
            glide.load(url)
                    .apply(new RequestOptions().override(size, size))
                    .transform(new CircleCrop(), new CircleBorder(dp(context, borderWidthDp), color))
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(view);
        }
    }

    private static int dp(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, which becomes 8 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Draws a ring of the given width and colour along the edge of a circle-cropped bitmap. */
    private static final class CircleBorder extends BitmapTransformation {
        private final int width;
        private final int color;

        CircleBorder(int width, int color) {
            this.width = width;
            this.color = color;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // A zero or negative width returns the input untouched, so no copy is made.
            if (width <= 0) {
                return toTransform;
            }
            // The bitmap is copied to a mutable ARGB_8888 bitmap because a Canvas can only draw
            // into a mutable one.
            Bitmap result = toTransform.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setColor(color);
            // A stroke is centred on its path, so the radius is pulled in by half the width to
            // keep the ring inside the bitmap. A 120 px bitmap with width 6 gives radius 57, so
            // the ring covers 54 to 60.
            float radius = Math.min(result.getWidth(), result.getHeight()) / 2f - width / 2f;
            canvas.drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Glide keys its disk cache of transformed results on this digest, so width and colour
            // are part of it. Two borders that differ in either are cached separately.
            messageDigest.update(("ImageLoader.CircleBorder" + width + "/" + color).getBytes());
        }

        @Override
        public boolean equals(Object o) {
            // equals and hashCode use the same width and colour as the disk key, so Glide's memory
            // cache tells two transformations apart the same way.
            return o instanceof CircleBorder && ((CircleBorder) o).width == width && ((CircleBorder) o).color == color;
        }

        @Override
        public int hashCode() {
            return ("ImageLoader.CircleBorder" + width + "/" + color).hashCode();
        }
    }
}

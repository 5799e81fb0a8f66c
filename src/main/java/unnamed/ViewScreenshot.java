/*
 * Renders a view into a new ARGB_8888 bitmap sized by its measured dimensions, returning null when
 * the view is null or the bitmap cannot be created.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

public class ViewScreenshot {
    public static Bitmap captureView(View view) {
        if (view == null)
            return null;
        Bitmap bitmap = null;
        try {
            // Measured size is used, so the view must already be measured; a zero width or height
            // makes createBitmap throw, which is logged and turns into a null result.
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            Log.d(tx1.a(new byte[]{}, new byte[]{}), tx1.a(new byte[]{}, new byte[]{})+e.getMessage());
            e.printStackTrace();
        }
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        }else {
            canvas.drawColor(Color.TRANSPARENT);
        }
        view.draw(canvas);
        return bitmap;
    }
}

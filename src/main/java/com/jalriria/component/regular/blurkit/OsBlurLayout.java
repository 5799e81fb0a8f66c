/*
 * Shows a blurred copy of a host window's content as this layout's background. After setWindow,
 * e() draws the decor view into a bitmap one eighth the size each way. It blurs that bitmap with a
 * row pass and then a column pass, and sets it as the background. g() locks it, so later e() calls
 * keep the current image, and f() unlocks it and clears the background.
 */
package com.jalriria.component.regular.blurkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 以所在窗口的内容做模糊背景的布局：e() 截取并模糊，g() 锁定当前画面，f() 停止并清除
 */
public class OsBlurLayout extends FrameLayout {

    /** 截图缩小的倍数 */
    private static final int DOWN_SAMPLE = 8;
    /** 模糊半径（缩小后的像素） */
    private static final int RADIUS = 3;

    private Window window;
    private boolean locked;

    public OsBlurLayout(Context context) {
        super(context);
    }

    public OsBlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OsBlurLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    /** 截取窗口内容，模糊后作为背景 */
    public void e() {
        if (locked || window == null) {
            return;
        }
        View decor = window.getDecorView();
        // Downsampling by 8 keeps the blur cheap. A 1080×2340 decor gives a 135×292 bitmap, and
        // radius 3 then spans about 24 screen pixels.
        int w = decor.getWidth() / DOWN_SAMPLE;
        int h = decor.getHeight() / DOWN_SAMPLE;
        // Both are 0 before layout, or when a side is under 8 pixels; no bitmap is made then.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling lets the full-size decor draw into the small bitmap.
        canvas.scale(1f / DOWN_SAMPLE, 1f / DOWN_SAMPLE);
        decor.draw(canvas);
        boxBlur(bitmap, RADIUS);
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /** 锁定当前模糊画面 */
    public void g() {
        // Later e() calls return early, so the background stays as last captured.
        locked = true;
    }

    /** 停止模糊并清除背景 */
    public void f() {
        // After this, the next e() captures again.
        locked = false;
        setBackground(null);
    }

    /**
     * The first pass averages each row from src into dst, and the second averages each column from
     * dst back into src. The result ends in src, which is written back.
     */
    private static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        int[] dst = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        blurPass(src, dst, w, h, radius, 1, w);
        // Swapping the sizes and steps turns the row pass into a column pass: length h, lines w,
        // step w, lineStep 1.
        blurPass(dst, src, h, w, radius, w, 1);
        bitmap.setPixels(src, 0, w, 0, 0, w, h);
    }

    /** 沿一个方向做均值模糊：line 行，每行 length 个像素，step 为行内步长，lineStep 为行间步长 */
    private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clamped at the edges, so with radius 3 pixel 0 averages 4 pixels
                // (0 to 3) while interior pixels average 7.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift reads alpha as 0 to 255; the other channels are masked to
                    // one byte.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Each channel average is truncated by integer division.
                out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}

/*
 * Skips a null view, then hands the view's own context, the view and the address (plus the
 * placeholder in loadImage) to ImageLoader.load.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 按地址把图片载入 ImageView（Glide，经 ImageLoader；页面已销毁时不载入）
 */
public final class ImageLoader2 {

    private ImageLoader2() {
    }

    public static void load(String path, ImageView view) {
        if (view == null) {
            return;
        }
        ImageLoader.load(view.getContext(), view, path);
    }

    public static void loadImage(String url, ImageView view, int placeholder) {
        if (view == null) {
            return;
        }
        ImageLoader.load(view.getContext(), view, url, placeholder);
    }
}

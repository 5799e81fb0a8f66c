// Stand-in for the outside share SDK's image content (com.umeng.socialize.media.UMImage): a plain stand-in, not the real SDK.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {

    /** How the image is compressed before it is sent. */
    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    private final Object source;
    private UMImage thumb;
    private CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, File file) {
        this.source = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public CompressStyle getCompressStyle() {
        return compressStyle;
    }

    public void setCompressStyle(CompressStyle compressStyle) {
        this.compressStyle = compressStyle;
    }
}

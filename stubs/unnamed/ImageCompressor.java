/*
 * Stands in for the image-compression library (Luban) that the feedback upload calls under this name; no registry
 * here serves it. Only the members the app calls: a file under the size limit, or one the filter skips, is handed
 * back as it is; a larger one is written again as a JPEG in the cache folder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageCompressor {

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreKb = 100;
    private CompressionFilter filter;
    private CompressListener listener;

    private ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(String path) {
        paths.add(path);
        return this;
    }

    public ImageCompressor ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public ImageCompressor filter(CompressionFilter filter) {
        this.filter = filter;
        return this;
    }

    public ImageCompressor setCompressListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        for (String path : paths) {
            if (listener != null) {
                listener.onStart();
            }
            try {
                File file = compress(path);
                if (listener != null) {
                    listener.onSuccess(file);
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }
    }

    private File compress(String path) throws Exception {
        File source = new File(path);
        if ((filter != null && !filter.shouldCompress(path)) || source.length() <= ignoreKb * 1024L) {
            return source;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IllegalArgumentException(path);
        }
        File out = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + source.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        }
        return out;
    }
}

/* Part of the stand-in for the image-compression library (Luban): see ImageCompressor. */
package unnamed;

import java.io.File;

public interface CompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

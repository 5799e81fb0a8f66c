/* Part of the stand-in for the image-compression library (Luban): see ImageCompressor. */
package unnamed;

public interface CompressionFilter {

    boolean shouldCompress(String path);
}

/*
 * Index constants for reading GIF view attributes from a TypedArray: each int is the position of
 * its attribute in the matching array, so GifTextureView_isOpaque = 1 points at R.attr.isOpaque in
 * GifTextureView.
 */
package pl.droidsonroids.gif;

import com.pelnovo.tianqi.R;

public final class R$styleable {
  public static final int GifTextureView_gifSource = 0;
  
  public static final int GifTextureView_isOpaque = 1;
  
  public static final int[] GifTextureView = new int[] { R.attr.gifSource, R.attr.isOpaque };
  
  public static final int GifView_freezesAnimation = 0;
  
  public static final int[] GifView = new int[] { R.attr.freezesAnimation };
  
  private R$styleable() {}
}

/*
 * Moves a view along one animated property, from 0 to 50 over 200 ms or back from 50 to 0 over 300
 * ms.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimator {
  public static boolean animating;

  public static void translateDown(final View view) {
    ObjectAnimator translationY = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{},
        new byte[]{}), 0, 50);
    translationY.setDuration(200);
    translationY.start();
  }

  /**
   * Runs the reverse of translateDown, 50 back to 0, and its 300 ms duration makes the return
   * slower than the 200 ms move out.
   */
  public static void translateUp(final View view){
    ObjectAnimator translationY = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{},
        new byte[]{}), 50, 0);
    translationY.setDuration(300);
    translationY.start();
  }

}

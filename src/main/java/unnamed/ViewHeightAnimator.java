/*
 * Animates a float property of the view, named by a decoded string, from the view's current height
 * down to 0 over 500 ms. While the shared animator is running, later calls return without starting
 * another.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public class ViewHeightAnimator {

    public static ObjectAnimator heightAnimator = null ;

    public static synchronized void animateHeight(View view) {
        if (view == null ){
            return ;
        }
        if (heightAnimator != null && heightAnimator.isRunning()){
            return ;
        }
        int height = view.getHeight() ;
        heightAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), height, 0 ) ;
        heightAnimator.setDuration(500);
        heightAnimator.start();
    }



}

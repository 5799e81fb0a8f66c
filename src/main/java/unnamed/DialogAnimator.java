/*
 * Plays a shrink-and-fade exit animation on a dialog's content view and dismisses the dialog when
 * it ends. dismissWithAnimation picks a target offset from resultCode and hands it to
 * createDismissAnimator, which builds one animator over scale, alpha and two offset properties.
 * Codes other than 1, 2 and 3 dismiss at once without animating.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * 弹窗消失动画工具类
 */
public class DialogAnimator {
    
    /**
     * 执行弹窗消失动画
     * @param dialog 要消失的弹窗
     * @param context 上下文
     * @param resultCode 动画方向类型（1、2、3），其他值直接关闭弹窗
     */
    public static void dismissWithAnimation(Dialog dialog, Context context, int resultCode) {
        if (dialog == null) {
            return;
        }
        
        // Offsets are converted from dp so the end point scales with density; each code adds one
        // of them to a half-size of the content view.
        float yOffsetUp = ScreenUtils.dpToPx(context, 90);
        float yOffsetDown = ScreenUtils.dpToPx(context, 150);
        float yOffsetX = ScreenUtils.dpToPx(context, 270);
        
        // The content view is animated rather than the window, so the dialog itself stays until
        // dismiss() runs at animation end.
        View dialogView = dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        
        // 内容区域的半宽、半高（整数除法）
        float currentX = dialogView.getWidth() / 2;
        // Example for code 1: a 600x400 px content view gives 300 and 200; if dpToPx returns 180
        // for 90 dp, the target is (300, -200 + 180) = (300, -20).
        float currentY = dialogView.getHeight() / 2;
        
        // Logs the content view's width, height and the requested code under a decoded tag before
        // any branch runs.
        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + dialogView.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + dialogView.getHeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
        
        ObjectAnimator objAnim;
        // 向右上方缩小并消失
        if (resultCode == 1) {
            objAnim = createDismissAnimator(dialogView, currentX, -currentY + yOffsetUp);
        }
        // 向左上方缩小并消失
        else if (resultCode == 2) {
            objAnim = createDismissAnimator(dialogView, -currentX, -currentY + yOffsetX);
        }
        // 向右下方缩小并消失
        else if (resultCode == 3) {
            objAnim = createDismissAnimator(dialogView, currentX, currentY - yOffsetDown);
        }
        else {
            objAnim = null;
        }
        
        if (objAnim != null) {
            objAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }
                
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (dialog != null) {
                        // Dismissal waits for the end callback, so the dialog stays showing for
                        // the whole 800 ms run.
                        dialog.dismiss();
                    }
                }
                
                @Override
                public void onAnimationCancel(Animator animator) {
                }
                
                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            
            objAnim.setDuration(800);
            objAnim.setInterpolator(new AccelerateInterpolator());
            objAnim.start();
        } else {
            // 如果没有动画，直接关闭
            dialog.dismiss();
        }
    }
    
    /**
     * 创建弹窗消失动画
     * @param view 要执行动画的视图
     * @param xTranslation X轴目标位移
     * @param yTranslation Y轴目标位移
     * @return ObjectAnimator对象
     */
    public static ObjectAnimator createDismissAnimator(View view, float xTranslation, float yTranslation) {
        // Scale goes from 1 to 0 and alpha from 1 to 0.1, while two properties named by decoded
        // strings go from 0 to the given offsets; duration and interpolator are left to the
        // caller.
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.1f),
            PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, xTranslation),
            PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, yTranslation)
        );
    }
}

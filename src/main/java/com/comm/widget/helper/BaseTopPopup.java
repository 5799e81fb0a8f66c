/*
 * Builds a popup from the base_top_popup_window layout whose flow layout collects caller-supplied
 * views, and slides it up from the bottom on show and back down on dismiss. Callers construct it,
 * add child views through addView, then show it with setShowPopupWindow.
 */
package com.comm.widget.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.comm.widget.flow.CommonFlowLayout;
import com.pelnovo.tianqi.R;

import razerdp.basepopup.BasePopupWindow;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class BaseTopPopup extends BasePopupWindow {

    public CommonFlowLayout flowLayout;

    public BaseTopPopup(Context context) {
        super(context);
        View view = createPopupById(R.layout.base_top_popup_window);
        flowLayout = view.findViewById(R.id.custom);
        setContentView(view);
    }

    /**
     * Replaces any layout params the child already had, so every added child spans the full width
     * of the flow layout and takes its own height, with margins starting at zero.
     */
    public void addView(View child) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        child.setLayoutParams(layoutParams);
        flowLayout.addView(child);
    }

    public void setShowPopupWindow(View parent) {
        this.showPopupWindow(parent);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // 从底部滑入
        return AnimationHelper
                .asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE))
                .toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // 向底部滑出
        return AnimationHelper
                .asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
                .toDismiss();
    }
}

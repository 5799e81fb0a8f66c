/*
 * Builds a relative layout that inflates its layout, binds its children with ButterKnife, and
 * offers setters that set a child's visibility and then its content. Some variants also set a
 * bottom margin given in dp or a text size in dip, and showSkycon fills skyconFlyt with an
 * animated view from SkyconManager. The constructor binds the fields first, so every setter relies
 * on them until the binding clears them.
 */
package com.pelnovo.weather.main.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnovo.tianqi.R;

import unnamed.DensityUtils;
import unnamed.SkyconManager;

public class QjVideoTodayVoiceView extends RelativeLayout {

    @BindView(R.id.root_view)
    public RelativeLayout rootView;

    @BindView(R.id.video_today_voice_title)
    public TextView title;

    @BindView(R.id.video_today_voice_left1)
    public TextView left1;

    @BindView(R.id.video_today_voice_left2)
    public TextView left2;

    @BindView(R.id.video_today_voice_right1)
    public TextView right1;

    @BindView(R.id.video_today_voice_right12)
    public TextView right12;

    @BindView(R.id.video_today_voice_rlyt2)
    public View rlyt2;

    @BindView(R.id.video_today_voice_right21)
    public TextView right21;

    @BindView(R.id.video_today_voice_right22)
    public TextView right22;

    @BindView(R.id.video_today_voice_right23)
    public TextView right23;

    @BindView(R.id.video_today_voice_skyconFlyt)
    public FrameLayout skyconFlyt;

    @BindView(R.id.video_today_voice_icon)
    public ImageView icon;

    public QjVideoTodayVoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Binding must finish here because each setter dereferences a bound field.
        initView(context);
    }

    public final void initView(Context context) {
        // attachToRoot true makes inflate return this layout, which bind then uses as both target
        // and source.
        View view = LayoutInflater.from(context).inflate(R.layout.qj_view_video_today_voice, this, true);
        ButterKnife.bind(view, this);
    }

    /**
     * The image is set even when hidden, so it is ready if shown later.
     */
    public void updateIcon(int visibility, int iconResId) {
        icon.setVisibility(visibility);
        icon.setImageResource(iconResId);
    }

    public void setLeft1Text(int visibility, String text) {
        left1.setVisibility(visibility);
        left1.setText(text);
    }

    public void setLeft1TextWithMargin(int visibility, String text, float bottomMargin) {
        left1.setVisibility(visibility);
        left1.setText(text);

        // The cast needs left1's layout params to be MarginLayoutParams; any other params type
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) left1.getLayoutParams();
        // The caller passes dp, which DensityUtils.dpToPx turns into the pixel value that margins
        // take.
        mlp.bottomMargin = DensityUtils.dpToPx(getContext(), bottomMargin);
        // Setting the params back requests a new layout so the changed margin is applied.
        left1.setLayoutParams(mlp);

    }

    public void setLeft2Text(int visibility, String text) {
        left2.setVisibility(visibility);
        left2.setText(text);
    }

    public void setLeft2TextWithMargin(int visibility, String text, float bottomMargin) {
        left2.setVisibility(visibility);
        left2.setText(text);

        // Same dp-to-pixel margin step as for left1, with the same cast requirement.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) left2.getLayoutParams();
        mlp.bottomMargin = DensityUtils.dpToPx(getContext(), bottomMargin);
        left2.setLayoutParams(mlp);
    }

    public void setRight1Text(int visibility, String text) {
        right1.setVisibility(visibility);
        right1.setText(text);
    }

    public void setRight1TextWithSize(int visibility, String text, float textSize) {
        right1.setVisibility(visibility);
        right1.setText(text);
        // COMPLEX_UNIT_DIP scales with screen density but ignores the user's font scale, unlike
        // the plain setTextSize default of sp.
        right1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    public void setRight12Text(int visibility, String text) {
        right12.setVisibility(visibility);
        right12.setText(text);
    }

    public void setRight21Text(int visibility, String text) {
        right21.setVisibility(visibility);
        right21.setText(text);
    }

    public void setRight21TextWithSize(int visibility, String text, float textSize) {
        right21.setVisibility(visibility);
        right21.setText(text);
        // Uses the same dip unit, so this size also ignores font scaling.
        right21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    public void setTitleText(int visibility, String text) {
        title.setVisibility(visibility);
        title.setText(text);
    }

    /**
     * Shows or hides the whole rlyt2 group at once, not its single labels.
     */
    public void setRlyt2(int visibility) {
        rlyt2.setVisibility(visibility);
    }

    /**
     * Visibility is applied even when context is not an Activity; then nothing is replaced and any
     * earlier skycon stays.
     */
    public void showSkycon(int visibility, Context context, String skyconKey, boolean skyconIsDay) {
        skyconFlyt.setVisibility(visibility);
        if (context instanceof Activity) {
            SkyconManager skycon = new SkyconManager(((Activity) context));
            // Clearing first keeps a single skycon view in the container across repeated calls,
            // each of which builds a new SkyconManager.
            skyconFlyt.removeAllViews();
            skyconFlyt.addView(skycon.getSkyconView());
            // Animation, a 24 icon size and the key with its day flag are set only after the view
            // is attached.
            skycon.setAnimating(true);
            skycon.setIconSize(24.0F);
            skycon.setSkycon(skyconKey, skyconIsDay);
        }
    }
}

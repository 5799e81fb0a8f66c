/*
 * A settings row that inflates its layout into itself, starting with the switch, right-hand text
 * and red dot hidden. Chained setters then fill in or reveal parts. The arrow stays visible unless
 * showSwitch swaps it for the switch.
 */
package com.comm.widget.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.comm.widget.databinding.ItemCommonSettingLayoutBinding;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 设置页通用条目：标题、右侧提示文字/箭头或开关、底部分割线
 */
public class SettingCommonItemView extends FrameLayout {

    private ItemCommonSettingLayoutBinding binding;

    public SettingCommonItemView(Context context) {
        this(context, null);
    }

    public SettingCommonItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingCommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ItemCommonSettingLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // These start hidden. Nothing in this class makes ivRemindRed visible again.
        binding.switchButton.setVisibility(View.GONE);
        binding.tvRightText.setVisibility(View.GONE);
        binding.ivRemindRed.setVisibility(View.GONE);
    }

    public SettingCommonItemView setTitle(CharSequence title) {
        binding.tvItemText.setText(title);
        return this;
    }

    public SettingCommonItemView setLineVisible(boolean visible) {
        binding.bottomLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public SettingCommonItemView showSwitch() {
        binding.switchButton.setVisibility(View.VISIBLE);
        binding.ivRightArrow.setVisibility(View.GONE);
        return this;
    }

    public SettingCommonItemView setSwitchChecked(boolean checked) {
        // Sets the state without animation and without firing the switch's change listener, so
        // loading a saved value does not trigger handlers.
        binding.switchButton.setCheckedImmediatelyNoEvent(checked);
        return this;
    }

    /**
     * Exposes the switch so callers can attach their own listeners.
     */
    public SwitchButton getSwitchButton() {
        return binding.switchButton;
    }

    public SettingCommonItemView setRemind(String remind, int colorRes) {
        binding.tvRightText.setVisibility(View.VISIBLE);
        binding.tvRightText.setText(remind);
        // colorRes must be a color resource id. It is resolved against this view's context.
        binding.tvRightText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }
}

/*
 * A quantity picker made of a minus button, a text field and a plus button, holding an integer
 * amount that is never below 1. Button clicks go through setAmount, which writes the text. The
 * text watcher parses whatever is typed. Both paths end in changeAmount, the only place that
 * stores the amount, enables or disables the minus button, and calls the listener, and it does so
 * only when the value really changes.
 */
package com.comm.widget.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.comm.widget.databinding.ViewAmountBinding;

/**
 * 购买数量选择：减、输入框、加；数量至少为 1
 */
public class AmountView extends LinearLayout {

    private static final int MIN_AMOUNT = 1;

    private final ViewAmountBinding binding;
    private int amount = MIN_AMOUNT;
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewAmountBinding.inflate(LayoutInflater.from(context), this, true);
        // This runs before the text watcher is attached, so showing the starting value of 1
        // triggers no change handling.
        binding.etAmount.setText(String.valueOf(amount));
        binding.btnDecrease.setOnClickListener(v -> {
            if (amount > MIN_AMOUNT) {
                setAmount(amount - 1);
            }
        });
        binding.btnIncrease.setOnClickListener(v -> setAmount(amount + 1));
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int value;
                try {
                    // Empty or unparsable text counts as 1, for example "", a lone "-" or an
                    // overflowing "99999999999". A typed 0 or a negative number is raised to 1 on
                    // the next line, but the field keeps showing what was typed.
                    value = TextUtils.isEmpty(s) ? MIN_AMOUNT : Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    value = MIN_AMOUNT;
                }
                changeAmount(Math.max(MIN_AMOUNT, value));
            }
        });
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int newAmount) {
        newAmount = Math.max(MIN_AMOUNT, newAmount);
        String text = String.valueOf(newAmount);
        // Text is rewritten only when it differs, because setText fires the watcher. With amount
        // 3, plus sets "4", the watcher calls changeAmount(4) and notifies, and the call below
        // returns early, so the listener fires once.
        if (!text.equals(String.valueOf(binding.etAmount.getText()))) {
            binding.etAmount.setText(text);
            // Keeps the cursor at the end of the new text.
            binding.etAmount.setSelection(text.length());
        }
        changeAmount(newAmount);
    }

    private void changeAmount(int newAmount) {
        // This is set before the equality check, so the minus button state is refreshed even when
        // the amount is unchanged. It is disabled only at 1.
        binding.btnDecrease.setEnabled(newAmount > MIN_AMOUNT);
        if (newAmount == amount) {
            return;
        }
        amount = newAmount;
        if (mListener != null) {
            mListener.onAmountChange(amount);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(int amount);
    }
}

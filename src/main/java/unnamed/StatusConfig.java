/*
 * Holds the status view's empty and error settings, and only the Builder fills it. The Builder
 * writes into one config and build() returns that same object, so setters called after build()
 * change a config already handed out. The Builder sets only the two click listeners, so every
 * other value keeps its field default: both buttons visible, texts null, numbers 0.
 */
package unnamed;

import android.view.View;

/**
 * {@link com.comm.widget.empty.StatusView} 的空/错误布局配置：提示文字、图标、按钮及其点击事件。
 * 未设置的颜色、字号、图标（0）和文字（null）保留布局里的默认值。
 */
public class StatusConfig {

    private String emptyTip;
    private int emptyIcon;
    private boolean emptyButtonVisible = true;
    private String emptyButtonText;
    private View.OnClickListener emptyButtonListener;

    private String errorTip;
    private int errorIcon;
    private boolean errorButtonVisible = true;
    private String errorButtonText;
    private View.OnClickListener errorButtonListener;

    private int backgroundColor;
    private int tipTextColor;
    private int tipTextSize;
    private int buttonBackground;
    private int buttonTextColor;
    private int buttonTextSize;

    public String getEmptyTip() {
        return emptyTip;
    }

    public int getEmptyIcon() {
        return emptyIcon;
    }

    public boolean isEmptyButtonVisible() {
        return emptyButtonVisible;
    }

    public String getEmptyButtonText() {
        return emptyButtonText;
    }

    public View.OnClickListener getEmptyButtonListener() {
        return emptyButtonListener;
    }

    public String getErrorTip() {
        return errorTip;
    }

    public int getErrorIcon() {
        return errorIcon;
    }

    public boolean isErrorButtonVisible() {
        return errorButtonVisible;
    }

    public String getErrorButtonText() {
        return errorButtonText;
    }

    public View.OnClickListener getErrorButtonListener() {
        return errorButtonListener;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTipTextColor() {
        return tipTextColor;
    }

    public int getTipTextSize() {
        return tipTextSize;
    }

    public int getButtonBackground() {
        return buttonBackground;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public int getButtonTextSize() {
        return buttonTextSize;
    }

    public static class Builder {

        private final StatusConfig config = new StatusConfig();

        /** 空布局按钮点击 */
        public Builder setEmptyClickListener(View.OnClickListener listener) {
            // Overwrites any earlier listener; the two aliases below land here too, so the last of
            // the three calls wins.
            config.emptyButtonListener = listener;
            return this;
        }

        public Builder setEmptyRetryClickListener(View.OnClickListener listener) {
            return setEmptyClickListener(listener);
        }

        public Builder onEmptyRetry(View.OnClickListener listener) {
            return setEmptyClickListener(listener);
        }

        /** 错误布局（重试）按钮点击 */
        public Builder setErrorClickListener(View.OnClickListener listener) {
            // Error-side counterpart: setRetryClickListener, setOnRetryClickListener and
            // onErrorRetry all set this field, so setRetryClickListener(a) followed by
            // onErrorRetry(b) leaves b.
            config.errorButtonListener = listener;
            return this;
        }

        public Builder setRetryClickListener(View.OnClickListener listener) {
            return setErrorClickListener(listener);
        }

        public Builder setOnRetryClickListener(View.OnClickListener listener) {
            return setErrorClickListener(listener);
        }

        public Builder onErrorRetry(View.OnClickListener listener) {
            return setErrorClickListener(listener);
        }

        /**
         * Returns the builder's own config, not a copy, so two build() calls give the same object.
         */
        public StatusConfig build() {
            return config;
        }
    }
}

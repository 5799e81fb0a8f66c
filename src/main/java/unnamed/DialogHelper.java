/*
 * Builds and shows the app's centered dialogs for account logoff, logoff confirmation, the
 * protocol agreement, app exit, visitor exit and an already-bound notice, and wires their os_yes
 * and os_no buttons. Each show method first calls dismissCurrentDialog and then stores its new
 * dialog in the shared static currentDialog, so opening one replaces whichever dialog was tracked
 * before. The logoff flow is two steps: os_no on the first dialog opens the ensure dialog, and
 * os_no there registers a user-service callback. Description text is coloured either by regex
 * through highlightMatches or by fixed character ranges.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.comm.widget.dialog.BaseCenterDialogLife;
import com.service.user.QjUserService;
import com.pelnovo.tianqi.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogHelper {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared slot for the most recently shown dialog. Only dismissCurrentDialog resets it to null,
     * so after a button press dismisses a dialog the field still references that dialog until the
     * next show call replaces it.
     */
    public static Dialog currentDialog = null;

    // 关闭当前对话框
    public static void dismissCurrentDialog() {
        // Dismisses and clears only a dialog that is still showing. Any exception from dismiss is
        // printed and swallowed, so a show method calling this always goes on to build its new
        // dialog.
        try {
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
                currentDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onLogoffYesClick(CenterDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The ensure dialog is opened first and replaces currentDialog, so the dismiss that follows
     * closes only this first dialog and leaves the new one showing.
     */
    public static void onLogoffNoClick(Context context, CenterDialog dialog, View v) {
        // 打开注销确认弹窗
        showLogoffEnsureDialog(context);
        dialog.dismiss();
    }

    public static void onEnsureYesClick(CenterDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onEnsureNoClick(final Context context, CenterDialog dialog, View v) {
        // The boolean passed to onResult is ignored: whatever the user service reports,
        // ShellUtil.execCommand is run with the application's package name.
        ServiceLocator.getInstance().getService(QjUserService.class).setUserCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean z) {
                ShellUtil.execCommand(context.getApplicationContext().getPackageName());
            }
        });
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed before the listener runs, so the listener can open another dialog
     * without this one still on screen; the cancel and already-bound handlers below use the same
     * order.
     */
    public static void onVisitorExitConfirm(CenterDialog dialog, DialogClickListener dialogClickListener, View v) {
        dialog.dismiss();
        dialogClickListener.clickConfirm();
    }

    public static void onVisitorExitCancel(CenterDialog dialog, DialogClickListener dialogClickListener, View v) {
        dialog.dismiss();
        dialogClickListener.clickCancel();
    }

    public static void onWechatBoundConfirm(CenterDialog dialog, DialogClickListener dialogClickListener, View v) {
        dialog.dismiss();
        dialogClickListener.clickConfirm();
    }

    /**
     * 将文本中匹配正则的部分设置为提示色
     *
     * @param context  上下文
     * @param regex    正则表达式规则
     * @param textView 添加高亮效果的TextView
     */
    public static void highlightMatches(Context context, String regex, TextView textView) {
        // Rebuilds the text from a plain String, so any spans already on the TextView are dropped,
        // then gives every match its own span in the theme tips colour. Example: regex \d+ on
        // "Wait 7 days or 30 days" colours index 5 to 6 ("7") and 15 to 17 ("30").
        String textString = textView.getText().toString();
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(textString);
        // 创建正则表达式模式对象
        Pattern pattern = Pattern.compile(regex);
        // 创建 Matcher 对象
        Matcher matcher = pattern.matcher(textBuilder);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            // A new span object is needed for each match, because setting the same span object
            // again would move it rather than add a second range.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_theme_tips_color));
            textBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(textBuilder);
    }

    /**
     * 注销账号弹窗
     *
     * @param context 上下文
     * @return 弹窗实例
     */
    public static CenterDialog showLogoffDialog(final Context context) {
        // 关闭已存在的弹窗
        dismissCurrentDialog();

        // 创建带指定布局的对话框
        final CenterDialog dialog = new CenterDialog(context, R.layout.qj_dialog_logoff_layout);
        currentDialog = dialog;
        // A missing or non-TextView os_dialog_desc, or a failed highlight, is only printed; the
        // buttons are still wired and the dialog still shows.
        try {
            TextView textView = (TextView) dialog.getChildView(R.id.os_dialog_desc);
            highlightMatches(context, StringDecoder.decode(new byte[]{}, new byte[]{}), textView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // os_yes only closes this dialog; os_no continues to the confirmation step through
        // onLogoffNoClick.
        dialog.setOnClickListener(R.id.os_yes, new CenterDialog.ButtonClickListener() {
            @Override
            public void buttonClick(View v) {
                onLogoffYesClick(dialog, v);
            }
        });

        dialog.setOnClickListener(R.id.os_no, new CenterDialog.ButtonClickListener() {
            @Override
            public void buttonClick(View v) {
                onLogoffNoClick(context, dialog, v);
            }
        });
        dialog.show();

        return dialog;
    }

    /**
     * 注销账号确认提示弹窗
     *
     * @param context 上下文
     * @return 弹窗实例
     */
    public static CenterDialog showLogoffEnsureDialog(final Context context) {
        // 关闭已存在的弹窗
        dismissCurrentDialog();

        // 创建带指定布局的对话框
        final CenterDialog dialog = new CenterDialog(context, R.layout.qj_dialog_logoff_ensure_layout);
        currentDialog = dialog;

        try {
            TextView textView = (TextView) dialog.getChildView(R.id.os_dialog_desc);
            highlightMatches(context, StringDecoder.decode(new byte[]{}, new byte[]{}), textView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setOnClickListener(R.id.os_yes, new CenterDialog.ButtonClickListener() {
            @Override
            public void buttonClick(View v) {
                onEnsureYesClick(dialog, v);
            }
        });

        // This os_no is the only path in this class that reaches the user-service callback in
        // onEnsureNoClick.
        dialog.setOnClickListener(R.id.os_no, new CenterDialog.ButtonClickListener() {
            @Override
            public void buttonClick(View v) {
                onEnsureNoClick(context, dialog, v);
            }
        });
        dialog.show();

        return dialog;
    }

    /**
     * 显示协议弹窗
     *
     * @param context 上下文
     * @return 弹窗实例
     */
    public static CenterDialog showProtocolDialog(Context context, final DialogClickListener listener) {
        // 关闭已存在的弹窗
        dismissCurrentDialog();

        // 创建带指定布局的对话框
        final CenterDialog dialog = new CenterDialog(context, R.layout.qj_dialog_protocal_layout);
        currentDialog = dialog;

        try {
            TextView textView = (TextView) dialog.getChildView(R.id.os_dialog_desc);
            // The link callbacks are attached even when listener is null, which is why each one
            // checks listener before forwarding to onFirstLinkClick or onSecondLinkClick.
            PolicyTextHelper.setClickableAgreementText(textView, new LinkClickListener2() {
                @Override
                public void onProtocolClick() {
                    if (listener != null) {
                        listener.onFirstLinkClick();
                    }
                }

                @Override
                public void onPolicyClick() {
                    if (listener != null) {
                        listener.onSecondLinkClick();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With a null listener this method attaches no button handlers to the dialog at all.
        if (listener != null) {
            dialog.setOnClickListener(R.id.os_yes, new CenterDialog.ButtonClickListener() {
                @Override
                public void buttonClick(View v) {
                    dialog.dismiss();
                    listener.clickConfirm();
                }
            });

            dialog.setOnClickListener(R.id.os_no, new CenterDialog.ButtonClickListener() {
                @Override
                public void buttonClick(View v) {
                    dialog.dismiss();
                    listener.clickCancel();
                }
            });
        }
        dialog.show();

        return dialog;
    }

    /**
     * 显示退出app弹窗
     *
     * @param context  上下文
     * @param listener 回调
     * @return 弹窗实例
     */
    public static CenterDialog showExitDialog(final Context context, final DialogClickListener listener) {
        // 关闭已存在的弹窗
        dismissCurrentDialog();

        // 创建带指定布局的对话框
        final CenterDialog dialog = new CenterDialog(context, R.layout.qj_dialog_exit_layout);
        currentDialog = dialog;
        // As with the protocol dialog, buttons are wired only when a listener is given, and each
        // dismisses before calling the listener.
        if (listener != null) {
            dialog.setOnClickListener(R.id.os_yes, new CenterDialog.ButtonClickListener() {
                @Override
                public void buttonClick(View v) {
                    dialog.dismiss();
                    listener.clickConfirm();
                }
            });

            dialog.setOnClickListener(R.id.os_no, new CenterDialog.ButtonClickListener() {
                @Override
                public void buttonClick(View v) {
                    dialog.dismiss();
                    listener.clickCancel();
                }
            });
        }

        dialog.show();

        return dialog;
    }

    /**
     * 显示游客退出弹框
     *
     * @param context  上下文
     * @param listener 回调
     */
    public static void showVisitorExitDialog(final FragmentActivity context, final DialogClickListener listener) {
        // 关闭已存在的弹窗
        dismissCurrentDialog();

        // 创建带指定布局的对话框
        final CenterDialog dialog = new BaseCenterDialogLife(context, R.layout.qj_dialog_visitor_exit_layout);
        currentDialog = dialog;
        // This text setup has no try block, so a missing view or a too-short text throws out of
        // the method after currentDialog has already been set and before show is called.
        TextView textView = (TextView) dialog.getChildView(R.id.os_dialog_desc);
        //设置字体颜色
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString().trim());
        // Colours characters 8 up to but not including 22, that is 14 characters, of the trimmed
        // text; if the trimmed text has fewer than 22 characters setSpan throws
        // IndexOutOfBoundsException.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff3355)), 8, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        if (listener != null) {
            dialog.setOnClickListener(R.id.os_yes, new CenterDialog.ButtonClickListener() {
                @Override
                public void buttonClick(View v) {
                    onVisitorExitConfirm(dialog, listener, v);
                }
            });

            dialog.setOnClickListener(R.id.os_no, new CenterDialog.ButtonClickListener() {
                @Override
                public void buttonClick(View v) {
                    onVisitorExitCancel(dialog, listener, v);
                }
            });
        }

        dialog.show();
    }

    /**
     * 微信已经绑定过提示
     *
     * @param context  上下文
     * @param listener 回调
     */
    public static void showWechatBoundDialog(final FragmentActivity context, final DialogClickListener listener) {
        // 关闭已存在的弹窗
        dismissCurrentDialog();

        // 创建带指定布局的对话框
        final CenterDialog dialog = new BaseCenterDialogLife(context, R.layout.qj_dialog_wechat_has_bound);
        currentDialog = dialog;
        TextView textView = (TextView) dialog.getChildView(R.id.os_dialog_desc);
        //设置字体颜色
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString().trim());
        // Colours characters 4 to 7 of the trimmed text (end index 8 is exclusive), so the trimmed
        // text must be at least 8 characters long.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff3355)), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        // Only os_yes is given a handler here; the dialog has no cancel callback.
        if (listener != null) {
            dialog.setOnClickListener(R.id.os_yes, new CenterDialog.ButtonClickListener() {
                @Override
                public void buttonClick(View v) {
                    onWechatBoundConfirm(dialog, listener, v);
                }
            });
        }

        dialog.show();
    }
}

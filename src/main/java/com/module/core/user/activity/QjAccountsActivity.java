/*
 * Shows the signed-in user's account page: initView obtains the user view model, asks it for
 * personal info and observes two LiveData streams, one that fills the avatar and nickname and one
 * that carries the logout result. The exit button opens one of two confirmation dialogs depending
 * on whether the current user is a visitor. Every logout request goes through the view model, and
 * only a true logout result closes the screen. Each resume also triggers two config requests whose
 * outcome this screen does not act on.
 */
package com.module.core.user.activity;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.module.core.user.databinding.QjActivityAccountLayoutBinding;
import com.module.core.vm.QjUserViewModel;
import com.service.user.bean.QjUserBean;
import com.service.user.bean.QjUserCenter;
import com.pelnovo.tianqi.R;

import unnamed.DialogHelper;
import unnamed.ImageLoader;
import unnamed.ConfigRequester;
import unnamed.DialogClickListener;
import unnamed.StatusBarUtil2;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.AdConfigCallback;

public class QjAccountsActivity extends BaseBusinessActivity<QjActivityAccountLayoutBinding> implements View.OnClickListener{


    /**
     * Holds this activity once initView runs; it is used for image loading and for starting the
     * binding screen, and is null before that.
     */
    private Context mContext = null;

    private QjUserViewModel mViewModel = null;

    private void initListener() {
        // The title's back arrow simply finishes this screen.
        binding.accountCommonTitle.setSpecialLeftFinish(() -> {
            QjAccountsActivity.this.finish();
        });
        binding.accountCommonExit.setOnClickListener(this);
    }

    private void initObserver() {
        mViewModel.getAccountData().observe(this, new Observer<QjUserBean>() {
            @Override
            public void onChanged(QjUserBean accountBean) {
                // A null bean means the info request gave nothing usable, so only a toast is shown
                // and the avatar and nickname keep their layout defaults.
                if(accountBean != null){
                    // Image loading is guarded so a loader failure cannot stop the nickname from
                    // being set below; the mipmap is the placeholder avatar.
                    try {
                        ImageLoader.loadCircleImage(mContext, binding.accountCommonAvatar, accountBean.avatar,
                                R.mipmap.qi_account_common_avatar, 15);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    binding.accountCommonNickname.setText(accountBean.nickName);
                }else{
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        mViewModel.getLogoutData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLogout) {
                // True closes the page after a toast; false leaves it open with a different toast.
                if (isLogout) {
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finish();
                } else {
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    private void setStatus() {
        StatusBarUtil2.setTransparentStatusBar(this);
        StatusBarUtil2.setStatusBarLightMode(this);
    }

    @Override
    public void initView() {
        setStatus();
        mContext = this;
        // Scoped to this activity, so the same view model instance survives configuration changes.
        mViewModel = new ViewModelProvider(this).get(QjUserViewModel.class);
        binding.accountCommonTitle.setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{})).setBgColor(R.color.app_theme_bg_color)
                .setTitleColor(R.color.app_theme_text_first_level).getBackImageView().setImageResource(R.mipmap.common_icon_back);
        // The request is sent before the observers are attached; LiveData hands its latest value
        // to a new observer, so an early result still reaches initObserver.
        mViewModel.personalInfo();
        initListener();
        initObserver();
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the analytics tracker before handling it.
        Tracker.onClick(v);
        if (v.getId() == binding.accountCommonExit.getId()) {
            // For a visitor the roles of the buttons differ: cancel logs out and confirm opens the
            // WeChat binding screen without the skip text; for other users confirm logs out and
            // cancel does nothing.
            if (QjUserCenter.getInstance().isVisitor()) {
                DialogHelper.showVisitorExitDialog(this, new DialogClickListener() {
                    @Override
                    public void clickCancel() {
                        //退出登录
                        mViewModel.logout();
                    }

                    @Override
                    public void clickConfirm() {
                        //绑定微信
                        QjBindWechatActivity.startBindWeChatActivity(mContext, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                DialogHelper.showExitDialog(this, new DialogClickListener() {
                    @Override
                    public void clickCancel() {

                    }

                    @Override
                    public void clickConfirm() {
                        //退出登录
                        mViewModel.logout();
                    }
                });
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first, so config is refreshed each time the page
        // returns to the foreground.
        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {

            }

            @Override
            public void onConfigFailed(int errorCode) {

            }
        });
        ConfigRequester.getInstance().requestConfig(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {

            }
        });
    }
}

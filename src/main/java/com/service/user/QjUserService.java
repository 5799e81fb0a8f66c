package com.service.user;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.event.QjPayEvent;

import unnamed.AdCallback;
import unnamed.AdRequest;
import unnamed.AdViewHolder;
import unnamed.BooleanCallback;
import unnamed.FinishCallback;
import unnamed.LoginCallback;
import unnamed.PayCallback;
import unnamed.PayCallback2;
import unnamed.PayListener;
import unnamed.AdConfig3;

/**
 * 用户模块功能接口
 */
public interface QjUserService extends IProvider {

    // ========== 基础功能 ==========

    /**
     * 获取用户ID值
     * @param ctx 上下文
     * @return 用户ID
     */
    String getUserIdValue(Context ctx);

    /**
     * 注销用户登录状态
     */
    void logoutUser(ComponentActivity ctx);

    void openLoginPage(ComponentActivity ctx);

    /**
     * 打开会员中心
     */
    void openMemberCenter(Context ctx);

    /**
     * 打开设置页面
     */
    void openSettings(Context ctx);

    /**
     * 打开消息中心
     */
    void openMessageCenter(Context ctx);

    /**
     * 打开订单列表
     */
    void openOrderList(Context ctx);

    /**
     * 打开兑换页面
     */
    void openRedeemPage(Context ctx);

    /**
     * 打开帮助页面
     */
    void openHelpPage(Context ctx);

    /**
     * 打开指定类型的奖励页面
     * @param ctx 上下文
     * @param type 奖励类型
     */
    void openRewardPage(Context ctx, int type);

    void openVipCenter(Context context, int type);

    View createUserView(ComponentActivity context, String source, AdConfig3 config, int type);

    void showLoginDialog(FragmentActivity fragmentActivity);

    void observeUserState(Context context, LifecycleOwner viewLifecycleOwner);

    void openProfilePage(Context mContext);

    // ========== 登录相关 ==========

    void showPaymentDialog(ComponentActivity context, String type, FinishCallback callback);

    /**
     * 显示登录弹窗
     */
    void showLoginSheet(@NonNull ComponentActivity ctx, @NonNull LoginCallback callback, String loginSource, int cusType);

    /**
     * 显示登录对话框并回调
     * @param ctx Activity上下文
     * @param callback 登录结果回调
     */
    void showLoginForResult(@NonNull ComponentActivity ctx, @NonNull LoginCallback callback, String type);

    /**
     * 监听登录状态变化
     */
    void observeLoginState(Context ctx, String loginSource, LifecycleOwner owner);

    // ========== 绑定相关 ==========

    /**
     * 打开绑定对话框
     * @param ctx 上下文
     */
    void openBindDialog(Context ctx, String source);

    /**
     * 打开绑定手机页面
     * @param ctx 上下文
     * @param source 来源标识
     * @param phone 手机号
     */
    void openBindPhone(Context ctx, String source, String phone);

    // ========== 其他功能 ==========

    void notifyPaySuccess(ComponentActivity context, QjPayEvent qjPayEvent, QjPriceBean qjPriceBean, QjPayExtraBean qjPayExtraBean);

    /**
     * 打开欢迎页面
     * @param ctx 上下文
     */
    void openWelcomePage(Context ctx, String source);

    /**
     * 打开协议页面
     * @param ctx 上下文
     */
    void openAgreementPage(Context ctx, boolean isPrivacy, String source);

    /**
     * 打开商品页面
     * @param ctx 上下文
     */
    void openCommodityPage(Context ctx, String type);

    /**
     * 打开商品详情页面
     * @param ctx 上下文
     * @param bean 商品信息
     */
    void openCommodityDetail(Context ctx, QjCommodityBean bean);

    /**
     * 设置支付结果监听
     * @param listener 支付监听器
     */
    void setPayListener(PayListener listener);

    void showPrivacyDialog(ComponentActivity context, PayCallback payCallback);

    /**
     * 显示支付对话框
     * @param ctx Activity上下文
     * @param buyType 购买类型
     */
    void showPayDialog(ComponentActivity ctx, @Nullable String buyType, @Nullable String userId, int payType);


    AdViewHolder createPayHandler(String title, ComponentActivity context, String source, AdConfig3 callback);

    /**
     * 显示支付凭证对话框
     * @param ctx Activity上下文
     * @param buyType 购买类型
     * @param bean 价格信息
     * @param bean1 支付附加信息
     */
    void showPayConfirm(ComponentActivity ctx, @Nullable String buyType, @NonNull QjPriceBean bean, @Nullable QjPayExtraBean bean1, int mode, PayCallback2 callback2);

    void registerUserListener(AdRequest adCallback);

    void unregisterUserListener(AdRequest adCallback);

    void setUserListener(AdCallback adCallback);
    /**
     * 打开帐号中心
     * @param ctx 上下文
     */
    void openAccountCenter(Context ctx);

    void setVipVisible(Context context, boolean b);

    void setUserCallback(BooleanCallback callback);

}

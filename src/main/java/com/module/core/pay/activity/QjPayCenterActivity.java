/*
 * Runs a phone top-up payment page: a three-column price grid with coupon and price panels, a
 * ticket grid, a phone-number field, and two slide-up payment overlays for plain top-ups and for
 * tickets. Loading is a chain: requestData asks the view model for coupons, the coupon observer
 * stores them in the price adapter and calls payCenter, and the commodity observers fill the grid
 * and then redraw the coupon panel and prices. The phone field is checked locally and optionally
 * by the model, and the result is held in phoneNumberTag, which the pay button requires. Login, ad
 * and no-ad events from EventBus and each resume trigger requestData again; registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.module.core.pay.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.event.OsNoAdEvent;
import com.comm.common_sdk.event.UpdateAdEvent;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.comm.common_sdk.utils.RecyclerViewUtilKt;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.video.QjGridSpaceItemDecoration;
import com.module.core.pay.adapter.QjPayCenterAdapter;
import com.module.core.pay.adapter.QjTicketAdapter;
import com.module.core.pay.bean.QjPhoneCouponBean;
import com.module.core.pay.widget.QjPhonePayPayView;
import com.module.core.pay.widget.QjPhonePayTicketPayView2;
import com.module.core.user.activity.QjLoginActivity;
import com.module.core.user.databinding.QjActivityPayCenterLayoutBinding;
import com.module.core.vm.QjPayCenterModel;
import com.service.user.QjUserService;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.bean.QjUserCenter;
import com.service.user.event.QjLoginEvent;
import com.service.user.event.QjPayEvent;
import com.pelnovo.tianqi.R;
import com.pelnovo.tianqi.wxapi.WeChatFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ClickGuard;
import unnamed.ConfigRequester;
import unnamed.AdServiceManager;
import unnamed.ToastUtil;
import unnamed.MainFeatureHelper;
import unnamed.StatusBarUtil2;
import unnamed.ServiceLocator;
import unnamed.TicketPayCallback;
import unnamed.PayDialogManager;
import unnamed.WindowUtils;
import unnamed.OrderListNavigator;
import unnamed.CouponDialogs;
import unnamed.Logger;
import unnamed.PreferenceHelper;
import unnamed.PayLoginHelper;
import unnamed.ConfigCallback;
import unnamed.DensityUtils;
import unnamed.ConfigManager2;
import unnamed.StringDecoder;
import unnamed.RetainAdManager;
import unnamed.AppConfig2;
import unnamed.ToastUtils;
import unnamed.PayViewCallback;
import unnamed.RewardAdCallbackDefaults;
import unnamed.AdConfigCallback;
import unnamed.RewardAdCallback;
import unnamed.PriceClickCallback;

/**
 * One onClick handles the title's right text, the buttons registered in initListener and the grid
 * cells with ids vParent1 and vParent2, choosing the branch by view id.
 */
@Route(path = "/usercenter/user")
public class QjPayCenterActivity extends BaseBusinessActivity<QjActivityPayCenterLayoutBinding> implements View.OnClickListener {

    public static final String LOGIN_REQUEST = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    /**
     * Page mode read from the launch extras, defaulting to 1; when it is 2, the ticket overlay
     * opens as soon as a ticket price is added to the grid.
     */
    private int mPayPage = 1;
    private QjPayCenterAdapter adapter;
    /**
     * Created at the start of initData; every observer and requestData use it, so it must exist
     * before they run.
     */
    private QjPayCenterModel mPayCenterModel;
    private QjPhonePayPayView mPhonePayView;

    /**
     * Compiles the pattern on every call and needs a full match. Callers strip spaces first, so a
     * value such as "138 0013 8000" is tested as eleven digits.
     */
    private boolean checkTel(String phone) {
        Pattern p = Pattern.compile(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * Hides the soft keyboard for the window that holds the phone field, whichever view in it has
     * focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.paycenterPhoneEt.getWindowToken(), 0);
    }

    /**
     * Setup order matters: the model comes first because the observers and requestData use it, and
     * initPayView must run before showPhonePayTicketViewFromIntent, which only shows a toast while
     * the ticket overlay is null.
     */
    private void initData() {
        mPayCenterModel = new ViewModelProvider(this).get(QjPayCenterModel.class);
        Intent intent = getIntent();
        QjCommodityBean mQjCommodityBeanFromMessage = null;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing key gives the default 1, and a missing commodity leaves the local
                // null, which the final call ignores.
                mPayPage = bundle.getInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1);
                mQjCommodityBeanFromMessage = bundle.getParcelable(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        initTitle();
        initRecyclerView();
        initTicketRecyclerView();
        initEdittext();
        initPayView();
        initListener();
        initObserverListener();
        requestData();
        // The banner is requested once during setup and is not reloaded by later refreshes.
        RetainAdManager.getInstance().showBannerAd(this, binding.paycenterBanner);
        // A commodity passed in the launch extras opens its ticket overlay at once, before any
        // network data arrives.
        showPhonePayTicketViewFromIntent(mQjCommodityBeanFromMessage);
    }

    /**
     * 初始化Edittext
     */
    private void initEdittext() {

        // An empty argument fills the tips template with no number.
        String str = String.format(getResources().getString(R.string.paycenter_price_phone_tips), "");
        binding.paycenterPhoneTips.setText(str);
        binding.paycenterPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counts spaces. Only at 13 or more characters does a full check run;
                // emptying the field resets the tips, and any other length clears the validated
                // flag so that paying is refused until a full number passes again.
                int length = s.length();
                if (length >= 13) {
                    optionEdittext(s.toString());
                } else if (length == 0) {
                    String str = String.format(getResources().getString(R.string.paycenter_price_phone_tips), "");
                    binding.paycenterPhoneTips.setText(str);
                    binding.paycenterPhoneTips.setSelected(false);
                } else {
                    // Editing a number that was already accepted invalidates it.
                    phoneNumberTag = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Grid cells are not registered here.
     */
    private void initListener() {
        binding.paycenterPhoneEt.setOnClickListener(this);
        binding.paycenterFeedback.setOnClickListener(this);
        binding.paycenterRuleTips.setOnClickListener(this);
        binding.paycenterPhoneClyt.setOnClickListener(this);
        binding.btnCouponReceive.setOnClickListener(this);
        binding.btnEnablePay.setOnClickListener(this);
    }

    private void initObserverListener() {
        // Regular commodities feed the price grid.
        mPayCenterModel.getCommodityData().observe(this, new Observer<QjCommodityBean>() {
            @Override
            public void onChanged(@Nullable QjCommodityBean commandityBean) {
                onOptionCommodity(commandityBean);
            }
        });

        mPayCenterModel.getCommodityTicketData().observe(this, new Observer<QjCommodityBean>() {
            @Override
            public void onChanged(@Nullable QjCommodityBean commandityBean) {
                // Two ticket streams arrive, and only the one matching the configured ticket price
                // type (1 or 2) is used. mCommodityBeanTicket must be set before
                // onOptionCommodityTicket, which reads its name and id.
                if (AppConfig2.getTicketPriceType() == 1) {
                    mCommodityBeanTicket = commandityBean;
                    onOptionCommodityTicket(commandityBean);
                }
            }
        });

        mPayCenterModel.getCommodityTicket19Data().observe(this, new Observer<QjCommodityBean>() {
            @Override
            public void onChanged(@Nullable QjCommodityBean commandityBean) {
                if (AppConfig2.getTicketPriceType() == 2) {

                    mCommodityBeanTicket = commandityBean;

                    onOptionCommodityTicket(commandityBean);
                }
            }
        });

        // The same LiveData carries local and server results: a non-empty number is accepted, and
        // null or empty shows the error text. payPhone later compares against that exact text.
        mPayCenterModel.getCheckPhoneData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String phonNumber) {
                if (!TextUtils.isEmpty(phonNumber)) {
                    updateUI(phonNumber);
                } else {
                    binding.paycenterPhoneTips.setSelected(true);
                    binding.paycenterPhoneTips.setText(R.string.paycenter_price_phone_error);
                    phoneNumberTag = false;
                }
            }
        });

        // Coupons are loaded before prices. The adapter's coupon list is replaced, not appended
        // to, and then the price request starts. A null result shows a message and closes the
        // page.
        mPayCenterModel.getCouponData().observe(this, result -> {
            if (result != null) {
                adapter.phoneCouponBean.clear();
                adapter.phoneCouponBean.addAll(result);
                mPayCenterModel.payCenter("");
            } else {
                ToastUtil.showMessage(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                this.finish();
            }
        });

        // A null list is ignored, so the previous tickets stay on screen.
        mPayCenterModel.getTicketsData().observe(this, qjTicketList -> {
            if (null != qjTicketList) {
                mTicketList = qjTicketList;
                mTicketAdapter.replace(qjTicketList);
            }
        });
    }

    /**
     * True only after updateUI accepts a number, and reset by partial edits or a failed check; the
     * pay button refuses to proceed while it is false.
     */
    public boolean phoneNumberTag;

    /**
     * Puts the accepted number into the tips template between two decoded affixes, clears the
     * error state and closes the keyboard.
     */
    private void updateUI(String phone) {
        String str = String.format(getResources().getString(R.string.paycenter_price_phone_tips), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + phone + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        binding.paycenterPhoneTips.setText(str);
        binding.paycenterPhoneTips.setSelected(false);
        hideKeyboard();
        phoneNumberTag = true;
    }

    private QjTicketAdapter mTicketAdapter;
    /**
     * Current ticket commodity, set by the active ticket observer. Ticket price setup, the
     * vParent2 click and showPhonePayTicketView all read its fields.
     */
    private QjCommodityBean mCommodityBeanTicket;
    /**
     * Shares its list object with the ticket adapter at first; the tickets observer later points
     * it at each new list.
     */
    private List<QjCommodityBean> mTicketList = new ArrayList<>();

    private void initTicketRecyclerView() {
        // The ticket grid has three columns, like the price grid.
        RecyclerViewUtilKt.createGridLayoutManager(binding.paycenterTicketRecyclerview, 3, RecyclerView.VERTICAL, false, true, true);
        binding.paycenterTicketRecyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        int dividerHeight = DensityUtils.dp2px(this, 2);
        binding.paycenterTicketRecyclerview.addItemDecoration(new QjGridSpaceItemDecoration(3, 0, dividerHeight));

        mTicketAdapter = new QjTicketAdapter(mTicketList);
        mTicketAdapter.setItemCallback(new PriceClickCallback() {
            @Override
            public void onPriceClick(QjPriceBean priceBean) {

            }

            @Override
            public void onCommodityClick(QjCommodityBean commodityBean) {
                // Maps the commodity subType to a statistic code through three decoded pairs. An
                // unmatched subType sends null to the click statistic.
                String code = TextUtils.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}), commodityBean.subType) ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) :
                        TextUtils.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}), commodityBean.subType) ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) :
                                TextUtils.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}), commodityBean.subType) ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) : null;
                QjStatisticHelper.huafeiPageClick(code);
                // A tapped ticket opens the ticket overlay through the same path as a commodity
                // passed in at launch.
                showPhonePayTicketViewFromIntent(commodityBean);
            }
        });
        binding.paycenterTicketRecyclerview.setAdapter(mTicketAdapter);
    }

    private void initRecyclerView() {
        RecyclerViewUtilKt.createGridLayoutManager(binding.paycenterPriceRecyclerview, 3, RecyclerView.VERTICAL, false, true, true);
        binding.paycenterPriceRecyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        int mItemDecorationDivider = DensityUtils.dp2px(this, 6);
        int mItemDecorationSpace = DensityUtils.dp2px(this, 7);

        binding.paycenterPriceRecyclerview.addItemDecoration(new QjGridSpaceItemDecoration(3, mItemDecorationSpace, mItemDecorationDivider));

        // The adapter keeps the price list, the selection, the coupons and the ticket price.
        // Coupon and price reads throughout go through it.
        adapter = new QjPayCenterAdapter(this);
        binding.paycenterPriceRecyclerview.setAdapter(adapter);
    }


    /**
     * Both overlays are built here, hidden with INVISIBLE rather than GONE, and added to the root
     * view. The ticket view is added second, so it draws above the phone view if both are visible.
     */
    private void initPayView() {
        mDialogHelper = new PayDialogManager(this);
        mPhonePayView = new QjPhonePayPayView(this, new PayViewCallback() {
            @Override
            public void onClose() {
                mPhonePayView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPaySuccess() {
                Log.w(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));

                // Ignores a success callback when the overlay reference is null.
                if (mPhonePayView == null) {
                    return;
                }

                // A successful top-up reloads coupons and prices, hides the overlay and shows a
                // success dialog whose buttons do nothing extra.
                requestData();
                mPhonePayView.setVisibility(View.INVISIBLE);
                mDialogHelper.showPaySuccess(new PayDialogManager.DialogActionListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
            }
        });
        mPhonePayView.setVisibility(View.INVISIBLE);

        mTicketPayView = new QjPhonePayTicketPayView2(this, new TicketPayCallback() {
            @Override
            public void onClose() {
                mTicketPayView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPaySuccess(QjPriceBean priceBean, QjCommodityBean bean) {
                Log.w(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));

                if (mTicketPayView == null) {
                    return;
                }

                requestData();

                mTicketPayView.setVisibility(View.INVISIBLE);
                // Only one decoded commodity type shows the success dialog and opens the message
                // center. Both dialog buttons reload data. The second matched type has no action.
                if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(bean.commodityType)) {
                    CouponDialogs.showPaySuccess99(QjPayCenterActivity.this, new CouponDialogs.Companion.Callback2() {
                        @Override
                        public void close() {
                            requestData();
                        }

                        @Override
                        public void next() {
                            requestData();
                        }
                    }, priceBean);

                    ServiceLocator manager = ServiceLocator.getInstance();
                    QjUserService userService = manager.getService(QjUserService.class);
                    if (userService != null)
                        userService.openMessageCenter(QjPayCenterActivity.this);
                } else if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(bean.commodityType)) {

                }
            }

            @Override
            public void onPayResult(QjPayEvent event, QjPriceBean priceBean, QjPayExtraBean payExtraBean) {
                mTicketPayView.setVisibility(View.INVISIBLE);

                // Reads the commodity kept inside the overlay instead of mCommodityBeanTicket, so
                // the result matches what was actually paid even if the grid's ticket has changed
                // since.
                QjCommodityBean bean = mTicketPayView.getCommodityBeanTicket();
                if (null != bean && StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(bean.commodityType)) {
                    ServiceLocator manager = ServiceLocator.getInstance();
                    QjUserService userService = manager.getService(QjUserService.class);
                    if (userService != null)
                        userService.notifyPaySuccess(QjPayCenterActivity.this, event, priceBean, payExtraBean);

                }

            }
        });
        // Both overlays start hidden; showPhonePayView and the ticket show methods slide them in.
        mTicketPayView.setVisibility(View.INVISIBLE);

        ((ViewGroup) binding.getRoot()).addView(mPhonePayView);
        ((ViewGroup) binding.getRoot()).addView(mTicketPayView);
    }

    private QjPhonePayTicketPayView2 mTicketPayView;
    private PayDialogManager mDialogHelper = null;

    private void initTitle() {

        // Transparent title bar whose right-hand text is routed to onClick to open the order
        // records.
        binding.paycenterCommontitle
                .setTitleBackgroundColor(R.color.transparent)
                .setTitleTextColor(R.color.app_theme_text_color)
                .setMiddleTitleText(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                .setRightText(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                .setRightTextColor(R.color.app_theme_text_color)
                .setRightTextSize(12);
        binding.paycenterCommontitle.getBackImageView().setImageResource(R.mipmap.common_icon_back);
        binding.paycenterCommontitle.getBackImageView().setVisibility(View.VISIBLE);
        // The back arrow goes through the retention flow instead of finishing the activity
        // directly.
        binding.paycenterCommontitle.setSpecialLeftFinish(() -> showRetainDialog());
        binding.paycenterCommontitle.getRightTv().setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Sets up the status bar and turns off the transition animation, then registers for events
        // before initData starts any request.
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.app_theme_transparent), 0);
        WindowUtils.setStatusBarMode(this, true, true);
        overridePendingTransition(R.anim.common_activity_no_anim, R.anim.common_activity_no_anim);
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * A null commodity or null price list only shows a "no goods" tip and leaves the grid as it
     * was. Each price is stamped with the commodity id so that a selected cell knows its goods.
     */
    private void onOptionCommodity(QjCommodityBean commodityBean) {
        if (null == commodityBean) {
            ToastUtils.showTip(getResources().getString(R.string.toast_no_goods));
            return;
        }

        List<QjPriceBean> priceList = commodityBean.commodityPriceList;
        if (null == priceList) {
            ToastUtils.showTip(getResources().getString(R.string.toast_no_goods));
            return;
        }

        for (QjPriceBean bean : priceList) {
            bean.goodsId = commodityBean.id;
        }

        adapter.setNewData(priceList);

        // With nothing selected, for example on the first load, the cell at index 2 (the third) is
        // selected by default.
        if (null == adapter.getSelectSingle()) {
            adapter.clickTag(2);
        }

        // A selection change alters the best coupon and the final price, so the coupon panel and
        // the prices are redrawn.
        showCoupon();
    }

    /**
     * Adds at most one ticket cell to the price grid: the first price whose sellOut equals a
     * decoded marker. A null entry stops the method at once, and no match adds nothing.
     */
    private void onOptionCommodityTicket(QjCommodityBean commodityBean) {
        if (null == commodityBean) {
            ToastUtils.showTip(getResources().getString(R.string.toast_no_goods));
            return;
        }

        List<QjPriceBean> priceList = commodityBean.commodityPriceList;
        if (null == priceList || priceList.isEmpty()) {
            ToastUtils.showTip(getResources().getString(R.string.toast_no_goods));
            return;
        }

        QjPriceBean ticketPrice = null;
        for (QjPriceBean priceBean : priceList) {
            if (null == priceBean) {
                return;
            }

            if (priceBean.sellOut.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                ticketPrice = priceBean;
                break;
            }
        }

        if (ticketPrice == null) {
            return;
        }
        // The chosen price is relabelled as a ticket with the commodity's title and id, and its
        // sellOut is changed, before it is appended to the end of the grid.
        ticketPrice.ticketTitle = mCommodityBeanTicket.commodityName;
        ticketPrice.sellOut = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        ticketPrice.isTicket = true;
        ticketPrice.goodsId = mCommodityBeanTicket.id;

        adapter.addData(ticketPrice);

        // Page mode 2 opens the ticket overlay automatically once the ticket cell exists.
        if (2 == mPayPage) {
            showPhonePayTicketView();
        }
    }


    /**
     * Strips spaces before matching. A valid number goes to the model's check when that is
     * enabled, or is accepted directly. An invalid one posts null so that the check observer shows
     * the error, giving both failure kinds one display path.
     */
    private void optionEdittext(String num) {
        if (num.isEmpty()) {
            return;
        }
        String number = num.replace(" ", "").trim();
        boolean boo = checkTel(number);
        if (boo) {
            if (AppConfig2.isPhoneCheckEnabled()) {
                mPayCenterModel.checkPhone(number);
            } else {
                updateUI(number);
            }
        } else {
            mPayCenterModel.getCheckPhoneData().postValue(null);
        }
    }

    /**
     * A null overlay only shows a message. With a price selected, the number and error text are
     * checked again before the overlay receives price, number and coupon. Without a price, the
     * overlay opens with whatever data it already had.
     */
    private void payPhone(QjPriceBean phoneBean, QjPhoneCouponBean phoneCouponBean) {
        if (mPhonePayView == null) {
            ToastUtils.showMessage(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        if (null != phoneBean) {
            String phone = binding.paycenterPhoneEt.getEditableText().toString().replace(" ", "");
            String s = binding.paycenterPhoneTips.getText().toString();
            // Detects a failed check by comparing the displayed tips text with the error string,
            // so that text and the one set in the check observer must stay the same.
            if (TextUtils.isEmpty(phone) || s.equals(getResources().getString(R.string.paycenter_price_phone_error))) {
                ToastUtils.showMessage(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            mPhonePayView.setData(phoneBean, phone, phoneCouponBean);

            showPhonePayView();
        } else {
            showPhonePayView();
        }
    }

    /**
     * The original price is parsed as a float and shown truncated to an int; an unparseable price
     * logs and shows 0. With a held coupon, the final price is getUsePrice minus getPrice,
     * truncated; for example 30.0 and 3.0 give "27". With no selection, both texts stay unchanged.
     */
    private void refreshPrice() {
        QjPhoneCouponBean maxCoupon = adapter.getCurrentHoldMaxCoupon();
        QjPriceBean selectPrice = adapter.getSelectSingle();
        if (null != selectPrice) {
            float price = 0;
            try {
                price = Float.parseFloat(selectPrice.price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.tvPriceOrigin.setText(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + (int) price);
            if (maxCoupon != null) {
                binding.tvPrice.setText("" + (int) (maxCoupon.getUsePrice() - maxCoupon.getPrice()));
            } else {
                binding.tvPrice.setText("" + (int) price);
            }
        }
    }

    /**
     * Starts the load chain: coupons first, then prices through the coupon observer.
     */
    private void requestData() {
        mPayCenterModel.getCouponList();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();

        // Grid cell clicks are handled before the fast-click guard, so they are never throttled.
        // The cell's position comes from its R.id.position tag.
        if (id == R.id.vParent1) {
            int position = (int) v.getTag(R.id.position);
            QjPriceBean bean = adapter.getItem(position);
            if (bean == null) {
                return;
            }

            // Two decoded sellOut markers block selection and show a message instead. Offline taps
            // stop before any statistic is sent.
            if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(bean.sellOut)) {
                ToastUtils.showMessage(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(bean.sellOut)) {
                ToastUtils.showMessage(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            } else {
                if (!TsNetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showTip(getResources().getString(R.string.toast_no_net_tips));
                    return;
                }

                QjStatisticHelper.huafeiPageClick(bean.price + StringDecoder.decrypt(new byte[]{}, new byte[]{}));

                // Tapping the cell that is already selected only hides the keyboard and leaves the
                // coupon panel as it is.
                if (!bean.selected) {
                    adapter.clickTag(position);
                    showCoupon();
                }
                hideKeyboard();
            }
        }

        // Everything below is throttled. A vParent1 click also falls through to here, but no later
        // branch matches its id.
        if (ClickGuard.isFastClick())
            return;


        if (id == binding.paycenterCommontitle.getRightTv().getId()) {
            /* 充值记录 */
            QjStatisticHelper.huafeiPageClick(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            if (!TsNetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showTip(getResources().getString(R.string.toast_no_net_tips));
                return;
            }

            // A logged-out user goes to login with a source tag; onLoginEvent opens the order list
            // when login succeeds from that source.
            if (!QjUserCenter.getInstance().isLogin()) {
                startLoginActivity(this, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            } else {
                OrderListNavigator.getInstance().openOrderList(this, "");
            }
        } else if (id == binding.paycenterPhoneEt.getId()) {
            // clicks on the phone field need no handling here
        } else if (id == binding.paycenterFeedback.getId()) {
            /* 在线客服 */
            if (!TsNetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showTip(getResources().getString(R.string.toast_no_net_tips));
                return;
            }

            WeChatFactory.openCustomerService(this, this);
        } else if (id == binding.paycenterRuleTips.getId()) {
            QjStatisticHelper.huafeiPageClick(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            MainFeatureHelper.getInstance().showRuleTips(this);
        } else if (id == binding.btnCouponReceive.getId()) {
            QjStatisticHelper.huafeiPageClick(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            // Claiming a coupon shows a full-screen ad first; its callback starts the login
            // helper, which is given requestData so that coupons reload afterwards.
            RetainAdManager.getInstance().showFullInteractionAd(this, () -> PayLoginHelper.launch(this, this::requestData));
        } else if (id == binding.btnEnablePay.getId()) {
            //下单支付
            QjStatisticHelper.huafeiPageClick(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            // Paying needs a non-empty field and an accepted number, then uses the selected price
            // and the best coupon the user holds.
            if (TextUtils.isEmpty(binding.paycenterPhoneEt.getText())) {
                ToastUtil.showMessage(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            } else if (!phoneNumberTag) {
                ToastUtil.showMessage(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            } else {
                payPhone(adapter.getSelectSingle(), adapter.getCurrentHoldMaxCoupon());
            }

        } else if (id == R.id.vParent2) {
            QjPriceBean bean = adapter.getTicketBean();
            if (bean != null) {
                QjStatisticHelper.huafeiPageClick(StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType) ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) : StringDecoder.decrypt(new byte[]{}, new byte[]{}));

                RetainAdManager.getInstance().showHuafeiAd(QjPayCenterActivity.this, mCommodityBeanTicket.commodityType, () -> {
                    showPhonePayTicketView();
                });
            }
        }
    }

    /**
     * Shows exactly one of three coupon panels: none when there is no coupon, a claim panel when
     * getReceive is 1, and otherwise the held-coupon panel with amount and count. This reads
     * getCurrentMaxCoupon, while prices and payment use getCurrentHoldMaxCoupon.
     */
    private void showCoupon() {
        QjPhoneCouponBean bean = adapter.getCurrentMaxCoupon();
        if (null == bean) {
            binding.rlCouponNothing.setVisibility(View.VISIBLE);
            binding.rlCouponExist.setVisibility(View.GONE);
            binding.rlCouponReceive.setVisibility(View.GONE);
        } else {
            if (bean.getReceive() == 1) {
                binding.rlCouponNothing.setVisibility(View.GONE);
                binding.rlCouponExist.setVisibility(View.GONE);
                binding.rlCouponReceive.setVisibility(View.VISIBLE);
                binding.tvCouponReceive.setText("" + (int) bean.getPrice());
            } else {
                binding.rlCouponNothing.setVisibility(View.GONE);
                binding.rlCouponExist.setVisibility(View.VISIBLE);
                binding.rlCouponReceive.setVisibility(View.GONE);
                binding.tvCouponExist.setText("" + (int) bean.getPrice());
                binding.tvCouponNum.setText(bean.getCouponNum() + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        // Runs on every path, so the price texts follow each coupon change.
        refreshPrice();
    }

    /**
     * Fills the overlay from the grid's ticket cell; with no ticket cell, nothing happens. Data is
     * refreshed on every call, but the slide-in and the show statistic run only when the overlay
     * was not already visible.
     */
    private void showPhonePayTicketView() {
        if (mTicketPayView == null) {
            ToastUtils.showMessage(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        QjPriceBean ticket = adapter.getTicketBean();
        if (ticket != null) {
            mTicketPayView.setData(ticket, mCommodityBeanTicket);

            if (mTicketPayView.getVisibility() != View.VISIBLE) {
                mTicketPayView.setVisibility(View.VISIBLE);
                View animView = mTicketPayView.findViewById(R.id.anim_view);
                // Animates anim_view from an offset of its own height down to 0. The overlay was
                // hidden with INVISIBLE, which still lays it out, so the height is already known
                // here.
                ObjectAnimator animator = ObjectAnimator.ofFloat(animView, StringDecoder.decrypt(new byte[]{}, new byte[]{}), new float[]{animView.getHeight(), 0});
                animator.start();

                mTicketPayView.addShowStatistic();
            }
        }
    }

    /**
     * Used for launch extras and ticket taps. It takes the first price whose sellOut equals a
     * decoded marker and passes it to the overlay together with the given commodity; with no
     * match, the overlay stays as it is.
     */
    private void showPhonePayTicketViewFromIntent(QjCommodityBean commodityBean) {
        if (null == commodityBean) {
            return;
        }

        List<QjPriceBean> priceList = commodityBean.commodityPriceList;
        if (null == priceList || priceList.isEmpty()) {
            return;
        }


        if (mTicketPayView == null) {
            ToastUtils.showMessage(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        QjPriceBean ticketPrice = null;
        for (QjPriceBean bean : commodityBean.commodityPriceList) {
            if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(bean.sellOut)) {
                ticketPrice = bean;
                break;
            }
        }

        if (ticketPrice == null) {
            return;
        }

        mTicketPayView.setData(ticketPrice, commodityBean);

        if (mTicketPayView.getVisibility() != View.VISIBLE) {
            mTicketPayView.setVisibility(View.VISIBLE);
            View animView = mTicketPayView.findViewById(R.id.anim_view);
            ObjectAnimator animator = ObjectAnimator.ofFloat(animView, StringDecoder.decrypt(new byte[]{}, new byte[]{}), new float[]{animView.getHeight(), 0});
            animator.start();

            mTicketPayView.addShowStatistic();
        }
    }

    /**
     * Same slide-in as the ticket overlay, without setting data; payPhone fills the view
     * beforehand when a price is selected.
     */
    private void showPhonePayView() {
        if (mPhonePayView.getVisibility() != View.VISIBLE) {
            mPhonePayView.setVisibility(View.VISIBLE);
            View animView = mPhonePayView.findViewById(R.id.anim_view);
            ObjectAnimator animator = ObjectAnimator.ofFloat(animView, StringDecoder.decrypt(new byte[]{}, new byte[]{}), new float[]{animView.getHeight(), 0});
            animator.start();

            mPhonePayView.addShowStatistic();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; dismissAll closes any payment, success or
        // retention dialog still open.
        EventBus.getDefault().unregister(this);
        if (mDialogHelper != null) {
            mDialogHelper.dismissAll();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onLoginEvent(QjLoginEvent event) {
        // Failed logins are ignored. Two sources reload data, and the order-record source opens
        // the order list that the login interrupted.
        if (event.flag) {
            if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(event.fromSource)) {
                Logger.i(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                requestData();
            } else if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(event.fromSource)) {
                OrderListNavigator.getInstance().openOrderList(this, "");
            } else if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(event.fromSource)) {
                requestData();
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onNoAdEvent(OsNoAdEvent event) {
        // A no-ad event reloads coupons and prices.
        requestData();
    }

    /**
     * When the ad switch is off, the page simply closes. When the retention-ad switch is on and
     * the stored preference is false, a reward ad runs: a reward reloads data and closing the ad
     * finishes the page. Otherwise a retention dialog appears, where cancel finishes and confirm
     * keeps the page open.
     */
    private void showRetainDialog() {
        boolean isRetainRequired = PreferenceHelper.getInstance().getBoolean
                (StringDecoder.decrypt(new byte[]{}, new byte[]{}), false);

        boolean isRetainShow = AdServiceManager.getInstance()
                .isAdEnabled(StringDecoder.decrypt(new byte[]{}, new byte[]{}));

        boolean isAdEnable = AdServiceManager.getInstance()
                .isAdEnabled(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        if (isAdEnable) {
            if (isRetainShow && !isRetainRequired) {
                RetainAdManager.getInstance().showRewardAd(this, new RewardAdCallback() {
                    @Override
                    public void onReward() {
                        requestData();
                    }

                    @Override
                    public void onClose() {
                        finish();
                    }

                    @Override
                    public void onFailed(String s) {
                        RewardAdCallbackDefaults.onFailed(this, s);
                    }
                });
            } else {
                mDialogHelper.showRetain(new PayDialogManager.DialogActionListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed and does nothing.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        // Only the first back press of a key repeat opens the retention flow. Repeats, or a back
        // press while finishing, fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            try {
                if (!isFinishing()) {
                    showRetainDialog();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * True between onResume and onPause. updateAd uses it to skip refreshes while the page is not
     * in front.
     */
    public boolean isResume;

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;

        QjStatisticHelper.huafeiPageShow();
        QjPageId.getInstance().setPageId(StringDecoder.decrypt(new byte[]{}, new byte[]{}));

        // The outcome of this config fetch is not used here.
        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {
            }

            @Override
            public void onConfigFailed(int errorCode) {
            }
        });

        // Success and failure both call requestData, so coupons and prices reload on every resume
        // whatever the ad config result.
        ConfigRequester.getInstance().requestConfig(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
                requestData();
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                requestData();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAd(UpdateAdEvent event) {
        // Ad update events only reload data while the page is in front.
        if (isResume) {
            requestData();
        }
    }

    /**
     * Opens login with the given source tag under a decoded key; onLoginEvent matches the tag
     * coming back to decide what to do next.
     */
    public void startLoginActivity(Context context, String theme) {
        Intent intent = new Intent(context, QjLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), theme);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}

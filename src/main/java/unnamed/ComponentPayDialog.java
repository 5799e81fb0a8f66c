/*
 * Shows a payment panel that loads the price options for a commodity, lets the user pick one and
 * pay by one of two methods, and reports shows, clicks and submitted orders to statistics. Either
 * constructor sets up the binding and hides any disabled pay method. It then builds the list,
 * binds listeners, starts loading and registers the object as an event bus subscriber tied to the
 * activity. loadCommodities passes the loaded data to showCommodity, which fills priceList and
 * selectedPrice. A price tap goes through updateSelection. A pay-method click sets payType and
 * calls pay, whose result callback opens the matching payment screen and records the order number.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.utils.LifecycleEventBusKt;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.core.pay.QjSpaceItemDecoration;
import com.module.core.pay.adapter.QjPriceItemAdapter;
import com.module.core.user.activity.QjLoginActivity;
import com.module.core.user.databinding.QjActivityPayLayoutBinding;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPayResultBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.bean.QjUserCenter;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

public class ComponentPayDialog implements AdViewHolder, View.OnClickListener{

    public ComponentActivity activity = null;

    public QjActivityPayLayoutBinding binding;

    /**
     * This is the price the next pay call uses. It stays null until showCommodity picks one from a
     * non-empty list or the user taps an item.
     */
    public QjPriceBean selectedPrice = null;

    public QjPriceItemAdapter priceAdapter = null;

    /**
     * The adapter is created with this list. showCommodity later replaces it with the loaded list
     * and passes that list to the adapter through replace.
     */
    public List<QjPriceBean> priceList = new ArrayList<>();

    public String orderNo;

    public String commodityType = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the chosen price's position in priceList, used for scrolling; it keeps its old value
     * when the tapped price's id is not found.
     */
    public int selectedIndex = 0;

    public int commodityId = 0;

    // 支付popup消失时回调
    public AdConfig3 closeListener;

    // 是否动态更新title
    public boolean titleDynamic = false;

    public String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String pageSource;

    /**
     * The pay-method click sets this just before pay, which passes it to PayManager.
     */
    public String payType = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Inflates its own binding and keeps a fixed title taken from the commodity; commodityType
     * keeps the field's default.
     */
    public ComponentPayDialog(ComponentActivity activity, String pageSource, AdConfig3 closeListener) {
        this.activity = activity;
        this.pageSource = pageSource;
        this.titleDynamic = false;
        this.closeListener = closeListener;
        sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});

        binding = QjActivityPayLayoutBinding.inflate(LayoutInflater.from(activity));

        // 是否显示微信支付
        if(!MainFeatureHelper.getInstance().isWechatPayEnabled()){
            binding.payWxpayRlyt.setVisibility(View.GONE);
        }
        // 是否显示支付宝支付
        if(!MainFeatureHelper.getInstance().isAlipayEnabled()){
            binding.payAlipayRlyt.setVisibility(View.GONE);
        }

        // The list and adapter are built before loadCommodities so that a loaded result can be
        // handed to the adapter.
        initRecyclerView();
        bindListeners();
        loadCommodities();
        LifecycleEventBusKt.registerEventBusSubscriber(activity, this);
    }

    /**
     * Uses the binding the caller supplies and turns on the dynamic title, which showCommodity
     * picks from the given commodity type and the user's membership state.
     */
    public ComponentPayDialog(ComponentActivity activity, QjActivityPayLayoutBinding binding, String pageSource, AdConfig3 closeListener, String commodityType) {
        this.activity = activity;
        this.pageSource = pageSource;
        this.titleDynamic = true;
        this.closeListener = closeListener;
        this.commodityType = commodityType;
        sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.binding = binding;

        // 是否显示微信支付
        if(!MainFeatureHelper.getInstance().isWechatPayEnabled()){
            binding.payWxpayRlyt.setVisibility(View.GONE);
        }
        // 是否显示支付宝支付
        if(!MainFeatureHelper.getInstance().isAlipayEnabled()){
            binding.payAlipayRlyt.setVisibility(View.GONE);
        }

        initRecyclerView();
        bindListeners();
        loadCommodities();
        LifecycleEventBusKt.registerEventBusSubscriber(activity, this);
    }

    public final void bindListeners() {
        binding.payClose.setOnClickListener(this);
        binding.payWxpayRlyt.setOnClickListener(this);
        binding.payAlipayRlyt.setOnClickListener(this);
        // Makes the agreement text clickable; only the protocol link has an action, which opens
        // the pay protocol page.
        PolicyTextHelper.setClickableText(binding.payProtocalDesc, StringDecoder.decode(new byte[]{}, new byte[]{}), new LinkClickListener2() {
            @Override
            public void onProtocolClick() {
                MainFeatureHelper.getInstance().openPayProtocol();
            }

            @Override
            public void onPolicyClick() {
            }
        });
    }

    public final void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.payCommodityRecyclerview.setLayoutManager(linearLayoutManager);

        // A spacing of 6 dp, converted to pixels for the screen density, is given to the item
        // decoration.
        int margin = DensityUtils.dpToPx(activity, 6);
        binding.payCommodityRecyclerview.addItemDecoration(new QjSpaceItemDecoration(margin));
        priceAdapter = new QjPriceItemAdapter(priceList);
        priceAdapter.setItemCallback(new PriceClickCallback() {
            @Override
            public void onPriceClick(QjPriceBean priceBean) { //商品价格的item点击
                updateSelection(priceBean);
            }
        });
        binding.payCommodityRecyclerview.setAdapter(priceAdapter);
    }

    //商品信息更新
    public final void showCommodity(QjCommodityBean commodityBean){
        // A missing commodity only shows a toast; the title, the list and the statistics stay as
        // they were.
        if(commodityBean == null){
            ToastUtils.showCenteredToast(activity.getResources().getString(R.string.toast_no_goods));
            return;
        }
        // With a dynamic title the commodity's own title is ignored. Each of two types shows a
        // renewal title when the user already holds that membership and a first-purchase title
        // otherwise. A type that matches neither leaves the title text unchanged.
        if(titleDynamic && activity != null){
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(commodityType)){
                if(QjUserCenter.getInstance().isVips){
                    binding.payTitle.setText(activity.getResources().getString(R.string.os_vip_renew_title));
                } else {
                    binding.payTitle.setText(activity.getResources().getString(R.string.os_vip_title));
                }
            } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(commodityType)){
                if(QjUserCenter.getInstance().isAdVips){
                    binding.payTitle.setText(activity.getResources().getString(R.string.os_ad_vip_renew_title));
                } else {
                    binding.payTitle.setText(activity.getResources().getString(R.string.os_ad_vip_title));
                }
            }
        } else {
            // This branch is also reached when activity is null, even if titleDynamic is set.
            binding.payTitle.setText(commodityBean.commodityTitle);
        }

        //商品价格
        priceList = commodityBean.commodityPriceList;
        // A null list also stops here, after priceList has already been set to null.
        if(priceList == null){
            ToastUtils.showCenteredToast(activity.getResources().getString(R.string.toast_no_goods));
            return;
        }
        // Picks the first price that is either marked default or already selected, then stops. For
        // example, with A (not default), B (default) and C (default), B is selected and C is never
        // touched.
        boolean hasDefault = false;
        for (QjPriceBean priceBean : priceList) {
            if (priceBean.isDefault == 1) {
                priceBean.selected = true;
            }
            if (priceBean.selected) {
                selectedPrice = priceBean;
                hasDefault = true;
                break;
            }
        }
        // With no default or preselected price, the first price is selected; an empty list leaves
        // selectedPrice unchanged.
        if (!hasDefault && priceList.size() > 0) {
            selectedPrice = priceList.get(0);
            selectedPrice.selected = true;
        }
        if (priceAdapter != null) {
            priceAdapter.replace(priceList);
        }

        // commodityId is set before the show event, so the event carries the new id together with
        // the current title text.
        this.commodityId = commodityBean.id;
        QjStatisticHelper.paidPopupShow(sourceName, binding.payTitle.getText().toString(), pageSource, commodityId);//付费弹窗显示
    }

    @Override
    public View getView() {
        View view = binding.getRoot();
        // Sets match-parent LinearLayout params on the root each time the view is requested.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void loadCommodities(){
        PayManager.fetchCommodity(commodityType, new CommodityCallback() {
            @Override
            public void onCommodityLoaded(QjCommodityBean result) {
                showCommodity(result);
            }
        });
    }

    /**
     * Opens the login screen with the scene under a fixed extra key, then records a sign-in page
     * show for the current page id. The payment is not started here.
     */
    public void goLogin(Context context, String scene){
        Intent intent = new Intent(context, QjLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
        intent.putExtras(bundle);
        context.startActivity(intent);
        //统计登录页面展示
        QjStatisticHelper.signInPageShow(QjPageId.getInstance().getPageId());
    }

    public final void reportClick(String clickTarget) {
        QjStatisticHelper.paidPopupClick(sourceName, clickTarget, binding.payTitle.getText().toString(), pageSource, commodityId);//付费弹窗点击
    }

    //选中某个价格选项时更新UI和选择状态
    public final void updateSelection(QjPriceBean selected) {
        //先更新我们商品列表里的自己的数据
        for (QjPriceBean innerPrice : priceList) {
            // Matches by id rather than by object. Only the matching entry is marked selected and
            // its index is recorded; e.g. tapping id 7 in [id 5, id 7] gives selectedIndex 1 and
            // clears id 5.
            if (innerPrice.id == selected.id) {
                selectedIndex = priceList.indexOf(innerPrice);
                innerPrice.selected = true;
            } else {
                innerPrice.selected = false;
            }
        }
        //选中的价格
        selectedPrice = selected;
        //告知适配器更新交互
        binding.payCommodityRecyclerview.smoothScrollToPosition(selectedIndex);
        // selectedPrice holds the tapped object itself. The scroll and full refresh make the
        // adapter redraw every item's selected flag.
        priceAdapter.notifyDataSetChanged();
        // The click target is a fixed prefix followed by the price, so each price option is
        // reported as a separate target.
        String clickTarget = StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.price;
        QjStatisticHelper.paidPopupClick(sourceName, clickTarget, binding.payTitle.getText().toString(), pageSource, commodityId);//付费弹窗点击
    }

    @Override
    public void pay(){
        // Does nothing without a selected price; payType must already hold the method chosen by
        // the click.
        if(selectedPrice != null){
            PayManager.payOnce(payType, selectedPrice.id, selectedPrice.commodityInfoId, payResultCallback);
        }
    }

    /**
     * As a field initializer, this callback is created before either constructor body runs, so pay
     * always has it to pass on.
     */
    public OrderCallback payResultCallback = new OrderCallback() {
        @Override
        public void onOrderResult(QjPayResultBean result) {
            // A null result ends the flow with no message. Otherwise the result's msg goes to the
            // Alipay launcher, or to the WeChat launcher for any other result.
            if(result == null){
                return;
            }
            if(result.isAlipay()){ //支付宝
                PayLauncher.payAlipay(activity, result.msg, new PayLauncher.PayResultCallback() {
                    @Override
                    public void onResult(String orderNoStr) {
                        // Each launcher callback stores the order number and records the order
                        // submission with the current commodity id.
                        orderNo = orderNoStr;
                        QjStatisticHelper.goodsOrderSubmit(sourceName, pageSource, orderNoStr, commodityId, StringDecoder.decode(new byte[]{}, new byte[]{}));//商品订单提交
                    }
                });
            } else { //微信支付
                PayLauncher.payWechat(activity, result.msg, new PayLauncher.PayResultCallback() {
                    @Override
                    public void onResult(String orderNoStr) {
                        orderNo = orderNoStr;
                        QjStatisticHelper.goodsOrderSubmit(sourceName, pageSource, orderNoStr, commodityId, StringDecoder.decode(new byte[]{}, new byte[]{}));//商品订单提交
                    }
                });
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Tracking runs before the fast-click guard, so rapid taps that are then ignored are still
        // recorded.
        Tracker.onClick(view);
        if(ClickGuard.isFastClick()){
            return;
        }
        int viewId = view.getId();
        // Close reports its click and notifies closeListener; the panel itself is not hidden here.
        if(viewId == binding.payClose.getId()){
            String clickTarget = StringDecoder.decode(new byte[]{}, new byte[]{});
            reportClick(clickTarget);
            if(closeListener != null){
                closeListener.onClose();
            }
        } else if(viewId == binding.payWxpayRlyt.getId()){
            String clickTarget = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The click is reported before the network check, so taps made offline still count;
            // with no network, payType stays unchanged.
            reportClick(clickTarget);
            if (!TsNetworkUtils.isNetworkConnected(activity)) {
                ToastUtils.showCenteredToast(activity.getResources().getString(R.string.toast_no_net_tips));
                return;
            }
            // payType is set before the login branch, so a user sent to log in keeps this method
            // for a later pay call.
            payType = StringDecoder.decode(new byte[]{}, new byte[]{});
            if(!QjUserCenter.getInstance().isLogin()){
                goLogin(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else{
                pay();
            }
        } else if(viewId == binding.payAlipayRlyt.getId()){
            // Follows the same flow as the WeChat branch, with its own click target, pay type and
            // login scene.
            String clickTarget = StringDecoder.decode(new byte[]{}, new byte[]{});
            reportClick(clickTarget);
            if (!TsNetworkUtils.isNetworkConnected(activity)) {
                ToastUtils.showCenteredToast(activity.getResources().getString(R.string.toast_no_net_tips));
                return;
            }
            payType = StringDecoder.decode(new byte[]{}, new byte[]{});
            if(!QjUserCenter.getInstance().isLogin()){
                goLogin(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else{
                pay();
            }
        }
    }
}

/*
 * Feedback screen where the user ticks any of three question types, types free text and a phone
 * number, and submits. onClick joins the free text and the labels of the ticked types, checks the
 * length and the phone, then passes the text with the phone to QjComplainModel. The activity
 * closes once the model's complaint data becomes non-empty. Typing a phone of 13 or more
 * characters that matches the pattern enables the submit button and hides the keyboard. Every
 * resume also starts two config requests whose success results are ignored.
 */
package com.module.core.pay.activity;

import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.core.user.databinding.QjActivityComplainLayoutBinding;
import com.module.core.vm.QjComplainModel;
import com.pelnovo.tianqi.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.ClickGuard;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.WindowUtils;

/**
 * 问题反馈界面；
 */
@Route(path = "/complaint/user")
public class QjComplaintActivity extends BaseBusinessActivity<QjActivityComplainLayoutBinding> implements View.OnClickListener {

    /**
     * Created in initData; the observer and submission both need it set first.
     */
    private QjComplainModel mComplainModel;
    //规定文本内容不得少于 MIN_TEXT_CONTENT_COUNT 字；
    private final int MIN_TEXT_CONTENT_COUNT = 5;

    /**
     * matches requires the whole string to fit the pattern, not just part of it; the pattern is
     * compiled again on each call.
     */
    private boolean checkTel(String tel) {
        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = p.matcher(tel);
        return matcher.matches();
    }

    /**
     * Only the field's window token is used, so any field in the same window hides the keyboard.
     */
    private void hideKeyboard(EditText v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        IBinder token = v.getWindowToken();
        imm.hideSoftInputFromWindow(token, 0);
    }

    private void initData() {
        // Scoped to this activity through ViewModelProvider, so the same model survives
        // configuration changes.
        mComplainModel = new ViewModelProvider(this).get(QjComplainModel.class);

        initTitle();
        initListener();
        initObserverListener();
        initObserverListener();
    }

    private void initEtListenr() {
        binding.complainPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shorter input is not checked; for example, 13 characters with two spaces leave
                // 11 for the pattern once optionEdittext strips the spaces.
                if (s.length() >= 13) {
                    optionEdittext(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void optionEdittext(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        phone = phone.replace(" ", "");
        boolean isPhone = checkTel(phone);
        // Only a match changes the button; a number that does not match leaves its state as it
        // was.
        if (isPhone) {
            binding.complainPhoneOk.setEnabled(isPhone);
            hideKeyboard(binding.complainPhoneEt);
        }
    }

    private void initListener() {
        initEtListenr();

        binding.complainPhoneOk.setOnClickListener(this);
        binding.complainQuesttypePay.setOnClickListener(this);
        binding.complainQuesttypeOrder.setOnClickListener(this);
        binding.complainQuesttypeLogin.setOnClickListener(this);
    }

    private void initObserverListener() {
        mComplainModel.getComplainData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // TextUtils.isEmpty treats both null and empty data as no result, which keeps the
                // screen open.
                if (!TextUtils.isEmpty(data)) {
                    finish();
                }
            }
        });
    }

    private void initTitle() {
        binding.paycenterCommontitle.setBackgroundColorRes(R.color.transparent)
                .setTitleColor(R.color.app_theme_text_first_level)
                .setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.paycenterCommontitle.getBackImageView().setImageResource(R.mipmap.common_icon_back);

        binding.paycenterCommontitle.getBackImageView().setVisibility(View.VISIBLE);
        binding.paycenterCommontitle
                .setSpecialLeftFinish(() -> finish());
    }

    @Override
    public void initView() {
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.app_theme_transparent), 0);
        WindowUtils.setStatusBarMode(this, true, true);

        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);

        int id = v.getId();
        // Question-type buttons toggle before the fast-click guard, so rapid toggles are not
        // throttled.
        if (id == binding.complainQuesttypePay.getId()
                || id == binding.complainQuesttypeLogin.getId()
                || id == binding.complainQuesttypeOrder.getId()) {
            v.setSelected(!v.isSelected());
        }

        // Clicks that come too fast stop here, before any submission work.
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (id == binding.complainPhoneOk.getId()) {
            if (!TsNetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showCenteredToast(getResources().getString(R.string.user_network_error));
                return;
            }
            String llMoreText = binding.complainQuesttypeEt.getText().toString();
            String phone = binding.complainPhoneEt.getText().toString();
            // The built text holds the free text first, then each ticked type's label in the order
            // pay, order, login.
            StringBuffer buffer = new StringBuffer();

            //其他问题反馈内容；
            buffer.append(llMoreText);

            //充值问题；
            if (binding.complainQuesttypePay.isSelected()) {
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                buffer.append(binding.complainQuesttypePay.getText().toString());
            }

            //订单问题；
            if (binding.complainQuesttypeOrder.isSelected()) {
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                buffer.append(binding.complainQuesttypeOrder.getText().toString());
            }

            //登录问题；
            if (binding.complainQuesttypeLogin.isSelected()) {
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                buffer.append(binding.complainQuesttypeLogin.getText().toString());
            }

            String contentText = buffer.toString();
            // Length is checked before the phone is added, so the phone does not count toward the
            // minimum; free text "abc" with nothing ticked has 3 characters and is refused.
            if (contentText.length() < 5) {
                ToastUtils.showCenteredToast(getResources().getString(R.string.complain__content_hint_prefix) + MIN_TEXT_CONTENT_COUNT + getResources().getString(R.string.complain__content_hint_suffix));
                return;
            }

            //手机号；
            if (!TextUtils.isEmpty(phone)) {
                phone = phone.replace(" ", "");
                // The phone is added before it is checked; on failure the method returns and the
                // local buffer is dropped.
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(phone);
                if (!checkTel(phone)) {
                    ToastUtils.showCenteredToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                hideKeyboard(binding.complainQuesttypeEt);


                // The result arrives through the observer registered in initObserverListener,
                // which closes the screen.
                mComplainModel.submitComplain(this, buffer.toString());
            } else {
                ToastUtils.showCenteredToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Config is fetched on every resume, and neither callback acts on the result.
        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {

            }

            @Override
            public void onConfigFailed(int errorCode) {

            }
        });

        ConfigRequester.getInstance().request(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int code, String reason) {
                // Failures are passed to AdInitCallbackDefaults together with this callback.
                AdInitCallbackDefaults.onFailed(this, code, reason);
            }
        });
    }
}

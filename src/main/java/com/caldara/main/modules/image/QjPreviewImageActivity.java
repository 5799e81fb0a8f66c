/*
 * Shows images in a swipeable pager and lets the user toggle each one in the shared selection held
 * by ImageSelectionManager. init reads three intent extras: a flag for what sending does, an
 * optional image list and a start position. A passed list replaces the shared selection, and the
 * pager gets a filtered copy of it. Page changes update the title counter and the selection badge.
 * Badge clicks add or remove the current image and refresh the send button's count. Registering on
 * EventBus in init lets a FinishEvent close the screen, and onDestroy undoes that registration.
 */
package com.caldara.main.modules.image;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnovo.tianqi.R;
import com.caldara.main.modules.feedback.adapter.QjPreviewImagePagerAdapter;
import com.caldara.main.modules.feedback.bean.QjImageInfoBean;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import unnamed.FinishEvent;
import unnamed.ImageInfoHolder;
import unnamed.ImageSelectionManager;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.ToastUtil2;
import unnamed.UiUtils;

/**
 * 图片预览
 */
public class QjPreviewImageActivity extends QjBaseImageActivity {
    /**
     * Tag passed to Logger.error when init fails.
     */
    private final static String TAG = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_choose)
    public TextView tvChoose;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.bottom)
    public RelativeLayout bottom;
    @BindView(R.id.btn_send)
    public TextView btnSend;

    /**
     * Position last reported by onPageSelected; onClick uses it as the badge number when an image
     * is selected.
     */
    private int index = 0;
    /**
     * Read from a boolean intent extra that defaults to false; it decides whether the send button
     * posts the selection or calls ToastUtil2.sendImages.
     */
    private boolean justlook;
    /**
     * Images actually paged; the adapter, the badge lookups and onClick all index into it, so its
     * positions match the pager's pages.
     */
    private ArrayList<QjImageInfoBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.qj_activity_preview_image;
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Runs on any posted FinishEvent, but only while registered, from init until onDestroy.
     */
    @Subscriber
    public void finishActivity(FinishEvent event) {
        finish();
    }

    @Override
    public void init() {
        try {
            // Binding has to come first because every later step touches the bound views. Any
            // exception from this block is only logged, so the screen may stay partly set up.
            ButterKnife.bind(context);
            EventBus.getDefault().register(this);
            justlook = getIntent().getBooleanExtra(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), false);
            // If this extra is missing the cast gives null and the existing shared selection is
            // kept.
            ArrayList<QjImageInfoBean> tmp_infos = (ArrayList<QjImageInfoBean>) getIntent()
                    .getSerializableExtra(StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
            if (tmp_infos != null) {
                // The passed list itself becomes the shared selection, so later adds and removes
                // change that same object.
                ImageSelectionManager.selectedImages = tmp_infos;
            }
            // Built fresh from the shared selection, keeping order but skipping entries whose path
            // equals the decoded string below. For example, a selection of [a, x, b] with x
            // matching becomes [a, b].
            list = new ArrayList<>();
            if (ImageSelectionManager.selectedImages != null
                    && !ImageSelectionManager.selectedImages.isEmpty()) {
                for (QjImageInfoBean info : ImageSelectionManager.selectedImages) {
                    if (!StringDecoder.decode(
                            new byte[]{}, new byte[]{}).equals(info.path)) {
                        list.add(info);
                    }
                }
            }
            vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int pos) {
                    index = pos;
                    // One-based page number for display; page 0 shows as 1 of list.size().
                    int p = pos + 1;
                    tvTitle.setText(
                            p + StringDecoder.decode(new byte[]{}, new byte[]{}) + list.size());
                    // The badge shows the page number, not the image's rank in the selection.
                    // Selecting the third page shows "3" even if it was the first one chosen.
                    if (ImageSelectionManager.contains(list.get(pos))) {
                        tvChoose.setBackgroundResource(R.mipmap.qj_image_s);
                        tvChoose.setText("" + p);
                    } else {
                        tvChoose.setBackgroundResource(R.mipmap.qj_image_n);
                        tvChoose.setText("");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            vp.setAdapter(new QjPreviewImagePagerAdapter(this, list));
            // Sets the send button's count before the first page is shown.
            refreshBottomInfo();
            // Start position from the intent, default 0. The title is written here for that page,
            // as well as by the listener on later page changes.
            int p = getIntent().getIntExtra(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            tvTitle.setText(
                    (p + 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + list.size());
            vp.setCurrentItem(p);
        } catch (Exception e) {
            Logger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_choose, R.id.btn_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose: {
                // With nothing paged there is no current image to toggle.
                if (UiUtils.isEmptyList(list)) {
                    return;
                }
                // The image comes from the pager's current item, while the badge number below
                // comes from index as kept by the listener.
                QjImageInfoBean infoBean = list.get(vp.getCurrentItem());
                if (ImageSelectionManager.contains(infoBean)) {
                    ImageSelectionManager.remove(infoBean);
                    tvChoose.setBackgroundResource(R.mipmap.qj_image_n);
                    tvChoose.setText("");
                } else {
                    // Appended to the end of the shared list, the same object that onPageSelected
                    // checks.
                    ImageSelectionManager.selectedImages.add(infoBean);
                    tvChoose.setText("" + (index + 1));
                    tvChoose.setBackgroundResource(R.mipmap.qj_image_s);
                }
                // Runs after both branches so the send button always shows the new selection size.
                refreshBottomInfo();
            }
            break;
            case R.id.btn_send: {
                // When set, the shared selection is wrapped in an ImageInfoHolder and posted on
                // EventBus. Otherwise the activity is handed to ToastUtil2.sendImages.
                if (justlook) {
                    EventBus.getDefault().post(new ImageInfoHolder(ImageSelectionManager.selectedImages));
                } else {
                    ToastUtil2.sendImages(this);
                }
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init; after this no FinishEvent reaches the activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both branches set the same background and text colour; only the text differs. With zero
     * images it is a fixed decoded string; otherwise the count sits between two decoded strings.
     * Requires selectedImages to be non-null.
     */
    public void refreshBottomInfo() {
        int count = ImageSelectionManager.selectedImages.size();
        if (count == 0) {
            btnSend.setBackgroundResource(R.drawable.qj_btn_bg_blue);
            btnSend.setTextColor(Color.WHITE);
            btnSend.setText(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        } else {
            btnSend.setBackgroundResource(R.drawable.qj_btn_bg_blue);
            btnSend.setTextColor(Color.WHITE);
            btnSend.setText(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + count + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示、隐藏顶部、底部bar
     */
    private boolean isHide;

    /**
     * Toggles the toolbar and bottom bar together. The first call hides both because isHide starts
     * false. The views are looked up by id rather than through the bound fields.
     */
    public void showOrHide() {
        if (isHide) {
            findViewById(R.id.tool_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.bottom).setVisibility(View.VISIBLE);
            isHide = false;
        } else {
            isHide = true;
            findViewById(R.id.tool_bar).setVisibility(View.GONE);
            findViewById(R.id.bottom).setVisibility(View.GONE);
        }
    }
}

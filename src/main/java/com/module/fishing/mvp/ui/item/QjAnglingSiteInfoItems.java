/*
 * Fills one fishing-site list row with a site's name, distance, address, image banner, score label
 * and navigation entry. The row layout is inflated straight into this LinearLayout. bindItem looks
 * up the child views, writes the text fields, passes the image list to initBanner and the score to
 * updateScoreStyle. suitableView is only assigned inside bindItem, so updateScoreStyle does
 * nothing before the first bind. The map that MapNavigationHelper.filterInstalledApps returns for
 * extras decides whether the navigation label shows, and the click handler passes the same map to
 * the site dialog.
 */
package com.module.fishing.mvp.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.component.statistic.helper.QjStatisticHelper;
import com.module.fishing.bean.QjAnglingSiteBean;
import com.module.fishing.mvp.adpater.QjBannerTopAdapter;
import com.pelnovo.tianqi.R;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DensityUtils;
import unnamed.FishingSiteDialogHelper;
import unnamed.MapNavigationHelper;
import unnamed.StringDecoder;

/**
 * 钓鱼场地列表item
 */
public class QjAnglingSiteInfoItems extends LinearLayout {

    /**
     * Stored by init and used later by initBanner and bindItem to read resources and call the
     * helpers.
     */
    public Context context;

    /**
     * inflate with a non-null root attaches the layout and returns that root, so this is the row
     * itself and findViewById searches the inflated children.
     */
    public View rootView;
    public TextView suitableView;
    public final List<String> bannerUrls = new ArrayList<>();

    // 导航软件预留
    public final String[] extras = new String[]{};

    /**
     * Constructor used for XML inflation; init runs here so rootView exists before any bind or
     * banner call.
     */
    public QjAnglingSiteInfoItems(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.qj_angling_info_item, this);
    }

    /**
     * @param urls 页眉的轮播图
     */
    public final void initBanner(List<String> urls) {

        // A null list becomes a new list, and an empty one gets a single placeholder entry, so
        // create() always receives at least one page; the entry is added to the list that was
        // passed in.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        if (urls.size() == 0) {
            urls.add("");
        }
        BannerViewPager mBannerViewPager = rootView.findViewById(R.id.bannerViewPager);

        // Dimension resources come back in pixels and are truncated to int for the indicator API.
        int normolWidth = (int) context.getResources().getDimension(R.dimen.anglig_top_banner_normal_indicator_width);
        int selectedWidth = (int) context.getResources().getDimension(R.dimen.anglig_top_banner_selected_indicator_width);
        int normolSpace = (int) context.getResources().getDimension(R.dimen.anglig_top_banner_indicator_space);
        // Every indicator option is set on the builder before create(urls), which builds the
        // pages; the last two margins are 8dp converted to pixels.
        mBannerViewPager.setAutoPlay(true)
                .setIndicatorStyle(4)
                .setIndicatorSliderWidth(normolWidth, selectedWidth)
                .setIndicatorSlideMode(4)
                .setIndicatorSliderColor(context.getResources().getColor(R.color.banner_normal_indicator_color), context.getResources().getColor(R.color.banner_normal_select_color))
                .setIndicatorSliderGap(normolSpace)
                .setIndicatorGravity(0)
                .setIndicatorMargin(0, 0, DensityUtils.dpToPx(context, 8), DensityUtils.dpToPx(context, 8))
                .setAdapter(new QjBannerTopAdapter(context))
                .create(urls);
    }

    /**
     * Background has two cases split at 50, while the text has four bands: below 50, 50 to 69, 70
     * to 79, and 80 or more. For example, score 75 takes the second background and the third text
     * band.
     */
    public void updateScoreStyle(int score) {
        if (suitableView == null) {
            return;
        }

        if (score >= 50) {
            suitableView.setBackground(getResources().getDrawable(R.drawable.qj_bg_angling_desc_c364));
        } else {
            suitableView.setBackground(getResources().getDrawable(R.drawable.qj_bg_angling_desc_f66751));
        }
        String str = "";
        if (score < 50) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (score >= 50 && score < 70) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (score >= 70 && score < 80) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        suitableView.setText(str);
    }

    /**
     * Views are looked up again on every call. suitableView must be assigned before
     * updateScoreStyle runs below, or the score style would be skipped.
     */
    public void bindItem(@Nullable QjAnglingSiteBean.AnglingSiteBeanItem item, String reportTime, int score) {
        TextView txtTitle = rootView.findViewById(R.id.txtTitle);    //名称
         suitableView = rootView.findViewById(R.id.suitable);    //适合垂钓
        TextView distance = rootView.findViewById(R.id.distance);    //距离用户距离
        TextView addressTv = rootView.findViewById(R.id.adress);    //地址
        TextView txtNavigation = rootView.findViewById(R.id.txtNavigation);

        txtTitle.setText(item.getName());
        // Distance is formatted with a decoded pattern and placed between a decoded prefix and
        // suffix.
        distance.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getDistance()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        addressTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAddress());
        initBanner(item.getImgUrl());

        updateScoreStyle(score);

        Map map = MapNavigationHelper.filterInstalledApps(context, extras);

        // The navigation label is shown only when the map is non-null and non-empty.
        if ((map != null && map.size() > 0)) {
            txtNavigation.setVisibility(VISIBLE);
        } else {
            txtNavigation.setVisibility(GONE);
        }

        // The listener keeps this bind's map and item; each new bind replaces it. A click is
        // logged before the dialog opens, and the dialog opens only when the map has entries.
        txtNavigation.setOnClickListener((View.OnClickListener) view -> {
            Tracker.onClick(view);
            QjStatisticHelper.fishClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (map != null && map.size() > 0) {
                FishingSiteDialogHelper.showSiteDialog(context, map, item.getLatitude(), item.getLongitude(), item.getName());
            }

        });
    }
}

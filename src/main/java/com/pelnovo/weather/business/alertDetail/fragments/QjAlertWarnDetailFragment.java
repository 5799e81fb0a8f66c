/*
 * Shows the detail of one weather warning held in a QjWarnWeatherPushEntity that comes in through
 * the fragment arguments. newInstance stores the entity under a key, onCreate reads it back,
 * onCreateView binds the views with ButterKnife, and onViewCreated sets up the scroll shadow and
 * then fills the views in initData. An overdue warning shows only its icon and title; otherwise
 * the title, description, source, release time and two lists, prevention guides and grades, are
 * filled. Both lists live in fields shared with their adapters and are refilled in place, then
 * notified.
 */
package com.pelnovo.weather.business.alertDetail.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.alertDetail.adapters.QjPreventGradeAdapter;
import com.pelnovo.weather.business.alertDetail.adapters.QjPreventGuideAdapter;
import com.pelnovo.weather.business.alertDetail.bean.QjPreventGradeBean;
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity;
import com.pelnovo.weather.widget.QjExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.WarnPreventUtils;
import unnamed.ListUtils;
import unnamed.StringDecoder;
import unnamed.DateUtils7;

/**
 * 预警详情
 */
public class QjAlertWarnDetailFragment extends Fragment {

    /**
     * Bundle key used by both newInstance and onCreate, so the entity written in one is found by
     * the other.
     */
    public static final String WarnWeatherPushEntityKey = StringDecoder.decode(new byte[]{},
        new byte[]{});

    @BindView(R.id.iv_alert_warn_icon)
    public ImageView ivAlertWarnIcon;

    @BindView(R.id.alert_warn_overdue_ic)
    public ImageView alertWarnOverdueIc;

    @BindView(R.id.ll_alert_warn_detail_layout)
    public RelativeLayout llAlertWarnDetailLayout;

    @BindView(R.id.etv_alert_warn_detail_content)
    public QjExpandableTextView tvAlertWarnDetailContent;

    @BindView(R.id.alert_warn_overdue_tv)
    public TextView alertWarnOverdueTv;

    @BindView(R.id.tv_alert_warn_detail_source)
    public TextView tvAlertWarnDetailSource;

    @BindView(R.id.tv_alert_warn_detail_title)
    public TextView tvAlertWarnDetailTitle;

    @BindView(R.id.tv_alert_warn_release_time)
    public TextView tvAlertWarnReleaseTime;

    @BindView(R.id.image_shadow)
    public ImageView mImageShadow;

    @BindView(R.id.scroll_view)
    public NestedScrollView mNestedScrollView;

    @BindView(R.id.guide_recyclerview)
    public RecyclerView guideRecyclerview;
    @BindView(R.id.ll_guide)
    public LinearLayout llGuide;
    @BindView(R.id.grade_recyclerview)
    public RecyclerView gradeRecyclerview;

    @BindView(R.id.ll_grade)
    public LinearLayout llGrade;

    @BindView(R.id.ll_content)
    public LinearLayout llContent;

    @BindView(R.id.ll_overdue)
    public LinearLayout llOverdue;

    /**
     * Stays null when the fragment has no arguments, in which case initData returns early and the
     * views keep their inflated state.
     */
    private QjWarnWeatherPushEntity mWarnWeatherPushEntity;

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    public Unbinder unbinder;

    private final int maxContentLines = 5;
    /**
     * Final and shared with mPreventGuideAdapter, so new rows are copied in with clear and addAll
     * and then notified.
     */
    private final List<String> mPreventGuideList = new ArrayList<>();
    private final QjPreventGuideAdapter mPreventGuideAdapter = new QjPreventGuideAdapter(mPreventGuideList);

    /**
     * Same shared pattern as the guide list, here for mPreventGradeAdapter.
     */
    private final List<QjPreventGradeBean> mGradeList = new ArrayList<>();
    private final QjPreventGradeAdapter mPreventGradeAdapter = new QjPreventGradeAdapter(mGradeList);

    /**
     * Fetches guide lines for the entity's type and level, copies them into the shared list and
     * hides the guide section when it is empty; the caller must notify the adapter afterwards.
     */
    private void addPreventGuideList() {
        List<String> list = WarnPreventUtils.getPreventGuideList(
            mWarnWeatherPushEntity.getType(),
            mWarnWeatherPushEntity.getLevel());

        mPreventGuideList.clear();
        mPreventGuideList.addAll(list);

        if (ListUtils.isEmpty(mPreventGuideList)) {
            llGuide.setVisibility(View.GONE);
        } else {
            llGuide.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        if (null == mWarnWeatherPushEntity) {
            return;
        }

        // The two sections are exclusive: an overdue warning shows llOverdue and hides llContent,
        // and the reverse otherwise.
        final boolean overdue = mWarnWeatherPushEntity.overdue;
        llContent.setVisibility(overdue ? View.GONE : View.VISIBLE);
        llOverdue.setVisibility(overdue ? View.VISIBLE : View.GONE);
        final String alertIconUrl = mWarnWeatherPushEntity.getAlertIconUrl();

        // An overdue warning only needs the icon and title, so the method returns before the
        // content and lists are filled; Glide shows R.mipmap.unknow_alarm when the URL fails to
        // load.
        if (overdue) {
            final RequestBuilder<Drawable> error = Glide.with(getContext())
                .load(alertIconUrl)
                .error(R.mipmap.unknow_alarm);
            error.into(ivAlertWarnIcon);

            this.alertWarnOverdueTv.setText(mWarnWeatherPushEntity.getTitle());
            return;
        }

        ivAlertWarnIcon.setVisibility(View.VISIBLE);

        final RequestBuilder<Drawable> error = Glide.with(getContext())
            .load(alertIconUrl)
            .error(R.mipmap.unknow_alarm);
        error.into(ivAlertWarnIcon);

        // The title is the type, then the level, then a decoded suffix, joined without separators.
        String title = mWarnWeatherPushEntity.getType() + mWarnWeatherPushEntity.getLevel()
            + StringDecoder.decode(new byte[]{},
            new byte[]{});
        tvAlertWarnDetailTitle.setText(title);

        String content = mWarnWeatherPushEntity.getDescription();
        // The source is set only when a description exists; with an empty description both views
        // keep their inflated text.
        if (!TextUtils.isEmpty(content)) {
            tvAlertWarnDetailContent.setText(content);

            String source = mWarnWeatherPushEntity.getSource();
            if (!TextUtils.isEmpty(source)) {
                // Wraps the source between two decoded strings, one before it and one after.
                source = StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + mWarnWeatherPushEntity.getSource()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});

                tvAlertWarnDetailSource.setText(source);
            }
        }

        // publishDate is formatted only when present; the second check covers both a missing date
        // and an empty format result, and clears the view in either case.
        String publishDate = mWarnWeatherPushEntity.getPublishDate();
        if (!TextUtils.isEmpty(publishDate)) {
            publishDate = DateUtils7.formatDateTime(publishDate);
        }

        if (!TextUtils.isEmpty(publishDate)) {
            tvAlertWarnReleaseTime.setText(publishDate
                + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        } else {
            tvAlertWarnReleaseTime.setText("");
        }

        // Adapters are attached before their lists are filled; each fill ends with
        // notifyDataSetChanged so the rows appear.
        guideRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        guideRecyclerview.setAdapter(mPreventGuideAdapter);

        addPreventGuideList();
        mPreventGuideAdapter.notifyDataSetChanged();

        gradeRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        gradeRecyclerview.setAdapter(mPreventGradeAdapter);
        // Grade rows are built from the whole entity, unlike guide lines, which use only its type
        // and level.
        List<QjPreventGradeBean> gradeList = WarnPreventUtils.getPreventGradeList(mWarnWeatherPushEntity);
        if (ListUtils.isEmpty(gradeList)) {
            llGrade.setVisibility(View.GONE);
        } else {
            llGrade.setVisibility(View.VISIBLE);
        }

        mGradeList.clear();
        mGradeList.addAll(gradeList);
        mPreventGradeAdapter.notifyDataSetChanged();
    }

    private void initScrollView() {
        // The shadow shows once the content is scrolled away from the top and hides when scrollY
        // returns to 0; scrolling to 120 shows it, and scrolling back to 0 hides it.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    mImageShadow.setVisibility(View.GONE);
                } else {
                    mImageShadow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Puts the entity in the arguments bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can read it again.
     */
    public static QjAlertWarnDetailFragment newInstance(QjWarnWeatherPushEntity warnWeatherPushEntity) {
        QjAlertWarnDetailFragment fragment = new QjAlertWarnDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(WarnWeatherPushEntityKey, warnWeatherPushEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mWarnWeatherPushEntity = (QjWarnWeatherPushEntity) getArguments().getSerializable(WarnWeatherPushEntityKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.qj_fragment_alert_warn_detail, container, false);
        // Binding here fills every @BindView field before onViewCreated uses them.
        unbinder = ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no views after its view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, which both setup methods need.
        initScrollView();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each of these overrides reports the lifecycle or visibility change to Tracker before
        // passing it on to the superclass.
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}

/*
 * Shows city search results in a list with two row layouts, chosen by the entry's city type: 5
 * selects a landmark "scene" row and any other value selects a plain area row. Both row kinds
 * color the current search text inside the show name, using the searchText stored by setData.
 * Tapping a row sends the entry's coordinates to gaoDeSearchService. When the reply carries a
 * non-empty area code, the code is written into the entry and dealClick runs. dealClick switches
 * to the city if it is already followed, or otherwise adds it, subject to a limit of 9 cities and
 * a network check, and then usually finishes the hosting activity.
 */
package com.component.modifycity.adapters;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.SearchCityResponseEntity;
import com.comm.common_res.view.FontSizeTextView;
import com.comm.common_sdk.base.response.AreaCodeResponse;
import com.component.modifycity.mvp.ui.activity.QjAddCityActivity;
import com.component.modifycity.service.QjDBSubDelegateService;
import com.component.modifycity.service.QjEdSubDelegateService;
import com.component.modifycity.utils.QjWeatherCityHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.jess.arms.base.BaseAdapter;
import com.jess.arms.base.BaseHolder;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.dbcitys.entity.event.QjAddAttentionDistrictEvent;
import com.service.dbcitys.entity.event.QjSwichAttentionDistrictEvent;
import com.service.gaodesearch.QjGaoDeSearchService;
import com.pelnovo.tianqi.R;

import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.DensityUtils;
import unnamed.FontSizeConfig;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.AppContextHolder;
import unnamed.ToastUtils;

public class QjCitySearchResultAdapter extends BaseAdapter<SearchCityResponseEntity> {


    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * View types come from getItemViewType and map to layouts in getLayoutId and to holders in
     * getHolder, so the three methods must agree on these two values.
     */
    public static final int SEARCH_RESULT_NORMAL_AREA_ITEM_TYPE = 0;//地区条目
    public static final int SEARCH_RESULT_SCENE_ITEM_TYPE = 1;//标志性建筑条目

    //搜索词
    private String searchText;

    /**
     * Looked up once through ServiceLocator. If it is null, gaoDeDealClick ignores every click.
     */
    private final QjGaoDeSearchService gaoDeSearchService;
    /**
     * Serves as the Context for colors and for newly built tag views, and is finished after most
     * handled clicks.
     */
    private final QjAddCityActivity addCityActivity;

    public QjCitySearchResultAdapter(List<SearchCityResponseEntity> infos, QjAddCityActivity qjAddCityActivity) {
        super(infos);
        gaoDeSearchService = ServiceLocator.getInstance().getService(QjGaoDeSearchService.class);

        this.addCityActivity = qjAddCityActivity;
    }

    /**
     * 普通(区)item
     */
    public class AreaViewHolder extends BaseHolder<SearchCityResponseEntity> {

        @BindView(R.id.tv_area_info)
        public FontSizeTextView areaInfo;
        @BindView(R.id.ll_city)
        public RelativeLayout llCity;

        public AreaViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each bind sets a new click listener that captures this entry. A recycled holder
         * therefore always acts on the entry it currently shows, never on an earlier one.
         */
        @Override
        public void setData(@NonNull final SearchCityResponseEntity searchCityResponseEntity, int position) {
            //设置 文字属性 高亮处理
            SpannableString showNameAreaSpannableString = getAreaSceneName(searchCityResponseEntity.getShowName());
            areaInfo.setText(showNameAreaSpannableString);
            llCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    gaoDeDealClick(searchCityResponseEntity);
                }
            });
        }
    }

    /**
     * 标志性建筑Item
     */
    public class SceneViewHolder extends BaseHolder<SearchCityResponseEntity> {

        @BindView(R.id.tv_scene_name)
        public FontSizeTextView sceneName;

        @BindView(R.id.tv_scenic_location)
        public FontSizeTextView scenicLocation;

        @BindView(R.id.ll_search_result_scene_root)
        public RelativeLayout searchResultSceneRoot;

        @BindView(R.id.ll_scenic_tags_layout)
        public LinearLayout scenicTagsLayout;

        //标签空白间隙
        private final int leftRightPadding = DensityUtils.dpToPx(AppContextHolder.getInstance().getContext(), 4.0F);
        /**
         * Both paddings are converted from dp once per holder through the application context: 4
         * dp on the left and right and 1 dp on the top and bottom of the tag text.
         */
        private final int topBottomPadding = DensityUtils.dpToPx(AppContextHolder.getInstance().getContext(), 1.0F);


        public SceneViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(@NonNull final SearchCityResponseEntity searchCityResponseEntity, int position) {
            //设置 文字属性 高亮处理
            SpannableString showNameSceneSpannableString = getAreaSceneName(searchCityResponseEntity.getShowName());
            sceneName.setText(showNameSceneSpannableString);
            // extra2 is the location line. Holders are recycled, so a non-empty value must set
            // VISIBLE again after an earlier entry hid the line with GONE.
            if (TextUtils.isEmpty(searchCityResponseEntity.getExtra2())) {
                scenicLocation.setVisibility(View.GONE);
            } else {
                scenicLocation.setVisibility(View.VISIBLE);
                scenicLocation.setText(searchCityResponseEntity.getExtra2());
            }


            //设置景点生效
            searchResultSceneRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    gaoDeDealClick(searchCityResponseEntity);
                }
            });

            // Without this clear, a reused row would keep the tags of the entries it showed before
            // and add more.
            scenicTagsLayout.removeAllViews();

            // Any exception while building the tag is only printed, and the row is still shown,
            // just without a tag.
            try {
                // At most one tag is built, taken from extra1. An empty or null extra1 leaves the
                // container empty.
                if (!TextUtils.isEmpty(searchCityResponseEntity.getExtra1())) {
                    //标签展示内容属性设置
                    //初始化TextView 支持代码去设置格式
                    TextView textView = new TextView(addCityActivity);
                    //设置位置和大小
                    LinearLayout.LayoutParams layoutParms = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParms.gravity = Gravity.CENTER_VERTICAL;
                    textView.setLayoutParams(layoutParms);

                    //设置属性
                    textView.setText(searchCityResponseEntity.getExtra1());
                    textView.setTextColor(addCityActivity.getResources().getColor(R.color.white));
                    // Large-font mode raises the tag text from 10 to 12 dip.
                    if (FontSizeConfig.Companion.getInstance().isBigFontMode()) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    }
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding);
                    textView.setBackgroundResource(R.drawable.qj_scene_rect_solid_ffff9017_border_corner_8);

                    //设置标签
                    scenicTagsLayout.addView(textView);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry, or any cityType other than 5, falls through to the area type.
        SearchCityResponseEntity searchCityResponseEntity = mInfos.get(position);
        //5标志性建筑 0非标志性建筑
        if (searchCityResponseEntity != null && 5 == searchCityResponseEntity.getCityType()) {
            return SEARCH_RESULT_SCENE_ITEM_TYPE;
        }
        return SEARCH_RESULT_NORMAL_AREA_ITEM_TYPE;
    }

    @Override
    public int getLayoutId(int viewType) {
        if (SEARCH_RESULT_SCENE_ITEM_TYPE == viewType) {
            return R.layout.qj_search_result_list_scene_item;
        } else {
            return R.layout.qj_search_result_list_area_item;
        }

    }

    @NonNull
    @Override
    public BaseHolder<SearchCityResponseEntity> getHolder(@NonNull View v, int viewType) {
        // Must match getLayoutId: the scene holder expects the scene layout's four view ids, and
        // the area holder expects the area layout's two.
        if (SEARCH_RESULT_SCENE_ITEM_TYPE == viewType) {
            return new SceneViewHolder(v);
        } else {
            return new AreaViewHolder(v);
        }
    }


    //自选城市数据进行过滤处理；
    private void dealClick(@NonNull SearchCityResponseEntity searchCityResponseEntity) {
        // A followed city with the same non-empty area code counts as already added. In that case
        // a switch event is posted instead of inserting a duplicate, and the loop stops at the
        // first match.
        final List<AttentionCityEntity> attentionCityEntityList = QjDBSubDelegateService.getInstance().queryAllAttentionCitys();
        boolean isHaved = false;
        if (attentionCityEntityList != null && !attentionCityEntityList.isEmpty()) {
            for (AttentionCityEntity attentionCityEntity : attentionCityEntityList) {
                if (attentionCityEntity != null && !TextUtils.isEmpty(attentionCityEntity.getAreaCode()) && attentionCityEntity.getAreaCode().equals(searchCityResponseEntity.getAreaCode())) {
                    EventBus.getDefault().post(new QjSwichAttentionDistrictEvent(QjWeatherCityHelper.Companion.getUserSearchAttentionCityEntity(searchCityResponseEntity)));
                    isHaved = true;
                    break;
                }
            }
        }
        // The limit is checked only when there is no match. For example, with 9 stored cities the
        // count reaches 9, the toast is shown, nothing is inserted, and the code still reaches the
        // finish call below.
        if (!isHaved) {
            //添加自选城市
            if (QjDBSubDelegateService.getInstance().queryAttentionCityCounts() >= 9) {

                ToastUtils.showCenteredToast(addCityActivity.getActivity().getResources().getString(R.string.xt_add_city_max_hint_prefix) + "9" + addCityActivity.getActivity().getResources().getString(R.string.xt_add_city_max_hint_suffix));

            } else {
                // Without a network connection this branch returns early, so unlike every other
                // path the activity stays open.
                if (!TsNetworkUtils.isNetworkAvailable(addCityActivity.getActivity())) {
                    ToastUtils.showCenteredToast(addCityActivity.getActivity().getResources().getString(R.string.xt_toast_string_tips_no_net));
                    return;
                }
                // The entry is converted the same way as in the switch branch. After it is
                // inserted, the watch is notified and the add event is posted.
                AttentionCityEntity attentionCityEntity = QjWeatherCityHelper.Companion.getUserSearchAttentionCityEntity(searchCityResponseEntity);
                QjDBSubDelegateService.getInstance().insertCity(attentionCityEntity);

                //插入城市成功后，通知到穿戴端
                QjEdSubDelegateService.getInstance().notificationHWWatch();
                EventBus.getDefault().post(new QjAddAttentionDistrictEvent(attentionCityEntity));
            }
        }

        // The activity is finished after a switch, after an add, and after the limit toast alike.
        if (addCityActivity != null) {
            addCityActivity.finish();
        }
    }

    //高德的添加是按照 某个经纬度 去拉取的
    private void gaoDeDealClick(final SearchCityResponseEntity searchCityResponseEntity) {
        if (gaoDeSearchService == null) {
            return;
        }
        String latitude = searchCityResponseEntity.getLatitude();
        String longitude = searchCityResponseEntity.getLongitude();

        // Longitude is passed before latitude. The entry's codes are overwritten only when the
        // response has a non-empty areaCode; any other reply does nothing, so the activity stays
        // open.
        gaoDeSearchService.requestAreaCode(longitude, latitude, new QjGaoDeSearchService.RequestGaodeSearchListener() {
            @Override
            public void onRequestResult(AreaCodeResponse response) {
                if (response != null && !TextUtils.isEmpty(response.areaCode)) {
                    searchCityResponseEntity.setAreaCode(response.areaCode);
                    searchCityResponseEntity.setParentAreaCode(response.parentAreaCode);
                    dealClick(searchCityResponseEntity);
                }
            }
        });
    }


    //清空
    public void clearData() {
        // Resets the highlight text along with the list, so rows bound afterwards are not colored
        // with the old query.
        this.searchText = "";
        this.mInfos.clear();
        notifyDataSetChanged();
    }

    //放入数据
    public void setData(String searchText, List<SearchCityResponseEntity> mInfos) {
        // The given elements are copied into the adapter's own list, so later changes to the
        // caller's list do not reach the adapter until setData is called again.
        this.searchText = searchText;
        this.mInfos.clear();

        this.mInfos.addAll(mInfos);
        notifyDataSetChanged();
    }

    //添加高亮匹配文字
    private SpannableString getAreaSceneName(String showName) {
        // Only the first occurrence of searchText is colored. For example, for showName "Chaoyang"
        // and searchText "yang", indexOf returns 4 and the span covers characters 4 to 8. If the
        // text does not occur, indexOf returns -1 and the name is left uncolored.
        SpannableString spannableString = new SpannableString(showName);
        ForegroundColorSpan foregroundColorSpa = new ForegroundColorSpan(ContextCompat.getColor(addCityActivity, R.color.app_theme_blue_color));
        int searchStartIndex = showName.indexOf(searchText);
        if (searchStartIndex >= 0) {
            spannableString.setSpan(foregroundColorSpa, searchStartIndex, searchStartIndex + searchText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


}

/*
 * Binds followed-city entries into list rows for a settings screen, showing a name, the day's
 * temperature range and a weather icon, with an edit mode that swaps these for delete controls.
 * Every entity maps to one item type with one layout. The date string held in currentDateYYYYMMDD
 * decides whether an entity's stored weather is shown at all: only entities whose weather date
 * equals it get temperature and icon. updateItemData patches one entity matched by area code and
 * refreshes only that row, while setEditState does not notify, so rows change mode only when they
 * are next bound.
 */
package com.component.modifycity.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.component.modifycity.service.QjEdSubDelegateService;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.pelnovo.tianqi.R;

import java.util.List;

import unnamed.FontUtils;
import unnamed.FontUtils.FontType;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import unnamed.Logger;
import unnamed.DateUtils7;
import unnamed.StringDecoder;
import unnamed.WeatherIconUtil;

public class QjSettingAttentionCityAdapter extends BaseQuickAdapter<AttentionCityEntity, BaseViewHolder> {
    public static final int CITY_ITEM_TYPE = 1;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Edit mode when equal to 1, as convert checks; any other value is treated as normal display.
     */
    private int editState = 0;
    /**
     * Compared by string equality with each entity's weather date; it is set at construction and
     * refreshed only by setDatas or setCurrentDateYYYYMMDD, so a stale value hides weather stored
     * under a later date.
     */
    private String currentDateYYYYMMDD = DateUtils7.getCurrentDate();
    /**
     * Label texts read once from resources in the constructor, shown on rows that are not the
     * default city and on the default city respectively.
     */
    private final String setDefaultCity;
    private final String hasDefaultCity;
    private final Context context;

    public QjSettingAttentionCityAdapter(Context context, @Nullable List<AttentionCityEntity> data) {
        super(data);
        this.context = context;
        // The delegate returns CITY_ITEM_TYPE for every entity, so the layout registered below is
        // the only one rows use.
        this.setMultiTypeDelegate(new MultiTypeDelegate<AttentionCityEntity>() {
            @Override
            public int getItemType(AttentionCityEntity bean) {
                return CITY_ITEM_TYPE;
            }
        });
        this.getMultiTypeDelegate().
                registerItemType(CITY_ITEM_TYPE, R.layout.qj_setting_attention_city_weather_item);
        setDefaultCity = context.getResources().getString(R.string.xt_set_default_city);
        hasDefaultCity = context.getResources().getString(R.string.xt_has_defaulted_city);
    }

    public String getCurrentDateYYYYMMDD() {
        return currentDateYYYYMMDD;
    }

    public int getEditState() {
        return editState;
    }

    /***
     * 重用的时候需要清除之前的数据
     * @param holder
     */
    public void resetItemView(BaseViewHolder holder) {
        // Clearing name, temperature and icon (resource 0) keeps a recycled row from showing the
        // previous city, since the weather branch in convert sets nothing when the date does not
        // match.
        holder.setText(R.id.tv_attention_city_temperature, "")
                .setText(R.id.tv_attention_city_name, "")
                .setImageResource(R.id.iv_attention_weather_icon, 0);
    }

    public void setCurrentDateYYYYMMDD() {
        this.currentDateYYYYMMDD = DateUtils7.getCurrentDate();
    }

    /**
     * Swaps in the caller's list reference and refreshes the date before redrawing, so every row
     * is bound against the current date.
     */
    public void setDatas(List<AttentionCityEntity> data) {
        this.mData = data;
        setCurrentDateYYYYMMDD();
        notifyDataSetChanged();
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }

    /**
     * Returns without change on a null entity or list. The scan compares area codes and stops at
     * the first match; for example with codes "101" and "102" in the list, an update for "102"
     * gives position 1, copies low, high and sky condition into that entity and redraws only row
     * 1. With no match position stays -1 and nothing is redrawn.
     */
    public void updateItemData(@NonNull AttentionCityEntity entityUpdated) {
        if (entityUpdated == null || mData == null) {
            return;
        }
        int position = -1;
        for (int i = 0; i < mData.size(); i++) {
            AttentionCityEntity oldEntity = mData.get(i);
            if (oldEntity == null) continue;
            String areaCode = entityUpdated.getAreaCode();
            String oldEntityAreaCode = oldEntity.getAreaCode();
            // 查找匹配的areaCode
            if (areaCode.equals(oldEntityAreaCode)) {
                // 找到对应位置
                mData.get(i).setSkyCondition(entityUpdated.getSkyCondition());
                position = i;
                break;
            }
        }
        if (position >= 0) {
            if (position < mData.size()) {
                AttentionCityEntity attentionCityEntity = mData.get(position);
                if (attentionCityEntity != null) {
                    attentionCityEntity.setLowestTemperature(entityUpdated.getLowestTemperature());
                    attentionCityEntity.setHighestTemperature(entityUpdated.getHighestTemperature());
                    attentionCityEntity.setSkyCondition(entityUpdated.getSkyCondition());
                }
            }
            notifyItemChanged(position);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, AttentionCityEntity entity) {
        System.currentTimeMillis();
        if (holder == null || entity == null) return;
        resetItemView(holder);

        // These ids are routed through the base adapter's item-child click listener, so the screen
        // tells delete from row taps by view id.
        holder.addOnClickListener(R.id.tv_right_delete);
        holder.addOnClickListener(R.id.rl_city_item);
        RelativeLayout rl_city_item = (RelativeLayout) holder.getView(R.id.rl_city_item);
        TextView tv_default_city_set = (TextView) holder.getView(R.id.tv_default_city_set);
        // The default city (isDefault 1) gets the greyed, non-clickable label and a highlighted
        // background only in edit mode; other rows get the full-opacity label, registered as a
        // child click target, and no background.
        if (entity.getIsDefault() == 1) {
            tv_default_city_set.setText(hasDefaultCity);
            tv_default_city_set.setAlpha(0.4f);
            tv_default_city_set.setClickable(false);
            if (editState == 1) {
                holder.setBackgroundRes(R.id.rl_city_item,
                        R.drawable.qj_setting_attention_city_select_horizontal);
            } else {
                holder.setBackgroundRes(R.id.rl_city_item, 0);
            }
        } else {
            tv_default_city_set.setText(setDefaultCity);
            tv_default_city_set.setAlpha(1f);
            tv_default_city_set.setClickable(true);
            holder.addOnClickListener(R.id.tv_default_city_set);
            holder.setBackgroundRes(R.id.rl_city_item, 0);
        }

        TextView tvAttentionDetailAddress = (TextView) holder.getView(R.id.tv_attention_detail_address);
        RelativeLayout rlCityItem = (RelativeLayout) holder.getView(R.id.rl_city_item);

        // For the located city the shown name comes from the location service rather than the
        // entity: no district falls back to the entity's city name; district plus street shows the
        // street as name and the district as detail; district alone shows the district as name.
        if (entity.getIsPosition() == 1) {
            // 城市插入进来GPS定位城市
            holder.setVisible(R.id.tv_attention_location, true);

            String district = QjEdSubDelegateService.getInstance().getLocationDistrict();
            if (!TextUtils.isEmpty(district)) {
                district = district.trim();
            }
            String streetNum = QjEdSubDelegateService.getInstance().getLocationDetailAddress();

            if (TextUtils.isEmpty(district)) {
                // 定位返回无结果,使用传递进来的城市名称
                String cityName = entity.getCityName();
                if (!TextUtils.isEmpty(cityName)) {
                    holder.setText(R.id.tv_attention_city_name, cityName.trim());
                }
                tvAttentionDetailAddress.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(streetNum)) {
                    holder.setText(R.id.tv_attention_city_name, streetNum);
                    holder.setText(R.id.tv_attention_detail_address, district);
                    tvAttentionDetailAddress.setVisibility(View.VISIBLE);
                } else {
                    holder.setText(R.id.tv_attention_city_name, district);
                    tvAttentionDetailAddress.setVisibility(View.GONE);
                }
            }

        } else {
            holder.setText(R.id.tv_attention_city_name, entity.getCityName());
            tvAttentionDetailAddress.setVisibility(View.GONE);
            holder.setVisible(R.id.tv_attention_location, false);
        }
        // Applied after both branches, so the detail address line ends up hidden on every row
        // whatever the branches above set.
        tvAttentionDetailAddress.setVisibility(View.GONE);

        // Weather is shown only when the entity's date equals the adapter's date; otherwise the
        // values cleared by resetItemView remain.
        if (!TextUtils.isEmpty(entity.getWeatherInfoYYYYMMDD()) &&
                entity.getWeatherInfoYYYYMMDD().equals(currentDateYYYYMMDD)) {

            // Both low and high must be non-empty; they are joined with two decoded strings around
            // the high value and drawn in the Roboto regular font.
            if (!TextUtils.isEmpty(entity.getLowestTemperature()) &&
                    !TextUtils.isEmpty(entity.getHighestTemperature())) {
                String degreeStr = entity.getLowestTemperature() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + entity.getHighestTemperature() + StringDecoder.decode(new byte[]{}, new byte[]{});
                TextView tv_attention_city_temperature = ((TextView) holder.getView(R.id.tv_attention_city_temperature));
                FontUtils.setFont(tv_attention_city_temperature, FontType.RobotoRegular);
                tv_attention_city_temperature.setText(degreeStr);
            }

            ImageView weatherIcon = ((ImageView) holder.getView(R.id.iv_attention_weather_icon));
            if (!TextUtils.isEmpty(entity.getSkyCondition())) {
                Logger.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + entity.getCityName() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + entity.getSkyCondition() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + entity.isNight());
                // The drawable is chosen from sky condition and the night flag, then loaded into
                // the icon with Glide.
                Drawable drawable = WeatherIconUtil.getWeatherBackground(context, entity.getSkyCondition(), entity.isNight());
                weatherIcon.setVisibility(View.VISIBLE);
                // The context is cast to Activity here, and loading is skipped once that Activity
                // is destroyed, since Glide refuses to start a load for a destroyed Activity.
                if (context != null && !((Activity) context).isDestroyed()) {
                    Glide.with(context).load(drawable).into(weatherIcon);
                }
            } else {
                weatherIcon.setVisibility(View.GONE);
            }


        }
        if (editState == 1) {
            // 编辑状态显示角标，隐藏温度和天气图标
            holder.setVisible(R.id.tv_attention_city_temperature, false)
                    .setVisible(R.id.iv_attention_weather_icon, false)
                    .setVisible(R.id.ll_edit_attention_city, true)
                    .setVisible(R.id.iv_attention_city_delete_icon, true)
                    .addOnClickListener(R.id.iv_attention_city_delete_icon);
            // The row is made non-clickable in edit mode and clickable again in normal mode, so a
            // reused holder always gets the state of the current mode.
            rl_city_item.setClickable(false);

        } else {
            // 非编辑状态不显示角标
            holder.setVisible(R.id.tv_attention_city_temperature, true)
                    .setVisible(R.id.iv_attention_weather_icon, true)
                    .setVisible(R.id.ll_edit_attention_city, false);
            // Hidden through the view itself, guarded against a missing view, rather than through
            // the holder chain used above.
            ImageView ivAttentionCityDeleteIcon = (ImageView) holder.getView(R.id.iv_attention_city_delete_icon);
            if (ivAttentionCityDeleteIcon != null) {
                ivAttentionCityDeleteIcon.setVisibility(View.GONE);
            }
            rl_city_item.setClickable(true);
        }


    }
}

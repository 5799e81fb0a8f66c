/*
 * Product model that is passed between screens as a Parcelable and shown in selectable lists. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, ending with the
 * price list built through QjPriceBean.CREATOR. A change to one side must therefore be mirrored on
 * the other. requestType and selected are not written, so a copy restored from a Parcel has them
 * null and false.
 */
package com.service.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelectableItem;

/**
 * 商品
 */
public class QjCommodityBean implements Parcelable, SelectableItem {
    public int id;
    public String uuid;
    public String commodityName;
    public String commodityTitle;
    /** 商品类型 */
    public String commodityType;
    /** 商品子类型 */
    public String subType;
    /** 封面图 */
    public String commodityCoverUrl;
    /** 权益说明 */
    public String commodityDetail;
    public String commodityDetailUrl;
    public String commodityHelpUrl;
    /** 1 已购买 */
    public int isBuy;
    /** 1 多级 0 非多级 */
    public int byMore;
    /** 抽奖专区 */
    public int luckDrawZone;
    /** 价格档位 */
    public List<QjPriceBean> commodityPriceList = new ArrayList<>();
    /** 请求来源（页面按它区分商品），不随 Parcel 传递 */
    public String requestType;
    /** 列表中是否选中，不随 Parcel 传递 */
    public boolean selected;

    /**
     * Leaves every field at its default and the price list empty, ready to be filled field by
     * field.
     */
    public QjCommodityBean() {
    }

    /**
     * A Parcel stores no field names, so reading out of order would shift every later value into
     * the wrong field.
     */
    protected QjCommodityBean(Parcel in) {
        id = in.readInt();
        uuid = in.readString();
        commodityName = in.readString();
        commodityTitle = in.readString();
        commodityType = in.readString();
        subType = in.readString();
        commodityCoverUrl = in.readString();
        commodityDetail = in.readString();
        commodityDetailUrl = in.readString();
        commodityHelpUrl = in.readString();
        isBuy = in.readInt();
        byMore = in.readInt();
        luckDrawZone = in.readInt();
        // Each price entry is rebuilt by QjPriceBean.CREATOR, so it keeps its own selected state
        // and coupon. A null list written by writeTypedList reads back as null, not as the empty
        // default.
        commodityPriceList = in.createTypedArrayList(QjPriceBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(uuid);
        dest.writeString(commodityName);
        dest.writeString(commodityTitle);
        dest.writeString(commodityType);
        dest.writeString(subType);
        dest.writeString(commodityCoverUrl);
        dest.writeString(commodityDetail);
        dest.writeString(commodityDetailUrl);
        dest.writeString(commodityHelpUrl);
        dest.writeInt(isBuy);
        dest.writeInt(byMore);
        dest.writeInt(luckDrawZone);
        dest.writeTypedList(commodityPriceList);
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcel looks up this static CREATOR field to rebuild the class, including for the
     * typed lists and arrays built by newArray.
     */
    public static final Creator<QjCommodityBean> CREATOR = new Creator<QjCommodityBean>() {
        @Override
        public QjCommodityBean createFromParcel(Parcel in) {
            return new QjCommodityBean(in);
        }

        @Override
        public QjCommodityBean[] newArray(int size) {
            return new QjCommodityBean[size];
        }
    };
}

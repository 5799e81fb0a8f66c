/*
 * Price tier that is passed as a Parcelable and selected in lists. Fields go into the Parcel in a
 * fixed order that the Parcel constructor reads back one-for-one. Booleans travel as single bytes,
 * and the optional coupon is nested as its own Parcelable. Unlike QjCommodityBean, this class
 * writes selected, so a tier's selection survives parceling, including inside a commodity's price
 * list.
 */
package com.service.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SelectableItem;

/**
 * 商品价格档位
 */
public class QjPriceBean implements Parcelable, SelectableItem {
    /** 价格id */
    public String id;
    /** 商品信息id */
    public String commodityInfoId;
    /** 商品id */
    public int goodsId;
    public String name;
    /** 售价 */
    public String price;
    /** 原价 */
    public String commodityPrice;
    /** 会员价 */
    public String vipPrice;
    public String description;
    public String tag;
    /** 限时提示图 */
    public String limitedTimeTips;
    /** 省钱提示图 */
    public String saveMoneyTips;
    /** 售卖状态 */
    public String sellOut;
    public String salesType;
    /** 1 默认选中 */
    public int isDefault;
    /** 话费券档位 */
    public boolean isTicket;
    public String ticketTitle;
    public String ticketName;
    public boolean selected;
    /** 可用的优惠券 */
    public QjCouponBean coupon;

    /**
     * Leaves all fields at their defaults: null strings, zero ints, false flags and no coupon.
     */
    public QjPriceBean() {
    }

    /**
     * Must mirror writeToParcel field for field. For example, moving goodsId after name would read
     * the name's bytes as an int, and every later field would shift.
     */
    protected QjPriceBean(Parcel in) {
        id = in.readString();
        commodityInfoId = in.readString();
        // goodsId is the only int here, so it uses readInt while id and commodityInfoId use
        // readString.
        goodsId = in.readInt();
        name = in.readString();
        price = in.readString();
        commodityPrice = in.readString();
        vipPrice = in.readString();
        description = in.readString();
        tag = in.readString();
        limitedTimeTips = in.readString();
        saveMoneyTips = in.readString();
        sellOut = in.readString();
        salesType = in.readString();
        isDefault = in.readInt();
        // A byte of 0 reads as false and any nonzero byte reads as true, matching the 1 or 0 that
        // writeToParcel writes.
        isTicket = in.readByte() != 0;
        ticketTitle = in.readString();
        ticketName = in.readString();
        // Read back, unlike QjCommodityBean's selected, so the list selection is kept across the
        // Parcel.
        selected = in.readByte() != 0;
        // readParcelable needs QjCouponBean's class loader to find the class by the name stored in
        // the Parcel. A coupon written as null reads back as null.
        coupon = in.readParcelable(QjCouponBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(commodityInfoId);
        dest.writeInt(goodsId);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(commodityPrice);
        dest.writeString(vipPrice);
        dest.writeString(description);
        dest.writeString(tag);
        dest.writeString(limitedTimeTips);
        dest.writeString(saveMoneyTips);
        dest.writeString(sellOut);
        dest.writeString(salesType);
        dest.writeInt(isDefault);
        // Parcel has no plain boolean write here, so the flag is written as a byte: 1 for true, 0
        // for false.
        dest.writeByte((byte) (isTicket ? 1 : 0));
        dest.writeString(ticketTitle);
        dest.writeString(ticketName);
        dest.writeByte((byte) (selected ? 1 : 0));
        // writeParcelable stores the coupon's class name before its data, which is why the reader
        // needs a class loader. The flags are passed on to the nested write.
        dest.writeParcelable(coupon, flags);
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
     * Android's Parcel looks up this static CREATOR field to rebuild the class. QjCommodityBean
     * also uses it to rebuild its price list.
     */
    public static final Creator<QjPriceBean> CREATOR = new Creator<QjPriceBean>() {
        @Override
        public QjPriceBean createFromParcel(Parcel in) {
            return new QjPriceBean(in);
        }

        @Override
        public QjPriceBean[] newArray(int size) {
            return new QjPriceBean[size];
        }
    };
}

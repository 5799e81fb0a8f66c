/*
 * Carries the fields of a custom push notification (style, text, icon, links, download state and
 * large picture) and lets Android pass it between components as a Parcel. writeToParcel and the
 * Parcel constructor must use the same field order, and CREATOR is what Android calls to rebuild
 * instances.
 */
package com.caldara.main.jpush.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

/**
 * 自定义通知
 */
public class QjPushEntity implements Parcelable {

    /**
     * These are the candidate values for the style field, produced by StringDecoder when the class
     * loads.
     */
    public static final String STYLE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STYLE_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STYLE_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fields start as empty strings, but after unparceling each string is whatever was written,
     * null included.
     */
    public String style = "";//消息样式
    public String title = "";//标题
    public String desc = "";//描述
    public String icon_url = "";//icon地址
    public String open_url = "";//打开链接
    public String download_url = "";//安装链接
    public boolean is_download = false;//是否下载完成
    public String pic_url = "";//大图地址

    public static final Creator<QjPushEntity> CREATOR = new Creator<QjPushEntity>() {
        @Override
        public QjPushEntity createFromParcel(Parcel source) {
            return new QjPushEntity(source);
        }

        @Override
        public QjPushEntity[] newArray(int size) {
            return new QjPushEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public QjPushEntity() {
    }

    /**
     * Parcelable 实现 方法
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is title, desc, icon_url, open_url, download_url, is_download, style,
        // pic_url. The Parcel constructor reads in exactly this order, so a new field must be
        // added at the same position in both places.
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.icon_url);
        dest.writeString(this.open_url);
        dest.writeString(this.download_url);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.is_download ? (byte) 1 : (byte) 0);
        dest.writeString(this.style);
        dest.writeString(this.pic_url);
    }

    /**
     * Used by CREATOR.createFromParcel, this constructor reads the fields back in the order
     * writeToParcel wrote them.
     */
    public QjPushEntity(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.icon_url = in.readString();
        this.open_url = in.readString();
        this.download_url = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.is_download = in.readByte() != 0;
        this.style = in.readString();
        this.pic_url = in.readString();
    }
}

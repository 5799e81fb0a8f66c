/*
 * Parcelable container of image frames. The outer object writes its list with writeTypedList, and
 * each ImagesBean flattens its fields in a fixed order that its Parcel constructor reads back.
 */
package com.comm.common_res.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 气象图的逐帧图片（降水、温度、风、湿度）：每帧一张贴在经纬度范围上的图
 */
public class MinutelyShowerImages implements Parcelable {

    /**
     * A new instance starts with an empty list; reading from a Parcel replaces it with the list
     * created there.
     */
    public List<ImagesBean> images = new ArrayList<>();

    public MinutelyShowerImages() {
    }

    protected MinutelyShowerImages(Parcel in) {
        // Must mirror writeToParcel, where the list is the only value written.
        images = in.createTypedArrayList(ImagesBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MinutelyShowerImages> CREATOR = new Creator<MinutelyShowerImages>() {
        @Override
        public MinutelyShowerImages createFromParcel(Parcel in) {
            return new MinutelyShowerImages(in);
        }

        @Override
        public MinutelyShowerImages[] newArray(int size) {
            return new MinutelyShowerImages[size];
        }
    };

    /**
     * 一帧：图片地址、时间，以及图片覆盖的经纬度范围（左下 lat1/lng1，右上 lat2/lng2）
     */
    public static class ImagesBean implements Parcelable {
        public String url;
        public Date date;
        public double lat1;
        public double lng1;
        public double lat2;
        public double lng2;

        public ImagesBean() {
        }

        protected ImagesBean(Parcel in) {
            url = in.readString();
            long time = in.readLong();
            // Date is not Parcelable, so it travels as epoch milliseconds with -1 standing for
            // null. A Date whose getTime() is exactly -1 also comes back as null.
            date = time == -1L ? null : new Date(time);
            // Coordinates are read in the order they are written: lat1, lng1, lat2, lng2.
            lat1 = in.readDouble();
            lng1 = in.readDouble();
            lat2 = in.readDouble();
            lng2 = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeLong(date == null ? -1L : date.getTime());
            dest.writeDouble(lat1);
            dest.writeDouble(lng1);
            dest.writeDouble(lat2);
            dest.writeDouble(lng2);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
            @Override
            public ImagesBean createFromParcel(Parcel in) {
                return new ImagesBean(in);
            }

            @Override
            public ImagesBean[] newArray(int size) {
                return new ImagesBean[size];
            }
        };
    }
}

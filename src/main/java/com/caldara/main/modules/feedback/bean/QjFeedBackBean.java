/*
 * Holds the fields of one feedback submission, filled through setters and passed between
 * components as a Parcelable. The write and read methods move every field in one fixed order.
 */
package com.caldara.main.modules.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 意见反馈提交的内容（以 JSON 提交）
 */
public class QjFeedBackBean implements Parcelable {
    /**
     * Free text of the feedback; like the other String fields it stays null until set, and a null
     * survives the parcel round trip.
     */
    private String content;
    private String phoneNumber;
    /** 应用版本 */
    private String machineVersion;
    /** 机型 */
    private String machineType;
    /** 分辨率 */
    private String resolvingPower;
    /** 厂商 */
    private String manufacture;
    private String positionInfo;
    private String networkType;
    /** 上传后的图片地址，逗号分隔 */
    private String imgUrl;
    /** 追问的反馈 id */
    private int parentId;

    /**
     * Used when building a new submission; every field stays at its default until a setter runs.
     */
    public QjFeedBackBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so moving or adding a field
     * on only one side shifts every later read.
     */
    protected QjFeedBackBean(Parcel in) {
        content = in.readString();
        phoneNumber = in.readString();
        machineVersion = in.readString();
        machineType = in.readString();
        resolvingPower = in.readString();
        manufacture = in.readString();
        positionInfo = in.readString();
        networkType = in.readString();
        imgUrl = in.readString();
        parentId = in.readInt();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setMachineVersion(String machineVersion) {
        this.machineVersion = machineVersion;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public void setResolvingPower(String resolvingPower) {
        this.resolvingPower = resolvingPower;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setPositionInfo(String positionInfo) {
        this.positionInfo = positionInfo;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(phoneNumber);
        dest.writeString(machineVersion);
        dest.writeString(machineType);
        dest.writeString(resolvingPower);
        dest.writeString(manufacture);
        dest.writeString(positionInfo);
        dest.writeString(networkType);
        dest.writeString(imgUrl);
        // Written last, as an int, so a parentId that was never set arrives as 0.
        dest.writeInt(parentId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    /**
     * Parcel uses this static field to rebuild the bean through the protected constructor.
     */
    public static final Creator<QjFeedBackBean> CREATOR = new Creator<QjFeedBackBean>() {
        @Override
        public QjFeedBackBean createFromParcel(Parcel in) {
            return new QjFeedBackBean(in);
        }

        @Override
        public QjFeedBackBean[] newArray(int size) {
            return new QjFeedBackBean[size];
        }
    };
}

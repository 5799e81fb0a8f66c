/*
 * Carries an app version record between Android components as a Parcelable. The secondary
 * constructor reads the fields back in the same order that writeToParcel writes them, and CREATOR
 * builds instances through that constructor. downloadUrl is private, so in this class it is only
 * read when writing the parcel.
 */
package com.service.upgrade.bean

import android.os.Parcel
import android.os.Parcelable

class OsAppVersionEntity(
    val appType: Int = 0,//应用类型
    val channelId: String? = null,//应用渠道
    val deviceType: Int = 0,//应用平台
    val forcedUpdate: Int = 0,//更新方式
    val versionNo: String? = null,//新版本名称
    val versionSerialNo: Int = 0,//新版本号
    private val downloadUrl: String? = null,//下载地址
    val changeDesc: String? = null,//更新内容描述
    val tag: Int = 0,//标识
    val popup: String? = null,
    val notifyDay: Int = 0, //多少天不提示升级
    val isOnlyWifi: Int = 0,
) : Parcelable {
    /**
     * Reads the twelve values in the order writeToParcel writes them. Reordering either side
     * shifts every later field, for example reading an Int where a String was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(appType)
        parcel.writeString(channelId)
        parcel.writeInt(deviceType)
        parcel.writeInt(forcedUpdate)
        parcel.writeString(versionNo)
        parcel.writeInt(versionSerialNo)
        // downloadUrl is written like the public fields, so it survives the round trip.
        parcel.writeString(downloadUrl)
        parcel.writeString(changeDesc)
        parcel.writeInt(tag)
        parcel.writeString(popup)
        parcel.writeInt(notifyDay)
        parcel.writeInt(isOnlyWifi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OsAppVersionEntity> {
        override fun createFromParcel(parcel: Parcel): OsAppVersionEntity {
            return OsAppVersionEntity(parcel)
        }

        /**
         * The array holds only nulls; the framework fills it.
         */
        override fun newArray(size: Int): Array<OsAppVersionEntity?> {
            return arrayOfNulls(size)
        }
    }

}

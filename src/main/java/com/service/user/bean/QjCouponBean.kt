/*
 * Coupon data class that implements Parcelable by hand. CREATOR rebuilds a coupon from the same
 * field sequence that writeToParcel produces: eight strings, then endTime, then two strings.
 * endTime is the only field that is not a String, so it alone is written with a presence flag.
 */
package com.service.user.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 优惠券
 * */
data class QjCouponBean(

    //优惠券id
    var id:String?=null,
    //优惠券名称
    var couponName:String?=null,
    //优惠券描述
    var couponDesc:String?=null,
    //优惠券类型
    var couponType:String?=null,
    //优惠券减免金额
    var price:String?=null,
    //优惠券使用限制
    var usePrice:String?=null,
    //优惠券最大优惠额度
    var maxPrice:String?=null,
    //类型
    var type:String?=null,
    //优惠券过期时间
    var endTime:Long?=null,
    //数量
    var couponNum:String?=null,
    //优惠码
    var couponNo:String?=null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(couponName)
        parcel.writeString(couponDesc)
        parcel.writeString(couponType)
        parcel.writeString(price)
        parcel.writeString(usePrice)
        parcel.writeString(maxPrice)
        parcel.writeString(type)
        // Writes a flag first: 0 means null, and 1 means a long follows. For endTime = null only
        // the 0 is written, and createFromParcel reads 0 and returns null without reading a long.
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // endTime is a var property, so Kotlin does not smart-cast it after the null check;
            // hence the !!.
            parcel.writeLong(endTime!!)
        }

        parcel.writeString(couponNum)
        parcel.writeString(couponNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QjCouponBean> {
        override fun createFromParcel(parcel: Parcel): QjCouponBean {
            // The arguments must match the write order exactly, including reading the flag before
            // the optional long.
            return QjCouponBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<QjCouponBean?> {
            return arrayOfNulls(size)
        }
    }
}

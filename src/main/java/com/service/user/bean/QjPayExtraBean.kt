/*
 * Carries the extra fields of a payment request (phone number, coupon, amount, gift, business type
 * and red-packet value) so they can pass between Android components as a Parcelable. writeToParcel
 * and the CREATOR's createFromParcel must stay in step, because fields are written and read back
 * in the same order. Adding or reordering a property therefore means changing both. equals and
 * hashCode compare all six properties, and toString builds its text from decoded labels.
 */
package com.service.user.bean

import android.os.Parcel
import android.os.Parcelable
import unnamed.StringDecoder

data class QjPayExtraBean(
    var phoneNumber: String? = null,
    var couponNo: String? = null,
    var purchaseAmount: Int = 1,
    var giftName: String? = null,
    var bussType: String? = null,
    var redPacket: Float = 0.0f
) : Parcelable {
    /**
     * Compares fields in declaration order and stops at the first mismatch; the strings use
     * Kotlin's null-aware ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QjPayExtraBean) {
            return false
        }
        if (this.phoneNumber != other.phoneNumber) {
            return false
        }
        if (this.couponNo != other.couponNo) {
            return false
        }
        if (this.purchaseAmount != other.purchaseAmount) {
            return false
        }
        if (this.giftName != other.giftName) {
            return false
        }
        if (this.bussType != other.bussType) {
            return false
        }
        // Boxed comparison: NaN equals NaN, 0.0f differs from -0.0f
        return this.redPacket.equals(other.redPacket)
    }

    /**
     * Folds each field into the running value with multiplier 31, and a null adds 0, so the
     * defaults (null strings, amount 1, red packet 0.0f) give 29791; Float.hashCode works on the
     * float's bits, matching the boxed equality in equals.
     */
    override fun hashCode(): Int {
        return ((((((((((this.phoneNumber?.hashCode() ?: 0) * 31) + (this.couponNo?.hashCode()
            ?: 0)) * 31) + this.purchaseAmount) * 31) + (this.giftName?.hashCode()
            ?: 0)) * 31) + (this.bussType?.hashCode()
            ?: 0)) * 31) + java.lang.Float.hashCode(this.redPacket)
    }

    override fun toString(): String {
        return (((((((((((("" + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                + phoneNumber)
                + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                + couponNo)
                + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                + purchaseAmount)
                + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                + giftName)
                + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                + bussType)
                + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                + redPacket) + ")"
    }

    /**
     * Writes string, string, int, string, string, float; createFromParcel reads back in exactly
     * this order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(couponNo)
        parcel.writeInt(purchaseAmount)
        parcel.writeString(giftName)
        parcel.writeString(bussType)
        parcel.writeFloat(redPacket)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QjPayExtraBean> = object : Parcelable.Creator<QjPayExtraBean> {

            override fun createFromParcel(parcel: Parcel): QjPayExtraBean {
                return QjPayExtraBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<QjPayExtraBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

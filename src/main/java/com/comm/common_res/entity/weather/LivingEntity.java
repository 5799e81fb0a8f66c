/*
 * Represents one living-index item as a CommItemBean with view type 5, and lets it pass through an
 * Android Parcel. writeToParcel writes the fields in a fixed order and the Parcel constructor
 * reads them back in that same order. orderNum may be null, so a marker byte comes before it. Any
 * new field must be added at the same position in both methods, or every later field is read
 * wrongly.
 */
package com.comm.common_res.entity.weather;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.comm.common_res.entity.CommItemBean;

import unnamed.StringDecoder;

public class LivingEntity extends CommItemBean implements Parcelable {

    private static final long serialVersionUID = -7141728990738903820L;
    @Override
    public int getViewType() {
        // This constant 5 is the view type that getViewType reports for this item.
        return 5;
    }

    public String brief;
    public String note;
    public String code;
    public String livingTypeName;
    public String backgroundImg;
    public String name;
    public Integer orderNum;
    public String details;
    public String livingType;

    /**
     * The reads must follow writeToParcel step by step, because Parcel values are positional and
     * carry no names.
     */
    public LivingEntity(Parcel source) {
        this.brief = source.readString();
        this.note = source.readString();
        this.code = source.readString();
        this.livingTypeName = source.readString();
        this.backgroundImg = source.readString();
        this.name = source.readString();
        // a 0 marker byte means orderNum was written as null
        boolean orderNumIsNull = source.readByte() == 0;
        // The int is read only when the marker is nonzero, which mirrors the write side skipping
        // it for null.
        this.orderNum = orderNumIsNull ? null : source.readInt();
        this.details = source.readString();
        this.livingType = source.readString();
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<LivingEntity> CREATOR = new Creator<LivingEntity>() {
        @Override
        public LivingEntity createFromParcel(Parcel parcel) {
            return new LivingEntity(parcel);
        }

        @Override
        public LivingEntity[] newArray(int i) {
            // Returns an array of i null slots for the framework to fill.
            return new LivingEntity[i];
        }
    };

    /**
     * Uses whichever of name and brief is non-empty. If both are present they are joined with the
     * decoded separator, and if neither is present the result is "". For example, an empty name
     * with brief "X" gives "X".
     */
    public String getDescContent() {
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(brief)) {
            return "";
        } else if (TextUtils.isEmpty(name)) {
            return brief;
        } else if (TextUtils.isEmpty(brief)) {
            return name;
        } else {
            return name + StringDecoder.decode(new byte[]{}, new byte[]{}) + brief;
        }
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.brief);
        parcel.writeString(this.note);
        parcel.writeString(this.code);
        parcel.writeString(this.livingTypeName);
        parcel.writeString(this.backgroundImg);
        parcel.writeString(this.name);
        // Writes marker 0 for null, or 1 followed by the int; the reader treats any nonzero marker
        // as present.
        if (this.orderNum == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.orderNum);
        }
        parcel.writeString(this.details);
        parcel.writeString(this.livingType);
    }

    @Override
    public int describeContents() {
        // 0 means the written content holds no file descriptors.
        return 0;
    }
}

/*
 * Concrete binding for the red-packet activity layout, built by the module's mapper. A static
 * table gives each id-bearing view a slot number, mapBindings walks the inflated tree once and
 * fills a 41-entry array by those slots, and the private constructor casts each slot into the
 * parent's fields. The layout declares no variables or observable fields, so the dirty-flag cycle
 * is minimal: construction marks the binding dirty and requests a rebind, and executeBindings only
 * clears the flag.
 */
package com.module.redpacket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public class QjActivityRedpacketBindingImpl extends QjActivityRedpacketBinding {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to its slot in the bindings array; slot 0 is kept for the root, so the 40
        // ids take slots 1 to 40.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.clTop, 2);
        sViewsWithIds.put(R.id.clPaid, 3);
        sViewsWithIds.put(R.id.ivPaid, 4);
        sViewsWithIds.put(R.id.clShoppingFree, 5);
        sViewsWithIds.put(R.id.gl1, 6);
        sViewsWithIds.put(R.id.rvShoppingFree, 7);
        sViewsWithIds.put(R.id.clShopping, 8);
        sViewsWithIds.put(R.id.gl2, 9);
        sViewsWithIds.put(R.id.gl3, 10);
        sViewsWithIds.put(R.id.rvShopping, 11);
        sViewsWithIds.put(R.id.tvCountDown, 12);
        sViewsWithIds.put(R.id.regulation, 13);
        sViewsWithIds.put(R.id.kfc, 14);
        sViewsWithIds.put(R.id.space, 15);
        sViewsWithIds.put(R.id.bottom_money, 16);
        sViewsWithIds.put(R.id.wechat, 17);
        sViewsWithIds.put(R.id.mine_packet, 18);
        sViewsWithIds.put(R.id.mine_packet_notice, 19);
        sViewsWithIds.put(R.id.yuan, 20);
        sViewsWithIds.put(R.id.count, 21);
        sViewsWithIds.put(R.id.today_receive, 22);
        sViewsWithIds.put(R.id.exchange, 23);
        sViewsWithIds.put(R.id.nonvip_notice, 24);
        sViewsWithIds.put(R.id.content, 25);
        sViewsWithIds.put(R.id.packet_line1, 26);
        sViewsWithIds.put(R.id.packet_one, 27);
        sViewsWithIds.put(R.id.packet_two, 28);
        sViewsWithIds.put(R.id.packet_three, 29);
        sViewsWithIds.put(R.id.packet_line2, 30);
        sViewsWithIds.put(R.id.packet_four, 31);
        sViewsWithIds.put(R.id.packet_five, 32);
        sViewsWithIds.put(R.id.mock_vip, 33);
        sViewsWithIds.put(R.id.noticeLayout, 34);
        sViewsWithIds.put(R.id.remain_count, 35);
        sViewsWithIds.put(R.id.no_data_layout, 36);
        sViewsWithIds.put(R.id.no_data_loading, 37);
        sViewsWithIds.put(R.id.no_data_text, 38);
        sViewsWithIds.put(R.id.no_data_refresh, 39);
        sViewsWithIds.put(R.id.commonTitleLayout, 40);
    }
    /**
     * Starts with every bit set so the binding reads as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0; it has no id, so it has no public field in the
     * parent.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public QjActivityRedpacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array size: 40 id slots plus the root at 0. A new slot number in sViewsWithIds
        // needs this size raised to match, or that slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private QjActivityRedpacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical order, not slot order:
        // bottomMoney comes first but reads slot 16, and commonTitleLayout reads slot 40. The 0
        // tells the parent there are no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.comm.widget.title.CommonTitleLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.comm.common_res.view.FontSizeTextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[34]
            , (com.module.redpacket.view.QjPacketView) bindings[32]
            , (com.module.redpacket.view.QjPacketView) bindings[31]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (com.module.redpacket.view.QjPacketView) bindings[27]
            , (com.module.redpacket.view.QjPacketView) bindings[29]
            , (com.module.redpacket.view.QjPacketView) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (com.comm.common_res.view.FontSizeTextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.module.redpacket.widget.QjMyScrollView) bindings[1]
            , (android.widget.Space) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root so the string getDataBinder compared is not left on
        // the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups for that view find it.
        setRootTag(root);
        // Must run last, after every field is assigned, because it marks the binding dirty and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, since nothing but whole-layout invalidation is
                // tracked.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is checked or stored; every call returns true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered (a count of 0), no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so executing only clears the dirty flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}

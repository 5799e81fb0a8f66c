/*
 * Concrete binding for the share screen. It finds every view that has an id in one pass over the
 * inflated tree, hands those views to the abstract parent constructor, and keeps a dirty flag for
 * the data binding rebind cycle. The layout declares no variables and no observable fields, so a
 * rebind only clears the flag and changes nothing on screen. Construction marks the binding dirty
 * and schedules a rebind. Once executeBindings has run, hasPendingBindings reports false until
 * invalidateAll is called again.
 */
package com.jalriria.component.share.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public class QjActivityShareBindingImpl extends QjActivityShareBinding  {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 to 23, and that is why mapBindings is asked for 24 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_common_title, 1);
        sViewsWithIds.put(R.id.share_cardview, 2);
        sViewsWithIds.put(R.id.share_imageview, 3);
        sViewsWithIds.put(R.id.share_weather_rootview, 4);
        sViewsWithIds.put(R.id.share_weather_clyt, 5);
        sViewsWithIds.put(R.id.share_weather_location_tips, 6);
        sViewsWithIds.put(R.id.share_weather_cityname, 7);
        sViewsWithIds.put(R.id.share_weather_date, 8);
        sViewsWithIds.put(R.id.share_weather_temp, 9);
        sViewsWithIds.put(R.id.share_weather_temp_du, 10);
        sViewsWithIds.put(R.id.share_weather_skycon, 11);
        sViewsWithIds.put(R.id.share_weather_airquality, 12);
        sViewsWithIds.put(R.id.share_weather_wind, 13);
        sViewsWithIds.put(R.id.share_app_logo, 14);
        sViewsWithIds.put(R.id.share_app_content, 15);
        sViewsWithIds.put(R.id.share_app_desc, 16);
        sViewsWithIds.put(R.id.share_option_lyt, 17);
        sViewsWithIds.put(R.id.share_wx_llyt, 18);
        sViewsWithIds.put(R.id.icon_wechat, 19);
        sViewsWithIds.put(R.id.share_wxq_llyt, 20);
        sViewsWithIds.put(R.id.icon_chat_friend, 21);
        sViewsWithIds.put(R.id.share_qq_llyt, 22);
        sViewsWithIds.put(R.id.icon_qq, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills a 24-entry array, with the root at index 0 and each id'd
     * view at the index that sViewsWithIds gives it.
     */
    public QjActivityShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gave the matching view. For example,
     * iconChatFriend is first in the parent's parameter list but comes from bindings[21], because
     * R.id.icon_chat_friend was put at 21. Zero local fields fits onFieldChange always returning
     * false.
     */
    private QjActivityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.comm.widget.title.CommonTitleLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.zalrilor.libary.font.TsFontTextView) bindings[9]
            , (com.zalrilor.libary.font.TsFontTextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from the layout, before setRootTag stores this binding
        // on root so DataBindingUtil can later find the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones, since it runs right after
        // super returns. invalidateAll narrows the flag to 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock only guards the flag write; requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value and the 1
            // set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as set, so the caller gets true whatever
        // variableId it passes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, because there are no bound expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

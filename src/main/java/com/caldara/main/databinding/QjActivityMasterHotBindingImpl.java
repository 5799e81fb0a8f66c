/*
 * A second concrete binding for the master layout, with the same id table, slot count and
 * constructor as QjActivityMasterBindingImpl, so both classes put the same view in every field of
 * QjActivityMasterBinding. The view lookup happens once, in the constructor, through mapBindings.
 * Afterwards the class holds only a dirty flag, since the layout binds no variables.
 */
package com.caldara.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public class QjActivityMasterHotBindingImpl extends QjActivityMasterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses the same slots as QjActivityMasterBindingImpl's table; the constructor below reads
        // from these slots, so the two classes stay interchangeable only while both tables and
        // both constructors match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.master_image, 1);
        sViewsWithIds.put(R.id.master_time, 2);
        sViewsWithIds.put(R.id.master_date, 3);
        sViewsWithIds.put(R.id.master_week, 4);
        sViewsWithIds.put(R.id.master_lunar, 5);
        sViewsWithIds.put(R.id.master_yiji_clyt, 6);
        sViewsWithIds.put(R.id.master_yi_textview, 7);
        sViewsWithIds.put(R.id.master_ji_textview, 8);
        sViewsWithIds.put(R.id.master_festival, 9);
        sViewsWithIds.put(R.id.master_day, 10);
        sViewsWithIds.put(R.id.master_count, 11);
        sViewsWithIds.put(R.id.master_holiday, 12);
        sViewsWithIds.put(R.id.master_focus, 13);
        sViewsWithIds.put(R.id.master_weather_clyt, 14);
        sViewsWithIds.put(R.id.master_weather_location, 15);
        sViewsWithIds.put(R.id.master_weather_address, 16);
        sViewsWithIds.put(R.id.master_weather_skycon, 17);
        sViewsWithIds.put(R.id.master_weather_desc, 18);
        sViewsWithIds.put(R.id.master_welcome, 19);
        sViewsWithIds.put(R.id.master_next_clyt, 20);
        sViewsWithIds.put(R.id.master_next_timer, 21);
        sViewsWithIds.put(R.id.master_next_img1, 22);
    }

    public QjActivityMasterHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and stores each view whose id is in the table
        // at its slot, with the root at slot 0, in an array of 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private QjActivityMasterHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example of the slot-to-field mapping, masterWeatherDesc is read from slot 18, the
        // slot given to master_weather_desc, and masterYijiClyt, last in the superclass's order,
        // comes from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) root
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // The plain tag is cleared, then setRootTag records this binding on the root.
        this.masterContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks the library to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change ever
        // calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Holds all ones before the constructor body runs; invalidateAll then leaves only bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * A two-state selector over two TextViews whose selection is shown by style. The selected view
 * gets a checked background drawable and white text, and the other gets a transparent background
 * and half-opacity white text. setSelected moves between positions 0 and 1 and notifies an
 * optional change listener. It reaches position 1 only while canSecondSelect is true, which
 * defaults to false here.
 */
package com.pelnovo.weather.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelnovo.tianqi.R

class QjSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var canSecondSelect = false
    private var selectedIndex = 0
    private var changeListener:((position:Int)->Unit)?=null
    private var noSelectListener:(()->Unit)?=null
    /**
     * Both must be assigned before setTextSize, or a setSelected that changes position, runs;
     * reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var listButton: TextView
    private lateinit var chartButton: TextView

    fun setCanSecondSelect(boolean: Boolean){
        canSecondSelect = boolean
    }

    fun setOnChangeListener(changeListener:((position:Int) -> Unit)?){
        this.changeListener = changeListener
    }

    fun setOnNoCanSelectedListener(noCanSelectListener:(() -> Unit)){
        this.noSelectListener = noCanSelectListener
    }

    /**
     * A repeat of the current index returns early, and any nonzero index is treated as 1. With
     * canSecondSelect false, such a call changes nothing and calls no listener, including the
     * no-select one.
     */
    fun setSelected(index:Int){
        if(index == selectedIndex){
            return
        }
        if(index == 0){
            selectedIndex = 0
            updateSelectionStyle(listButton, chartButton)
            changeListener?.invoke(0)
        }else if(canSecondSelect){
                selectedIndex = 1
                updateSelectionStyle(chartButton, listButton)
                changeListener?.invoke(1)
        }
    }

    fun setTextSize(size: Float){
        listButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        chartButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    /**
     * The parameters are nullable, but the !! operators throw NullPointerException on null.
     */
    private fun updateSelectionStyle(selectedView: TextView?, unselectedView: TextView?) {
        selectedView!!.setBackgroundResource(R.drawable.qj_bg_button_fortyfive_33_checked)
        selectedView.setTextColor(ContextCompat.getColor(context, R.color.white))
        unselectedView!!.setBackgroundColor(Color.TRANSPARENT)
        unselectedView.setTextColor(ContextCompat.getColor(context, R.color.white_50))
    }
}

/*
 * A two-state toggle built from two TextViews: position 0 (list) and position 1 (chart), each
 * shown by hiding one view and showing the other. Taps and setSelected both swap the views and
 * report the position to an optional change listener. Position 1 is reached only while
 * canSecondSelect is true; otherwise a tap on the chart view calls the no-select listener instead.
 * selectedIndex is written only by setSelected, which compares against it.
 */
package com.pelnovo.weather.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.pelnovo.tianqi.R

class QjSwitchTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var listButton: TextView
    private lateinit var chartButton: TextView
    /**
     * Defaults to true, so position 1 is allowed until setCanSecondSelect(false) is called.
     */
    private var canSecondSelect = true
    private var selectedIndex: Int = 0
    private var changeListener:((position:Int)->Unit)? = null
    private var noSelectListener:(()->Unit)? = null
    init {
        View.inflate(context, R.layout.qj_layout_switch_textview, this)
        listButton = findViewById(R.id.buttonList)
        chartButton = findViewById(R.id.buttonChart)
        listButton.setOnClickListener {
            onListButtonClick(it)
        }
        chartButton.setOnClickListener {
            onChartButtonClick(it)
        }
        notifyChangeListener()
    }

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
     * An index equal to selectedIndex returns without any callback, and any nonzero index counts
     * as 1. For example, from 0, setSelected(5) with canSecondSelect true stores 1 and reports 1;
     * with canSecondSelect false it changes nothing and calls neither listener.
     */
    fun setSelected(index:Int){
        if(index == selectedIndex){
            return
        }
        if(index == 0){
            selectedIndex = 0
            switchVisibility(listButton, chartButton)
            if(changeListener != null){
                changeListener?.invoke(0)
            }
        }else if(canSecondSelect){
            selectedIndex = 1
            switchVisibility(chartButton, listButton)
            if(changeListener != null){
                changeListener?.invoke(1)
            }
        }
    }

    /**
     * The size is read as dp, and both views get the same value.
     */
    fun setTextSize(size: Float){
        listButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        chartButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    private fun onListButtonClick(view: View) {
        Tracker.onClick(view)
        switchVisibility(listButton, chartButton)
        changeListener?.invoke(0)
    }

    private fun onChartButtonClick(view: View) {
        Tracker.onClick(view)
        if(canSecondSelect){
            switchVisibility(chartButton, listButton)
            changeListener?.invoke(1)
        }else{
            noSelectListener?.invoke()
        }
    }

    /**
     * Hides the first argument and shows the second, so passing (listButton, chartButton) leaves
     * only chartButton visible.
     */
    private fun switchVisibility(selectView: TextView, normalView: TextView) {
        selectView.visibility = View.GONE
        normalView.visibility = View.VISIBLE
    }

    /**
     * Reports position 0 only if a change listener is present at the moment of the call.
     */
    private fun notifyChangeListener() {
        if(changeListener != null){
            changeListener?.invoke(0)
        }
    }
}

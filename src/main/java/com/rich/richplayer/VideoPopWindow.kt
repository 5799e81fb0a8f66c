/*
 * A popup that lists one tappable text row per video resolution and highlights the row at the
 * given index. Its content height is measured once, at construction, so that showTop can place it
 * above an anchor view. Tapping a row passes that row's index to the registered listener and then
 * closes the popup. setOnItemListener must be called before any row can be tapped.
 */
package com.rich.richplayer

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.component.videoplayer.QSVideo
import com.pelnovo.tianqi.R

class VideoPopWindow(context: Context, qsVideos: List<QSVideo>, index: Int) : PopupWindow(), View.OnClickListener {
    private var itemListener: OnItemListener? = null
    /**
     * The content's measured height, set in init; showTop uses it to lift the popup above its
     * anchor.
     */
    var h = 0

    interface OnItemListener {
        fun OnClick(position: Int)
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.rc_pop_definition, FrameLayout(context), false)
        val contentView = view as ViewGroup
        // 12dp in pixels, so density 3 gives 36px horizontal and 18px vertical padding.
        val offset = (0xc * context.resources.displayMetrics.density).toInt()

        val videoSize = qsVideos.size

        for (i in 0 until videoSize) {
            val video = qsVideos[i]
            val text = TextView(context)
            // The view id equals the list position, which onClick reports to the listener.
            text.id = i
            text.setPadding(offset, offset / 2, offset, offset / 2)
            text.text = video.resolution()
            text.textSize = 14f
            text.setOnClickListener(this)
            // Here -1 is the color int for opaque white.
            text.setTextColor(if (index == i) context.resources.getColor(R.color.os_colorMain) else -1)

            contentView.addView(text)
        }

        // AT_MOST bounds of 1080x1920 let the height be known before the popup is shown.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        h = contentView.measuredHeight
        setContentView(contentView)

        // -2 is WRAP_CONTENT for both dimensions.
        width = -2
        height = -2

        isFocusable = true
        isOutsideTouchable = true
        update()
        setBackgroundDrawable(ColorDrawable(0))
    }

    fun setOnItemListener(itemListener: OnItemListener?) {
        this.itemListener = itemListener
    }

    fun showTop(view: View) {
        // With h=300 and an anchor height of 100, the y offset is -400, so the popup's bottom
        // meets the anchor's top.
        showAsDropDown(view, 0, -h - view.measuredHeight)
    }

    override fun onClick(v: View) {
        Tracker.onClick(v)
        itemListener!!.OnClick(v.id)
        dismiss()
    }
}

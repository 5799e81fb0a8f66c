/*
 * Shows a home-screen video card built from a QjVideoWeatherBean and lets the user pick one of the
 * first few videos to play. The three-argument constructor inflates the layout, fills mVideoData
 * and mDateChooseList through setData, draws the selected entry in updateViews and wires the click
 * handlers, in that order. If the bean is null, none of this runs and binding stays null, so every
 * view access becomes a no-op. The lists and mCheckedIndex are shared between binding, the choose
 * popup and playVideo. Each play path also posts a HomeVideoGuideEvent to close the home video
 * guide.
 */
package com.module.video.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.event.HomeVideoGuideEvent
import com.component.statistic.helper.QjStatisticHelper
import com.module.video.core.bean.QjChooseBean
import com.module.video.databinding.QjVideoViewHomeBinding
import com.service.video.QjVideoService
import com.service.video.bean.QjVideoBean
import com.service.video.bean.QjVideoWeatherBean
import com.pelnovo.tianqi.R
import org.simple.eventbus.EventBus
import unnamed.ChoosePopupManager
import unnamed.ClickGuard
import unnamed.DimensUtil
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.NetworkUtils2
import unnamed.RoundedCornersTransform
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.ToastUtil

class QjVideoView : LinearLayout {

    lateinit var mContext: Context
    var binding: QjVideoViewHomeBinding? = null
    /**
     * Index into both lists. Values 0 to 2 pick a video, and 3 is the extra entry that setData
     * appends after the third video.
     */
    var mCheckedIndex = 0
    var mTitle: String? = null
    /**
     * Holds at most three entries, in the same order as the first three choose entries.
     */
    var mVideoData: ArrayList<VideoEntry>? = null
    /**
     * Popup entries whose position matches the index in mVideoData, plus one trailing entry with
     * no video.
     */
    var mDateChooseList: ArrayList<QjChooseBean>? = null
    /**
     * Counts the videos added so far, so it is the position of the next entry. setData resets it
     * on each call.
     */
    var count=0
    var down=true
    private val videoService = ServiceLocator.getInstance().getService(QjVideoService::class.java)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        mContext = context
    }
    /**
     * Delegates to the two-argument constructor so that mContext is set before binding starts.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        videoWeatherBean: QjVideoWeatherBean?
    ) : this(context, null) {
        mContext = context
        if (mContext == null) return

        videoWeatherBean?.let {
            initBinding()
            bindWeather(it)
            setClickListeners()
        }
    }


    data class VideoEntry(val publishDate: String?, val videoBean: QjVideoBean?)
    fun playVideo(){
        Logger.instance.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (!NetworkUtils2.isNetworkAvailable(mContext)){
            ToastUtil.showCenteredToast(mContext?.getString(R.string.toast_string_tips_no_net))
            return
        }
        //关闭home视频引导弹窗
        EventBus.getDefault().post(HomeVideoGuideEvent("",false))
        /**
         * An index of 3 or more means the trailing popup entry, which opens the player with an
         * empty date and id and the flag set to false.
         */
        if (mCheckedIndex<3){
            videoService?.startVideoPlay(mContext,mVideoData?.get(mCheckedIndex)?.publishDate,mVideoData?.get(mCheckedIndex)?.videoBean?.id,true)

        }else{
            videoService?.startVideoPlay(mContext,"","",false)

        }



    }
    /**
     * Walks the content batches in order, pairing each non-null video with its batch date. It
     * stops after the third video, so a bean with five videos yields three video entries and four
     * choose entries.
     */
    private fun setData(videoWeatherBean: QjVideoWeatherBean) {

        count=0
        mTitle = videoWeatherBean.title
        val videoContentList = videoWeatherBean.content?:return
        mVideoData = ArrayList()
        mDateChooseList = ArrayList()
        var time: String?

        for(contentBean in videoContentList){
            time = contentBean.publishBatchDate
            // list 不能为 null
            val videoList = contentBean.list ?: continue

            for (i in videoList.indices) {
                // A null item is skipped without advancing count, so positions stay contiguous.
                val videoBean = contentBean.list!![i] ?: continue
                mVideoData!!.apply {
                    add(VideoEntry(time, videoBean))
                }
                mDateChooseList!!.apply {
                    add(QjChooseBean(time+"/"+videoBean.property))
                    get(size - 1).let {
                        it.checked = count == mCheckedIndex
                        it.position = count
                    }
                }

                // Only the third video triggers the trailing entry, at position count+1 = 3. With
                // fewer than three videos, no trailing entry exists.
                if(count>=2){
                    mDateChooseList!!.apply {
                        add(QjChooseBean(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        get(size - 1).let {
                            it.checked = false
                            it.position = count+1
                        }
                    }
                    // Leaves the whole method, not just the inner loop, so later batches are
                    // ignored.
                    return
                }
                count+=1
            }


        }

    }
    fun initBinding() {
        binding = QjVideoViewHomeBinding.inflate(LayoutInflater.from(mContext), this, true)
    }
    fun bindWeather(videoWeatherBean: QjVideoWeatherBean) {
        setData(videoWeatherBean)
        updateViews()
    }
    fun setClickListeners() {
        binding?.videoMore?.setOnClickListener { view ->
            Tracker.onClick(view)

            // Tracker.onClick runs before this guard, so rapid repeat taps are still tracked but
            // do nothing else.
            if (ClickGuard.isFastClick()) return@setOnClickListener

            QjStatisticHelper.videoEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            videoService?.startVideoPlay(mContext,"","",false)
            //关闭home视频引导弹窗
            EventBus.getDefault().post(HomeVideoGuideEvent("",false))
        }

        binding?.videoCover?.setOnClickListener { view ->
            Tracker.onClick(view)

            if (ClickGuard.isFastClick()) return@setOnClickListener

            QjStatisticHelper.videoEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The cover always plays the first entry, whatever mCheckedIndex holds.
            videoService?.startVideoPlay(mContext,mVideoData?.get(0)?.publishDate,mVideoData?.get(0)?.videoBean?.id,true)
            //关闭home视频引导弹窗
            EventBus.getDefault().post(HomeVideoGuideEvent("",false))
        }

        binding?.topRlyt?.setOnClickListener { view ->
            Tracker.onClick(view)

            if (ClickGuard.isFastClick()) return@setOnClickListener

            QjStatisticHelper.videoEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The popup manager is a singleton, so the list is handed over on every tap before it
            // is shown.
            ChoosePopupManager.getInstance().data = mDateChooseList

            // The item callback stores the chosen position, hides the popup and plays. The other
            // two callbacks swap the arrow icon between down and up.
            ChoosePopupManager.getInstance().showWithListeners(
                mContext,
                binding?.videoTimeChooseFlyt,
                { position ->
                    mCheckedIndex = position
                    ChoosePopupManager
                        .getInstance().hide()
                    playVideo()
                },
                { binding?.topImg?.setImageResource(R.mipmap.qj_icon_sprend_down) },
                {
                    binding?.topImg?.setImageResource(R.mipmap.qj_icon_sprend_up)
                }
            )

            // Shows the popup if it is hidden, otherwise hides it.
            ChoosePopupManager.getInstance().toggle()
        }
    }
    /**
     * Draws the entry at mCheckedIndex. It only runs from bindWeather, so a later popup choice
     * does not redraw the card.
     */
    fun updateViews() {
        binding?.topImg?.setImageResource(R.mipmap.qj_icon_sprend_down)
        // 标题
        if (!TextUtils.isEmpty(mTitle)) {
            binding?.title?.text = mTitle
        }

        // 判空
        if (mVideoData!!.isEmpty()) return

        // Reads with the same index as the choose list, since positions 0 to 2 line up between the
        // two lists.
        var video = mVideoData!!.get(mCheckedIndex)
        // 校验 VideoBean 空值
        if (video?.videoBean==null) return

        // 顶部内容
        binding?.topContent?.text = mDateChooseList!!.get(mCheckedIndex).time

        // 观看次数
        binding?.playCount?.text = video.videoBean!!.pageView.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 发布时间 + subtitle
        binding?.publishTime?.text=video.publishDate + video.videoBean.subTitle

        // 调整封面尺寸
        val layoutParams = binding?.videoCover?.layoutParams
        val screenWidth = DimensUtil.instance.getScreenWidth(mContext!!)
        val suitableWidth =   screenWidth - DimensUtil.instance.dp2px(mContext!!,54f)
        // Keeps a 1.75 aspect ratio. For example, a 1080 px screen at density 3 gives 1080 - 162 =
        // 918, and 918 / 1.75 ≈ 524 px high.
        layoutParams?.height = (suitableWidth / 1.75).toInt()

        val transformation = RoundedCornersTransform(
            mContext,
            DimensUtil.instance.dp2px(mContext!!,8f).toFloat()
        )
        // Rounds all four corners. CenterCrop comes first in the transform, so the rounding
        // applies to the cropped image.
        transformation.setCorners(true, true, true, true)

        val options = RequestOptions()
            .transform(CenterCrop(), transformation)
        ImageLoader.load(mContext,binding?.videoCover,video.videoBean.videoCover,options);

        // The title line is hidden unless there is a description. When a media name exists, it is
        // prefixed as "name:description".
        if (!TextUtils.isEmpty(video.videoBean.description)){
            binding?.videoTitle?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(video.videoBean?. mediaName)) {
                binding?.videoTitle?.text = video.videoBean.description
            } else {
                binding?.videoTitle?.text = video.videoBean.mediaName.toString() + ":" + video.videoBean.description
            }
        }else{
            binding?.videoTitle?.visibility = View.GONE
        }




    }
}

/*
 * Drives the control panel inside the video screen binding. Its buttons pass play, previous and
 * next to the ToggleTarget listener, open a feedback dialog and log statistic clicks, while a
 * seekbar and two buttons change the device volume. The constructor runs bindClickListeners, which
 * runs initVolumeControl first, so the volume range, the seekbar's starting position, the
 * broadcast receiver and the seekbar listener all exist before any caller can attach a listener.
 * The seekbar works on a 0..100 scale that is converted to and from the device range through
 * maxVolume. Until setListener is called, the play, tips and volume-change callbacks do nothing
 * beyond local work.
 */
package com.module.video.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.SeekBar
import com.bytedance.applog.tracker.Tracker
import com.component.statistic.helper.QjStatisticHelper
import com.module.video.databinding.QjActivityVideoLayoutBinding
import com.service.video.QjFeedbackService
import com.service.video.bean.QjVideoBean
import com.pelnovo.tianqi.R
import unnamed.ClickGuard
import unnamed.FeedbackDialogListener
import unnamed.ImageLoader
import unnamed.ScreenHelper
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.ToastUtil
import unnamed.ToggleTarget

class QjVideoControlHelper(mContext: Context?, mBinding: QjActivityVideoLayoutBinding) : View.OnClickListener {

    private var context: Context?
    private var binding: QjActivityVideoLayoutBinding?
    private var listener: ToggleTarget? = null
    /**
     * Last seekbar value on the 0..100 scale. It is written on every change but applied to the
     * volume only when a touch ends.
     */
    private var progress = 0
    /**
     * Device maximum volume, read once in initVolumeControl. Both volume conversions scale by it.
     */
    private var maxVolume = 0
    private var volumeReceiver: VolumeReceiver? = null
    private var intentFilter: IntentFilter? = null

    init {
        // The fields are assigned before bindClickListeners runs, because volume setup reads
        // context and binding straight away.
        context = mContext
        binding = mBinding
        bindClickListeners()
    }



    // 显示更多控制区域tip
    fun showControlTips(difinationView: View?, typeView: View?) {
        // Only forwards the two views. The playtype click passes nulls, so the listener has to
        // accept them.
        listener?.showControlTips(
                difinationView,
                typeView
        )
    }

    // 反馈
    fun showFeedback() {
        // Records whether playback was running, so the dismiss callback knows whether to act. The
        // pause happens before the fast-click guard, so it also happens when the guard returns
        // early.
        var isPlaying = false
        listener?.let {
            if (it.isPlaying() == true) {
                isPlaying = true
                it.togglePlay(false)
            }
        }

        if (ClickGuard.isFastClick()) return
        context?.let { ctx ->
            val service = ServiceLocator.getInstance()
                .getService(QjFeedbackService::class.java)
            // Nothing opens when the service locator returns no feedback service.
            service?.showFeedbackDialog(ctx, object : FeedbackDialogListener {
                override fun onDismiss() {
                    listener?.let {
                        if (isPlaying) {
                            // Acts only when playback was running before the dialog and the
                            // listener no longer reports it as playing.
                            if (it.isPlaying() != true) {
                                it.togglePlay(false)
                            }
                        }
                    }
                }
            })
        }
    }


    fun getProgress(): Int{
        return progress
    }

    fun initVolumeControl() {
        try {
            context?.let {
                // Must be read before updateVolumeProgress, which divides by it.
                maxVolume = ScreenHelper.getMaxVolume(it)
            }

            // 设置当前的播放音量
            updateVolumeProgress(context)

            // The receiver and its filter are kept in fields. Both the filter's action and the
            // check in onReceive use StringDecoder output.
            volumeReceiver = VolumeReceiver()
            intentFilter = IntentFilter()
            intentFilter?.addAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            context?.registerReceiver(volumeReceiver, intentFilter)

            // The listener is attached after the first seekbar update, so that initial position
            // does not reach setProgress.
            binding?.includeCtrlLayout?.videoActCtlVolumeSeekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Fires for programmatic changes from updateVolumeProgress too, but it only
                    // stores the value, so a broadcast never writes the volume back.
                    setProgress(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    Tracker.onStopTrackingTouch(seekBar)
                    QjStatisticHelper.operationClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // The volume changes once per drag, when the finger lifts, using the last
                    // stored progress.
                    seekToProgress(getProgress())
                }
            })
        } catch (ie: Exception) {
            // Any failure during setup is printed and swallowed, so the constructor still goes on
            // to bind the click listeners.
            ie.printStackTrace()
        }
    }

    fun bindClickListeners() {
        initVolumeControl()
        // Clears the root view's click handler before the individual controls get this helper as
        // their listener.
        binding?.includeCtrlLayout?.videoActCtlRootview?.setOnClickListener(null)
        binding?.includeCtrlLayout?.videoActCtlVideoPre?.setOnClickListener(this)
        binding?.includeCtrlLayout?.videoActCtlVideoPlay?.setOnClickListener(this)
        binding?.includeCtrlLayout?.videoActCtlVideoNext?.setOnClickListener(this)
        binding?.includeCtrlLayout?.videoActCtlFeedback?.setOnClickListener(this)
        binding?.includeCtrlLayout?.videoActCtlDefinition?.setOnClickListener(this)
        binding?.includeCtrlLayout?.videoActCtlPlaytype?.setOnClickListener(this)
        binding?.includeCtrlLayout?.videoActCtlVolumeDown?.setOnClickListener(this)
        binding?.includeCtrlLayout?.videoActCtlVolumeSeekbar?.setOnClickListener(this)
        binding?.includeCtrlLayout?.videoActCtlVolumeUp?.setOnClickListener(this)
    }


    fun setListener(listener: ToggleTarget?) {
        this.listener = listener
    }

    fun setProgress(progress: Int) {
        this.progress = progress
    }


    fun updateVolumeProgress(context: Context?) {
        context?.let{
            val curVolume = ScreenHelper.getCurrentVolume(it)
            // Maps device volume to the 0..100 seekbar with integer division, e.g. maxVolume 15
            // and current volume 6 gives 6 * 100 / 15 = 40.
            binding?.includeCtrlLayout?.videoActCtlVolumeSeekbar?.progress = curVolume * 100 / maxVolume
        }
    }

    /**
     *  静/播 类型切换
     *
     * @param playType
     */
    fun updatePlayType(playType: Boolean) {
        binding?.includeCtrlLayout?.let { binding ->
            if (playType) {
                // The selected state of the tips view and the text below it both depend on
                // playType, and each branch uses its own StringDecoder output.
                binding.videoActCtlPlaytypeTips?.isSelected = true
                binding.videoActCtlPlaytypeDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                binding.videoActCtlPlaytypeTips?.isSelected = false
                binding.videoActCtlPlaytypeDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    fun updateControls(playStatus: Boolean, bean: QjVideoBean?) {
        binding?.includeCtrlLayout?.let { binding ->
            if (!(bean?.selected == false)) {
                if (bean?.isAwait == true) {
                    // A waiting bean disables the play button and shows the disabled image.
                    // Otherwise the button is re-enabled and its selected state follows
                    // playStatus.
                    binding.videoActCtlVideoPlay?.isEnabled = false
                    binding.videoActCtlVideoPlay?.setImageResource(R.mipmap.qj_video_ctl_play_disable)
                } else {
                    binding.videoActCtlVideoPlay?.isEnabled = true
                    binding.videoActCtlVideoPlay?.isSelected = playStatus
                    binding.videoActCtlVideoPlay?.setImageResource(R.drawable.qj_btn_video_play_selector)
                }
                // A null bean or a null flag keeps next and previous enabled. Only an explicit
                // false disables them.
                binding.videoActCtlVideoNext?.isEnabled = !(bean?.hasNext == false)
                binding.videoActCtlVideoPre?.isEnabled = !(bean?.hasPreview == false)
                binding.videoActCtlVideoTitle?.text = bean?.ctlDesc
                ImageLoader.loadImage(
                    context,
                    binding.videoActCtlVideoIcon,
                    bean?.videoIcon
                )

            }
        }
    }

    fun increaseVolume() {
        context?.let {
            val curVolume = ScreenHelper.getCurrentVolume(it)
            // Steps in raw device volume units rather than seekbar percent. The shown code does
            // not check the result against 0 or maxVolume.
            ScreenHelper.setVolume(it, curVolume + 1)
        }
    }

    fun decreaseVolume() {
        context?.let {
            val curVolume = ScreenHelper.getCurrentVolume(it)
            ScreenHelper.setVolume(it, curVolume - 1)
        }
    }


    fun seekToProgress(curProcess: Int) {
        context?.let {
            // Reverses the seekbar mapping with truncation, e.g. progress 40 with maxVolume 15
            // gives 600 / 100 = 6, and progress 50 gives 750 / 100 = 7.
            ScreenHelper.setVolume(it, curProcess * maxVolume / 100)
        }
    }

    override fun onClick(view: View?) {
        // The tracker is notified before the control is matched by view id.
        Tracker.onClick(view)
        binding?.includeCtrlLayout?.let { binding ->
            when (view?.id) {
                binding.videoActCtlVideoPre?.id -> listener?.playPrevious()
                binding.videoActCtlVideoPlay?.id -> listener?.togglePlay()
                binding.videoActCtlVideoNext?.id -> listener?.playNext()
                binding.videoActCtlFeedback?.id -> {
                    QjStatisticHelper.operationClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // The statistic click is logged before the feedback flow, so it is recorded
                    // even when the fast-click guard stops the dialog.
                    showFeedback()
                }
                binding.videoActCtlDefinition?.id -> {
                    // This only shows a toast and logs a click. Playback is not changed here.
                    ToastUtil.showShortDefault(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    QjStatisticHelper.operationClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                binding.videoActCtlPlaytype?.id -> {
                    showControlTips(null ,null)
                }
                binding.videoActCtlVolumeDown?.id -> {
                    QjStatisticHelper.operationClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    decreaseVolume()
                }
                binding.videoActCtlVolumeSeekbar?.id -> {

                }
                binding.videoActCtlVolumeUp?.id -> {
                    QjStatisticHelper.operationClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    increaseVolume()
                }
            }
        }
    }

    /**
     * 音量大小变化监听
     */
    inner class VolumeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                // Moves the seekbar to the new device volume, then tells the listener with the
                // broadcast's context.
                updateVolumeProgress(context)
                listener?.onVolumeChanged(context)
            }
        }
    }

}

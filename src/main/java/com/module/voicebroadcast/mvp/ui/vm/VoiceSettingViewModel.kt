/*
 * Backs the voice broadcast settings screen with LiveData that the view observes, loading stored
 * state from CommodityCache when constructed and writing user choices back to it. The auto-play
 * mode is shown as three flags, not used, every day and every time; onChecked clears whichever
 * flag was selected before and persists the new mode. Parameters named type choose the target: 0
 * means the auto-play mode and any other value means timed play. Each click LiveData is set true
 * by a click method and reset to false by its matching Finish method, so the observer handles the
 * event once.
 */
package com.module.voicebroadcast.mvp.ui.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.component.statistic.helper.QjStatisticHelper
import unnamed.CommodityCache
import unnamed.ConsentStatus
import unnamed.RepeatItem
import unnamed.StringDecoder
import unnamed.VoiceSetClickEvent

class VoiceSettingViewModel(application : Application) : AndroidViewModel(application) {

    /**
     * True asks the view to close the page, and pageFinishComplete resets it to false.
     */
    var pageFinish : MutableLiveData<Boolean> = MutableLiveData()

    val notUseChecked = MutableLiveData<Boolean>()
    val everyDayChecked = MutableLiveData<Boolean>()
    val everyTimeChecked = MutableLiveData<Boolean>()
    val timingAutoPlaySwitch = MutableLiveData<Boolean>()

    val timingPlayChecked = MutableLiveData<Boolean>()
    val onClickPlayTime = MutableLiveData<Boolean>()
    val onClickRepeatTime = MutableLiveData<Boolean>()
    var voicePlayTime : MutableLiveData<String> = MutableLiveData()


    var voiceRepeatPlayTime : MutableLiveData<List<RepeatItem>> = MutableLiveData()

    val voicePlayContent = MutableLiveData<String>()

    var showTimingTipsDialog : MutableLiveData<Boolean> = MutableLiveData()

    var areaCode:String? = null

    /**
     * The mode flag selected most recently, which onChecked sets back to false before it selects
     * another; null until onChecked first runs.
     */
    private var lastChecked : MutableLiveData<Boolean>? = null

    /**
     * Play-time state loads first, then the mode flags; onChecked at the end of initCheckedStatus
     * writes the mode back to the cache.
     */
    init {
        initPlayTimeSetting()
        initCheckedStatus()
    }

    private fun initCheckedStatus(){
        // A missing stored mode counts as "not used"
        val currentTimingPlayMode = CommodityCache.requireInstance().getConsentStatus()?:ConsentStatus.NOT_USE
        when(currentTimingPlayMode) {
            ConsentStatus.NOT_USE -> {
                notUseChecked.value = true
                timingAutoPlaySwitch.value = false
            }
            ConsentStatus.EVERY_DAY -> {
                everyDayChecked.value = true
            }
            ConsentStatus.EVERY_TIME -> {
                everyTimeChecked.value = true
            }
            else -> {}
        }
        // isInit stays true here, so no statistic event is sent. For an unmatched mode lastChecked
        // stays null, but the mode is still stored.
        onChecked(currentTimingPlayMode)
    }

    private fun initPlayTimeSetting(){
        val switch = CommodityCache.requireInstance().isAgreed
        timingPlayChecked.value = switch
        val voicePlayContent = CommodityCache.requireInstance().getStoredString()
        // A null or empty stored value falls back to a default decoded by StringDecoder.
        voicePlayTime.value = if(voicePlayContent.isNullOrEmpty()){
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
        }else{
            voicePlayContent
        }
        var categories = CommodityCache.requireInstance().getCategories()
        // A null or empty list is replaced by a new empty list that is also stored, so the view
        // always gets a non-null list.
        if(categories.isNullOrEmpty()){
            categories = arrayListOf<RepeatItem>()
            CommodityCache.requireInstance().setCategories(categories)
        }
        voiceRepeatPlayTime.value = categories
    }

    /**
     * For type 0 a stored EVERY_DAY gives true, and a stored NOT_USE or no stored mode gives
     * false; any other type returns the timed-play agreement flag.
     */
    fun isLayoutPlayChecked(type : Int) :Boolean {
        return if(type == 0){
            (CommodityCache.requireInstance().getConsentStatus() ?: ConsentStatus.NOT_USE) != ConsentStatus.NOT_USE
        }else{
            CommodityCache.requireInstance().isAgreed
        }
    }

    /**
     * Clears the previous flag but does not set the new one to true; callers such as
     * initCheckedStatus set it first. Statistic events are sent only when isInit is false.
     */
    fun onChecked(checked: ConsentStatus,  isInit:Boolean = true) {
        lastChecked?.value = false
        when(checked) {
            ConsentStatus.NOT_USE -> {
                lastChecked =notUseChecked
                if(!isInit){
                    QjStatisticHelper.voiceSetPageClick(VoiceSetClickEvent.NOT_USE.eventCode,VoiceSetClickEvent.NOT_USE.eventName)
                }
            }
            ConsentStatus.EVERY_DAY -> {
                lastChecked =everyDayChecked
                if(!isInit) QjStatisticHelper.voiceSetPageClick(VoiceSetClickEvent.EVERY_DAY.eventCode,VoiceSetClickEvent.EVERY_DAY.eventName)
            }
            ConsentStatus.EVERY_TIME -> {
                lastChecked =everyTimeChecked
                if(!isInit)QjStatisticHelper.voiceSetPageClick(VoiceSetClickEvent.EVERY_TIME.eventCode,VoiceSetClickEvent.EVERY_TIME.eventName)
            }
            else -> {}
        }
        CommodityCache.requireInstance().setConsentStatus(checked)

    }

    fun onPlayTimeClick(){
        onClickPlayTime.value = true
    }

    fun onPlayTimeClickFinish(){
        onClickPlayTime.value = false
    }

    fun onSetRepeatTimeClick(){
        onClickRepeatTime.value = true
    }

    fun onSetRepeatTimeClickFinish(){
        onClickRepeatTime.value = false
    }

    /**
     * For type 0, switching on only selects the every-day flag and stores nothing, while switching
     * off stores NOT_USE and logs the click. For other types the agreement is stored first, so the
     * initPlayTimeSetting call that follows reads it back and sets timingPlayChecked to true.
     */
    fun onTimeChecked(isChecked: Boolean, type : Int) {
        if(type == 0){
            timingAutoPlaySwitch.value = isChecked
            if(isChecked){
                everyDayChecked.value = true
            }else{
                onChecked(ConsentStatus.NOT_USE,false)
            }
        }else{
            CommodityCache.requireInstance().setAgreed(isChecked)
            if(isChecked){
                QjStatisticHelper.voiceSetPageClick(VoiceSetClickEvent.TIMING_PLAY_ON.eventCode,VoiceSetClickEvent.TIMING_PLAY_ON.eventName)
                initPlayTimeSetting()
            } else{
                timingPlayChecked.value = false
                QjStatisticHelper.voiceSetPageClick(VoiceSetClickEvent.TIMING_PLAY_OFF.eventCode,VoiceSetClickEvent.TIMING_PLAY_OFF.eventName)
                CommodityCache.requireInstance().clearCache()
            }
        }
    }

    fun pageFinish(){
        pageFinish.value = true
    }

    fun pageFinishComplete(){
        pageFinish.value = false
    }

    fun setRepeatTime(resultList : List<RepeatItem>){
        voiceRepeatPlayTime.value = resultList
    }

    /**
     * The tips dialog is requested only while timed play has not been agreed to.
     */
    fun showTimingDialog(){
        showTimingTipsDialog.value = !CommodityCache.requireInstance().isAgreed
    }
}

/*
 * Mutable item for one day of a speech schedule. It pairs display texts, a selection flag, a time
 * range, a remark and a voice URL with an OsSpeechDayModel. Only the constructor's areaCode is
 * fixed; every other field starts null or false and changes through its setter.
 */
package unnamed

import com.jalriria.ossservice.data.OsSpeechDayModel

class SpeechDayItem(private val areaCode: String) {
    private var dateText: String? = null
    private var weekText: String? = null
    private var dayModel: OsSpeechDayModel? = null
    private var selected: Boolean = false
    private var startTime: String? = null
    private var endTime: String? = null
    private var remark: String? = null
    private var voiceUrl: String? = null

    fun getDateText(): String? {
        return dateText
    }

    fun getWeekText(): String? {
        return weekText
    }

    fun getDayModel(): OsSpeechDayModel? {
        return dayModel
    }

    fun getStartTime(): String? {
        return startTime
    }

    fun getEndTime(): String? {
        return endTime
    }

    fun getRemark(): String? {
        return remark
    }

    fun getVoiceUrl(): String? {
        return voiceUrl
    }

    fun isSelected(): Boolean {
        return selected
    }

    fun setDateText(dateText: String?) {
        this.dateText = dateText
    }

    fun setWeekText(weekText: String?) {
        this.weekText = weekText
    }

    fun setDayModel(dayModel: OsSpeechDayModel?) {
        this.dayModel = dayModel
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun setStartTime(startTime: String?) {
        this.startTime = startTime
    }

    fun setEndTime(endTime: String?) {
        this.endTime = endTime
    }

    fun setRemark(remark: String?) {
        this.remark = remark
    }

    fun setVoiceUrl(voiceUrl: String?) {
        this.voiceUrl = voiceUrl
    }

    /**
     * Equality looks only at areaCode, so two items with different dates or selection compare
     * equal, and a HashSet keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeechDayItem) return false

        if (areaCode != other.areaCode) return false

        return true
    }

    /**
     * The hash uses areaCode alone to stay consistent with equals, so changing other fields never
     * moves an item to another bucket.
     */
    override fun hashCode(): Int {
        return areaCode.hashCode()
    }

    override fun toString(): String {
        // The text is a decoded prefix followed by areaCode and a closing parenthesis.
        return StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + areaCode + ")"
    }

}

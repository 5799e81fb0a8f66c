/*
 * Holds display state for one area's monthly speech entry: a title, a subtitle, min and max
 * values, a position and an attached OsSpeechMonthModel, all changed through plain getters and
 * setters. Identity depends only on the constructor's areaCode. equals and hashCode ignore every
 * mutable field, so an instance keeps the same hash while it is updated and stays usable as a set
 * or map key.
 */
package unnamed

import com.jalriria.ossservice.data.OsSpeechMonthModel

class AreaSpeechMonth(private val areaCode: String) {
    /**
     * Starts at 0 rather than null, as does maxValue. Either one becomes null only if a caller
     * passes null to its setter.
     */
    private var minValue: Int?=0
    private var maxValue: Int?=0
    private var position = 0
    private var title: String?=null
    private var subtitle: String?=null

    private var speechMonthModel: OsSpeechMonthModel?=null



    fun getTitle(): String? {
        return title
    }

    fun getMaxValue():  Int? {
        return maxValue
    }


    fun getMinValue():  Int? {
        return minValue
    }



    fun getSpeechMonthModel(): OsSpeechMonthModel? {
        return speechMonthModel
    }



    fun getSubtitle():  String? {
        return subtitle
    }



    fun getPosition(): Int {
        return position
    }

    fun setTitle(title: String?) {
        this.title = title
    }


    fun setMaxValue(maxValue: Int?) {
        this.maxValue = maxValue
    }




    fun setMinValue(minValue: Int?) {
        this.minValue = minValue
    }



    fun setSpeechMonthModel(speechMonthModel: OsSpeechMonthModel?) {
        this.speechMonthModel = speechMonthModel
    }

    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AreaSpeechMonth) return false
        val that = o
        // Two instances with the same areaCode compare equal even when their titles, values or
        // models differ.
        return if (areaCode != that.areaCode) false else true
    }

    override fun hashCode(): Int {
        return areaCode.hashCode()
    }

    override fun toString(): String {
        return tx1.a(byteArrayOf(), byteArrayOf()) +
                areaCode +
                ")"
    }
}

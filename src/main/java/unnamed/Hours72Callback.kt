/*
 * Receives loaded 72-hour and 24-hour lists of hourly entries. Either list may be null.
 */
package unnamed

import com.pelnovo.weather.main.bean.QjHours72Bean
import java.util.ArrayList

interface Hours72Callback {
    fun onHours72Loaded(hour72Data : ArrayList<QjHours72Bean.HoursEntity>?)
    fun onHours24Loaded(hour24Data : ArrayList<QjHours72Bean.HoursEntity>?)
}

// Stands in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer served): the views of
// layout qj_activity_life_index_tab, looked up by id in the activity's view tree as the plugin's generated
// properties did.
package kotlinx.android.synthetic.main.qj_activity_life_index_tab

import android.app.Activity
import com.comm.widget.empty.StatusView
import com.comm.widget.recyclerview.ParentRecyclerView
import com.comm.widget.title.CommonTitleLayout
import com.pelnovo.tianqi.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.commonTitleLayout: CommonTitleLayout get() = findViewById(R.id.commonTitleLayout)

val Activity.jkStatusView: StatusView get() = findViewById(R.id.jkStatusView)

val Activity.life_indicator: MagicIndicator get() = findViewById(R.id.life_indicator)

val Activity.parentRecyclerView: ParentRecyclerView get() = findViewById(R.id.parentRecyclerView)

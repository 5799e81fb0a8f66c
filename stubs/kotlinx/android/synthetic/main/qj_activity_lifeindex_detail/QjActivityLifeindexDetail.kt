// Stands in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer served): the views of
// layout qj_activity_lifeindex_detail, looked up by id in the activity's view tree as the plugin's generated
// properties did.
package kotlinx.android.synthetic.main.qj_activity_lifeindex_detail

import android.app.Activity
import com.comm.widget.empty.StatusView
import com.comm.widget.recyclerview.ParentRecyclerView
import com.comm.widget.title.CommonTitleLayout
import com.pelnovo.tianqi.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.commonTitleLayout: CommonTitleLayout get() = findViewById(R.id.commonTitleLayout)

val Activity.detailRecyclerView: ParentRecyclerView get() = findViewById(R.id.detailRecyclerView)

val Activity.jkStatusView: StatusView get() = findViewById(R.id.jkStatusView)

val Activity.smart_refresh_layout: SmartRefreshLayout get() = findViewById(R.id.smart_refresh_layout)

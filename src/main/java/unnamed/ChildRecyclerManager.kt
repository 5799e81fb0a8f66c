package unnamed

import com.comm.widget.recyclerview.ChildRecyclerView

/** The child lists that nest in a page's parent list, by key, and the one now shown. */
class ChildRecyclerManager private constructor() {

    private val children = HashMap<String, ChildRecyclerView>()

    private var currentKey: String? = null

    fun getChildRecyclerView(key: String?): ChildRecyclerView? = children[key]

    fun getCurrentChild(): ChildRecyclerView? = children[currentKey]

    companion object {
        private val manager = ChildRecyclerManager()

        @JvmStatic
        fun getInstance(): ChildRecyclerManager = manager
    }
}

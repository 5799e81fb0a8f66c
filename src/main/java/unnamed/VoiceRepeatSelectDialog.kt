/*
 * Shows a bottom dialog with a horizontal list of seven repeat options, indices 0 to 6, where
 * those in selectedList start checked. Tapping an option flips its isSelect and redraws the list.
 * Confirm collects the checked items from the adapter, shows a toast and stays open if there are
 * none, and otherwise passes them to the confirm lambda and closes. Cancel just closes.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.module.voicebroadcast.adapter.TimeSelectAdapter
import com.pelnovo.tianqi.R

class VoiceRepeatSelectDialog(
    context: Context,
    private val selectedList: List<Int>?,
    confirm: (List<RepeatItem>) -> Unit
) : BaseBottomDialog(context, R.layout.qj_voice_dialog_select_repeat) {

    private val items = arrayListOf<RepeatItem>()
    private lateinit var adapter: TimeSelectAdapter

    init {
        // Throws NullPointerException if the layout lacks the list view, so construction fails
        // rather than going on without it.
        val recyclerView = (getView(R.id.layoutRecyclerview)
            ?: throw NullPointerException(tx1.a(byteArrayOf(), byteArrayOf()))) as RecyclerView
        initItems()
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The lambda reads adapter only on a tap, after the assignment has finished; the item is
        // changed in place and the whole list refreshed.
        adapter = TimeSelectAdapter(TimeClickDispatcher {
            it.isSelect = !it.isSelect
            adapter.notifyDataSetChanged()
        })
        recyclerView.adapter = adapter
        adapter.setData(items)
        getView(R.id.textConfirm).setOnClickListener {
            Tracker.onClick(it)
            // Selection is read from the adapter's dataList, so it reflects the toggles made in
            // this dialog rather than the initial selectedList.
            val dataList = adapter.dataList
            val selectedItem = dataList.filter { it.isSelect }
            if (selectedItem.isEmpty()) {
                ToastUtil.showToast(tx1.a(byteArrayOf(), byteArrayOf()))
                return@setOnClickListener
            }
            confirm.invoke(selectedItem)
            dismiss()
        }
        getView(R.id.textCancel).setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    /**
     * Each option's index is both its position in the list and the value matched against
     * selectedList.
     */
    private fun initItems() {
        items.add(
            RepeatItem(
                index = 0,
                desc = tx1.a(byteArrayOf(), byteArrayOf()),
                isSelect = isSelected(0)
            )
        )
        items.add(
            RepeatItem(
                index = 1,
                desc = tx1.a(byteArrayOf(), byteArrayOf()),
                isSelect = isSelected(1)
            )
        )
        items.add(
            RepeatItem(
                index = 2,
                desc = tx1.a(byteArrayOf(), byteArrayOf()),
                isSelect = isSelected(2)
            )
        )
        items.add(
            RepeatItem(
                index = 3,
                desc = tx1.a(byteArrayOf(), byteArrayOf()),
                isSelect = isSelected(3)
            )
        )
        items.add(
            RepeatItem(
                index = 4,
                desc = tx1.a(byteArrayOf(), byteArrayOf()),
                isSelect = isSelected(4)
            )
        )
        items.add(
            RepeatItem(
                index = 5,
                desc = tx1.a(byteArrayOf(), byteArrayOf()),
                isSelect = isSelected(5)
            )
        )
        items.add(
            RepeatItem(
                index = 6,
                desc = tx1.a(byteArrayOf(), byteArrayOf()),
                isSelect = isSelected(6)
            )
        )
    }

    /**
     * A null selectedList leaves every option unchecked; with [0, 6] only the first and last start
     * checked, and duplicates change nothing.
     */
    private fun isSelected(type: Int): Boolean {
        val selectedList = this.selectedList ?: return false
        return selectedList.contains(type)
    }
}

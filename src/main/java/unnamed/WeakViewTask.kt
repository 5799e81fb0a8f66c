package unnamed

import android.view.View
import java.lang.ref.WeakReference

/**
 * 弱引用视图任务包装类
 * 避免任务引用View导致内存泄漏
 *
 * @property viewRef 视图的弱引用，防止View生命周期影响垃圾回收
 * @property listeners 待应用的样式监听器列表
 */
class WeakViewTask(view: View, private val listeners: ArrayList<ViewStyler>) : Disposable3, Disposable2 {

    // 视图弱引用，防止内存泄漏
    private val viewRef = WeakReference(view)

    /**
     * 触发样式更新
     * 如果视图已被回收，则清理监听器列表
     */
    override fun dispose() {
        val view = viewRef.get()
        if (view == null) {
            // 视图已被回收，清理监听器列表
            listeners.clear()
            return
        }

        // 依次应用所有注册的样式监听器
        for (listener in listeners) {
            listener.applyStyle(view)
        }
    }

    /**
     * 判断任务是否已被释放
     * @return true 视图已被回收, false 视图仍然存活
     */
    override fun isDisposed(): Boolean {
        return viewRef.get() == null
    }

}

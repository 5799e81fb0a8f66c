/*
 * Gives static access to the ranking service found through ServiceLocator, forwarding each call to
 * it. The service is looked up once on first use, and every method quietly does nothing when that
 * lookup returned null.
 */
package unnamed

import android.content.Context
import android.view.View

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

import com.service.ranking.QjRankingService

import kotlin.Lazy

/**
 * 榜单服务统一入口
 */
class RankingServiceFacade {
    companion object {

        // 懒加载 + 线程安全
        private val rankingService: Lazy<QjRankingService?> = lazy {
            // Kotlin's lazy is synchronized by default and caches a null result too, so the
            // locator is asked only once.
            ServiceLocator.getInstance().getService(QjRankingService::class.java)
        }

        /**
         * 获取榜单服务实例
         */
        fun getService(): QjRankingService? = rankingService.value

        /**
         * 启动榜单任务
         */
        @JvmStatic
        fun startTask(
            activity: ComponentActivity,
            callback: RankingCallback,
            taskCode: String
        ) {
            getService()?.showRankingPage(activity, callback, taskCode)
        }

        /**
         * 创建榜单视图
         */
        @JvmStatic
        fun createRankingView(context: Context?, lifecycleOwner: LifecycleOwner): View? =
            getService()?.createRankingView(context, lifecycleOwner)

        /**
         * 注册榜单监听回调
         */
        @JvmStatic
        fun registerCallback(callback: RankingListener?) {
           getService()?.setRankingListener(callback)
        }

        /**
         * 将 Activity 交给榜单服务
         */
        fun bindActivity(activity: ComponentActivity?) {
            // Passes the activity to refreshRanking; a null activity is handed on as is.
            getService()?.refreshRanking(activity)
        }

        /**
         * 将 Context 交给榜单服务
         */
        @JvmStatic
        fun releaseContext(context: Context) {
            getService()?.preloadRanking(context)
        }
    }
}

/*
 * A coroutine hands over its Job when it starts, so it can be cancelled, and again when it
 * finishes.
 */
package unnamed

import kotlinx.coroutines.Job

/** 弹窗任务里异步取数据的协程：开始后交出任务（以便取消），结束后告知。 */
interface JobCallback {
    fun onJob(job: Job?)

    fun onJobCompleted(job: Job?)
}

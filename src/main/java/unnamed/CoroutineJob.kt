package unnamed

/** 协程任务 */
typealias CoroutineJob = kotlinx.coroutines.Job

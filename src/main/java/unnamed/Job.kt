package unnamed

/** 协程任务 */
typealias Job = kotlinx.coroutines.Job

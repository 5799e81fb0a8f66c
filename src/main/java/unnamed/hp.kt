package unnamed

/** 协程任务 */
typealias hp = kotlinx.coroutines.Job

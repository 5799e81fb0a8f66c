/*
 * A single mutable count shared across the process; callers increase and reset it.
 */
package unnamed

/**
 * 天气请求失败后的重试次数（重试一次，仍失败则改用缓存）
 */
object RetryCounter {
    var count: Int = 0
}

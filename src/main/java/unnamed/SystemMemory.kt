/*
 * Reads the device's total memory, in bytes, from the kernel's meminfo file.
 */
package unnamed

import java.io.File

/** 设备总内存（字节），取自 /proc/meminfo，读不到时为 0 */
fun system_total_memory(): Long = try {
    // A line like "MemTotal: 3823456 kB" splits into its number at index 1, which times 1024 gives
    // bytes; a missing or non-numeric value gives 0.
    File("/proc/meminfo").useLines { lines ->
        lines.firstOrNull { it.startsWith("MemTotal") }
            ?.split(Regex("\\s+"))?.getOrNull(1)?.toLongOrNull()?.times(1024)
    } ?: 0L
} catch (e: Exception) {
    0L
}

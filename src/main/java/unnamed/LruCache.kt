/*
 * Bounded cache that drops the least recently accessed entries once the counted size passes the
 * limit. Every public operation except clear and trim is synchronized on the instance. An
 * access-ordered LinkedHashMap supplies the eviction order, while size tracks the sum of sizeOf
 * over stored values.
 */
package unnamed

/**
 * 最少使用算法
 * @param V 元素类型
 * @param K 键值类型
 * @param initialMaxSize 缓存池中元素最大个数
 */
class LruCache<K, V>(val initialMaxSize: Int) : Cache<K, V> {
    /**
     * The third argument true orders entries by access, so get and put move an entry to the tail
     * and the iterator's first entry is the eldest.
     */
    private val map =
        LinkedHashMap<K, V>(100, 0.75f, true) // ordered by access

    private var size: Int = 0
    private var maxSize: Int = initialMaxSize



    fun trim() {
        evict(getMaxSize())
    }

    fun sizeOf(item: V): Int {
        return 1
    }
    @Synchronized
    fun getMaxSize(): Int {
        return maxSize
    }

    fun entryRemoved(key: K, value: V) {

    }

    override fun clear() {
        evict(0)
    }

    @Synchronized
    override fun containsKey(key: K): Boolean {
        return map.containsKey(key)
    }

    @Synchronized
    fun evict(limit: Int) {
        // Drops head entries until size fits: with a maximum of 3 and four entries, one pass
        // removes the least recently used entry and size goes from 4 to 3.
        while (size > limit) {
            val (key, value) = map.entries.iterator().next()
            size -= sizeOf(value)
            map.remove(key)
            entryRemoved(key, value)
        }
    }

    @Synchronized
    override fun get(key: K): V? {
        return map[key]
    }

    @Synchronized
    override fun put(key: K, value: V): V? {
        val sizeOf = sizeOf(value)

        // A value whose sizeOf reaches the maximum is not stored; entryRemoved fires and null is
        // returned.
        return if (sizeOf >= getMaxSize()) {
            entryRemoved(key, value)
            null
        } else {
            val result = map.put(key, value)
            if (value != null) {
                size += this.sizeOf(value)
            }
            // Replacing a key adds the new size and subtracts the old one, so same-sized values
            // leave size unchanged.
            if (result != null) {
                size -= this.sizeOf(result)
            }
            trim()
            result
        }
    }

    @Synchronized
    override fun remove(key: K): V? {
        val value = map.remove(key)
        if (value != null) {
            size -= sizeOf(value)
        }
        return value
    }
}

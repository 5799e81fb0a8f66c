/*
 * Splits String keys between two stores. Keys beginning with prefix go to a plain HashMap that
 * never evicts, and every other key goes to an LruCache sized by the constructor argument.
 * addPrefix builds keys for the permanent side, and each operation routes by the same startsWith
 * test.
 */
package unnamed

/**
 * Cache implementation that uses a less-recently-used (LRU) algorithm but allows the adding of prefixes to permanent entries that should never be dropped.
 */
class PrefixedCache<V>(size: Int) : Cache<String, V> {
    /**
     * Holds the permanent entries. It has no size bound, so it grows with every distinct prefixed
     * key put into it.
     */
    private val prefixedEntries: MutableMap<String, V> = HashMap()
    private val delegate: Cache<String, V>

    companion object {
        @JvmField
        val prefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        fun addPrefix(key: String): String {
            // The key is checked through Preconditions2 before it is concatenated.
            Preconditions2.requireNonNullWithTemplate(key, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
        }
    }

    /**
     * Constructor
     * @param size Cache size.
     */
    init {
        delegate = LruCache(size)
    }

    @Synchronized
    override fun containsKey(key: String): Boolean {
        // Every operation uses the same startsWith(prefix) check, so a given key is only ever
        // looked up in, stored in or removed from one of the two stores.
        return (if (key.startsWith(prefix)) prefixedEntries.containsKey(key) else delegate.containsKey(key))
    }

    @Synchronized
    override fun get(key: String): V? {
        return if (key.startsWith(prefix)) prefixedEntries[key] else delegate[key]
    }

    /**
     * Empties both stores, permanent entries included.
     */
    override fun clear() {
        delegate.clear()
        prefixedEntries.clear()
    }

    @Synchronized
    override fun put(key: String, value: V): V? {
        // Returns the previous value from whichever store held the key, or null if that store had
        // none.
        return if (key.startsWith(prefix)) prefixedEntries.put(key, value) else delegate.put(key, value)
    }

    @Synchronized
    override fun remove(key: String): V? {
        return if (key.startsWith(prefix)) prefixedEntries.remove(key) else delegate.remove(key)
    }
}

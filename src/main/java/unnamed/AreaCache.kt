/*
 * Persists six string values in one MMKV store. The AreaCache object exposes static read and write
 * wrappers, and each one delegates to the nested AreaCacheStore, which picks the key and calls
 * MMKV. The store is opened on first access and then reused through the shared mmkvInstance field.
 * Reads return an empty string when a key has no value, and readCombinedName joins two of the
 * stored values.
 */
package unnamed

import android.text.TextUtils
import com.tencent.mmkv.MMKV

object AreaCache {
    /**
     * Single store instance that every wrapper below delegates to.
     */
    val store = AreaCacheStore()

    val getKeyOne: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val getKeyTwo: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val getKeySix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val getKeyThree: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val getKeyFive: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val getKeyFour: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Cached handle that obtainMmkv fills on first use; it is null until then.
     */
    var mmkvInstance: MMKV? = null

    @JvmStatic
    fun readValueOne(): String? {
        return store.readKeyOne()
    }

    @JvmStatic
    fun readValueTwo(): String? {
        return store.readKeyTwo()
    }

    @JvmStatic
    fun readValueThree(): String? {
        return store.readKeyThree()
    }

    @JvmStatic
    fun readValueFour(): String? {
        return store.readKeyFour()
    }

    @JvmStatic
    fun readValueFive(): String? {
        return store.readKeyFive()
    }

    @JvmStatic
    fun readValueSix(): String? {
        return store.readKeySix()
    }

    @JvmStatic
    fun writeValueOne(value: String) {
        store.writeKeyOne(value)
    }

    @JvmStatic
    fun writeValueTwo(value: String) {
        store.writeKeyTwo(value)
    }

    @JvmStatic
    fun writeValueThree(value: String) {
        store.writeKeyThree(value)
    }

    @JvmStatic
    fun writeValueFour(value: String) {
        store.writeKeyFour(value)
    }

    @JvmStatic
    fun writeValueFive(value: String) {
        store.writeKeyFive(value)
    }

    @JvmStatic
    fun writeValueSix(value: String) {
        store.writeKeySix(value)
    }

    class AreaCacheStore {

        /**
         * Each numbered read/write pair uses the same key, though the numbers differ: One uses
         * getKeySix, Two uses getKeyThree, Three uses getKeyFive and Four uses getKeyFour.
         */
        fun readKeyOne(): String? {
            return obtainMmkv().getString(AreaCache.getKeySix, "")
        }

        fun readKeyTwo(): String? {
            return obtainMmkv().getString(AreaCache.getKeyThree, "")
        }

        fun readKeyThree(): String? {
            return obtainMmkv().getString(AreaCache.getKeyFive, "")
        }

        fun readKeyFour(): String? {
            return obtainMmkv().getString(AreaCache.getKeyFour, "")
        }

        fun readKeyFive(): String? {
            // Five and Six decode their keys on every call instead of using a cached field.
            return obtainMmkv().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        }

        fun readKeySix(): String? {
            return obtainMmkv().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        }

        /**
         * When value one is non-empty, returns value four, a space, then value one, so four
         * "North" and one "East" give "North East"; otherwise returns value four alone, or "" if
         * it is null.
         */
        fun readCombinedName(): String {
            return if (!TextUtils.isEmpty(readKeyOne())) {
                readKeyFour() + " " + readKeyOne()
            } else {
                readKeyFour().orEmpty()
            }
        }

        fun writeKeyOne(name: String?) {
            obtainMmkv().putString(AreaCache.getKeySix, name)
        }

        fun writeKeyTwo(id: String) {
            obtainMmkv().putString(AreaCache.getKeyThree, id)
        }

        fun writeKeyThree(id: String) {
            obtainMmkv().putString(AreaCache.getKeyFive, id)
        }

        fun writeKeyFour(level: String?) {
            obtainMmkv().putString(AreaCache.getKeyFour, level)
        }

        fun writeKeyFive(value: String?) {
            obtainMmkv().putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        }

        fun writeKeySix(value: String?) {
            obtainMmkv().putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        }

        fun obtainMmkv(): MMKV {
            // Opens the store named getKeyOne with mode 0 and caches it, so later calls do not
            // reopen it.
            return mmkvInstance ?: MMKV.mmkvWithID(AreaCache.getKeyOne, 0).also {
                mmkvInstance = it
            }
        }
    }
}

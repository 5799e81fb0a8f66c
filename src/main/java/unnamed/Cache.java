package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A keyed in-memory cache ({@link LruCache}, {@link PrefixedCache}). */
public interface Cache<K, V> {

    @Nullable
    V get(K key);

    /** Stores the value; returns the value the key held before, if any. */
    @Nullable
    V put(K key, V value);

    @Nullable
    V remove(K key);

    boolean containsKey(K key);

    void clear();

    /** Makes the cache a part of the framework uses, sized by the given strategy. */
    interface Factory {
        @NonNull
        Cache build(CacheSizeStrategy strategy);
    }
}

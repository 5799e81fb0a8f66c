// Stands in for RxCache's io.rx_cache2.internal.RxCache: the cache set up with a directory and a JSON converter
// (the app builds it but reads no cache provider from it).
package io.rx_cache2.internal;

import java.io.File;

import io.victoralbertos.jolyglot.GsonSpeaker;

public final class RxCache {

    private final File cacheDirectory;
    private final GsonSpeaker jolyglot;

    private RxCache(File cacheDirectory, GsonSpeaker jolyglot) {
        this.cacheDirectory = cacheDirectory;
        this.jolyglot = jolyglot;
    }

    public static final class Builder {

        public RxCache persistence(File cacheDirectory, GsonSpeaker jolyglot) {
            if (cacheDirectory == null) {
                throw new IllegalArgumentException("cacheDirectory is null");
            }
            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
                throw new IllegalArgumentException("cannot create " + cacheDirectory);
            }
            if (jolyglot == null) {
                throw new IllegalArgumentException("jolyglot is null");
            }
            return new RxCache(cacheDirectory, jolyglot);
        }
    }
}

/*
 * Defines five fixed strategies that size a cache from the device's per-app memory class, each
 * with a type code from 0 to 4. Each strategy computes memoryClass × factor × 1024, truncates the
 * result to int and caps it. LOW_MEMORY_CACHE and STANDARD_CACHE share a factor of 0.002 with a
 * cap of 150, SMALL_CACHE and MINIMAL_CACHE use 0.0008 with a cap of 80, and LARGE_CACHE uses
 * 0.005 with a cap of 500. The first two strategies catch failures and return 0; the other three
 * let exceptions from the system service lookup propagate.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public interface CacheSizeStrategy {
    public static final CacheSizeStrategy LOW_MEMORY_CACHE = new CacheSizeStrategy() {
        @Override
        public int getCacheSize(Context context) {
            int cacheSize = 0;
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                int memoryClass = activityManager.getMemoryClass();
                // Example: a memory class of 64 gives 64 × 0.002 × 1024 = 131.07, truncated to
                // 131; a class of 256 gives 524, which the cap cuts to 150.
                cacheSize = (int) (memoryClass * 0.002f * 1024);
                if (cacheSize >= 150) {
                    cacheSize = 150;
                }
            } catch (Exception e) {
                // Any failure, including a null ActivityManager, leaves cacheSize at its initial
                // 0.
                e.printStackTrace();
            }
            return cacheSize;
        }

        @Override
        public int getType() {
            return 0;
        }
    };
    public static final CacheSizeStrategy STANDARD_CACHE = new CacheSizeStrategy() {
        @Override
        public int getCacheSize(Context context) {
            int cacheSize = 0;
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                int memoryClass = activityManager.getMemoryClass();
                cacheSize = (int) (memoryClass * 0.002f * 1024);
                if (cacheSize >= 150) {
                    cacheSize = 150;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return cacheSize;
        }

        @Override
        public int getType() {
            return 1;
        }
    };
    public static final CacheSizeStrategy LARGE_CACHE = new CacheSizeStrategy() {
        @Override
        public int getCacheSize(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            // Example: 64 gives 327.68, truncated to 327; 128 gives 655, which is capped to 500.
            int cacheSize = (int) (memoryClass * 0.005f * 1024);
            if (cacheSize >= 500) {
                cacheSize = 500;
            }
            return cacheSize;
        }

        @Override
        public int getType() {
            return 2;
        }
    };
    public static final CacheSizeStrategy SMALL_CACHE = new CacheSizeStrategy() {
        @Override
        public int getCacheSize(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            // Example: 64 gives 52.43, truncated to 52; 128 gives 104, which is capped to 80.
            int cacheSize = (int) (memoryClass * 0.0008f * 1024);
            if (cacheSize >= 80) {
                cacheSize = 80;
            }
            return cacheSize;
        }

        @Override
        public int getType() {
            return 3;
        }
    };

    public static final CacheSizeStrategy MINIMAL_CACHE = new CacheSizeStrategy() {
        @Override
        public int getCacheSize(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            int cacheSize = (int) (memoryClass * 0.0008f * 1024);
            if (cacheSize >= 80) {
                cacheSize = 80;
            }
            return cacheSize;
        }

        @Override
        public int getType() {
            return 4;
        }
    };

    /**
     * Identifies the strategy: 0 through 4 in declaration order, from LOW_MEMORY_CACHE to
     * MINIMAL_CACHE.
     */
    int getType();

    int getCacheSize(Context context);
}

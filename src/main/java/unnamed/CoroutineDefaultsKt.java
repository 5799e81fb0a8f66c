package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineDefaultsKt {
    // Default-argument bridge: bit 0 of the mask selects the default (null) for level
    public static Object invokeWithDefaults(SuspendCallable suspendCallable, Integer level, Continuation continuation, int i, Object obj) {
        if (obj == null) {
            if ((i & 1) != 0) {
                level = null;
            }
            return suspendCallable.getZone(level, continuation);
        }
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/*
 * Bridges a Kotlin-style call with default arguments to WeatherApi3.fetchWeatherAsync, picking
 * each argument from the mask.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchDefaultsKt {

    /**
     * Default-argument bridge: substitutes the fifth argument when bit 0x10 of the mask is set.
     */
    public static Object fetchWeatherAsyncDefault(WeatherApi3 api, String firstArg, String secondArg, String thirdArg,
            int intArg, String lastArg, Continuation continuation, int defaultsMask, Object marker) {
        // A non-null marker means a super-call form of the default bridge, which this path does
        // not support.
        if (marker != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The mask is the value 16, bit 4, which maps to the fifth parameter, lastArg. For
        // example, mask 0x10 replaces lastArg with the decoded default, and mask 0 passes lastArg
        // through.
        return api.fetchWeatherAsync(firstArg, secondArg, thirdArg, intArg,
                (defaultsMask & 0x10) != 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : lastArg, continuation);
    }
}

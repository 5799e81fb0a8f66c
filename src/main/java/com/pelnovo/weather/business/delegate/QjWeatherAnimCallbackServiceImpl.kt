/*
 * Implements the weather-animation callback service, so an animation module can reach the host app
 * through an ARouter path rather than a direct reference. The methods fall into three groups.
 * Three of them normalise or map sky-condition code strings and return the input unchanged when
 * nothing matches. Two report readiness, combining a stored preference flag, a file check on
 * VoiceDataManager.downloadPath and a flag on WeatherServiceFacade. Two pick drawables through the
 * DefaultDrawableProvider singleton and fall back to its default drawable for unknown codes. The
 * class keeps no fields, so its methods can be called in any order after routing creates it.
 */
package com.pelnovo.weather.business.delegate

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrilor.weatheranim.service.WeatherAnimCallbackService
import java.io.File
import java.util.Locale
import unnamed.DefaultDrawableProvider
import unnamed.Logger
import unnamed.AppPrefs
import unnamed.StringDecoder
import unnamed.VoiceDataManager
import unnamed.WeatherServiceFacade

/**
 * ARouter uses this path to find and create the implementation, so callers depend on the path and
 * not on the class name.
 */
@Route(path = "/weatheranimcallback/callback", name = "天气背景动画回调")
class QjWeatherAnimCallbackServiceImpl : WeatherAnimCallbackService {
    /**
     * Nothing beyond the interface's default setup is done here; there is no state to prepare
     * before the other calls.
     */
    override fun init(context: Context?) {
        super.init(context)
    }

    /**
     * Lowercases the code, then takes one of two branches. The night branch runs only when isNight
     * is true and the code contains one of two marker substrings; otherwise the day branch runs,
     * even at night. In each branch, a matching substring is replaced or a suffix is appended, but
     * the append happens only when a guard substring is missing. useSuffix gates only the day
     * branch's append; the night branch appends whenever its guard is missing.
     */
    override fun formatSkycon(skycon: String, isNight: Boolean, useSuffix: Boolean): String {
        // Lowercasing uses the device's default locale, so the result can differ by locale; under
        // Turkish, for example, "I" becomes a dotless "ı" and then fails the contains checks
        // below.
        var skyCode = skycon.lowercase(Locale.getDefault())
        if ((skyCode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || skyCode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) && isNight) {
            // A replacement takes priority over appending; the append branch is tried only when
            // this substring is absent.
            if (skyCode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                skyCode = skyCode.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else if (!skyCode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                skyCode += StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        } else {
            // Reached for daytime codes and also for night codes without either marker. For
            // example, isNight=true with a code lacking both markers still ends up here and is
            // logged.
            if (skyCode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                skyCode = skyCode.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else if (!skyCode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && useSuffix) {
                skyCode += StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // Only the day branch logs, so rewrites made by the night branch leave no log line.
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + skyCode)
        }
        // The returned value is always lowercased, even when no substring rule changed it.
        return skyCode
    }

    /**
     * Maps a raw sky code to a canonical lowercased code through a fixed table in which several
     * inputs share one output. An empty input, or a code not in the table, is returned exactly as
     * given, keeping its original case.
     */
    override fun convertSkyCode(skyCode: String): String {
        if (TextUtils.isEmpty(skyCode)) {
            return skyCode
        }
        // The match is an exact, case-sensitive equals on each label in order. The first group
        // whose label equals the code wins, so a value listed in two groups always resolves to the
        // earlier one.
        when (skyCode) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault())
        }
        return skyCode
    }

    /**
     * Has the same shape as convertSkyCode but a separate table, so the same input can map to a
     * different output for animations than for general display. Unmatched or empty input is
     * returned unchanged.
     */
    override fun convertAnimSkyCode(skyCode: String): String {
        if (TextUtils.isEmpty(skyCode)) {
            return skyCode
        }
        // Again this is an exact, case-sensitive comparison with first-match-wins order; the input
        // is not lowercased before matching.
        when (skyCode) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault())
        }
        return skyCode
    }

    /**
     * Only reads the facade's current flag, without waiting for or starting the service.
     */
    override fun isWeatherServiceReady(): Boolean {
        return WeatherServiceFacade.isServiceReady
    }

    override fun isAnimResourceReady(): Boolean {
        // A missing key defaults to true, so on a device that never stored the flag, readiness
        // depends only on the file check below.
        val isLoadWeatherAnimSuccess = AppPrefs.getStore().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)

        // the stored flag alone is not enough; the downloaded directory must also exist
        val filePath = VoiceDataManager.downloadPath
        val fileExists = fileExists(filePath)
        // Both conditions must hold. For example, a stored true with the directory deleted gives
        // false, and an existing directory with a stored false also gives false.
        return isLoadWeatherAnimSuccess && fileExists
    }

    /**
     * Returns the same path that isAnimResourceReady checks, but does not check here that it
     * exists; it may be null, because fileExists allows for a null path.
     */
    override fun getAnimResourcePath(): String? {
        val path = VoiceDataManager.downloadPath
        // Logs the path on every call, so frequent callers will repeat this log line.
        Logger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + path)
        return path
    }

    /**
     * Turns any failure into false instead of throwing. A null path makes File's constructor
     * throw, and exists() can throw a SecurityException; both are caught here and reported as a
     * missing file.
     */
    fun fileExists(filePath: String?): Boolean {
        try {
            val file = File(filePath)
            return file.exists()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Matches the raw skycon exactly and case-sensitively, with no normalisation; callers are
     * expected to pass a code already shaped by the conversion methods. Most cases build a
     * resource name from a lowercased base plus a suffix, and a few choose between two names by
     * isNight. Unknown codes return the provider's default drawable.
     */
    override fun getBackgroundDrawable(context: Context, skycon: String, isNight: Boolean): Drawable {
        try {
            // Fetched before the empty check, so an empty skycon returns it without another
            // provider call.
            val defaultDrawable: Drawable = DefaultDrawableProvider.getInstance().defaultDrawable(context)
            // TextUtils.isEmpty is true for both null and "", so either returns the default
            // drawable.
            if (TextUtils.isEmpty(skycon)) {
                return defaultDrawable
            }
            when (skycon) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // This code chooses its resource by isNight, building each name as base plus
                // suffix.
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return if (isNight) {
                    DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                // These codes also choose by isNight, but pass the lowercased base name with no
                // suffix.
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return if (isNight) {
                    DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()))
                } else {
                    DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()))
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return if (isNight) {
                    DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()))
                } else {
                    DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()))
                }
                // Several labels share one resource here; adding a code to a group gives it the
                // same drawable as the rest of that group.
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance().getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                else -> return DefaultDrawableProvider.getInstance().defaultDrawable(context)
            }
        } catch (e: Error) {
            // Only Error types, such as OutOfMemoryError, reach this fallback; exceptions from the
            // provider propagate to the caller.
            return DefaultDrawableProvider.getInstance().defaultDrawable(context)
        }
    }

    /**
     * Uppercases the code before matching, so input case does not affect which branch runs: "x"
     * and "X" land in the same case. It passes an extra empty string to the provider's getDrawable
     * overload, and unlike getBackgroundDrawable it has no try/catch.
     */
    override fun getWeatherDrawable(
        context: Context,
        skycon: String,
        isNight: Boolean
    ): Drawable {
        // As with formatSkycon, the default locale applies, so locale-specific case rules can
        // change which label matches.
        val skyCode: String = skycon.uppercase(Locale.getDefault())

        when (skyCode) {
            // The first three cases build the name from the caller's own skycon, lowercased, plus
            // a suffix, not from a fixed base. For example, an input "Abc" that matches here
            // becomes "abc" followed by the suffix.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance()
                .getDrawable(context, skycon.lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance()
                .getDrawable(context, skycon.lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance()
                .getDrawable(context, skycon.lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

            // From here on, each case uses a fixed base name whatever the input's spelling, so
            // every label in a group gives the same resource.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance()
                .getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance()
                .getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

            // isNight picks one of two fixed names with no suffix.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return if (isNight) {
                DefaultDrawableProvider.getInstance()
                    .getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()), "")
            } else {
                DefaultDrawableProvider.getInstance()
                    .getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()), "")
            }

            // This group also chooses by isNight, with names that have no suffix.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return if (isNight) {
                DefaultDrawableProvider.getInstance()
                    .getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()), "")
            } else {
                DefaultDrawableProvider.getInstance()
                    .getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()), "")
            }

            // This group and the ones below map several codes to one name built from a fixed base
            // plus a suffix.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance()
                .getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance()
                .getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance()
                .getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> return DefaultDrawableProvider.getInstance()
                .getDrawable(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()).lowercase(Locale.getDefault()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

            else -> return DefaultDrawableProvider.getInstance().defaultDrawable(context)
        }
    }
}

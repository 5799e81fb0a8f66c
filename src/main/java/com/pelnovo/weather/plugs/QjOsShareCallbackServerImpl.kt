/*
 * Supplies weather-condition drawables and an activity hook to the share module through the
 * QjShareCallbackServer interface. getWeatherDrawable is the entry point: a non-empty skycon goes
 * to getSkyconDrawable, which matches it to a resource key, and getDrawableByKey and loadDrawable
 * turn that key into a drawable resource name resolved in the app's own package. Both
 * getWeatherDrawable and loadDrawable catch any Exception and return null, so a missing resource
 * ends as null rather than a thrown error. The class holds no fields, so its methods can be called
 * in any order, with or without init.
 */
package com.pelnovo.weather.plugs

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrilor.share.service.QjShareCallbackServer
import com.zalrilor.weatheranim.service.WeatherAnimCallbackService
import unnamed.DefaultDrawableProvider
import unnamed.RankingCallback
import unnamed.RankingServiceFacade
import unnamed.ServiceLocator
import unnamed.StringDecoder
import java.util.Locale

/**
 * Registered with ARouter under this path, so callers obtain the instance through the router
 * rather than constructing it themselves.
 */
@Route(path = "/shareCallbackServer/share")
class QjOsShareCallbackServerImpl : QjShareCallbackServer {

    /**
     * Does nothing; no other method here depends on it having run.
     */
    override fun init(context: Context) {
    }


    override fun getWeatherDrawable(context: Context, skycon: String?, isNight: Boolean): Drawable? {
        val server = ServiceLocator.getInstance().getService(
            WeatherAnimCallbackService::class.java
        )
        // An empty or null skycon skips the condition lookup and asks DefaultDrawableProvider
        // instead, and any Exception from either path is printed and turned into a null result, so
        // callers must handle null.
        return try {
            if (!TextUtils.isEmpty(skycon)) {
                // The non-null assertion holds because TextUtils.isEmpty returned false, which
                // also rules out null.
                getSkyconDrawable(context, skycon!!, isNight)
            } else {
                DefaultDrawableProvider.getInstance().getDrawable(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Wraps the activity given to registerActivityCallback so the ranking task receives it as a
     * RankingCallback; it declares nothing beyond the activity property.
     */
    class ActivityHolder(val activity: ComponentActivity) : RankingCallback {

    }

    /**
     * Each call builds a new ActivityHolder and starts a new ranking task, so calling it twice for
     * one activity starts two tasks.
     */
    override fun registerActivityCallback(activity: ComponentActivity) {
        RankingServiceFacade.startTask(
            activity,
            ActivityHolder(activity),
            StringDecoder.decode(ByteArray(0), ByteArray(0))
        )
    }

    /**
     * Resolves a drawable by resource name in the app's own package, under the decoded resource
     * type, and returns null when context is null or the lookup fails.
     */
    fun loadDrawable(context: Context?, imageName: String?): Drawable? {
        return try {
            // When context is non-null this is always a non-null Int; getIdentifier returns 0 for
            // a name it cannot find.
            val resId: Int? =
                context?.getResources()?.getIdentifier(
                    imageName,
                    StringDecoder.decode(ByteArray(0), ByteArray(0)),
                    context.getPackageName()
                )
            // With a null context the safe call skips its argument, so resId!! is never evaluated
            // on null; an id of 0 makes getDrawable throw Resources.NotFoundException, which the
            // catch below turns into null.
            context?.getDrawable(resId!!)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Loads the decoded default name directly through loadDrawable, so unlike getDrawableByKey no
     * prefix is added.
     */
    fun getDefaultDrawable(context: Context?): Drawable? {
        return loadDrawable(
            context,
            StringDecoder.decode(ByteArray(0), ByteArray(0))
        )
    }

    /**
     * Maps a skycon string to a drawable, keeping the default drawable as the result for empty or
     * unmatched input.
     */
    fun getSkyconDrawable(context: Context, skycon: String, isNight: Boolean): Drawable? {
        var drawable: Drawable? = null
        return try {
            // Loading the default before matching lets the empty check and the else branch return
            // it without another lookup.
            drawable = getDefaultDrawable(context)
            // getWeatherDrawable already filters empty input, but this method is public, so direct
            // callers get the default here.
            if (TextUtils.isEmpty(skycon)) {
                drawable
            } else {
                // Branches are tried in order and the first equal string wins; a branch listing
                // several strings gives them all the same drawable. Only the first part of each
                // key is lowercased with the device's default locale, and the suffix is appended
                // as is, so a name of Ab with suffix C yields the key abC.
                when (skycon) {
                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)),
                    StringDecoder.decode(ByteArray(0), ByteArray(0)),
                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)),
                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    // These two skycon values pick between two different keys by isNight, and
                    // neither key gets a suffix.
                    StringDecoder.decode(ByteArray(0), ByteArray(0)),
                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> if (isNight) getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault())
                    ) else getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault())
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)),
                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> if (isNight) getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault())
                    ) else getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault())
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    // This value also splits by isNight, but both keys carry a suffix, unlike the
                    // earlier day and night branches.
                    StringDecoder.decode(ByteArray(0), ByteArray(0)) -> if (isNight) getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    ) else getDrawableByKey(
                        context,
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                            .lowercase(Locale.getDefault()) + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    )

                    // Unknown skycon: fall back to the default drawable
                    else -> {
                        // The value loaded here is discarded; the branch result is the drawable
                        // loaded before matching.
                        getDefaultDrawable(context)
                        drawable
                    }
                }
            }
        } catch (e: Error) {
            // Only Error subclasses land here; an Exception thrown while matching propagates to
            // the caller, which in getWeatherDrawable becomes null.
            getDefaultDrawable(context)
        }
    }

    /**
     * Prepends the decoded prefix to the key before the lookup, so the final resource name is
     * prefix plus key; any failure becomes null through loadDrawable.
     */
    fun getDrawableByKey(context: Context, key: String): Drawable? {
        return loadDrawable(
            context,
            StringDecoder.decode(ByteArray(0), ByteArray(0)) + key
        )
    }
}

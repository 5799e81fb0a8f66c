/*
 * Describes a video to play: a URL plus an optional title, play count, definition, resolution,
 * request headers and an untyped option. The fields are private with no setters, so only the
 * nested Builder assigns them. A Builder is started by Build(url), filled through chained setters
 * and finished with build().
 */
package com.component.videoplayer

class QSVideo {

    companion object {
        /**
         * Entry point for the builder, where the URL is the one required value.
         */
        @JvmStatic
        fun Build(url: String): Builder {
            return Builder(url)
        }
    }

    private var title: String? = null
    private var playCount: String? = null
    private var url: String? = null
    private var definition: String? = null
    private var resolution: String? = null
    private var headers: Map<String, String>? = null
    private var option: Any? = null

    fun title(): String? {
        return title
    }

    fun playCount(): String? {
        return playCount
    }

    fun url(): String? {
        return url
    }

    fun definition(): String? {
        return definition
    }

    fun resolution(): String? {
        return resolution
    }

    fun headers(): Map<String, String>? {
        return headers
    }

    fun option(): Any? {
        return option
    }

    /**
     * The url is non-null from construction onward, and every other value stays null unless its
     * setter is called. Each setter returns this same builder so that calls can be chained.
     */
    class Builder(url: String) {
        private var url: String
        private var title: String? = null
        private var playCount: String? = null
        private var definition: String? = null
        private var resolution: String? = null
        private var headers: Map<String, String>? = null
        private var option: Any? = null

        init {
            this.url = url
        }

        fun playCount(playCount: String?): Builder{
            this.playCount = playCount
            return this
        }

        fun title(title: String?): Builder{
            this.title = title
            return this
        }

        fun url(url: String): Builder{
            this.url = url
            return this
        }

        fun definition(definition: String?): Builder{
            this.definition = definition
            return this
        }

        fun resolution(resolution: String?):Builder{
            this.resolution = resolution
            return this
        }

        fun headers(headers:Map<String, String>?): Builder{
            this.headers = headers
            return this
        }

        fun option(option:Any?): Builder{
            this.option = option
            return this
        }

        /**
         * Each call creates a new QSVideo from the builder's current values, so one builder can
         * produce several videos. The headers map and the option are stored by reference, not
         * copied.
         */
        fun build():QSVideo{
            val video = QSVideo()
            video.url = url
            video.title = title
            video.playCount = playCount
            video.definition = definition
            video.resolution = resolution
            video.headers = headers
            video.option = option
            return video
        }
    }
}

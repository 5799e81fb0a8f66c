/*
 * Keeps one application context and hands push SDK setup and tag registration to PushManager, and
 * also builds and splits tag strings. init stores the context and initializes the SDK, and setTag
 * passes that stored context on, so init must run before setTag or the SDK receives null.
 * formatTag and getTagType work on strings only and touch no shared state.
 */
package com.component.getui

import android.annotation.SuppressLint
import android.content.Context
import com.igexin.sdk.PushManager
import com.igexin.sdk.Tag
import unnamed.StringAppender
import unnamed.StringDecoder

@SuppressLint("StaticFieldLeak")
object GetuiManager {

    /**
     * Set by init. setTag reads it when called, so it is null until init has run.
     */
    var mContext: Context? = null
    private val TAG = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    )
    var cid = ""

    /**
     * Chains StringAppender calls on one StringBuilder: two fixed decoded pieces, then type,
     * another decoded piece, then content.
     */
    fun formatTag(type: String, content: String): String {
        var s = StringAppender.append(
                StringBuilder(),
                StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                )
        )
        s = StringAppender.append(s, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        s = StringAppender.append(s, type)
        s = StringAppender.append(s, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return StringAppender.append(s, content).toString()
    }

    /**
     * Gives the second split piece, or "" when the split yields fewer than two pieces.
     */
    fun getTagType(tag: String): String {
        val temp = tag.split(*arrayOf<String>())
        if (temp.size < 2) {
            return ""
        }
        return temp[1]
    }

    fun init(context: Context) {
        mContext = context
        PushManager.getInstance().initialize(context)
    }

    /**
     * A null list sends an empty Tag array. Otherwise each string becomes a named Tag at the same
     * index, and the whole array goes to the SDK with sn.
     */
    fun setTag(tags: ArrayList<String>?, sn: String?) {
        if (tags == null) {
            PushManager.getInstance().setTag(mContext, emptyArray(), sn)
        } else {
            val array = arrayOfNulls<Tag>(tags.size)
            for (i in tags.indices) {
                val text = tags[i]
                val tag = Tag()
                tag.setName(text)
                array[i] = tag
            }
            PushManager.getInstance().setTag(mContext, array, sn)
        }
    }
}

/*
 * Shows a preview of an image and a row of platform icons that send that image through the share
 * service. Callers pass the image through the companion fields (a file path, a bitmap or both)
 * along with a ShareListener. They must set these before starting the activity, because onCreate
 * reads them directly. Icon resources come from a ShareIconConfig sent as a serializable extra,
 * and without it no view is wired. Each icon builds a ShareRequest with a fixed type code and
 * prefers the path over the bitmap.
 */
package com.jalriria.component.share.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.applog.tracker.Tracker
import com.zalrilor.share.service.QjShareServerDelegate
import com.pelnovo.tianqi.R
import unnamed.ServiceLocator
import unnamed.ShareIconConfig
import unnamed.ShareListener
import unnamed.ShareRequest
import unnamed.StatusBarUtil3
import unnamed.StringDecoder

class QjSharePreviewActivity : AppCompatActivity() {

    /**
     * These static hand-off slots are shared by every instance and outlive each activity.
     * onDestroy resets the two image fields, but listener keeps its last value.
     */
    companion object {
        var filePath: String? = null
        var bitmap: Bitmap? = null
        var listener: ShareListener? = null
    }

    /**
     * The service is resolved on the first tap. If navigation returns null, every ?.share call
     * below does nothing.
     */
    val shareService: QjShareServerDelegate? by lazy { ServiceLocator.getInstance().navigation(QjShareServerDelegate::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qj_share_activity_preview)
        StatusBarUtil3.setTranslucentStatusBar(this, Color.TRANSPARENT)
        val temp = intent.getSerializableExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // If the extra is missing, all setup is skipped, including the cancel handler. A value of
        // another type makes the cast throw ClassCastException.
        temp?.let { it as ShareIconConfig }?.let { model ->
            findViewById<ImageView>(R.id.icon_wechat).setImageResource(model.getWechatIcon())
            findViewById<ImageView>(R.id.icon_chat_friend).setImageResource(model.getChatFriendIcon())
            findViewById<ImageView>(R.id.icon_qq).setImageResource(model.getQqIcon())

            findViewById<TextView>(R.id.text_cancel).setOnClickListener {
                Tracker.onClick(it)
                finish()
            }

            // A bitmap set by the caller is kept as is. If only filePath was set, the file is
            // decoded here, so the preview and the bitmap fallback below show the same image.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(filePath)
            }
            findViewById<ImageView>(R.id.image_preview).setImageBitmap(bitmap)

            findViewById<ImageView>(R.id.icon_wechat).setOnClickListener {
                Tracker.onClick(it)
                // The path wins over the bitmap. Even after the decode above fills bitmap, a
                // request with a path carries only the path. The bitmap is sent only when no path
                // was given.
                if (filePath != null) {
                    shareService?.share(ShareRequest(this, 1, listener, url = null, filePath = filePath))
                } else {
                    shareService?.share(ShareRequest(this, 1, listener, url = null, bitmap = bitmap))
                }
            }

            findViewById<ImageView>(R.id.icon_chat_friend).setOnClickListener {
                Tracker.onClick(it)
                if (filePath != null) {
                    shareService?.share(ShareRequest(this, 2, listener, url = null, filePath = filePath))
                } else {
                    shareService?.share(ShareRequest(this, 2, listener, url = null, bitmap = bitmap))
                }
            }

            findViewById<ImageView>(R.id.icon_qq).setOnClickListener {
                Tracker.onClick(it)
                if (filePath != null) {
                    // This follows the same pattern as the other two icons and differs only in the
                    // type code given to ShareRequest.
                    shareService?.share(ShareRequest(this, 5, listener, url = null, filePath = filePath))
                } else {
                    shareService?.share(ShareRequest(this, 5, listener, url = null, bitmap = bitmap))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared slots stops the next preview from showing this image.
        bitmap = null
        filePath = null
    }
}

/*
 * Holds one share's inputs in mutable properties; the constructor only seeds them, and title,
 * description and thumb start null for callers to set before sharing.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap

/**
 * 一次分享：分享平台（1 微信、2 朋友圈、3 微信收藏、4 QQ 空间、5 QQ）、图片（位图或文件）或网页（地址、标题、描述、缩略图），
 * 以及结果回调。
 */
class ShareRequest(
    var activity: Activity? = null,
    shareType: Int = 1,
    var listener: ShareListener? = null,
    url: String? = null,
    filePath: String? = null,
    var bitmap: Bitmap? = null
) {
    var shareType: Int = shareType
    var webUrl: String? = url
    var imagePath: String? = filePath
    var title: String? = null
    var description: String? = null
    var thumb: Bitmap? = null
}

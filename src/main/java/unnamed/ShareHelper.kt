/*
 * Shares an image or a web link to a social platform through the UMeng share SDK. share builds the
 * media from a ShareRequest and picks image or link mode from its text fields. It also maps the
 * request's numeric shareType to a SHARE_MEDIA. ShareListener passes the SDK's callbacks on to the
 * request's own listener and turns the platform back into the same numeric code with toMediaCode.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.File

class ShareHelper {
		companion object

		fun share(shareEntity: ShareRequest?) {
				val activity = shareEntity?.activity ?: return
				var bmp = shareEntity.bitmap
				val imagePath = shareEntity.imagePath
				// A file path wins over the given bitmap: the bitmap is replaced by the decoded
				// file, so the thumbnail matches the shared file.
				val image = if (imagePath != null) {
						val imageFile = File(imagePath)
						bmp = BitmapFactory.decodeFile(imagePath)
						UMImage(activity, imageFile)
				} else {
						UMImage(activity, bmp)
				}
				// Nothing is shared without a bitmap, either because the request had none and no
				// path, or because the file failed to decode.
				bmp ?: return
				var width = bmp.width
				// The thumbnail width is fixed at 150 px and the height keeps the aspect ratio,
				// e.g. 600x400 becomes 150x100.
				var height = (bmp.height.toFloat() / width * 150).toInt()
				var bitmap = Bitmap.createScaledBitmap(bmp, 150, height, true)
				image.setThumb(UMImage(activity, bitmap))
				image.compressStyle = UMImage.CompressStyle.QUALITY
				val listener = ShareListener(shareEntity, this)
				// Image mode runs only when title, description and web URL are all empty.
				// Otherwise the link's thumbnail comes from shareEntity.thumb rather than the
				// scaled bitmap.
				if (TextUtils.isEmpty(shareEntity.title) && TextUtils.isEmpty(shareEntity.description) && TextUtils.isEmpty(shareEntity.webUrl)) {
						//图片
						ShareAction(activity)
								.setPlatform(toShareMedia(shareEntity))
								.setCallback(listener)
								.withMedia(image)
								.share()
				} else {
						ShareAction(activity)
								.setPlatform(toShareMedia(shareEntity))
								.setCallback(listener)
								.withMedia(UMWeb(shareEntity.webUrl).apply {
										setThumb(UMImage(activity, shareEntity.thumb))
										setTitle(shareEntity.title)
										setDescription(shareEntity.description)
								})
								.share()
				}

		}

		/**
		 * Unknown codes fall back to WEIXIN, and toMediaCode sends unknown platforms to 1. For
		 * codes 1 to 5 the two mappings undo each other.
		 */
		fun toShareMedia(shareEntity: ShareRequest): SHARE_MEDIA {
				return when (shareEntity.shareType) {
						1 -> SHARE_MEDIA.WEIXIN
						2 -> SHARE_MEDIA.WEIXIN_CIRCLE
						3 -> SHARE_MEDIA.WEIXIN_FAVORITE
						4 -> SHARE_MEDIA.QZONE
						5 -> SHARE_MEDIA.QQ
						else -> SHARE_MEDIA.WEIXIN
				}
		}

		fun toMediaCode(media: SHARE_MEDIA): Int {
				return when (media) {
						SHARE_MEDIA.WEIXIN -> 1
						SHARE_MEDIA.WEIXIN_CIRCLE -> 2
						SHARE_MEDIA.WEIXIN_FAVORITE -> 3
						SHARE_MEDIA.QZONE -> 4
						SHARE_MEDIA.QQ -> 5
						else -> 1
				}

		}

		/**
		 * Each callback does nothing when the request has no listener.
		 */
		class ShareListener(private val shareEntity: ShareRequest, private val helper: ShareHelper) : UMShareListener {
				override fun onResult(media: SHARE_MEDIA) {
						shareEntity.listener?.onResult(helper.toMediaCode(media))
				}

				override fun onCancel(media: SHARE_MEDIA) {
						shareEntity.listener?.onCancel(helper.toMediaCode(media))
				}

				override fun onError(media: SHARE_MEDIA, t: Throwable) {
						shareEntity.listener?.onError(helper.toMediaCode(media), t)
				}

				override fun onStart(media: SHARE_MEDIA) {
						shareEntity.listener?.onStart(helper.toMediaCode(media))
				}

		}
}

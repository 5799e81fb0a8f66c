/*
 * Provides a data-binding adapter so layouts can bind an "imageUrl" attribute on an ImageView.
 * Glide then loads that URL center-cropped with corners rounded by 10 dp.
 */
package unnamed

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object ImageBindingAdapters {

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImage(imageView: ImageView, imageUrl: String?) {
        // A null URL skips the load entirely, so the view keeps whatever image it already had.
        imageUrl?.let { url ->
            // 定义圆角半径
            val radius = DensityUtils.dp2px(imageView.context, 10f)
            // The radius is converted from dp to pixels first, because RoundedCorners takes a
            // pixel value.
            val roundedCorners = RoundedCorners(radius)

            // 配置请求选项
            val requestOptions = RequestOptions()
                .transform(CenterCrop(), roundedCorners)

            // 使用 Glide 加载图片
            Glide.with(imageView)
                .load(url)
                .apply(requestOptions)
                .into(imageView)
        }
    }
}

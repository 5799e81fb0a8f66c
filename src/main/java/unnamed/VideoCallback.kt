package unnamed

import com.service.video.bean.QjVideoBean

/**
 * A video button of a video card clicked.
 */
interface VideoCallback {
    fun onVideoClick(bean: QjVideoBean?)
}

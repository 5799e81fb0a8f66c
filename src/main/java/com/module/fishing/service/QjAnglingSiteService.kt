/*
 * An ARouter-registered service that implements QjAnglingServerDelegate by opening
 * QjAnglingSiteActivity with a site name as an Intent extra; init does nothing.
 */
package com.module.fishing.service

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.fishing.mvp.ui.activity.QjAnglingSiteActivity
import com.service.angling.QjAnglingServerDelegate
import unnamed.StringDecoder

@Route(path = "/angling/service")
class QjAnglingSiteService : QjAnglingServerDelegate {
    override fun init(context: Context?) {

    }

    override fun startAnglingSiteActivity(context: Context?, name: String) {
        // With a null context nothing happens; otherwise the context starts the activity.
        context?.run {
            val intent = Intent(context, QjAnglingSiteActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), name)
            startActivity(intent)
        }
    }

}

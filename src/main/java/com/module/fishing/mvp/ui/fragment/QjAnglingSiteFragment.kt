/*
 * A fragment that shows one angling-site record: newInstance stores the QjAnglingSiteBean.Info as
 * a serializable argument, and initData reads it back and hands it to the QjAnglingSiteDataItem in
 * the layout. The presenter, network and lazy-load hooks from AppBaseFragment are left empty, so
 * all display work happens once, in initData.
 */
package com.module.fishing.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import com.comm.common_sdk.base.fragment.AppBaseFragment
import com.module.fishing.bean.QjAnglingSiteBean
import com.module.fishing.mvp.ui.item.QjAnglingSiteDataItem
import com.module.fortyfivedays.mvp.presenter.QjAnglingSitePresenter
import com.pelnovo.tianqi.R
import unnamed.AnglingSiteView
import unnamed.AppComponent
import unnamed.StringDecoder

class QjAnglingSiteFragment : AppBaseFragment<QjAnglingSitePresenter>(), AnglingSiteView {

    var info: QjAnglingSiteBean.Info? = null

    companion object {
        /**
         * Use this instead of the bare constructor, because initData expects the Info under this
         * argument key and dereferences arguments with !!.
         */
        fun newInstance(info: QjAnglingSiteBean.Info): QjAnglingSiteFragment {
            val fragment = QjAnglingSiteFragment()
            val bundle = Bundle()
            bundle.putSerializable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.qj_fragment_angling_site
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Reads the Info back with the same decode call newInstance used for the key; if it is
        // null nothing is bound, otherwise the anglingSite view fills itself through bindInfo.
        info = arguments!!.getSerializable(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as QjAnglingSiteBean.Info?
        info?.run {
            (view?.findViewById<View>(R.id.anglingSite) as QjAnglingSiteDataItem).bindInfo(this)
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun setData(data: Any?) {

    }

    override fun showMessage(message: String) {

    }

    override fun lazyFetchData() {
    }

    override fun setupView(view: View?) {
    }

    override fun updateNetwork(forceUpdate: Boolean, networkStatus: Boolean) {
    }

    override fun setAnglingSiteData(data: QjAnglingSiteBean?) {
    }
}

/*
 * Carries shared lifecycle work for a fragment that also implements BaseFragmentView. It forwards
 * data setup to the view, binds ButterKnife views, registers with EventBusHelper in onCreate when
 * the view asks for it, and builds the fragment's component from its host activity. onDestroyView
 * releases the bindings. onDestroy unregisters and drops every held reference, leaving the
 * delegate unusable afterwards.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import butterknife.Unbinder

class FragmentDelegate(fragmentManager: FragmentManager, fragment: Fragment) : FragmentLifecycle {

    private var unbinder: Unbinder? = null
    private var fragmentManager: FragmentManager? = fragmentManager//管理类
    private var fragment: Fragment? = fragment
    /**
     * The cast throws at construction if the fragment does not implement BaseFragmentView.
     */
    private var baseView: BaseFragmentView? = fragment as BaseFragmentView

    override fun initData(savedInstanceState: Bundle?) { //实现数据未初始化操作
        this.baseView!!.initData(savedInstanceState)
    }

    override fun bindViews(view: View?, savedInstanceState: Bundle?) { //实现绑定viewknife

        if (view != null) {
            // onDestroyView releases the Unbinder kept here. A null view leaves any earlier
            // binding in place.
            unbinder = ButterKnife.bind(this.fragment!!, view)
        }
    }

   override fun isAdded(): Boolean = fragment?.takeIf{ it.isAdded } != null

    override fun onAttach(context: Context) {
    }

    override fun onCreate(savedInstanceState: Bundle?) { //实现eventbus注册

        if (this.baseView!!.useEventBus()) { //判断是否使用 EventBus
            EventBusHelper.getInstance().register2(
                this@FragmentDelegate.fragment!!
            ) //注册到事件主线
        }
        // Needs an attached fragment: activity!! throws if onCreate runs before the fragment has a
        // host activity.
        this.baseView!!.setupFragmentComponent(
            UiHelper.Companion.getAppComponent(
                this.fragment?.activity!!
            )
        ) //执行具体由实现类实现, 用于创建对应的 Component
    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }


    /**
     *  清除butterKnife绑定
     */
    override fun onDestroyView() {
        // Unbinder.EMPTY is skipped. An IllegalStateException from unbind is logged rather than
        // rethrown, so teardown continues.
        if (unbinder != null && unbinder !== Unbinder.EMPTY) {
            try {
                unbinder!!.unbind()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                Logger.e(
                    tx1.a(byteArrayOf(), byteArrayOf()),
                    e.message
                )
            }
        }
    }

    override fun onDestroy() {
        // After an earlier onDestroy, baseView is null, so a repeated call skips unregistering and
        // only clears fields.
        if (baseView != null) { //判断是否使用 EventBus
            if (baseView!!.useEventBus()) {
                EventBusHelper.getInstance().unregister2(
                    this@FragmentDelegate.fragment!!
                )
            }
        }
        unbinder = null
        this.fragmentManager = null
        this.fragment = null
        this.baseView = null
    }

    override fun onDetach() {
    }

    override fun onSaveInstanceState(outState: Bundle) {

    }
}

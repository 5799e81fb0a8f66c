/*
 * Base fragment that inflates its data binding, calls initData once the view exists, and runs
 * lazyData at most once on the first resume after that. isViewPrepared and hasFetchData gate
 * lazyFetchData. Both reset only in onDestroy, so a view recreated without destroying the fragment
 * does not fetch again. Visibility, pause and resume changes are also reported to Tracker.
 */
package com.comm.common_sdk.mvvm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.bytedance.applog.tracker.Tracker
import unnamed.ViewBindingInflater2

abstract class BaseBusinessFragment<Binding : ViewDataBinding> : Fragment() {

    // Binding
    lateinit var binding: Binding

    /**
     * 是否做过数据刷新
     */
    var hasFetchData: Boolean = false

    private var isViewPrepared = false

    /**
     * 判断是否可以做懒加载
     */
    open fun enableLazyFetch(): Boolean {
        // Example: after onViewCreated with no fetch yet, !false && true gives true; once lazyData
        // has run, this stays false.
        return !hasFetchData && isViewPrepared
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = ViewBindingInflater2.inflateForFragment<Binding>(this, container)!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewPrepared = true
        initData()
    }

    fun lazyFetchData() {
        if (enableLazyFetch()) {
            // Set before lazyData, so a call made from inside lazyData returns without running it
            // again.
            hasFetchData = true
            lazyData()
        }
    }

    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
        lazyFetchData()
    }

    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        hasFetchData = false
        isViewPrepared = false
        binding.unbind()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * 做一些初始化
     *
     * 在onViewCreated()中调用
     */
    abstract fun initData()

    open fun lazyData(){}

}

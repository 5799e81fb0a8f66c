/*
 * Base activity for screens built on a data-binding layout of type Binding. onCreate first injects
 * dependencies through ServiceLocator, then runs the preInit hook, then inflates and shows the
 * binding, and then calls initView. Because of that order, preInit runs before binding is assigned
 * and must not touch it, while initView can use it. onResume and onPause report the activity to
 * QjShareServerDelegate when the locator provides one, and onDestroy unbinds the layout.
 */
package com.jalriria.component.share.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.zalrilor.share.service.QjShareServerDelegate
import unnamed.ServiceLocator
import unnamed.ViewBindingInflater

abstract class QjBaseBusinessActivity<Binding : ViewDataBinding> : FragmentActivity() {

    lateinit var binding: Binding

    open fun preInit() {}

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLocator.getInstance().inject(this)
        preInit()
        // The !! makes onCreate throw if the inflater returns null, so binding is assigned on
        // every successful create.
        binding = ViewBindingInflater.inflate<Binding>(this)!!
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips the resume record when no delegate is registered; onPause does the
        // same.
        ServiceLocator.getInstance().navigation(QjShareServerDelegate::class.java)?.recordResume(this)
    }

    override fun onPause() {
        super.onPause()
        ServiceLocator.getInstance().navigation(QjShareServerDelegate::class.java)?.recordPause(this)
    }

    abstract fun initView()
}

/*
 * Base weather fragment whose initData does nothing; subclasses must handle network availability
 * with a forced flag, and forced updates.
 */
package com.pelnovo.weather.main.fragment

import androidx.databinding.ViewDataBinding
import com.comm.common_sdk.mvvm.fragment.BaseBusinessFragment

abstract class QjBaseWeatherFragment<binding : ViewDataBinding> : BaseBusinessFragment<binding>() {

    override fun initData() {

    }

    abstract fun updateNetwork(isNetworkAvailable: Boolean, isForced: Boolean)

    abstract fun forceUpdate()
}

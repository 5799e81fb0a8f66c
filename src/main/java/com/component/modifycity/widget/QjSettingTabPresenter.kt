package com.component.modifycity.widget

import unnamed.PresenterLifecycle

class QjSettingTabPresenter :PresenterLifecycle{
    fun onStart(){

    }

    override fun onDestroy() {
    }
}

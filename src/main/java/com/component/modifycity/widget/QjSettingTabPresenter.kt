/*
 * Presenter with empty start and destroy hooks, so neither call does any work.
 */
package com.component.modifycity.widget

import unnamed.IPresenter

class QjSettingTabPresenter :IPresenter{
    fun onStart(){

    }

    override fun onDestroy() {
    }
}

/*
 * Config callback whose success and failure handlers, failure code included, both have empty
 * bodies.
 */
package com.module.livinindex.activity

import unnamed.ConfigCallback

/**
 * 详情页更新远程配置的回调：结果不影响页面
 */
class CityChangeListener : ConfigCallback {
    override fun onConfigSuccess() {
    }

    override fun onConfigFailed(code: Int) {
    }
}

/*
 * Receives the ad config success callback and does nothing with it.
 */
package com.module.meteorogram.activity

import unnamed.AdConfigCallback

class ResultListener : AdConfigCallback {
    override fun onSuccess() {
    }
}

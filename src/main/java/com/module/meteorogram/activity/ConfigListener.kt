/*
 * Accepts config success and failure callbacks and ignores both, including the error code.
 */
package com.module.meteorogram.activity

import unnamed.ConfigCallback

class ConfigListener : ConfigCallback{
    override fun onConfigSuccess() {
    }

    override fun onConfigFailed(errorCode: Int) {
    }
}

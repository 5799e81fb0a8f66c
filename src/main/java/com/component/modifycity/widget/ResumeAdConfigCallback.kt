/*
 * Ad configuration callback whose success handler does nothing.
 */
package com.component.modifycity.widget

import unnamed.AdConfigCallback

class ResumeAdConfigCallback: AdConfigCallback {
    override fun onSuccess() {
    }
}

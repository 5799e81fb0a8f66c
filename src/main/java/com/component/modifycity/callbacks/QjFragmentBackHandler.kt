/*
 * Lets a fragment handle the back key; the Boolean result reports whether it did so.
 */
package com.component.modifycity.callbacks

interface QjFragmentBackHandler {
    fun onBackPressed(): Boolean
}

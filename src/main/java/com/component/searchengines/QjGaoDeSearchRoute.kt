/*
 * Holds one route path string, decoded once when the object is first loaded.
 */
package com.component.searchengines

import unnamed.StringDecoder

object QjGaoDeSearchRoute {
    @JvmField
    val PATH: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}

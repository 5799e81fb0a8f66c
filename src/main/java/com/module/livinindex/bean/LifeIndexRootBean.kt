/*
 * Wraps one list of Living entries in a field named living.
 */
package com.module.livinindex.bean

data class LifeIndexRootBean(
    val living: List<Living>
)

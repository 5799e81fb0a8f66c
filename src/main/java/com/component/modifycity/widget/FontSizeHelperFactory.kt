/*
 * Provides the shared FontSizeConfig instance through a no-argument function object.
 */
package com.component.modifycity.widget

import unnamed.FontSizeConfig

internal object FontSizeHelperFactory : (() -> FontSizeConfig) {
    override fun invoke(): FontSizeConfig = FontSizeConfig.getInstance()
}

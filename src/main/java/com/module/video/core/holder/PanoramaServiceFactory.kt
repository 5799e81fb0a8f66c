/*
 * Supplier that looks up the panorama service through the service locator; its result may be null.
 */
package com.module.video.core.holder

import com.service.panorama.QjPanoramaService

import unnamed.ServiceLocator

internal val PanoramaServiceFactory:()->QjPanoramaService? = {
    ServiceLocator.getInstance().getService(QjPanoramaService::class.java)
}

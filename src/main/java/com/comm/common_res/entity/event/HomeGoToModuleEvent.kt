/*
 * Carries the name of a module to go to, kept mutable.
 */
package com.comm.common_res.entity.event

class HomeGoToModuleEvent(var moduleName: String)

package com.service.dbcitys.entity.event

/**
 * 定位完成（成功或失败）后发出，城市选择页据此刷新定位城市的提示
 */
class QjLocationCompleteEvent

package com.service.user.event

/** 退出登录后发出。 */
class QjLogoutEvent

package com.service.user.event

/** 用户在回调页点了“完成”后发出。 */
class QjFinishClickEvent

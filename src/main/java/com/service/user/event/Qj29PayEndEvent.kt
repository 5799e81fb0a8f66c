package com.service.user.event

/** 29 元支付流程结束（成功或放弃）后发出，相关页面据此关闭。 */
class Qj29PayEndEvent

package com.service.user.event

/** 付费卡支付流程结束后发出。 */
class QjPaidCardPayEndEvent

package com.service.user.event

/** 付费卡支付成功后发出。 */
class QjPaidCardPaySuccessEvent

package com.service.user.event

/** 购物会员支付成功后发出。 */
class QjShoppingVipPaySuccessEvent

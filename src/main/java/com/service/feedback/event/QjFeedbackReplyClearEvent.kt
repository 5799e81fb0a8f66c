package com.service.feedback.event

/** 反馈回复已读（未读数清零）后发出，设置页据此去掉红点。 */
class QjFeedbackReplyClearEvent

package com.service.main.event

/** 意见反馈提交成功后发出。 */
class QjFeedbackCommitSuccessEvent

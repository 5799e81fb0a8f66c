package com.zalrilor.share.event

/** 分享开始时发出。 */
class QjShareEvent(var isStart: Boolean)

package com.service.ranking.event

/** 排行任务事件：首页收到后登记排行回调。 */
class QjRankingTaskEvent

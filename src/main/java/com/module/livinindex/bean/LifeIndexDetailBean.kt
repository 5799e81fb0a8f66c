package com.module.livinindex.bean

/**
 * 生活指数详情：接口返回的指数列表
 */
class LifeIndexDetailBean : ArrayList<LifeIndexDetailBeanItem>()

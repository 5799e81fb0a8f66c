package com.module.fortyfivedays.mvp.entity

/**
 * description ： 节日列表数据bean
 */
class QjFestivalBean
/**
 * @param solarTerm24 24节气
 * @param chuantong   传统节日
 * @param guoji       国际节日
 */(
        //----24节气-----
        var solarTerm24: String,
        //----传统节日-----
        var chuantong: String,
        //----国际节日-----
        var guoji: String
)

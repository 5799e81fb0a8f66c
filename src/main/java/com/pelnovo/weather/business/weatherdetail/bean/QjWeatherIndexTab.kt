/*
 * Holds one tab's label, its adapter tab type and a selected flag required by SelectableItem;
 * every field has a default.
 */
package com.pelnovo.weather.business.weatherdetail.bean

import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherIndexTabAdapter
import unnamed.SelectableItem

data class QjWeatherIndexTab(
    var text: String = "",
    var tabType: QjWeatherIndexTabAdapter.TabType = QjWeatherIndexTabAdapter.TabType.DEFAULT,
    override var selected: Boolean = false
) : SelectableItem

package com.module.surrounding.bean

import com.comm.common_res.entity.CommItemBean
import com.service.surrounding.bean.QjSurroundingEntity

/**
 * 周边城市天气列表项
 */
class QjSurroundingItemBean(val entity: QjSurroundingEntity?) : CommItemBean()

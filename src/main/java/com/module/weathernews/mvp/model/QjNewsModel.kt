package com.module.weathernews.mvp.model

import com.jess.arms.mvp.BaseModel
import unnamed.RepositoryManager

/**
 * 资讯频道数据层：资讯接口由 presenter 经 RetrofitHolder 直接请求
 */
class QjNewsModel(repositoryManager: RepositoryManager?) : BaseModel(repositoryManager)

/*
 * Gives the life-index detail fragment's contract an injected Gson and Application and adds no
 * behaviour beyond the base model's lifecycle.
 */
package com.module.livinindex.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject
import unnamed.LifeIndexDetailFragmentContract
import unnamed.RepositoryManager

class QjLifeIndexDetailFragmentModel constructor(repositoryManager: RepositoryManager) :
    BaseModel(repositoryManager), LifeIndexDetailFragmentContract {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}

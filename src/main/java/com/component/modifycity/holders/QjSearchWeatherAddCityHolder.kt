/*
 * Drives a list item that walks down a four-level area hierarchy and lets the user add the chosen
 * area as a followed city. On the first full bind the first-level (province) list is read from a
 * bundled asset JSON and split into a visible part and a collapsed remainder. Tapping an area
 * either saves it straight away, when it is a leaf, or fetches its children through Retrofit and
 * RxJava, caches them in the list for the next level and advances mCurrentSelectLevel. The back
 * button reverses one level and restores the cached list. Saving writes to the local city
 * database, posts an EventBus event and finishes the search activity.
 */
package com.component.modifycity.holders

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemHolder
import com.comm.common_sdk.base.response.BaseResponse
import com.comm.common_sdk.utils.createGridLayoutManager
import com.comm.widget.recyclerview.RecyclerExpandHelper
import com.component.modifycity.adapters.QjSearchWeatherMyCityListAdapter
import com.component.modifycity.databinding.QjLayoutItemSearchWeatherAddCityBinding
import com.component.modifycity.dialog.QjRequestDataLoadingDialog
import com.component.modifycity.entitys.QjAreaInfoResponseEntity
import com.component.modifycity.service.QjCityService
import com.component.modifycity.service.QjDBSubDelegateService
import com.component.modifycity.service.QjEdSubDelegateService
import com.component.modifycity.utils.QjRxHelper
import com.component.modifycity.utils.QjWeatherCityHelper
import com.component.modifycity.widget.QjSearchWeatherActivity
import com.component.statistic.helper.QjStatisticHelper
import com.zalrilor.libary.utils.TsNetworkUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.dbcitys.entity.event.QjAddAttentionDistrictEvent
import com.service.dbcitys.entity.event.QjSwichAttentionDistrictEvent
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import org.simple.eventbus.EventBus
import unnamed.CityPageCallback
import unnamed.DataCodec
import unnamed.AssetReader
import unnamed.Logger
import unnamed.RetrofitHolder
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.setDebouncedClickListener
import java.util.HashMap

class QjSearchWeatherAddCityHolder(
    val mActivity: FragmentActivity?,
    val binding: QjLayoutItemSearchWeatherAddCityBinding,
    val needLocation: Boolean = false,
    val needExpand: Boolean = true
) : CommItemHolder<CommItemBean>(binding.root), View.OnClickListener {
    /**
     * Number of first-level entries shown before expanding. With 34 provinces and the default of
     * 10, indices 0 to 9 are visible and the other 24 wait in provinceCollapsedAreaInfoList. When
     * needExpand is false, init raises it to Int.MAX_VALUE so every entry lands in the visible
     * list.
     */
    var collapsedCount = 10

    /**
     * One adapter serves every level; each level change swaps its contents with setNewData instead
     * of creating a new adapter.
     */
    val adapter: QjSearchWeatherMyCityListAdapter by lazy {
        QjSearchWeatherMyCityListAdapter(this@QjSearchWeatherAddCityHolder)
    }
    val gson: Gson by lazy {
        Gson()
    }
    /**
     * Created on the first area request, so mActivity must be non-null by then or the !! throws.
     * The lifecycle observer dismisses the dialog when the activity is destroyed, so an open
     * dialog does not outlive its window.
     */
    val loadingDialog: QjRequestDataLoadingDialog by lazy {
        QjRequestDataLoadingDialog(mActivity!!).apply {
            mActivity?.lifecycle?.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    dismiss()
                }
            })
        }
    }
    /**
     * Toggled by the expand button; decides whether the next tap appends or removes the collapsed
     * provinces.
     */
    var expandState = RecyclerExpandHelper.ExpandState.COLLAPSED

    private val provinceAreaInfoList = arrayListOf<QjAreaInfoResponseEntity>()
    private val provinceCollapsedAreaInfoList = arrayListOf<QjAreaInfoResponseEntity>()
    /**
     * Children of the selected province, kept so that going back from level 3 redisplays them
     * without another request.
     */
    private val cityAreaInfoList = arrayListOf<QjAreaInfoResponseEntity>()
    /**
     * Children of the selected city, restored when going back from level 4.
     */
    private val districtAreaInfoList = arrayListOf<QjAreaInfoResponseEntity>()
    private val firstLevel = 1
    private val secondLevel = 2
    private val thirdLevel = 3
    private val fourthLevel = 4
    /**
     * Level whose list is currently on screen. It starts at 1, showAreaInfo raises it and the back
     * button lowers it.
     */
    private var mCurrentSelectLevel = firstLevel
    /**
     * The selections feed the title bar. onClickArea sets one per level, and the back handler
     * reads them to show the parent's name.
     */
    private var selectProvinceAreaInfoResponseEntity: QjAreaInfoResponseEntity? = null
    private var selectCityAreaInfoResponseEntity: QjAreaInfoResponseEntity? = null
    private var selectDistrictAreaInfoResponseEntity: QjAreaInfoResponseEntity? = null
    /**
     * Followed cities keyed by areaCode, filled from the database on a full bind; showAreaInfo
     * uses it to flag leaves that were already added.
     */
    private val hasAttentionedCityMaps = HashMap<String, AttentionCityEntity>()

    /**
     * Passed to the location service so the page closes once that flow calls back.
     */
    private val mAddListener = object : CityPageCallback {
        override fun finishActivity() {
            mActivity?.finish()//退出页面
        }
    }

    init {
        if (needExpand) {
            binding.tvExpand.visibility = View.VISIBLE
        } else {
            this.collapsedCount = Int.MAX_VALUE
            binding.tvExpand.visibility = View.GONE
        }
    }

    /**
     * The early return keeps repeated full binds from appending the provinces a second time.
     */
    private fun initProvinceAreaInfoList() {
        if (provinceAreaInfoList.isNotEmpty()) return
        val allAreaInfoJsonStr =
            AssetReader.readAssetFile(mContext, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // An empty read is only logged; parsing still runs, gives no list, and the provinces stay
        // empty.
        if (TextUtils.isEmpty(allAreaInfoJsonStr)) {
            Logger.warn(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val provinceList = try {
            gson.fromJson<ArrayList<QjAreaInfoResponseEntity>?>(
                allAreaInfoJsonStr,
                object : TypeToken<ArrayList<QjAreaInfoResponseEntity?>?>() {}.type
            )
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        // Entries are split by index: those below collapsedCount are shown at once, and the rest
        // are held back for the expand button.
        provinceList?.forEachIndexed { index, qjAreaInfoResponseEntity ->
            if (index < collapsedCount) {
                provinceAreaInfoList.add(qjAreaInfoResponseEntity)
            } else {
                provinceCollapsedAreaInfoList.add(qjAreaInfoResponseEntity)
            }
        }
        adapter.setNewData(provinceAreaInfoList)
    }

    private fun setRecyclerView() {
        // Two-column grid for the area names.
        binding.recyclerView.createGridLayoutManager(
            2,
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * Loads the children of the tapped area and passes them to showAreaInfo; currentLevel is the
     * level of the list the area was tapped in. An area without a code is ignored before the
     * loading dialog appears.
     */
    fun getAreaInfo(
        context: Context?,
        areaInfoResponseEntity: QjAreaInfoResponseEntity,
        currentLevel: Int
    ) {
        val areaCode = areaInfoResponseEntity.areaCode
        if (areaCode.isNullOrEmpty()) return
        loadingDialog.show()
        // The code was checked as non-empty above, so the fallback is never used. The request is
        // retried once on error before onError runs.
        getAreaInfo(areaCode ?: "")
            .retryWhen(RetryWithDelay(1, 1))//遇到错误时重试
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: BaseResponse<String>) {
                    // Dismissed first so every outcome below leaves no dialog showing.
                    loadingDialog.dismiss()
                    if (response.isSuccess) {
                        try {
                            val data = response.data
                            if (!TextUtils.isEmpty(data)) {
                                // The response payload is decoded by DataCodec before it is parsed
                                // as JSON.
                                val dataStr = DataCodec.decode(data)
                                val areaInfoEntityList =
                                    gson.fromJson<ArrayList<QjAreaInfoResponseEntity>>(
                                        dataStr,
                                        object :
                                            TypeToken<ArrayList<QjAreaInfoResponseEntity>>() {}.type
                                    )
                                // Only a non-empty child list advances the view; an empty list or
                                // a parse exception falls through to the level check.
                                if (!areaInfoEntityList.isNullOrEmpty()) {
                                    showAreaInfo(currentLevel, areaInfoEntityList)
                                    return
                                }
                            }
                        } catch (e: Exception) {
                            Logger.error(
                                TAG,
                                TAG + StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + e.message
                            )
                            e.printStackTrace()
                        }
                        // Below the first level, an area that returns no children is treated as
                        // final and saved. A level-3 district with no sub-areas is therefore added
                        // directly, while a province with none shows the server-error toast.
                        if (currentLevel > firstLevel) {
                            requestSaveAttentionCity(areaInfoResponseEntity)
                            return
                        }
                    }
                    context?.let {
                        ToastUtils.show(
                            context.resources.getString(com.pelnovo.tianqi.R.string.xt_current_server_exception_please_try_again_later_hint)
                        )
                    }
                }

                // Reached when the retry also fails: the dialog closes, a network-error toast is
                // shown if a context exists, and the level does not change.
                override fun onError(t: Throwable) {
                    loadingDialog.dismiss()
                    context?.let {
                        ToastUtils.show(
                            context.resources.getString(com.pelnovo.tianqi.R.string.xt_current_network_exception_please_check_netwrok_hint)
                        )
                    }
                    Logger.warn(
                        TAG,
                        TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + t.message
                    )
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Adds every followed city that has a code to the map; a later entry with the same code
     * replaces an earlier one.
     */
    fun localHasAttentionedCitys() {
        val queryAllAttentionCitys =
            QjDBSubDelegateService.getInstance().queryAllAttentionCitys()
        if (queryAllAttentionCitys.isNullOrEmpty()) return
        queryAllAttentionCitys.forEach { cityEntity ->
            val areaCode = cityEntity.areaCode
            if (areaCode.isNullOrEmpty()) return@forEach
            hasAttentionedCityMaps[areaCode] = cityEntity
        }
    }

    override fun onClick(v: View) {
        // Records the click before any branch runs.
        Tracker.onClick(v)
        when (v.id) {
            com.pelnovo.tianqi.R.id.tvItemAreaName -> {
                // The adapter position comes from the view's tag under R.id.position and selects
                // the tapped entity.
                val position = v.getTag(com.pelnovo.tianqi.R.id.position) as Int
                onClickArea(adapter.getItem(position))
                QjStatisticHelper.searchPageClick(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }

            binding.stepFindBack.id -> {
                // At level 1 there is nothing to go back to, so only the title bar is hidden.
                if (mCurrentSelectLevel == firstLevel) {
                    binding.stepFindTitleRoot.visibility = View.GONE
                } else if (mCurrentSelectLevel == secondLevel) {
                    binding.stepFindTitleRoot.visibility = View.GONE
                    // Returning to provinces redisplays the visible province list and shows the
                    // expand button again when expanding is enabled.
                    adapter.setNewData(provinceAreaInfoList)
                    mCurrentSelectLevel = firstLevel
                    binding.tvExpand.visibility = if (!needExpand) View.GONE else View.VISIBLE
                } else if (mCurrentSelectLevel == thirdLevel) {
                    // At level 3 the screen returns to the cities of the selected province, so
                    // that province's name becomes the title.
                    selectProvinceAreaInfoResponseEntity?.apply {
                        if (!TextUtils.isEmpty(
                                areaName
                            ) && mContext != null
                        ) {
                            binding.stepFindTitleRoot.visibility = View.VISIBLE
                            binding.tvStepFindTitle.text = areaName
                        }
                    }

                    adapter.setNewData(cityAreaInfoList)
                    mCurrentSelectLevel = secondLevel
                    binding.tvExpand.visibility = View.GONE
                } else if (mCurrentSelectLevel == fourthLevel) {
                    // At level 4 the screen returns to the districts of the selected city, so the
                    // title shows the city's name.
                    selectCityAreaInfoResponseEntity?.apply {
                        if (!TextUtils.isEmpty(
                                areaName
                            ) && mContext != null
                        ) {
                            binding.stepFindTitleRoot.visibility = View.VISIBLE
                            binding.tvStepFindTitle.text = areaName
                        }
                    }

                    adapter.setNewData(districtAreaInfoList)
                    mCurrentSelectLevel = thirdLevel
                    binding.tvExpand.visibility = View.GONE
                }
            }

            binding.tvExpand.id -> {
                QjStatisticHelper.searchPageClick(
                    binding.tvExpand.text.toString()
                )
                // Expanding appends the held-back provinces after the visible ones; with 10 shown
                // and 24 held back, the grid grows to 34.
                if (expandState == RecyclerExpandHelper.ExpandState.COLLAPSED) {
                    binding.tvExpand.text =
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    expandState = RecyclerExpandHelper.ExpandState.EXPANDED
                    adapter.addData(provinceCollapsedAreaInfoList)
                } else {
                    binding.tvExpand.text =
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    expandState = RecyclerExpandHelper.ExpandState.COLLAPSED
                    // Collapsing removes the held-back entries from provinceAreaInfoList itself
                    // and only notifies the adapter. With 10 and 24, positions 10 to 33 are
                    // reported as removed.
                    provinceAreaInfoList.removeAll(provinceCollapsedAreaInfoList.toSet())
                    adapter.notifyItemRangeRemoved(
                        collapsedCount,
                        provinceCollapsedAreaInfoList.size
                    )
                }
            }

            binding.rlTopLocationRoot.id -> {
                // Starts location with mAddListener, which finishes the activity when called.
                QjEdSubDelegateService.getInstance().startLocation(mActivity, mAddListener)
            }
        }
    }

    fun onClickArea(areaInfoResponseEntity: QjAreaInfoResponseEntity?) {
        // A tap whose position has no entity does nothing.
        val areaResponseEntity = areaInfoResponseEntity ?: return
        QjStatisticHelper.addcityClick(
            areaInfoResponseEntity.areaName,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // For an area that is already followed, the switch event is posted before the network
        // check, so it is sent even when offline.
        if (areaResponseEntity.isHasAttentioned) {
            EventBus.getDefault().post(
                QjSwichAttentionDistrictEvent(
                    QjWeatherCityHelper.getUserAttentionCityEntity(
                        areaResponseEntity
                    )
                )
            )
        }
        if (!TsNetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show(
                mContext.resources.getString(com.pelnovo.tianqi.R.string.xt_current_network_exception_please_check_netwrok_hint)
            )
            return
        }
        // Leaves, marked by isLastArea or a cityType of 4 or more, are saved without a network
        // request.
        if (areaResponseEntity.isLastArea || areaResponseEntity.cityType >= 4) {
            requestSaveAttentionCity(areaResponseEntity)
            return
        }
        // Remembers the tapped area at the current level so the title can show it after its
        // children load; taps at level 4 are not stored.
        if (mCurrentSelectLevel == firstLevel) {
            selectProvinceAreaInfoResponseEntity = areaResponseEntity
        } else if (mCurrentSelectLevel == secondLevel) {
            selectCityAreaInfoResponseEntity = areaResponseEntity
        } else if (mCurrentSelectLevel == thirdLevel) {
            selectDistrictAreaInfoResponseEntity = areaResponseEntity
        }
        getAreaInfo(context, areaInfoResponseEntity, mCurrentSelectLevel)
    }

    /**
     * An already-followed area only posts a switch event. Otherwise the city is inserted unless
     * the limit is reached, then QjEdSubDelegateService is notified and an add event is posted.
     * The page is finished in both cases, but only when the host activity is a
     * QjSearchWeatherActivity.
     */
    fun requestSaveAttentionCity(areaInfoResponseEntity: QjAreaInfoResponseEntity) {
        if (areaInfoResponseEntity.isHasAttentioned) {
            EventBus.getDefault().post(
                QjSwichAttentionDistrictEvent(
                    QjWeatherCityHelper.getUserAttentionCityEntity(
                        areaInfoResponseEntity
                    )
                )
            )
        } else {
            val queryAttentionCityCounts =
                QjDBSubDelegateService.getInstance().queryAttentionCityCounts()
            // The limit is nine followed cities. Reaching it shows the hint and returns before
            // finishing, so the user stays on the search page.
            if (queryAttentionCityCounts >= 9) {
                ToastUtils.show(
                    context.getString(com.pelnovo.tianqi.R.string.xt_add_city_max_hint_prefix) + "9" + context.resources.getString(
                        com.pelnovo.tianqi.R.string.xt_add_city_max_hint_suffix
                    )
                )
                return
            }
            val userAttentionCityEntity =
                QjWeatherCityHelper.getUserAttentionCityEntity(areaInfoResponseEntity)
            QjDBSubDelegateService.getInstance().insertCity(userAttentionCityEntity)
            QjEdSubDelegateService.getInstance().notificationHWWatch()
            EventBus.getDefault().post(QjAddAttentionDistrictEvent(userAttentionCityEntity))
        }
        (mActivity as? QjSearchWeatherActivity)?.finish()
    }

    /**
     * Shows the children of an area tapped at the given level; they become the list for the next
     * level. Followed leaves are flagged first so the adapter can show them as already added.
     * Levels 1 and 2 cache the children for back navigation, level 3 only updates the title and
     * level, and any other level returns before the adapter is changed.
     */
    fun showAreaInfo(
        level: Int,
        areaInfoResponseEntities: List<QjAreaInfoResponseEntity>?
    ) {
        if (areaInfoResponseEntities.isNullOrEmpty()) return
        areaInfoResponseEntities.forEach { areaInfoResponseEntity ->
            val areaCode = areaInfoResponseEntity.areaCode
            val isEmptyCode = areaCode.isNullOrEmpty()
            // Entries without a code cannot be matched against the map and keep their flag
            // unchanged.
            if (isEmptyCode) return@forEach
            val haveAttentionedCityObj =
                hasAttentionedCityMaps[areaCode]
            // Only leaves are flagged, so a followed area that still has children can be drilled
            // into.
            if (haveAttentionedCityObj != null &&
                (areaInfoResponseEntity.isLastArea || areaInfoResponseEntity.cityType >= 4)
            ) {
                //该区或县级市被关注过，设置已关注，页面不能多次添加
                areaInfoResponseEntity.isHasAttentioned = true
            }
        }
        if (level == firstLevel) {//当前展示的是省级行政区划
            // Clearing before adding replaces the cities of a previously chosen province instead
            // of mixing them.
            cityAreaInfoList.clear()
            cityAreaInfoList.addAll(areaInfoResponseEntities)
            selectProvinceAreaInfoResponseEntity?.apply {
                if (!TextUtils.isEmpty(
                        areaName
                    ) && mContext != null
                ) {
                    binding.stepFindTitleRoot.visibility = View.VISIBLE
                    binding.tvStepFindTitle.text = areaName
                }
            }
            mCurrentSelectLevel = secondLevel
            binding.tvExpand.visibility = View.GONE
        } else if (level == secondLevel) {
            districtAreaInfoList.clear()
            districtAreaInfoList.addAll(areaInfoResponseEntities)
            selectCityAreaInfoResponseEntity?.apply {
                if (!TextUtils.isEmpty(
                        areaName
                    ) && mContext != null
                ) {
                    binding.stepFindTitleRoot.visibility = View.VISIBLE
                    binding.tvStepFindTitle.text = areaName
                }
            }
            mCurrentSelectLevel = thirdLevel
            binding.tvExpand.visibility = View.GONE
        } else if (level == thirdLevel) {
            selectDistrictAreaInfoResponseEntity?.apply {
                if (!TextUtils.isEmpty(
                        areaName
                    ) && mContext != null
                ) {
                    binding.stepFindTitleRoot.visibility = View.VISIBLE
                    binding.tvStepFindTitle.text = areaName
                }
            }
            // Level-4 children are not cached; going back from level 4 shows districtAreaInfoList
            // instead.
            mCurrentSelectLevel = fourthLevel
            binding.tvExpand.visibility = View.GONE
        } else {
            return
        }
        // Reached only for levels 1 to 3, after the title, level and expand button are updated.
        adapter.setNewData(areaInfoResponseEntities)
    }

    override fun bindData(data: CommItemBean?, payloads: MutableList<Any>?) {
        // A null item is ignored, so nothing is set up for it.
        data ?: return
        // Only a full bind builds the grid, loads the provinces, fills the followed-city map and
        // installs the click listeners. The map must be filled before any response arrives,
        // because showAreaInfo reads it.
        if (payloads.isNullOrEmpty()) {
            setRecyclerView()
            initProvinceAreaInfoList()
            localHasAttentionedCitys()
            binding.stepFindBack.setOnClickListener(this)
            binding.tvExpand.setDebouncedClickListener(this)
            // The location row is shown and clickable only when needLocation is set; otherwise it
            // is hidden.
            if (needLocation) {
                binding.rlTopLocationRoot.setDebouncedClickListener(this)
                binding.rlTopLocationRoot.visibility = View.VISIBLE
            } else {
                binding.rlTopLocationRoot.visibility = View.GONE
            }
        } else {
            try {
                payloads.size.minus(1).run {
                    if (this < 0) return
                    for (index in 1..this) {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
    }

    /**
     * Creates the service on every call and applies QjRxHelper's scheduler transformer. The !!
     * throws if the Retrofit instance or the service's Observable is null.
     */
    fun getAreaInfo(areaCode: String): Observable<BaseResponse<String>> {
        return RetrofitHolder.getInstance()
            .getRetrofit()!!
            .create(QjCityService::class.java)
            .getAreaInfo(areaCode)
            ?.compose(QjRxHelper.rxSchedulerHelper())!!
    }
}

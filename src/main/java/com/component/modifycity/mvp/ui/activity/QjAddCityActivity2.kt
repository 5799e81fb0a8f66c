/*
 * Provides a city search screen: as the user types into the search field, each non-empty change,
 * and each press of the keyboard's search action, queries a search service obtained from
 * ServiceLocator. Results come back through a callback into setSearchCityDatas, which either fills
 * the adapter or shows the no-result hint. Focus changes move the field's hint into its tag and
 * back. The keyboard is shown on resume and hidden on pause, and open and close transitions are
 * disabled.
 */
package com.component.modifycity.mvp.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.SearchCityResponseEntity
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity
import com.comm.common_sdk.utils.createHorizontalLinearLayoutManager
import com.component.modifycity.adapters.QjAddCityAdapter
import com.component.modifycity.databinding.QjActivityAddCity2Binding
import com.component.modifycity.utils.QjCityKeyboardUtils
import com.jess.arms.base.BaseActivity
import com.service.gaodesearch.QjGaoDeSearchService
import com.pelnovo.tianqi.R

import unnamed.Logger
import unnamed.ServiceLocator
import unnamed.StatusBarUtil2
import unnamed.StringDecoder
import unnamed.WindowUtils

@Route(path = "/editModule/addCityActivity2")
class QjAddCityActivity2: BaseBusinessActivity<QjActivityAddCity2Binding>() {

    val citySearchResultAdapter by lazy { QjAddCityAdapter(this) }
    /**
     * Resolved once, on first access. If no service is registered this stays null, and both search
     * paths then return early without searching.
     */
    val gaoDeSearchService: QjGaoDeSearchService? by lazy {
        ServiceLocator.getInstance().getService(QjGaoDeSearchService::class.java)
    }
    /**
     * 清除搜索记录
     */
    private fun clearSearchData() {
        // Called when the input becomes empty, so results from an earlier query are not left in
        // the adapter.
        citySearchResultAdapter.setNewData(null)
    }

    /**
     * 设置搜索输入框点击事件监听器
     */
    private fun initSearchListener() {
        // A null listener still leaves the view clickable, so taps on the no-result hint are
        // consumed here rather than passed to views beneath it.
        binding.llNoSearchCityHint.setOnClickListener(null)
        //搜索输入框焦点改变的时候,显示和隐藏提示文字
        binding.etSearchCityContent.setOnFocusChangeListener { view, hasFocus ->
            Tracker.onFocusChange(view, hasFocus)
            try {
                val editText = view as EditText
                // The tag holds the hint while the field is focused. For example, hint "city"
                // becomes tag "city" and no hint on focus, then is restored to the hint on blur.
                if (!hasFocus) {//失去焦点时的处理
                    if (editText.tag != null) {
                        editText.hint = editText.tag.toString()//设置默认的提示信息
                    }
                } else {
                    // Clearing the hint only after saving it ensures that a later blur has
                    // something to restore.
                    if (editText.hint != null) {
                        editText.tag = editText.hint.toString()
                        editText.hint = null
                    }
                }
            } catch (e: Exception) {
                Logger.log(BaseActivity.TAG, "${BaseActivity.TAG}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${e.message}")
                e.printStackTrace()
            }
        }
        binding.etSearchCityContent.setOnEditorActionListener { textView, actionId, event ->
            handleEditorAction(textView, actionId, event)
        }

        //监听搜索输入框内容改变的事件
        binding.etSearchCityContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Every keystroke that leaves text starts a new search, and each callback receives the
            // query captured at that moment.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //根据当前输入框输入的内容来显示和隐藏一键清除按钮
                try {
                    val query = s.toString().trim { it <= ' ' }

                    // Emptiness is checked on the untrimmed text, while the trimmed text is what
                    // gets searched.
                    if (s.isNotEmpty()) {
                        binding.tvSearchCityHint.visibility = View.GONE
                        binding.rlSearchCityClear.visibility = View.VISIBLE
                        binding.rlSearchCityResultLayout.visibility = View.VISIBLE // 显示 结果显示总布局
                        binding.rlSearchCityResult.visibility = View.VISIBLE // 显示 搜索结果布局
                        binding.llNoSearchCityHint.visibility = View.GONE // 隐藏 搜索到的城市没有村镇提示
                        gaoDeSearchService ?: return
                        gaoDeSearchService!!.searchCity(query) { list ->
                            setSearchCityDatas(query, list)
                        }
                    } else {
                        // 隐藏清除按钮 显示搜索框提示
                        binding.tvSearchCityHint.visibility = View.VISIBLE
                        binding.rlSearchCityClear.visibility = View.GONE
                        // The adapter is cleared before the result layouts are hidden, so stale
                        // rows do not reappear when text is typed again.
                        clearSearchData()
                        binding.rlSearchCityResult.visibility = View.GONE // 隐藏 搜索结果布局
                        binding.rlSearchCityResultLayout.visibility = View.GONE // 隐藏 结果显示总布局
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }
    /**
     * 响应键盘的搜索事件
     */
    private fun handleEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?):Boolean {
        // Only the search action triggers a query here; other IME actions fall through to the
        // false return.
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            val query = binding.etSearchCityContent.text.toString().trim { it <= ' ' }//获取搜索内容
            Log.i(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + query)
            //执行搜索功能
            if(!TextUtils.isEmpty(query)) {
                // 执行搜索城市功能
                gaoDeSearchService ?: return false
                gaoDeSearchService!!.searchCity(query) { list ->
                    setSearchCityDatas(query, list)
                }
            }
        }
        // Returning false leaves the action unconsumed, so the system's default handling for it
        // still runs.
        return false
    }
    /**
     * 初始化搜索结果RecyclerView
     */
    private fun initSearchResultCities() {
        binding.searchCityResultRecycle.createHorizontalLinearLayoutManager()
        // The layout manager is set up before the adapter is attached, so rows are laid out as
        // soon as data arrives.
        binding.searchCityResultRecycle.adapter = citySearchResultAdapter
    }

    override fun finish() {
        super.finish()
        // Zero resource ids disable the exit animation. The matching call in initView disables the
        // entry animation.
        overridePendingTransition(0,0)
    }

    override fun initView() {
        StatusBarUtil2.setStatusBarColorWithAlpha(this, resources.getColor(R.color.app_theme_white_color),0)//使statusBar 透明
        WindowUtils.setStatusBarMode(this, true, false)

        //init searchResultCities ===============
        initSearchResultCities()

        //initSearch ===================
        initSearchListener()
        binding.addCityBack.setOnClickListener {
            Tracker.onClick(it)
            onBackPressed()
        }
        binding.rlSearchCityClear.setOnClickListener {
            Tracker.onClick(it)
            // Clearing the text fires onTextChanged with empty text, which hides the clear button
            // and the results.
            binding.etSearchCityContent.text.clear()
        }
        overridePendingTransition(0,0)
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard here keeps it from staying up after the screen leaves the
        // foreground. onResume brings it back on the search field.
        QjCityKeyboardUtils.hideSoftInput(this)
    }

    override fun onResume() {
        super.onResume()
        QjCityKeyboardUtils.showSoftInput(binding.etSearchCityContent)
    }

    /**
     * 搜索到的城市数据
     */
    fun setSearchCityDatas(searchText: String, searchCityResponseEntities: MutableList<SearchCityResponseEntity>?) {
        // A null list and an empty list are handled alike: the no-result hint is shown in place of
        // the list.
        if(searchCityResponseEntities == null || searchCityResponseEntities.isEmpty()) {
            binding.rlSearchCityResult.visibility = View.GONE // 隐藏 搜索结果布局
            binding.llNoSearchCityHint.visibility = View.VISIBLE // 显示 搜索到的城市没有村镇提示
        } else {
            binding.rlSearchCityResult.visibility = View.VISIBLE // 显示 搜索结果布局
            binding.llNoSearchCityHint.visibility = View.GONE // 隐藏 搜索到的城市没有村镇提示

            // The search text is passed along with the results, so the adapter receives the query
            // that produced them.
            citySearchResultAdapter.setNewData(searchText, searchCityResponseEntities)//搜索结果
            //滑动回到第一个位置
            binding.searchCityResultRecycle.smoothScrollToPosition(0)
        }
    }
}

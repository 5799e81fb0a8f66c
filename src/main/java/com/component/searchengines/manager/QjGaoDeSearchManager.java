/*
 * Runs a keyword point-of-interest search with the AMap search SDK and returns the first page, up
 * to PAGE_SIZE items, through a SearchCallback. search checks its input, builds the query and
 * starts the asynchronous search. The listener copies the POIs on success. A failing result code,
 * a missing context or keyword, or an exception during setup each give an empty list.
 */
package com.component.searchengines.manager;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.Logger;
import unnamed.StringDecoder;

/**
 * 高德 POI 关键字搜索：结果为 PoiItem 列表，失败或无结果时回调空列表
 */
public class QjGaoDeSearchManager {

    private static final QjGaoDeSearchManager instance = new QjGaoDeSearchManager();

    private static final int PAGE_SIZE = 20;

    public String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private QjGaoDeSearchManager() {
    }

    public static QjGaoDeSearchManager getInstance() {
        return instance;
    }

    /**
     * A null callback makes the call do nothing; otherwise the callback receives a non-null list,
     * at once for bad input or setup errors, or later from the SDK listener.
     */
    public void search(String keyword, SearchCallback callback) {
        if (callback == null) {
            return;
        }
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(keyword)) {
            callback.onResult(new ArrayList<PoiItem>());
            return;
        }
        try {
            PoiSearch.Query query = new PoiSearch.Query(keyword, "");
            // Only the first page is requested, so at most 20 items come back.
            query.setPageSize(PAGE_SIZE);
            query.setPageNum(1);
            PoiSearch poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int code) {
                    List<PoiItem> items = new ArrayList<>();
                    // 1000 is the SDK's success code. Any other code, or a null result, is logged
                    // with the code and still answers with an empty list.
                    if (code == 1000 && result != null && result.getPois() != null) {
                        items.addAll(result.getPois());
                    } else {
                        Logger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                    }
                    callback.onResult(items);
                }

                @Override
                public void onPoiItemSearched(PoiItem item, int code) {
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(new ArrayList<PoiItem>());
        }
    }

    public interface SearchCallback {
        void onResult(List<?> list);
    }
}

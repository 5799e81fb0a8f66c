/*
 * Looks up the area code of a district inside a given city. requestAreaCode sends the district
 * name to the city search request on an io thread and passes the response, on the main thread, to
 * parseAreaCode. parseAreaCode decodes the payload, reads it as a JSON list of search results and
 * picks one entry. The callback gets null when no Retrofit instance is held, when the request
 * fails, or when nothing matches.
 */
package com.component.searchengines.manager;

import android.text.TextUtils;

import com.comm.common_res.entity.SearchCityResponseEntity;
import com.comm.common_sdk.base.response.AreaCodeResponse;
import com.comm.common_sdk.base.response.BaseResponse;
import com.component.modifycity.service.QjCityService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

import unnamed.AreaCodeCallback;
import unnamed.DataCodec;
import unnamed.RetrofitHolder;

/**
 * 按城市名与区县名查地区码：用区县名调用城市搜索接口，在结果中取属于该城市的一条
 */
public class QjCityManager {

    private static final QjCityManager instance = new QjCityManager();

    private final Gson gson = new Gson();

    private QjCityManager() {
    }

    public static QjCityManager getInstance() {
        return instance;
    }

    /**
     * Gives null to the callback straight away when no Retrofit is held; otherwise the callback
     * runs on the main thread with the parsed result, or with null after an error.
     */
    public void requestAreaCode(String cityName, String areaName, AreaCodeCallback callback) {
        Retrofit retrofit = RetrofitHolder.getInstance().getRetrofit();
        if (retrofit == null) {
            callback.onResult(null);
            return;
        }
        retrofit.create(QjCityService.class)
                .requestSearchCity(areaName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onResult(parseAreaCode(cityName, areaName, response)),
                        throwable -> {
                            throwable.printStackTrace();
                            callback.onResult(null);
                        });
    }

    /**
     * Returns null for a null, failed or empty response, for a payload that fails to decode or
     * parse, for an empty list, and when no entry matches.
     */
    private AreaCodeResponse parseAreaCode(String cityName, String areaName, BaseResponse<String> response) {
        if (response == null || !response.isSuccess() || TextUtils.isEmpty(response.getData())) {
            return null;
        }
        List<SearchCityResponseEntity> cities;
        try {
            // The data field must pass through DataCodec.decode before Gson reads it as a list; an
            // exception from either step yields null.
            cities = gson.fromJson(DataCodec.decode(response.getData()),
                    new TypeToken<List<SearchCityResponseEntity>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (cities == null || cities.isEmpty()) {
            return null;
        }
        SearchCityResponseEntity match = null;
        // Entries without an area code are skipped. The show name joined with extra2 is searched:
        // an entry naming both the city and the district wins at once, otherwise the first entry
        // naming the city is kept. E.g. for city A and district B, ["A C", "A B"] gives the second
        // entry and ["A C", "D B"] gives the first.
        for (SearchCityResponseEntity city : cities) {
            if (city == null || TextUtils.isEmpty(city.getAreaCode())) {
                continue;
            }
            String where = city.getShowName() + city.getExtra2();
            if (where.contains(cityName) && where.contains(areaName)) {
                match = city;
                break;
            }
            if (match == null && where.contains(cityName)) {
                match = city;
            }
        }
        if (match == null) {
            return null;
        }
        AreaCodeResponse areaCode = new AreaCodeResponse();
        areaCode.areaCode = match.getAreaCode();
        areaCode.parentAreaCode = match.getParentAreaCode();
        return areaCode;
    }
}

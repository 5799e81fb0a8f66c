/*
 * Implements the search service registered under an ARouter path. It turns place names or
 * coordinates into area codes, and keyword searches into city entries. Area codes by name go
 * straight to QjCityManager. Area codes by coordinates first run a one-off reverse geocode on a
 * new GeocodeSearch built from the context stored by init, then pass the city and district it
 * finds to the name-based overload. Keyword search goes through QjGaoDeSearchManager and maps each
 * POI result to a SearchCityResponseEntity. The callback-based geocoding calls only forward to the
 * shared QjGeocodeSearchManager, which must be set up through initGeocodeSearch first.
 */
package com.component.searchengines;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.comm.common_res.entity.SearchCityResponseEntity;
import com.component.searchengines.manager.QjCityManager;
import com.component.searchengines.manager.QjGaoDeSearchManager;
import com.component.searchengines.manager.QjGeocodeSearchManager;
import com.service.gaodesearch.QjGaoDeSearchService;

import java.util.ArrayList;
import java.util.List;

import unnamed.AreaCodeCallback;
import unnamed.CityListCallback;
import unnamed.GeocodeCallback;
import unnamed.Logger;
import unnamed.StringDecoder;

@Route(path = "/gaoDeSearch/service")
public class QjGaoDeSearchImpl implements QjGaoDeSearchService {

    /**
     * Set only by init; while it is null, the coordinate-based requestAreaCode answers null at
     * once.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void initGeocodeSearch(Context context) {
        QjGeocodeSearchManager.getInstance().init(context);
    }

    /**
     * A null callback leaves nothing to report to, so the call is dropped silently; an empty city
     * or area name yields a null result and no lookup.
     */
    @Override
    public void requestAreaCode(String cityName, String areaName, AreaCodeCallback callback) {
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(areaName)) {
            callback.onResult(null);
            return;
        }
        QjCityManager.getInstance().requestAreaCode(cityName, areaName, callback);
    }

    /**
     * Resolves the city and district for a point, then reuses the name-based overload. The
     * listener is answered with that area code, or with null on empty input, a failed reverse
     * geocode, or any exception while the query is being set up.
     */
    @Override
    public void requestAreaCode(String longitude, String latitude, RequestGaodeSearchListener listener) {
        if (listener == null) {
            return;
        }
        if (mContext == null || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            listener.onRequestResult(null);
            return;
        }
        try {
            // A new GeocodeSearch per call keeps each request's listener apart, unlike the single
            // shared instance in QjGeocodeSearchManager.
            GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                    // 1000 is the only code treated as success here; any other code, or a missing
                    // result or address, ends the request with null.
                    if (code != 1000 || result == null || result.getRegeocodeAddress() == null) {
                        listener.onRequestResult(null);
                        return;
                    }
                    RegeocodeAddress address = result.getRegeocodeAddress();
                    // When the address has no city name, the province is used in its place, so the
                    // name lookup still gets a first argument.
                    String cityName = TextUtils.isEmpty(address.getCity()) ? address.getProvince() : address.getCity();
                    // The cast selects the AreaCodeCallback overload for the method reference; an
                    // empty district makes that overload answer null without a lookup.
                    requestAreaCode(cityName, address.getDistrict(), (AreaCodeCallback) listener::onRequestResult);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int code) {
                }
            });
            // The strings are parsed as doubles, latitude first; a non-numeric value throws
            // NumberFormatException, which the catch below turns into a null result.
            LatLonPoint point = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
            // Queries a radius of 100 around the point using GeocodeSearch.AMAP coordinates; the
            // answer arrives later in onRegeocodeSearched.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 100.0f, GeocodeSearch.AMAP));
        } catch (Exception e) {
            e.printStackTrace();
            listener.onRequestResult(null);
        }
    }

    /**
     * A null or empty search result gives null. A non-empty result whose items all lack
     * coordinates gives an empty list instead.
     */
    @Override
    public void searchCity(String show, CityListCallback callback) {
        if (callback == null) {
            return;
        }
        QjGaoDeSearchManager.getInstance().search(show, list -> {
            if (list == null || list.size() == 0) {
                callback.onResult(null);
                return;
            }
            List<SearchCityResponseEntity> tempList = new ArrayList<>();
            // The manager hands back an untyped list, which is cast here to PoiItem entries.
            List<PoiItem> items = (List<PoiItem>) list;
            for (PoiItem item : items) {
                SearchCityResponseEntity entity;
                if (item != null) {
                    entity = new SearchCityResponseEntity();
                    entity.setAreaName(item.getTitle());
                    entity.setShowName(item.getTitle());
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTypeCode());
                    // Items whose type code starts with a decoded prefix get a decoded marker in
                    // extra1; all others leave extra1 unset.
                    if (!TextUtils.isEmpty(item.getTypeCode()) && item.getTypeCode()
                            .startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        entity.setExtra1(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    entity.setCityType(5);
                    // Joins the province, city and district names, with a decoded separator
                    // between each pair.
                    entity.setExtra2(new StringBuffer()
                            .append(item.getProvinceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(item.getCityName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(item.getAdName()).toString());


                    // Only items that have a coordinate reach the list; the others are built and
                    // then discarded.
                    if (item.getLatLonPoint() != null) {
                        entity.setLatitude("" + item.getLatLonPoint().getLatitude());
                        entity.setLongitude("" + item.getLatLonPoint().getLongitude());

                        tempList.add(entity);
                    }

                }
            }
            callback.onResult(tempList);
        });
    }

    /**
     * Forwards to the shared manager, which logs and ignores the callback until initGeocodeSearch
     * has run.
     */
    @Override
    public void setGeocodeSearchListener(GeocodeCallback callback) {
        QjGeocodeSearchManager.getInstance().setSearchListener(callback);
    }

    /**
     * Starts a reverse geocode whose result reaches only the callback registered through
     * setGeocodeSearchListener.
     */
    @Override
    public void setGeocodeSearchLocationAsyn(double lon, double lat) {
        QjGeocodeSearchManager.getInstance().setLocationAddress(lon, lat);
    }
}

/*
 * Wraps one shared GeocodeSearch for reverse geocoding that reduces each result to a single
 * display name. The eagerly built singleton holds the search object created by init.
 * setSearchListener attaches the callback and setLocationAddress starts a query; both only log an
 * error until init has run. Calling init again replaces the search object and drops any listener
 * set before. The needed order is therefore init, then setSearchListener, then setLocationAddress,
 * with results arriving later on the listener.
 */
package com.component.searchengines.manager;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;

import java.util.List;

import unnamed.GeocodeCallback;
import unnamed.Logger;
import unnamed.StringDecoder;

public class QjGeocodeSearchManager {

    /**
     * Creates a new GeocodeSearch on every call, discarding the previous one together with its
     * listener.
     */
    public void init(Context context) {
        mGeocodeSearch = new GeocodeSearch(context);
    }


    /**
     * Created eagerly, so every caller shares the same search object and listener.
     */
    private static final QjGeocodeSearchManager instance = new QjGeocodeSearchManager();

    private QjGeocodeSearchManager() {
    }

    public static QjGeocodeSearchManager getInstance() {
        return instance;
    }

    // GeocodeSearch 地理编码查询接口
    private GeocodeSearch mGeocodeSearch;
    /**
     * Log tag, decoded when the singleton is constructed.
     */
    public String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 逆地理编码查询
     *
     * @param lon 填入经度
     * @param lat 填入纬度
     */
    public void setLocationAddress(double lon, double lat) {
        if (mGeocodeSearch == null) {
            Logger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            // LatLonPoint takes latitude first, so the arguments are swapped from this method's
            // lon, lat order.
            LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
            // Uses a radius of 100 around the point and a decoded coordinate-type string. Any
            // exception while building or sending the query is printed, and no callback fires.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100.0f, StringDecoder.decode(new byte[]{}, new byte[]{}));
            mGeocodeSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 地址回调监听接口
     *
     * @param callback
     */
    public void setSearchListener(GeocodeCallback callback) {
        // A null callback is handled like a missing init: it is logged, no listener is set, and
        // any earlier listener stays in place.
        if (callback == null || mGeocodeSearch == null) {
            Logger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (1000 == i) {//返回成功
                    // A success with no formatted address returns without calling back at all,
                    // unlike a failure code, which still reports.
                    if (regeocodeResult == null ||
                            regeocodeResult.getRegeocodeAddress() == null ||
                            regeocodeResult.getRegeocodeAddress().getFormatAddress() == null) {
                        return;
                    }
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    List<AoiItem> aoiItemList = regeocodeAddress.getAois();
                    List<PoiItem> poiItemList = regeocodeAddress.getPois();
                    StreetNumber streetNumber = regeocodeAddress.getStreetNumber();
                    String addressName;
                    // Picks the name by priority: first AOI name, else first POI title, else
                    // street plus number, else township. Example: with no AOIs, an empty first POI
                    // title and street "Main Rd" with number "8", the result is "Main Rd8", with
                    // no separator.
                    if (aoiItemList != null && !aoiItemList.isEmpty() && aoiItemList.get(0) != null && !TextUtils.isEmpty(aoiItemList.get(0).getAoiName())) {
                        addressName = aoiItemList.get(0).getAoiName();
                    } else if (poiItemList != null && !poiItemList.isEmpty() && poiItemList.get(0) != null && !TextUtils.isEmpty(poiItemList.get(0).getTitle())) {
                        addressName = poiItemList.get(0).getTitle();
                    } else if (streetNumber != null && !TextUtils.isEmpty(streetNumber.getStreet())) {
                        addressName = streetNumber.getStreet() + streetNumber.getNumber();
                    } else {
                        addressName = regeocodeAddress.getTownship();
                    }
                    // An empty pick, such as a blank township, falls back to a decoded default
                    // text, so the callback still receives a string.
                    if (!TextUtils.isEmpty(addressName)) {
                        callback.onResult(addressName);
                    } else {
                        callback.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Any code other than 1000 still answers, with a decoded text rather than
                    // null.
                    callback.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }
}

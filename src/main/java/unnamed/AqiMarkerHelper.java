/*
 * Places an air-quality marker on an AMap map for one station. It inflates a marker layout, fills
 * it with the station's AQI background and rounded value, renders that view into a bitmap and adds
 * a marker at the station's coordinates with the bitmap as its icon. captureViewAsBitmap does the
 * rendering and works on a view that is not attached to any window.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.airquality.bean.QjAqiPositionBean;

public class AqiMarkerHelper {

    public static void addAqiMarker(Context context, AMap aMap, QjAqiPositionBean item) {
        // Any null argument makes the call a silent no-op, so no marker is added.
        if (context == null || aMap == null || item == null) return;

        try {
            // 1. 加载标记点布局
            View markerView = View.inflate(context, R.layout.qj_aqi_view_marker, null);

            ImageView aqiBgImg = markerView.findViewById(R.id.iv_aqi_bg);
            TextView aqiValueText = markerView.findViewById(R.id.tv_aqi_value);

            // 2. 验证经纬度合法性
            if (TextUtils.isEmpty(item.getLat()) || TextUtils.isEmpty(item.getLon())) {
                return;
            }
            // Non-numeric coordinates throw NumberFormatException here; the catch below logs it,
            // so that station gets no marker.
            double lat = Double.parseDouble(item.getLat());
            double lon = Double.parseDouble(item.getLon());
            LatLng latLng = new LatLng(lat, lon);

            // 3. 设置AQI背景和数值
            aqiBgImg.setBackgroundResource(WeatherIconUtil.getAqiBackground(item.getAqi()));
            // Appending an empty string turns the rounded number into the text shown on the
            // marker.
            aqiValueText.setText(WeatherIconUtil.roundAqi(Double.valueOf(item.getAqi())) + "");

            // 4. 生成标记图标
            Bitmap iconBitmap = captureViewAsBitmap(markerView);

            // 5. 添加标记到地图
            aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(item.getStation())
                    .snippet(item.getPosition())
                    .draggable(true)
                    .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap)));

        } catch (NumberFormatException e) {
            // Failures are only logged and not rethrown, so the caller sees a normal return with
            // no marker added.
            e.printStackTrace(); // 经纬度格式错误
        } catch (Exception e) {
            e.printStackTrace(); // 其他异常
        }
    }

    // 将布局视图转换为 Bitmap
    public static Bitmap captureViewAsBitmap(View view) {
        // An unattached view has zero size, so it is measured with no size limits (it takes its
        // own preferred size) and then laid out at that size; without these two steps the drawing
        // cache would hold nothing to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
}

/*
 * Supplies the AMap marker info window for an air-quality station. getInfoWindow copies the
 * marker's title and snippet into fields, then renderInfoWindow inflates a fresh layout and writes
 * them into its two text views. Because getInfoContents returns null, the map uses the whole view
 * from getInfoWindow.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;

public class AqiInfoWindowAdapter implements AMap.InfoWindowAdapter, View.OnClickListener {

    public final Context context;

    public TextView stationNameView;

    public TextView stationLocationView;

    public String snippet;
    public String title;

    public AqiInfoWindowAdapter() {
        context = QjMainApp.getContext();
    }

    /**
     * Must run before renderInfoWindow, which reads only these fields; they keep the last marker's
     * text until the next call.
     */
    public final void updataMark(Marker marker) {
        snippet = marker.getSnippet();
        title = marker.getTitle();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        updataMark(marker);
        return renderInfoWindow();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @NonNull
    public final View renderInfoWindow() {
        // A new view is inflated on every call, and the two view fields are pointed into it again.
        View view = LayoutInflater.from(context).inflate(R.layout.qj_aqi_infowindow_view, null);

        stationNameView = (TextView) view.findViewById(R.id.tv_aqi_station_name);
        stationLocationView = (TextView) view.findViewById(R.id.tv_aqi_station_location);
        // A null or empty title leaves the layout's default text in place; the snippet below
        // follows the same rule.
        if (null != stationNameView) {
            if (!TextUtils.isEmpty(title)) {
                stationNameView.setText(title);
            }
        }

        if (!TextUtils.isEmpty(snippet)) {
            if (null != stationLocationView) {
                stationLocationView.setText(snippet);
            }
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        view.getId();
    }
}

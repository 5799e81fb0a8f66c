package unnamed;

import android.app.Activity;

import com.comm.common_res.entity.MinutelyShowerImages;
import com.comm.common_res.entity.TsGraphicBean;
import com.comm.common_res.entity.weather.WaterEntity;

/** The view of the weather-graphic page: shows the minute rain, the shower images and the weather map. */
public interface WeatherView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    Activity getActivity();

    void setMinutelyShowerImagesData(MinutelyShowerImages entity);

    void setGraphicData(TsGraphicBean data);

    void setMinWaterData(WaterEntity entity, boolean isMapClick);
}

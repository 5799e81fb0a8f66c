/*
 * Process-wide front end for an optional WeatherAnimService found through ServiceLocator. Every
 * method forwards to the service and silently does nothing when the lookup returned null, so
 * callers need no null checks. The lookup happens once, at construction, so a service registered
 * later is not seen by the shared instance.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.zalrilor.weatheranim.bean.AnimCallback;
import com.zalrilor.weatheranim.bean.UpdateBgEntity;
import com.zalrilor.weatheranim.service.WeatherAnimService;
import com.pelnovo.weather.app.QjMainApp;

/**
 * 天气动画服务管理类
 */
public class WeatherAnimManager {


    public WeatherAnimService service;


    /**
     * The holder idiom: the JVM creates the instance lazily and once, on the first getInstance
     * call, which also runs the ServiceLocator lookup.
     */
    public static class SingletonHolder {
        public static WeatherAnimManager instance = new WeatherAnimManager();
    }

    public static WeatherAnimManager getInstance() {


        return SingletonHolder.instance;
    }

    public WeatherAnimManager() {
        service = ServiceLocator.getInstance().getService(WeatherAnimService.class);
    }

    public View getAnimView(Activity context) {
        // Logs the current service reference, which makes a failed lookup visible as null.
        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + service);
        if (service != null) {
            // Returns null when no service is available, so callers must handle a missing view.
            return service.createView(context);
        }
        return null;
    }
    public void release() {
        if (service != null) {
            service.onStop();
        }
    }

    public void destroy() {
        if (service != null) {
            service.onDestroy();
        }
    }

    public void pause() {
        if (service != null) {
            service.onPause();
        }
    }

    public void resume() {
        if (service != null) {
            service.onResume();
        }
    }

    /**
     * 设置动画回调
     *
     * @param callback
     */
    public void setCallback(AnimCallback callback) {
        if (service != null) {
            service.setAnimCallback(callback);
        }
    }


    public void setAnimEnabled(boolean isEnabled) {
        if (service != null) {
            // The flag is passed to the service as its gyroscope switch.
            service.setGyroscopeEnabled(isEnabled);
        }
    }

    /**
     * 开始动画执行
     */
    public void startAnim() {
        if (service != null) {
            service.startAnim();
        }
    }


    /**
     * 更新背景
     */
    public void updateBackground(final UpdateBgEntity entity) {
        // The update is posted to the main thread 200 ms later, and the null check runs only when
        // it fires. Several calls in quick succession each apply in posting order.
        QjMainApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (service !=null){
                    service.updateBackground(entity);
                }
            }
        },200L);

    }

}

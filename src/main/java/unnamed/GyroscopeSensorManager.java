/*
 * Turns gyroscope readings into a tilt for registered QjGyroscopeLottieView instances. register
 * marks a view active only if its Activity is already in activities. onSensorChanged integrates
 * the angular rate over the time since the previous event, clamps each axis to plus or minus pi/2
 * and passes the normalized angles to every active view. lastTimestamp is shared by all views, so
 * the first event only sets the baseline.
 */
package unnamed;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;
import android.view.View;

import com.pelnovo.weather.main.view.gyroscope.QjGyroscopeLottieView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GyroscopeSensorManager implements SensorEventListener {
    public static final String TAG = GyroscopeSensorManager.class.getSimpleName();

    // 已注册的view，值表示该view是否开启陀螺仪效果
    public final Map<QjGyroscopeLottieView, Boolean> enabledViews = new HashMap<>(9);
    // 如果view所在的activity不在该集合中，不会开启陀螺仪
    public final List<Activity> activities = new ArrayList<>();
    public volatile boolean enabled = false;
    public long lastTimestamp;

    // 设定最大角度变化为Pi/2，超过后不再变化
    public final double maxAngle = Math.PI / 2;

    // 为单例对象提供的内部类，用以提供对该类的单例模式
    public static class SingletonHolder {
        public static final GyroscopeSensorManager INSTANCE = new GyroscopeSensorManager();

        public static GyroscopeSensorManager getInstance() {
            return INSTANCE;
        }
    }

    // 获取单例实例
    public static GyroscopeSensorManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void register(QjGyroscopeLottieView qjGyroscopeLottieView) {
        final Activity activity = getActivity(qjGyroscopeLottieView);
        if (activities.contains(activity)) {
            enabledViews.put(qjGyroscopeLottieView, true);
            Log.e(tx1.a(new byte[]{}, new byte[]{}), tx1.a(new byte[]{}, new byte[]{}) + enabledViews.size());
        } else {
            enabledViews.put(qjGyroscopeLottieView, false);
        }
    }

    public final Activity getActivity(View qjGyroscopeLottieView) {
        // The view's context must itself be an Activity, or this cast throws ClassCastException.
        return (Activity) qjGyroscopeLottieView.getContext();
    }

    public void unregister(QjGyroscopeLottieView qjGyroscopeLottieView) {
        enabledViews.remove(qjGyroscopeLottieView);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {

            if (lastTimestamp != 0) {
                for (Map.Entry<QjGyroscopeLottieView, Boolean> entry : enabledViews.entrySet()) {
                    if (entry.getValue()) {
                        // Rate in rad/s times elapsed nanoseconds times 1e-9 gives radians; for
                        // example, 0.5 rad/s over 20,000,000 ns adds 0.01 rad.
                        entry.getKey().mAngleX += (event.values[0] * (event.timestamp - lastTimestamp) * 1e-9f * 1f);
                        entry.getKey().mAngleY += (event.values[1] * (event.timestamp - lastTimestamp) * 1e-9f * 1f);

                        // 如果角度变化值超过最大值则直接赋值为最大值
                        if (entry.getKey().mAngleX > maxAngle) {
                            entry.getKey().mAngleX = maxAngle;
                        }
                        if (entry.getKey().mAngleX < -maxAngle) {
                            entry.getKey().mAngleX = -maxAngle;
                        }
                        if (entry.getKey().mAngleY > maxAngle) {
                            entry.getKey().mAngleY = maxAngle;
                        }
                        if (entry.getKey().mAngleY < -maxAngle) {
                            entry.getKey().mAngleY = -maxAngle;
                        }
                        // Dividing by maxAngle maps each clamped angle into [-1, 1]; the Y angle
                        // goes first and the X angle second, so an X angle of pi/4 arrives as 0.5
                        // in the second argument.
                        entry.getKey().update(entry.getKey().mAngleY / maxAngle, entry.getKey().mAngleX / maxAngle);
                    }
                }
            }
            // Set on every gyroscope event, even when no view is active, so the next delta covers
            // only one event interval.
            lastTimestamp = event.timestamp;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}

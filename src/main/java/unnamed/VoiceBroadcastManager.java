/*
 * Plays a spoken weather report for the attention city. playWeatherBroadcast stops early when
 * there is no city or area code, when no weather parses from the cached preference, or while
 * speech files are downloading, in which case it shows a toast. Otherwise it maps the cached
 * WeatherBean to a today item and asks VoiceWeatherHelper for the audio. On success the returned
 * list goes into an audio entity handed to VoicePlayManager2, with a listener registered under the
 * city's area code. refresh runs the same path.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.comm.common_res.entity.weather.WeatherBean;
import com.jalriria.ossservice.data.OsUrlEntity;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.pelnovo.tianqi.R;
import com.caldara.main.app.QjMainApp;
import com.caldara.main.modules.desktoptools.voice.bean.QjSpeechAudioEntity;
import com.caldara.main.modules.desktoptools.voice.bean.QjVideoTodayItemBean;

import java.util.List;

public class VoiceBroadcastManager {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Singleton held by InstanceHolder, whose INSTANCE is created when that class first loads.
     */
    public static VoiceBroadcastManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 播放天气语音播报
     */
    public final void playWeatherBroadcast(){
        AttentionCityEntity attentionCity = CityManager.getInstance().getAttentionCity();
        if (attentionCity == null || TextUtils.isEmpty(attentionCity.getAreaCode())) {
            return;
        }

        WeatherBean weatherBean;
        // Weather comes from a JSON string cached in preferences, not from the network; a missing
        // key passes null to Gson, whose fromJson returns null for null input, so the method
        // returns below.
        String WeatherJson = PreferenceUtils.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        weatherBean = GsonHolder.getGson().fromJson(WeatherJson, WeatherBean.class);
        if (weatherBean == null) {
            return;
        }
        QjVideoTodayItemBean todayItem = WeatherTodayMapper.buildTodayItem(weatherBean);
        // A download in progress shows only the hint and skips the broadcast for this call.
        if(SpeechDownloader.INSTANCE.getService().isDownloading()){
            ToastUtils.showToastAt(QjMainApp.getContext().getResources().getString(R.string.xt_speech_file_downloading_hint), Gravity.CENTER);
            return;
        }
        VoiceWeatherHelper.Companion.getInstance().startVoiceBroadcast(attentionCity, todayItem, new VoiceDownListener() {
            @Override
            public void onSuccess(@Nullable List<? extends OsUrlEntity> speechMergeList) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list ends silently, and onFailure does nothing, so a failed request gives
                // the user no feedback.
                if (speechMergeList != null) {
                    QjSpeechAudioEntity audioEntity = new QjSpeechAudioEntity();
                    audioEntity.areaCode = attentionCity.getAreaCode() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    audioEntity.mergeUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The list is cast from the callback's wildcard type to the entity's
                    // List<OsUrlEntity>; the cast is unchecked.
                    audioEntity.speechMergeList = (List<OsUrlEntity>) speechMergeList;
                    VoicePlayManager2.instance.playVoice(attentionCity.getAreaCode(), audioEntity);
                    VoicePlayManager2.instance.stopVoice(attentionCity.getAreaCode());
                    // Registered under the same area code used for playback; each callback passes
                    // this listener and the event data to the matching MediaPlayerListeners
                    // method.
                    VoicePlayManager2.instance.registerListener(attentionCity.getAreaCode(), new VoicePlayListener() {

                        @Override
                        public void onStart() {
                            MediaPlayerListeners.onStart(this);
                        }

                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer, String url) {
                            MediaPlayerListeners.onPrepared(this, mediaPlayer, url);
                        }

                        @Override
                        public void onPaused(MediaPlayer mediaPlayer, String url, boolean isNext) {
                            MediaPlayerListeners.onPaused(this, mediaPlayer, url, isNext);
                        }

                        @Override
                        public void onError(MediaPlayer mediaPlayer, String url, String msg) {
                            MediaPlayerListeners.onError(this, mediaPlayer, url, msg);
                        }

                        @Override
                        public void onProgress(MediaPlayer mediaPlayer, int progress, int total) {
                            MediaPlayerListeners.onProgress(this, mediaPlayer, progress, total);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * context is not used; this only runs playWeatherBroadcast again.
     */
    public void refresh(final Context context) {
        playWeatherBroadcast();
    }

    public static class InstanceHolder {
        public static VoiceBroadcastManager INSTANCE = new VoiceBroadcastManager();

        public static VoiceBroadcastManager getInstance() {
            return INSTANCE;
        }
    }
}

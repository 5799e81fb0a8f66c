/*
 * Builds a signed request for a video's full play address and returns the call as an Observable of
 * the raw body. The map entries, under keys produced by StringDecoder, include the timestamp,
 * ApiRequestHelper's signature of the video id, and that signature signed again with the
 * timestamp. The map is sent as a JSON body.
 */
package unnamed;

import com.caldara.main.app.QjMainApp;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 视频资讯数据层：请求视频的完整播放链接
 */
public class QjNewsVideoModel extends BaseModel {

    public QjNewsVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取视频完整播放地址（签名请求，返回加密的结果由 presenter 解出）
     */
    public Observable<ResponseBody> getVideoUrl(String videoId) {
        Map<String, Object> params = new HashMap<>();
        // The time is read once, so the map entry, the second signature and the call's own
        // timestamp argument all carry the same millisecond value.
        long timestamp = System.currentTimeMillis();
        String signature = ApiRequestHelper.signVideoRequest(QjMainApp.getContext(), videoId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApiRequestHelper.signWithTimestamp(signature, timestamp));
        MediaType parse = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RequestBody body = RequestBody.create(parse, JsonParser2.toJsonString(params));
        // The service is created on each call from RetrofitHolder's shared Retrofit.
        return RetrofitHolder.getInstance().getRetrofit().create(VideoUrlApi.class).getVideoUrl(body, timestamp);
    }
}

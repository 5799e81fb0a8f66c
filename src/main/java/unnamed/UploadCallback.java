package unnamed;

import java.util.List;

/** 日志/图片上传完成回调：urls 为上传后的地址，失败时为空或 null。 */
public interface UploadCallback {

    void onUploaded(List<String> urls);
}

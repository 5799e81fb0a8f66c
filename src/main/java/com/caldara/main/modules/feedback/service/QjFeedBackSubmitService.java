/*
 * Submits user feedback in the background. The intent supplies a feedback bean and, optionally, a
 * list of images. Images whose files exist are compressed, and the results are collected in one
 * shared list. Once that list holds one file per image, the files are uploaded, the returned URLs
 * are joined into the bean's image URL field, and the bean is posted as JSON. With no images the
 * bean is posted directly, and either request outcome posts a commit event on the EventBus and
 * shows a toast.
 */
package com.caldara.main.modules.feedback.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.service.main.event.QjFeedbackCommitSuccessEvent;
import com.pelnovo.tianqi.R;
import com.caldara.main.modules.feedback.bean.QjFeedBackBean;
import com.caldara.main.modules.feedback.bean.QjImageInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ApiCallback;
import unnamed.ApiFactory;
import unnamed.CompressListener;
import unnamed.CompressionFilter;
import unnamed.FeedbackApi;
import unnamed.ImageCompressor;
import unnamed.Logger;
import unnamed.NetworkUtils4;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.UiUtils;
import unnamed.UpgradeManager;
import unnamed.UploadCallback;

public class QjFeedBackSubmitService extends IntentService {

    public boolean hasImages;
    public ArrayList<QjImageInfoBean> images = new ArrayList<>();

    /**
     * Set by onHandleIntent and read later by submitFeedback and the upload callback, so it must
     * be assigned before either runs.
     */
    public QjFeedBackBean feedBack;

    public final FeedbackApi api = ApiFactory.create(FeedbackApi.class);

    public QjFeedBackSubmitService() {
        super(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Removes at most one entry and leaves the list untouched when every file exists; the list is
     * changed in place, so compressImages sees the shortened size.
     */
    public final void removeMissingImages(List<QjImageInfoBean> images) {
        if (images == null || images.isEmpty()) {
            return;
        }

        // Only the first image whose file is missing is removed
        Iterator<QjImageInfoBean> iterator = images.iterator();
        while (iterator.hasNext()) {
            QjImageInfoBean image = iterator.next();
            File imageFile = new File(image.path);
            if (!imageFile.exists()) {
                iterator.remove();
                return;
            }
        }
    }

    /**
     * Skips null or empty entries and puts the decoded separator only between kept URLs, so ["a",
     * "", "b"] yields a, separator, b, and a null or empty list yields an empty string.
     */
    public final String joinUrls(List<String> urls) {
        StringBuilder imgUrls = new StringBuilder();
        if (!UiUtils.isEmptyList(urls)) {
            // The flag turns true after the first URL is written, so only later URLs get the
            // separator in front of them.
            boolean first = false;
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                if (!TextUtils.isEmpty(url)) {
                    if (first) {
                        imgUrls.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(url);
                    } else {
                        imgUrls.append(url);
                        first = true;
                    }
                }
            }
        }
        return imgUrls.toString();
    }

    public final void compressImages(ArrayList<QjImageInfoBean> images) {
        // One list is shared by every compression callback, and its size decides when the upload
        // starts.
        final ArrayList<File> files = new ArrayList<>();

        removeMissingImages(images);

        if (!UiUtils.isEmptyList(images)) {
            int len = images.size();
            for (int i = 0; i < len; i++) {
                final String imagePath = images.get(i).path;
                // Read after removeMissingImages, so it counts only the images still listed; with
                // three images and one missing file, total is 2 and the upload fires after the
                // second callback.
                final int total = images.size();
                compressImage(imagePath, total, files);
            }
        }
    }

    // Compresses one image; once all images are collected, they are uploaded
    public void compressImage(String imagePath, final int total, ArrayList<File> outFiles) {
        final ArrayList<File> files = outFiles;
        final String path = imagePath;

        // Callbacks can finish in any order, so the collected files follow completion order, not
        // input order.
        ImageCompressor.with(this).load(path).ignoreBy(100).filter(new CompressionFilter() {
            @Override
            public boolean shouldCompress(String path) {
                // Paths that are empty or end with the decoded suffix are passed through without
                // compression.
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }).setCompressListener(new CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                files.add(file);
                if (files.size() == total) {
                    uploadFiles(files);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the original file takes the compressed file's place, so the count
                // still reaches total and the upload still happens.
                files.add(new File(path));
                if (files.size() == total) {
                    uploadFiles(files);
                }
            }
        }).launch();
    }

    /**
     * If the call or the callback is null, no request is sent and no callback fires.
     */
    public void enqueueCall(Call call, Callback callback) {
        if (call != null && callback != null) {
            call.enqueue(callback);
        }
    }

    public final void submitFeedback() {
        Gson gson = new Gson();
        // Serializes the current bean, including any image URL set by the upload callback.
        String json = gson.toJson(feedBack);
        RequestBody requestJsonBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), json);
        enqueueCall(api.commitFeedback(requestJsonBody), new ApiCallback<BaseResponse>() {
            @Override
            public void onFailure(String errMsg) {
                // The same event is posted on failure and on success, so listeners hear about
                // every finished request.
                EventBus.getDefault().post(new QjFeedbackCommitSuccessEvent());
                try {
                    // The toast text separates a missing network connection from other failures.
                    if (!NetworkUtils4.isNetworkAvailable(QjFeedBackSubmitService.this.getApplicationContext())) {
                        ToastUtils.showToastAt(getResources().getString(R.string.xt_comm_network_error_tips), Gravity.CENTER);
                    } else {
                        ToastUtils.showToastAt(getResources().getString(R.string.xt_feedback_submit_fail_hint), Gravity.CENTER);
                    }
                } catch (Exception e) {
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                EventBus.getDefault().post(new QjFeedbackCommitSuccessEvent());
                try {
                    ToastUtils.showToastAt(getResources().getString(R.string.xt_feedback_submit_success_hint), Gravity.CENTER);
                } catch (Exception e) {
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                    e.printStackTrace();
                }

            }
        });
    }

    public final void uploadFiles(ArrayList<File> files) {
        for (File file : files) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+  file.getPath());
        }
        UpgradeManager.Companion.getInstance().uploadFiles(files, new UploadCallback() {
            @Override
            public void onUploaded(List<String> urls) {
                // With a null or empty URL list the image field keeps the value it arrived with,
                // but the feedback is still submitted.
                if (urls != null && !urls.isEmpty()) {
                    String imgUrls = joinUrls(urls);
                    feedBack.setImgUrl(imgUrls);
                }
                submitFeedback();
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Reads the flag, bean and image list from the extras. The image branch submits only after
        // the compression and upload callbacks finish, while the plain branch submits at once.
        hasImages = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        feedBack = intent.getParcelableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (hasImages) {
            images = (ArrayList<QjImageInfoBean>) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            compressImages(images);
        } else {
            submitFeedback();
        }

    }

}

/*
 * Builds a feedback form inside a LinearLayout: a reason field with a character counter, a contact
 * field trimmed at 50 characters, a horizontal strip of attached photos and a submit button. The
 * photo list keeps one shared placeholder entry at its end, which the adapter draws as the add
 * button. Camera photos are inserted in front of it, while gallery picks go to a separate chooser
 * activity that receives the list without it. Device details go into the feedback bean once, at
 * construction. Reason and contact text are copied in at submit time, and then the list and bean
 * are handed to a submit service. The host activity must forward its activity results to
 * onCameraResult for camera photos to appear.
 */
package com.caldara.main.modules.feedback.mvp.widght;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.pelnovo.tianqi.R;
import com.caldara.main.modules.feedback.bean.QjFeedBackBean;
import com.caldara.main.modules.feedback.bean.QjImageInfoBean;
import com.caldara.main.modules.feedback.service.QjFeedBackSubmitService;
import com.caldara.main.modules.image.QjChooseImageMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.AppVersionProvider;
import unnamed.AreaCache;
import unnamed.ClickGuard;
import unnamed.ClickThrottle;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.ImagePickerDialogHelper;
import unnamed.ImageSelectionManager;
import unnamed.Logger;
import unnamed.PermissionCallbacks;
import unnamed.PermissionFlags;
import unnamed.PermissionCallback2;
import unnamed.PreferenceHelper;
import unnamed.RegularPermissionDialogs;
import unnamed.StringDecoder;
import unnamed.TempFileUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;

/**
 * 简单功能实现的反馈界面
 */
public class QjFeedBackView extends LinearLayout {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Backing list for the photo strip: photos first, addPlaceholder last. The adapter reads this
     * same list object, so every change must be followed by notifyDataSetChanged. It is also sent
     * whole, placeholder included, to the submit service.
     */
    public final ArrayList<QjImageInfoBean> imageList = new ArrayList<>();
    public final QjFeedBackBean feedBack = new QjFeedBackBean();
    /**
     * Cap on attached photos. It is passed to the image chooser and compared against imageList
     * size, and that size counts the placeholder, so three photos give a size of 4.
     */
    public final int maxPhotos = 3;
    public final int pageSize = 5;
    /**
     * 添加按钮
     */
    public QjImageInfoBean addPlaceholder = new QjImageInfoBean();
    @BindView(R.id.edit_reason)
    public EditText editReason;
    @BindView(R.id.edit_info)
    public EditText editInfo;
    @BindView(R.id.btn_submit)
    public RelativeLayout btnSubmit;
    @BindView(R.id.gv)
    public RecyclerView gv;
    /**
     * 输入字符限制
     */
    @BindView(R.id.tv_nums)
    public TextView tvNums;
    /**
     * Null until setupImageList runs inside initView, which is why removeImage and onCameraResult
     * check it before notifying.
     */
    public FeedBackImageAdapter imageAdapter;
    /**
     * 照片路径
     */
    public String photoPath;
    /**
     * Host activity used for inflating, string lookups, permission dialogs, and starting the
     * chooser, the camera and the submit service.
     */
    public final FragmentActivity activity;
    /**
     * Receives the mode chosen in the picker dialog and compares it with the two localized labels,
     * so a mode matching neither label does nothing. Depending on the checkSelfPermission result,
     * the gallery branch either goes through pickFromGallery, which opens the gallery after the
     * album permission succeeds, or calls openGallery directly.
     */
    public final ImagePickerDialogHelper.PickListener photoListener = new ImagePickerDialogHelper.PickListener() {
        @Override
        public void onPicked(String selectedMode) {
            if (QjFeedBackView.this.activity.getString(R.string.xt_fromphoto).equals(selectedMode)) {
                if (ContextCompat.checkSelfPermission(QjFeedBackView.this.activity, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    QjFeedBackView.this.pickFromGallery(QjFeedBackView.this.activity);
                } else {
                    QjFeedBackView.this.openGallery();
                }
            } else if (QjFeedBackView.this.activity.getString(R.string.xt_takephoto).equals(selectedMode)) {
                //照相处理
                QjFeedBackView.this.takePhoto(QjFeedBackView.this.activity);
            }
        }
    };

    /**
     * A FragmentActivity is required because the permission dialogs and startActivityForResult run
     * against it. The whole form is built right away through initView.
     */
    public QjFeedBackView(FragmentActivity context) {
        super(context);
        this.activity = context;
        initView();
    }

    /**
     * Removes the entry at an adapter position. A full refresh is used because bindImage captures
     * each holder's position in its click listeners, and every later position shifts down by one;
     * for example, removing index 0 from [a, b, placeholder] moves b to index 0.
     */
    public final void removeImage(int index) {
        // 最后一张是添加按钮
        imageList.remove(index);
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Order matters here. ButterKnife.bind must follow inflate so the annotated fields find their
     * views. The placeholder must be in imageList before setupImageList so the first bind draws
     * the add button. fillDeviceInfo must run before any collectFeedBack call.
     */
    public final void initView() {
        inflate(activity, R.layout.qj_view_item_feedback, this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Caps the reason field at 80 characters and shows the count in tvNums.
        UiUtils.bindTextLimit(activity, editReason, tvNums, 80);

        addPlaceholder.path = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 放入添加图片按钮
        imageList.add(addPlaceholder);
        // 设置图片列表
        setupImageList();
        // 设置设备信息
        fillDeviceInfo();

        // 少于5个字符时提交按钮半透明显示
        editReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int fiveTest = s.length();
                // The threshold matches the 5-character minimum enforced in onClick: 4 characters
                // give alpha 0.4, 5 give 1.0. Only the alpha changes here; clickability is
                // untouched.
                if (fiveTest > 4) {
                    btnSubmit.setAlpha(1.0f);
                } else {
                    btnSubmit.setAlpha(0.4f);
                }
            }
        });

        /**
         * 限制手机号输入字数
         */
        editInfo.addTextChangedListener(new TextWatcher() {
            public CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 不需要实现
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 50 characters a toast is shown and everything from index 50 on is deleted.
                // The trimmed text is then written back and the cursor placed at its end.
                if (previousText.length() > 50) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    UiUtils.showAppToast(text);
                    s.delete(50, s.length());
                    editInfo.setText(s);
                    editInfo.setSelection(s.length());
                }
            }
        });
    }

    /**
     * Gives the chooser a copy of the current photos without the trailing placeholder; for
     * example, [a, b, placeholder] sends [a, b]. Because the chooser is launched with
     * startActivity rather than for a result, onCameraResult never receives its result.
     */
    public void openGallery() {
        Intent intent = new Intent(activity, QjChooseImageMainActivity.class);
        ArrayList<QjImageInfoBean> imageListTwo = new ArrayList<>();
        if (!UiUtils.isEmptyList(imageList) && imageList.size() >= 1) {
            // 不包含最后的添加按钮
            for (int i = 0; i < imageList.size() - 1; i++) {
                imageListTwo.add(imageList.get(i));
            }
        }

        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), imageListTwo);

        // Set before startActivity so the chooser's limit equals maxPhotos when it opens.
        ImageSelectionManager.setMaxCount(maxPhotos);
        activity.startActivity(intent);
    }

    /**
     * 照相
     */
    public void takePhoto(FragmentActivity activity) {
        // PermissionFlags.isRequesting is raised before the camera permission dialog and lowered
        // on failure, never-ask, cancel and success. On success, launchCamera raises it again
        // while the camera is open, and onCameraResult clears it.
        PermissionFlags.isRequesting = true;
        RegularPermissionDialogs.getInstance().requestCameraPermission(activity, new PermissionCallback2() {
            @Override
            public void onRequestStart() {
                // Start, finish, checked and status events are delegated to the shared
                // PermissionCallbacks helpers. onOkClick does nothing.
                PermissionCallbacks.onRequestStart(this);
            }

            @Override
            public void onRequestFinish() {
                PermissionCallbacks.onRequestFinish(this);
            }

            @Override
            public void onPermissionFailure(List<String> list) {
                PermissionFlags.isRequesting = false;
            }

            @Override
            public void onPermissionSuccess() {
                PermissionFlags.isRequesting = false;
                launchCamera();
            }

            @Override
            public void onPermissionNeverAsk(List<String> list) {
                PermissionFlags.isRequesting = false;
            }

            @Override
            public void onOkClick(View view) {

            }

            @Override
            public void onPermissionsChecked(List list) {
                PermissionCallbacks.onPermissionsChecked(this, list);
            }

            @Override
            public void onPermissionStatus(boolean permanent) {
                PermissionCallbacks.onPermissionStatus(this, permanent);
            }

            @Override
            public void onCancelClick(View view) {
                PermissionFlags.isRequesting = false;
            }
        });
    }

    /**
     * 从相册选择
     */
    public void pickFromGallery(FragmentActivity activity) {
        // Same flag handling as takePhoto, but through the album permission dialog, and
        // openGallery runs on success. The activity parameter shadows the field of the same name.
        PermissionFlags.isRequesting = true;
        RegularPermissionDialogs.getInstance().showAlbumPermission(activity, new PermissionCallback2() {
            @Override
            public void onRequestStart() {
                PermissionCallbacks.onRequestStart(this);
            }

            @Override
            public void onRequestFinish() {
                PermissionCallbacks.onRequestFinish(this);
            }

            @Override
            public void onPermissionFailure(List<String> list) {
                PermissionFlags.isRequesting = false;
            }

            @Override
            public void onPermissionSuccess() {
                PermissionFlags.isRequesting = false;
                openGallery();
            }

            @Override
            public void onPermissionNeverAsk(List<String> list) {
                PermissionFlags.isRequesting = false;
            }

            @Override
            public void onOkClick(View view) {

            }

            @Override
            public void onPermissionsChecked(List list) {
                PermissionCallbacks.onPermissionsChecked(this, list);
            }

            @Override
            public void onPermissionStatus(boolean permanent) {
                PermissionCallbacks.onPermissionStatus(this, permanent);
            }

            @Override
            public void onCancelClick(View view) {
                PermissionFlags.isRequesting = false;
            }
        });
    }

    /**
     * 收集反馈信息
     */
    public final QjFeedBackBean collectFeedBack() {
        String reason = editReason.getText().toString();
        String info = editInfo.getText().toString();
        // Overwrites only content and phone number on the shared feedBack bean, keeping the device
        // fields from fillDeviceInfo. The same instance is returned and mutated on every call.
        feedBack.setContent(reason);
        feedBack.setPhoneNumber(info);
        return feedBack;
    }

    /**
     * 填充设备信息
     */
    public final void fillDeviceInfo() {
        // The resolution string is width, then a decoded string, then height; for a 1080 by 2340
        // screen it starts with 1080 and ends with 2340.
        int reW = DensityUtils.getScreenWidth(activity);
        int reH = DensityUtils.getScreenHeight(activity);

        feedBack.setMachineVersion(AppVersionProvider.getVersionName());
        feedBack.setMachineType(DeviceUtils.getModel());
        feedBack.setResolvingPower(reW + StringDecoder.decode(new byte[]{}, new byte[]{}) + reH);
        feedBack.setManufacture(DeviceUtils.getManufacturer());
        feedBack.setPositionInfo(AreaCache.readValueOne());

        // An absent preference yields an empty network type rather than null.
        String type = PreferenceHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        feedBack.setNetworkType(type);
    }

    /**
     * 设置图片列表
     */
    public final void setupImageList() {
        // The adapter holds imageList itself rather than a copy, so edits to imageList appear
        // after a notify. The strip scrolls horizontally.
        imageAdapter = new FeedBackImageAdapter(imageList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        gv.setLayoutManager(layoutManager);
        gv.setAdapter(imageAdapter);
    }

    /**
     * 启动相机
     */
    public void launchCamera() {
        // 最多3张照片加1个添加按钮
        if (imageList.size() == 4) {
            // The literal 4 equals maxPhotos plus the placeholder, so changing maxPhotos requires
            // updating this check too.
            String info = StringDecoder.decode(new byte[]{}, new byte[]{});
            UiUtils.showToast(activity, info);
            return;
        }

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // createFile may return null; that case skips the camera launch and shows the error toast
        // below.
        File imageFile = TempFileUtils.createFile();
        if (imageFile != null) {
            String tempFile = StringDecoder.decode(new byte[]{}, new byte[]{});
            UiUtils.setDoNothing(tempFile + imageFile.getAbsolutePath());
            // 保存照片地址
            photoPath = imageFile.getAbsolutePath();
            // FileProvider builds the URI from the package name plus a decoded suffix. That
            // authority must match a FileProvider declared for the app, or getUriForFile throws.
            Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), imageFile);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), photoUri);
            // Request code 10086 is what onCameraResult checks, so the two must stay equal. The
            // flag is raised after the launch and cleared there.
            activity.startActivityForResult(intent, 10086);
            PermissionFlags.isRequesting = true;
        } else {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            UiUtils.showToast(activity, error);
        }
    }

    /**
     * 相机返回
     */
    public void onCameraResult(int requestCode, int resultCode) {
        // Ignores every other request code. The requesting flag is cleared before the checks
        // below, so it drops even when the capture was cancelled.
        if (requestCode == 10086) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PermissionFlags.isRequesting = false;

            if (UiUtils.isBlank(photoPath)) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                UiUtils.showToast(activity, msg);
                return;
            }

            // On RESULT_OK, [a, placeholder] becomes [a, new, placeholder]: the last slot is
            // overwritten and the same placeholder object is appended again. A cancelled capture
            // leaves the list unchanged, and photoPath keeps its last value either way.
            if (resultCode == Activity.RESULT_OK && !UiUtils.isEmptyList(imageList)) {
                // 用新照片替换添加按钮，再把添加按钮放到最后
                int currentSize = imageList.size();
                QjImageInfoBean imageInfo = new QjImageInfoBean();
                imageInfo.path = photoPath;
                imageList.set(currentSize - 1, imageInfo);
                imageList.add(addPlaceholder);

                if (imageAdapter != null) {
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 提交反馈数据
     */
    @OnClick
    public void onClick(View submitButton) {
        // Reached through the binding's click listener. The checks run in order: fast-click guard,
        // button id, network, repeat-click throttle, then the 5-character minimum. Each failed
        // check returns before the button is disabled.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (submitButton.getId() == R.id.btn_submit) {
            if (!TsNetworkUtils.isNetworkAvailable(activity)) {
                ToastUtils.showShortToast(getResources().getString(R.string.xt_toast_string_tips_no_net));
                return;
            }

            // 防止重复提交
            boolean needForbidden = ClickThrottle.isRepeatedClick();
            if (needForbidden) {
                return;
            }

            int submitLengthText = editReason.getText().length();
            if (submitLengthText < 5) {
                // The hint is prefix, then the literal "5", then suffix; the literal must stay in
                // step with the check above and the alpha watcher.
                String content = activity.getResources().
                        getString(R.string.xt_feedback_min_text_content_hint_prefix) + "5" + activity.getResources().getString(R.string.xt_feedback_min_text_content_hint_suffix);
                ToastUtils.showCenteredToast(content);
                return;
            }

            // Making the button non-clickable stops further taps from submitting again. Nothing in
            // this view sets it clickable again, although the reason watcher can restore its alpha
            // to 1.0.
            btnSubmit.setClickable(false);
            btnSubmit.setAlpha(0.4f);

            // The return value is unused; the call fills feedBack in place, and that is the object
            // put into the intent below.
            collectFeedBack();
            //统计
            QjStatisticHelper.feedbackClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            //提交反馈数据
            Intent service = new Intent(activity, QjFeedBackSubmitService.class);
            service.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), imageList);
            // True only when the list holds more than the placeholder: size 1 gives false, and
            // size 3 (two photos) gives true.
            service.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), !UiUtils.isEmptyList(imageList) && imageList.size() != 1);
            service.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), feedBack);
            // A failed service start is caught and printed rather than crashing the screen. In
            // that case the button stays disabled.
            try {
                activity.startService(service);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One strip cell. bindImage both draws the image and rewires its click handlers on every bind,
     * capturing the position at bind time.
     */
    public class FeedBackImageHolder extends RecyclerView.ViewHolder {
        public FeedBackImageHolder(@NonNull View itemView) {
            super(itemView);
        }

        private void onDeleteClick(int position, View deleteView) {
            Tracker.onClick(deleteView);
            QjFeedBackView.this.removeImage(position);
        }

        /**
         * Only the add button reacts. It refuses once imageList holds more than maxPhotos entries:
         * three photos plus the placeholder give size 4, which exceeds 3, so a toast is shown.
         * Otherwise the picker dialog opens and reports to photoListener.
         */
        private void onPhotoClick(boolean isAddButton, View clickView) {
            Tracker.onClick(clickView);
            if (isAddButton) {
                if (QjFeedBackView.this.activity != null && !UiUtils.isEmptyList(QjFeedBackView.this.imageList) && QjFeedBackView.this.imageList.size() > QjFeedBackView.this.maxPhotos) {
                    String cateOne = activity.getResources().getString(R.string.xt_feedback_max_photo_hint_prefix) + QjFeedBackView.this.maxPhotos + activity.getResources().getString(R.string.xt_feedback_max_photo_hint_suffix);
                    UiUtils.showAppToast(cateOne);
                    return;
                }
                ImagePickerDialogHelper dialogHelper = new ImagePickerDialogHelper(activity, photoListener);
                dialogHelper.showDialog();
            }
        }

        public void bindImage(String imagePath, boolean isAddButton, int position) {
            ImageView imageView = itemView.findViewById(R.id.iv);
            ImageView ivDel = itemView.findViewById(R.id.iv_del);

            if (isAddButton) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(activity)
                        .load(R.mipmap.qj_add_image)
                        .into(imageView);
                ivDel.setVisibility(View.GONE);
                // With three photos the placeholder sits at position 3, so the add image is hidden
                // at the limit. The delete icon is always hidden for the placeholder.
                if (position >= 3) {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                ivDel.setVisibility(View.VISIBLE);
                // Photos are center-cropped and given 8dp rounded corners, converted to pixels for
                // the current screen density.
                RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dp2px(activity, 8f));
                RequestOptions options = new RequestOptions()
                        .transform(new CenterCrop(), roundedCorners);
                Glide.with(activity)
                        .load(imagePath)
                        .apply(options)
                        .into(imageView);
            }
            // Listeners are replaced on every bind so a recycled holder acts on its current
            // position and mode.
            ivDel.setOnClickListener(deleteView -> QjFeedBackView.FeedBackImageHolder.this.onDeleteClick(position, deleteView));
            imageView.setOnClickListener(clickView -> QjFeedBackView.FeedBackImageHolder.this.onPhotoClick(isAddButton, clickView));
        }
    }

    /**
     * getItemCount reads images, which is the same list object as imageList when built by
     * setupImageList, while onBindViewHolder reads imageList directly. The last position is always
     * drawn as the add button, whatever its entry holds.
     */
    public class FeedBackImageAdapter extends RecyclerView.Adapter<FeedBackImageHolder> {
        public List<QjImageInfoBean> images = new ArrayList<>();

        public FeedBackImageAdapter(List<QjImageInfoBean> images) {
            this.images = images;
        }

        @Override
        public void onBindViewHolder(@NonNull FeedBackImageHolder holder, int position) {
            if (position == imageList.size() - 1) {//最后一个是加号
                holder.bindImage("", true, position);
            } else {
                holder.bindImage(imageList.get(position).path, false, position);
            }
        }

        @NonNull
        @Override
        public FeedBackImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(activity).inflate(R.layout.qj_image_fl, null);
            return new FeedBackImageHolder(v);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}

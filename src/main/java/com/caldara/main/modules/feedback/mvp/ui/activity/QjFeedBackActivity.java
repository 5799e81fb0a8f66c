/*
 * Collects a feedback message, optional contact details and up to three images, adds device
 * details, and hands the result to QjFeedBackSubmitService. The list photolist always ends with
 * the placeholder entry bean, which the adapter shows as the "add image" tile. Gallery picks
 * arrive through the ImageInfoHolder event and camera shots through onActivityResult, and both
 * keep the placeholder last. Submitting checks the network, repeated taps and the minimum text
 * length, then starts the service. A QjFeedbackCommitSuccessEvent or returnOkOrFail closes the
 * screen, while the presenter handles permission requests and the QQ group lookup.
 */
package com.caldara.main.modules.feedback.mvp.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.base.activity.BaseSettingActivity;
import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.service.main.event.QjFeedbackCommitSuccessEvent;
import com.pelnovo.tianqi.R;
import com.caldara.main.modules.feedback.bean.QjFeedBackBean;
import com.caldara.main.modules.feedback.bean.QjImageInfoBean;
import com.caldara.main.modules.feedback.bean.QjQQGroupEntity;
import com.caldara.main.modules.feedback.mvp.presenter.QjFeedBackPresenter;
import com.caldara.main.modules.feedback.service.QjFeedBackSubmitService;
import com.caldara.main.modules.image.QjChooseImageMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import unnamed.DensityUtils;
import unnamed.AreaCache;
import unnamed.StatusBarHelper;
import unnamed.TempFileUtils;
import unnamed.ImagePickerDialogHelper;
import unnamed.ActivityViewBinder;
import unnamed.LoadingDialog;
import unnamed.ImageSelectionManager;
import unnamed.ClickThrottle;
import unnamed.PermissionFlags;
import unnamed.PreferenceHelper;
import unnamed.ImageInfoHolder;
import unnamed.DaggerFeedBackComponent;
import unnamed.AppVersionProvider;
import unnamed.DeviceUtils;
import unnamed.UiUtils;
import unnamed.AppComponent;
import unnamed.StringDecoder;
import unnamed.FeedBackModule;
import unnamed.NetworkUtils4;
import unnamed.RuntimePermissions;
import unnamed.WindowUiHelper;
import unnamed.ToastUtils;

@Route(path = "/main/feedBack")
public class QjFeedBackActivity extends BaseSettingActivity<QjFeedBackPresenter> implements FeedBackModule {
    @BindView(R.id.commtitle_back)
    public ImageView backIv;
    @BindView(R.id.tv_nums)
    public TextView tvNums;
    /**
     * Placeholder entry kept as the last element of photolist. The same instance is re-appended
     * after every list rebuild so the add tile stays at the end.
     */
    public QjImageInfoBean bean = new QjImageInfoBean();
    @BindView(R.id.gv)
    public RecyclerView gv;
    @BindView(R.id.edit_info)
    public EditText editInfo;
    @BindView(R.id.edit_reason)
    public EditText editReason;
    @BindView(R.id.btn_submit)
    public RelativeLayout btnSubmit;
    public LoadingDialog dialogView;
    @BindView(R.id.layout_qq_group)
    public LinearLayout mLayoutQQGroup;
    /**
     * Minimum number of characters in the reason field before a submit is accepted. The alpha
     * watcher in initData uses the matching threshold "length > 4".
     */
    private final int MIN_TEXT_CONTENT_COUNT = 5;
    /**
     * Maximum length of the contact field; the watcher on editInfo cuts anything beyond it.
     */
    private static final int CONTACT_INFO_MAX_COUNT = 50;

    private RuntimePermissions mRxPermissions;
    /**
     * Shared with ImageAdapter, so changing it and calling notifyDataSetChanged refreshes the
     * strip. Invariant: real images first, placeholder last.
     */
    private final ArrayList<QjImageInfoBean> photolist = new ArrayList<>();
    /**
     * One bean is reused for the whole screen: device fields are filled in initData, text fields
     * just before submit.
     */
    private final QjFeedBackBean feed = new QjFeedBackBean();

    private Context context;
    /**
     * Absolute path of the temp file given to the camera in takePhoto. onActivityResult reads it
     * back because the camera result carries no path.
     */
    private String currentPhotoPath;
    private ImageAdapter adapter;
    private int imagewidth;
    private View contentView;

    /**
     * Caps the number of real images. It is checked against list sizes that include the
     * placeholder, so a full list has four entries.
     */
    private final int MAX_IMAGE_COUNT = 3;

    public RuntimePermissions getRxPermissions() {
        return mRxPermissions;
    }

    /**
     * Removes by the position captured at bind time. The add tile hides its delete button, so only
     * real images are removed this way. Example: [a, b, placeholder] with position 0 becomes [b,
     * placeholder].
     */
    private void del(int position) {
        photolist.remove(position);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the device part of the feedback once, from initData. The resolution is the width and
     * the height joined around a decoded string, and the network type is read from preferences
     * under a decoded key with "" as the default.
     */
    private void setFeedBack() {
        int width = DensityUtils.getScreenWidth(context);
        int height = DensityUtils.getScreenHeight(context);
        feed.setMachineVersion(AppVersionProvider.getVersion());
        feed.setMachineType(DeviceUtils.getModel());
        feed.setResolvingPower(width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
        feed.setManufacture(DeviceUtils.getManufacturer());
        feed.setPositionInfo(AreaCache.readValueOne());
        String networkName =
                PreferenceHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        feed.setNetworkType(networkName);
    }


    /**
     * Copies both text fields into feed at submit time, so the service gets exactly what is on
     * screen when the button is tapped.
     */
    private QjFeedBackBean setContent() {
        feed.setContent(editReason.getText().toString());
        feed.setPhoneNumber(editInfo.getText().toString());
        return feed;
    }

    /**
     * The adapter holds the photolist reference itself, not a copy, so later list edits only need
     * a notify call. The layout scrolls horizontally.
     */
    private void setPhoto() {
        adapter = new ImageAdapter(photolist);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gv.setLayoutManager(layoutManager);
        gv.setAdapter(adapter);
    }

    /**
     * Renders photolist as image thumbnails followed by one add tile. getItemCount reads images,
     * which is the same list that onBindViewHolder reads as photolist.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        public List<QjImageInfoBean> images = new ArrayList<>();

        public ImageAdapter(List<QjImageInfoBean> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(QjFeedBackActivity.this).inflate(R.layout.qj_image_fl, null);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder imageViewHolder, int i) {
            // The last position is always the placeholder, so it becomes the add tile. Example:
            // two images plus the placeholder gives size 3, and position 2 is the add tile.
            if (i == photolist.size() - 1) {
                imageViewHolder.bind("", true, i);
            } else {
                imageViewHolder.bind(photolist.get(i).path, false, i);
            }
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Views are looked up and reset to VISIBLE on every bind because holders are recycled, and
         * a holder that was once a hidden add tile would otherwise stay hidden.
         */
        public void bind(String url, boolean isAddImage, int position) {
            ImageView images = itemView.findViewById(R.id.iv);
            ImageView delImage = itemView.findViewById(R.id.iv_del);
            images.setVisibility(View.VISIBLE);

            if (isAddImage) {
                images.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(QjFeedBackActivity.this)
                        .load(R.mipmap.qj_add_image)
                        .into(images);
                delImage.setVisibility(View.GONE);
                // Hides the add tile once three images come before it. Example: [a, b, c,
                // placeholder] puts the placeholder at position 3, which is at least 3, so the
                // tile is hidden.
                if (position >= MAX_IMAGE_COUNT) {
                    images.setVisibility(View.GONE);
                }
            } else {
                delImage.setVisibility(View.VISIBLE);

                // Images are center-cropped first, then given 8dp rounded corners, so the rounding
                // applies to the cropped square.
                RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(QjFeedBackActivity.this, 8.0f));
                RequestOptions options = new RequestOptions().transform(new CenterCrop(), roundedCorners);

                Glide.with(QjFeedBackActivity.this)
                        .load(url)
                        .apply(options)
                        .into(images);
            }
            // Both listeners capture this bind's position and tile type, and they are replaced on
            // each rebind.
            delImage.setOnClickListener(v -> onDeleteClick(position, v));
            images.setOnClickListener(v -> onImageClick(isAddImage, v));
        }

        private void onDeleteClick(int position, View v) {
            Tracker.onClick(v);
            del(position);
        }

        /**
         * Only the add tile reacts. It shows the limit toast when the list is larger than
         * MAX_IMAGE_COUNT, otherwise it opens the gallery/camera picker dialog that reports back
         * through listener.
         */
        private void onImageClick(boolean isAddImage, View v) {
            Tracker.onClick(v);
            if (isAddImage) {
                if (null != QjFeedBackActivity.this &&
                        !UiUtils.isEmptyList(photolist) &&
                        photolist.size() > MAX_IMAGE_COUNT) {
                    UiUtils.showAppToast(getResources().getString(R.string.xt_feedback_max_photo_hint_prefix) + MAX_IMAGE_COUNT +
                            getResources().getString(R.string.xt_feedback_max_photo_hint_suffix));
                } else {
                    new ImagePickerDialogHelper(QjFeedBackActivity.this, listener).showDialog();
                }
            }
        }
    }

    /**
     * Handles the camera launched by takePhoto with request code 10086. It clears the camera flag,
     * then gives up with a toast if no photo path was recorded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            UiUtils.setDoNothing(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PermissionFlags.isLaunchingCamera = false;

            if (UiUtils.isBlank(currentPhotoPath)) {
                UiUtils.showToast(
                        context,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                return;
            }

            // On success the new photo takes the placeholder's slot and the placeholder is
            // appended again. Example: [a, placeholder] becomes [a, new, placeholder]. A cancelled
            // capture leaves the list as it was.
            if (resultCode == Activity.RESULT_OK) {
                if (!UiUtils.isEmptyList(photolist)) {
                    int index = photolist.size() - 1;
                    QjImageInfoBean info = new QjImageInfoBean();
                    info.path = currentPhotoPath;
                    photolist.set(index, info);
                    photolist.add(bean);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Picks the action by comparing the chosen label with the gallery and camera string resources.
     * The gallery opens at once when the decoded permission is already granted, otherwise the
     * presenter is asked. The camera always goes through the presenter.
     */
    private final ImagePickerDialogHelper.PickListener listener = (item) -> {
        if (getString(R.string.xt_fromphoto).equals(item)) {
            int writeExternalStoragePermission = ContextCompat.checkSelfPermission(getBaseContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                mPresenter.requestStoragePermission(this);
            } else {
                lookPhoto();
            }
        } else if (getString(R.string.xt_takephoto).equals(item)) {
            mPresenter.requestCameraPermission(this);
        }
    };

    /**
     * Order matters: EventBus registration comes first so image and commit events can reach this
     * activity, and the placeholder is added before setPhoto so the strip starts with a single add
     * tile.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        mRxPermissions = new RuntimePermissions(this);
        EventBus.getDefault().register(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        context = this;

        bean.path = StringDecoder.decode(new byte[]{}, new byte[]{});
        photolist.add(bean);

        Intent intent = getIntent();
        if (intent != null) {
            // Parent id comes from a decoded intent extra and defaults to 0 when the extra is
            // absent.
            int parentId = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            feed.setParentId(parentId);
        }

        setPhoto();

        // Limits the reason field to 80 characters and shows the count in tvNums.
        UiUtils.bindTextLimit(context, editReason, tvNums, 80);

        editReason.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dims the submit button until the text reaches five characters, matching
                // MIN_TEXT_CONTENT_COUNT. The button stays clickable either way; onClick does the
                // real check.
                if (s.length() > 4) {
                    btnSubmit.setAlpha(1.0f);
                } else {
                    btnSubmit.setAlpha(0.4f);
                }
            }
        });

        editInfo.addTextChangedListener(new TextWatcher() {

            CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the length captured in beforeTextChanged. Above 50 it shows a toast,
                // deletes everything past the 50th character, writes the text back and moves the
                // cursor to the end.
                if (previousText.length() > CONTACT_INFO_MAX_COUNT) {
                    UiUtils.showAppToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    s.delete(CONTACT_INFO_MAX_COUNT, s.length());
                    editInfo.setText(s);
                    editInfo.setSelection(s.length());
                }
            }
        });

        // Device details are gathered after the views are set up. The presenter then loads the QQ
        // groups, which are shown through showQQGroupList.
        setFeedBack();
        mPresenter.requestQqGroup();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces all images with the received selection and appends the placeholder again. An empty
     * or null selection is ignored, so the current images stay.
     */
    @Subscriber
    public void onReceiveList(ImageInfoHolder holder) {
        ArrayList<QjImageInfoBean> image = holder.getImages();
        if (!UiUtils.isEmptyList(image)) {
            photolist.removeAll(photolist);
            photolist.addAll(image);
            photolist.add(bean);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts page statistics and sets the current page id. onPause ends the same page.
     */
    @Override
    public void onResume() {
        super.onResume();

        QjStatistic.onViewPageStart(
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        );

        QjPageId.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPause() {
        super.onPause();

        QjStatistic.onViewPageEnd(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Paints the status bar with the theme background at alpha 0 and sets its mode according to
     * the full-screen setting.
     */
    @Override
    public void setStatusBar() {
        int color = getResources().getColor(R.color.app_theme_bg_color);
        StatusBarHelper.setStatusBarColorWithAlpha(this, color, 0);
        WindowUiHelper.setStatusBarMode(this, false, isUseFullScreenMode());
    }

    /**
     * The back button just finishes. For submit, the checks run in this order: network, repeated
     * click, minimum length. Only when all three pass is the service started.
     */
    @OnClick({R.id.commtitle_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.commtitle_back:
                finish();
                break;

            case R.id.btn_submit:
                //网络请求未联网
                if (!TsNetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showShortToast(getResources().getString(R.string.xt_toast_string_tips_no_net));
                    return;
                }

                //防止多次点击
                if (ClickThrottle.isRepeatedClick()) {
                    return;
                }

                if (editReason.getText().length() < MIN_TEXT_CONTENT_COUNT) {
                    ToastUtils.showCenteredToast(
                            context.getResources().getString(R.string.xt_feedback_min_text_content_hint_prefix) +
                                    MIN_TEXT_CONTENT_COUNT +
                                    context.getResources().getString(R.string.xt_feedback_min_text_content_hint_suffix));
                } else {
                    // Disabled and dimmed so a second tap cannot start another upload. showMessage
                    // or the failure branch of returnOkOrFail make it clickable again.
                    btnSubmit.setClickable(false);
                    btnSubmit.setAlpha(0.4f);

                    setContent();

                    QjStatisticHelper.feedbackClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    Intent feedBackIntent = new Intent(context, QjFeedBackSubmitService.class);
                    // Sends photolist with the placeholder included. The boolean extra is true
                    // only when the list holds more than the placeholder. Example: [placeholder]
                    // gives false, and [a, placeholder] gives true.
                    feedBackIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), photolist);
                    feedBackIntent.putExtra(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            !UiUtils.isEmptyList(photolist) && photolist.size() != 1

                    );
                    feedBackIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), feed);

                    // If starting the service throws, the trace is printed and the button stays
                    // disabled.
                    try {
                        startService(feedBackIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Closes the screen when any component posts a commit-success event.
     */
    @Subscriber
    public void onCommitSuccess(QjFeedbackCommitSuccessEvent event) {
        finish();
    }

    /**
     * Opens the image chooser with every entry except the last, so the placeholder is left out.
     * The chooser's global maximum is set to 3 just before launch.
     */
    @Override
    public void lookPhoto() {
        Intent tointent = new Intent(context, QjChooseImageMainActivity.class);
        ArrayList<QjImageInfoBean> chooseList = new ArrayList<>();

        if (!UiUtils.isEmptyList(photolist) && photolist.size() >= 1) {
            for (int index = 0; index < photolist.size() - 1; index++) {
                chooseList.add(photolist.get(index));
            }
        }
        tointent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), chooseList);

        ImageSelectionManager.setMaxCount(MAX_IMAGE_COUNT);

        startActivity(tointent);
    }

    /**
     * A size of 4 means three images plus the placeholder, so no more photos are allowed.
     */
    @Override
    public void takePhoto() {
        if (photolist.size() == 4) {
            UiUtils.showToast(
                    context,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            return;
        }

        Intent imageCaptureIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The temp file's path is saved before launch so onActivityResult can add it. The camera
        // writes to it through a FileProvider URI whose authority is the package name plus a
        // decoded suffix.
        File imageFile = TempFileUtils.createFile();
        if (imageFile != null) {
            UiUtils.setDoNothing(StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                    imageFile.getAbsolutePath());

            currentPhotoPath = imageFile.getAbsolutePath();
            Uri imageUri =
                    FileProvider.getUriForFile(
                            context,
                            getActivity().getPackageName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                            imageFile
                    );

            imageCaptureIntent.putExtra(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    imageUri
            );

            // The camera flag is raised after launch and lowered again in onActivityResult for
            // request 10086.
            startActivityForResult(imageCaptureIntent, 10086);
            PermissionFlags.isLaunchingCamera = true;
        } else {
            UiUtils.showToast(
                    context,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Adds one underlined link per group name with a 4dp right margin. groupInfoList is read by
     * the same index, so it must be at least as long as groupNameList. A null or empty name list
     * leaves the layout unchanged.
     */
    public void showQQGroupList(List<String> groupNameList, List<String> groupInfoList) {
        if (groupNameList != null && groupNameList.size() > 0) {
            mLayoutQQGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < groupNameList.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = DensityUtils.dpToPx(this, 4.0f);
                mLayoutQQGroup.addView(addQQNumberView(groupNameList.get(i), groupInfoList.get(i)), params);
            }
        }
    }


    /**
     * Tapping the link needs network. It first tries to open the group with QQIndex, and only when
     * that fails copies qqNumber to the clipboard and shows a hint.
     */
    public TextView addQQNumberView(final String qqNumber, final String QQIndex) {
        TextView textview = new TextView(this);
        textview.setText(qqNumber);
        textview.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        textview.setTextColor(ContextCompat.getColor(this, R.color.app_theme_blue_color));
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!NetworkUtils4.isNetworkAvailable(getActivity())) {
                    ToastUtils.showCenteredToast(getActivity().getResources().getString(R.string.xt_comm_network_error_tips));
                } else {
                    QjStatisticHelper.feedbackClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    boolean isJoin = joinQQGroup(QQIndex);
                    if (!isJoin) {
                        //获取剪切板管理器
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), qqNumber));
                        ToastUtils.showCenteredToast(getResources().getString(R.string.xt_feedback_qq_copy_hint));
                    }
                }
            }
        });

        return textview;
    }

    /**
     * Tries to open the join page of a QQ group.
     *
     * @param key group key appended to the join link
     * @return false if the page could not be started
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{},
                new byte[]{}) + key));
        // Any exception from startActivity, such as no app handling the link, is turned into false
        // so the caller can fall back to the clipboard.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds the feedback component with this activity acting as the FeedBackModule and injects
     * into it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFeedBackComponent
                .builder()
                .appComponent(appComponent)
                .feedBackModule(this)
                .build()
                .inject(this);
    }

    @Override
    public View getBindingView(Bundle savedInstanceState) {
        return ActivityViewBinder.bind(this, savedInstanceState);
    }

    @Override
    public void showLoading() {

    }

    public void killMyself() {
        finish();
    }

    /**
     * Creates the dialog lazily, reuses it on later calls, and shows it before setting the
     * message. bindTimeOut is not read.
     */
    public void loading(String loadingmsg, long bindTimeOut) {
        if (dialogView == null) {
            dialogView = new LoadingDialog(this);
        }
        dialogView.show();
        dialogView.setMessage(loadingmsg);
    }

    /**
     * Requires loading to have run first, because dialogView is only created there.
     */
    public void missLoad() {
        dialogView.dismissIfShowing();
    }

    /**
     * A value of 1 means success: show the success toast, dismiss the dialog and close. Any other
     * value makes submit clickable again, closes the screen and shows the failure toast.
     */
    public void returnOkOrFail(int a) {
        if (a == 1) {  //成功
            UiUtils.showAppToast(getResources().getString(R.string.xt_feedback_submit_success_hint));
            missLoad();
            killMyself();
        } else {
            btnSubmit.setClickable(true);
            killMyself();
            UiUtils.showAppToast(getResources().getString(R.string.xt_feedback_submit_fail_hint));
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the message and makes submit clickable again so the user can retry.
     */
    @Override
    public void showMessage(@NonNull String msg) {
        UiUtils.showAppToast(msg);
        btnSubmit.setClickable(true);
    }

    public void launchActivity(@NonNull Intent intent) {

    }

    public void showData(QjQQGroupEntity qqGroup) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.qj_activity_feed_back;
    }

    /**
     * The toolbar home item closes the screen, and the event is still passed to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
